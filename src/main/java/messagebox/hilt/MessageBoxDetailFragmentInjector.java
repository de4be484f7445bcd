package messagebox.hilt;

import jp.co.valvilio.kc.rakutencardapp.android.messagebox.view.ui.MessageBoxDetailFragment;

/**
 * Injection entry point for {@link MessageBoxDetailFragment}.
 */
public interface MessageBoxDetailFragmentInjector {
  /**
   * The object returned by generatedComponent() is cast to this type in inject(), so the component
   * must implement it.
   */
  void inject(MessageBoxDetailFragment target);
}
