package app.menu.ui;

/**
 * The object from generatedComponent() must implement this; HiltFragmentBase.inject casts it to this type.
 */
public interface LogoutDialogInjector {
   void injectLogoutDialog(MenuLogoutDialogFragment extFragment);
}
