/*
 * Supplies the fully qualified NotificationAppealDialogViewModel class name as a constant string.
 */
package home.viewmodel;

public abstract class NotificationAppealDialogViewModelName {
    public static String getClassName() {
        return "jp.co.valvilio.kc.rakutencardapp.android.home.viewmodel.NotificationAppealDialogViewModel";
    }
}
