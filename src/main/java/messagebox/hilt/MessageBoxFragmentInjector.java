package messagebox.hilt;

import jp.co.valvilio.kc.rakutencardapp.android.messagebox.view.ui.MessageBoxFragment;

/**
 * Injection entry point for {@link MessageBoxFragment}.
 */
public interface MessageBoxFragmentInjector {
  /**
   * The object returned by generatedComponent() is cast to this type in inject(), so the component
   * must implement it.
   */
  void inject(MessageBoxFragment target);
}
