package app.home.nfc;

import jp.co.valvilio.kc.rakutencardapp.android.home.view.ui.HomeFragment;

/**
 * HiltBaseFragment casts the result of generatedComponent() to this type and injects HomeFragment through it.
 */
public interface HomeFragmentInjector {
    void inject(HomeFragment homeFragment);
}
