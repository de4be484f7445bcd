/*
 * Static setter that stores a tracking service into MessageBoxHomeFragment's public field,
 * replacing any previous value.
 */
package messagebox.hilt;

import tracking.MessageBoxTrackingService;

/**
 * Member injection for {@link MessageBoxHomeFragment}.
 */
public abstract class MessageBoxHomeFragmentInjection {
  public static void injectMessageBoxTrackingService(MessageBoxHomeFragment instance,
      MessageBoxTrackingService messageBoxTrackingService) {
    instance.messageBoxTrackingService = messageBoxTrackingService;
  }
}
