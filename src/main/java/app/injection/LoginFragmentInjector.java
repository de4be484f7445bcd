/*
 * Declares the injection entry that fills dependencies into a LoginFragment.
 */
package app.injection;

import jp.co.valvilio.kc.rakutencardapp.android.login.view.ui.LoginFragment;

public interface LoginFragmentInjector {

    void inject(LoginFragment loginFragment);

}
