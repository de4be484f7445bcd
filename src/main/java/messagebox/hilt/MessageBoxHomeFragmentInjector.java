package messagebox.hilt;

/**
 * Injection entry point for {@link MessageBoxHomeFragment}.
 */
public  interface MessageBoxHomeFragmentInjector {
  /**
   * The object returned by generatedComponent() is cast to this type in inject(), so the component
   * must implement it.
   */
  void inject(MessageBoxHomeFragment target);
}
