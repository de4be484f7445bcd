/*
 * Class name literal that must be updated if LoginMethodSettingsViewModel is renamed or moved.
 */
package app.viewmodel.factories;

public abstract class LoginMethodSettingsViewModelName {
    public static String getClassName() {
        return "jp.co.valvilio.kc.rakutencardapp.android.settings.viewmodel.LoginMethodSettingsViewModel";
    }
}
