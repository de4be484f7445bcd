/*
 * Class name literal that must be updated if LaunchPreferenceScreenViewModel is renamed or moved.
 */
package app.viewmodel.factories;

public abstract class LaunchPreferenceScreenViewModelName {
    public static String getClassName() {
        return "jp.co.valvilio.kc.rakutencardapp.android.settings.viewmodel.LaunchPreferenceScreenViewModel";
    }
}
