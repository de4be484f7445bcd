/*
 * Static setter that writes a tracking service into MessageBoxFragment's field, replacing any
 * earlier value without a null check.
 */
package messagebox.hilt;

import jp.co.valvilio.kc.rakutencardapp.android.messagebox.view.ui.MessageBoxFragment;

import tracking.MessageBoxTrackingService;

/**
 * Member injection for {@link MessageBoxFragment}.
 */
public abstract class MessageBoxFragmentInjection {
  public static void injectMessageBoxTrackingService(MessageBoxFragment instance,
      MessageBoxTrackingService messageBoxTrackingService) {
    instance.messageBoxTrackingService = messageBoxTrackingService;
  }
}
