/*
 * Declares the injection entry that fills dependencies into a SecondPasswordFragment.
 */
package app.injection;

import jp.co.valvilio.kc.rakutencardapp.android.login.view.ui.SecondPasswordFragment;

public interface SecondPasswordFragmentInjector {

    void inject(SecondPasswordFragment secondPasswordFragment);

}
