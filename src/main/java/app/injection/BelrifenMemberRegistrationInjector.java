/*
 * Declares the injection entry that fills dependencies into a BelrifenMemberRegistrationFragment.
 */
package app.injection;

import jp.co.valvilio.kc.rakutencardapp.android.login.view.ui.BelrifenMemberRegistrationFragment;

public interface BelrifenMemberRegistrationInjector {

    void inject(BelrifenMemberRegistrationFragment fragment);

}
