/*
 * Contract for a single call that supplies a given MainActivity with its injected dependencies.
 */
package mainactivity.injection;

import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;

/**
 * Main activity injection.
 */
public interface MainActivityInjector {
    void inject(MainActivity mainActivity);
}
