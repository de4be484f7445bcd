/*
 * Class name literal that must be updated if SettingsViewModel moves.
 */
package app.viewmodel.factories;

public abstract class SettingsViewModelName {
    public static String getClassName() {
        return "jp.co.valvilio.kc.rakutencardapp.android.settings.viewmodel.SettingsViewModel";
    }
}
