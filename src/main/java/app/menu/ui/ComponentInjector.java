package app.menu.ui;

/**
 * The object from e() must implement this; HiltAppFragmentBase.inject casts it to this type.
 */
public interface ComponentInjector {
  void injectView(MenuBottomSheetFragment extFragment);
}
