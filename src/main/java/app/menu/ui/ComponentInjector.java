package app.menu.ui;

/**
 * The object from generatedComponent() must implement this; HiltAppFragmentBase.inject casts it to this type.
 */
public interface ComponentInjector {
  void injectView(MenuBottomSheetFragment extFragment);
}
