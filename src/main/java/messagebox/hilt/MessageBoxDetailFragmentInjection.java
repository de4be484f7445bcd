/*
 * Static setter that stores a tracking service into the detail fragment's field. It replaces any
 * earlier value and does no null check.
 */
package messagebox.hilt;

import jp.co.valvilio.kc.rakutencardapp.android.messagebox.view.ui.MessageBoxDetailFragment;

import tracking.MessageBoxTrackingService;

/**
 * Member injection for {@link MessageBoxDetailFragment}.
 */
public abstract class MessageBoxDetailFragmentInjection {
  public static void injectMessageBoxTrackingService(MessageBoxDetailFragment instance,
      MessageBoxTrackingService messageBoxTrackingService) {
    instance.messageBoxTrackingService = messageBoxTrackingService;
  }
}
