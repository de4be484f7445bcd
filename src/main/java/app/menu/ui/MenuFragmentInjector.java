package app.menu.ui;

import jp.co.valvilio.kc.rakutencardapp.android.menu.view.ui.MenuFragment;

/**
 * The object from generatedComponent() must implement this; HiltMenuFragmentBase.inject casts it to this type.
 */
public interface MenuFragmentInjector {
   void injectMenuFragment(MenuFragment extFragment);
}
