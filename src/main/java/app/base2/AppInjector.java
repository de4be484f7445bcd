/*
 * Declares the single call through which the application object receives its dependencies.
 */
package app.base2;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;

public interface AppInjector {
    void injectApp(RakutenCardApplication application);
}
