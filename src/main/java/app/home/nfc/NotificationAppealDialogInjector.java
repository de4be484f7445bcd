/*
 * Declares one injection entry point for the appeal dialog fragment.
 */
package app.home.nfc;

public interface NotificationAppealDialogInjector {
  void injectNotificationAppealDialogFragment(NotificationAppealDialogFragment fragment);
}
