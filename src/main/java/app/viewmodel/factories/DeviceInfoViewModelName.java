/*
 * Fully qualified class name literal, which must be updated if DeviceInfoViewModel moves.
 */
package app.viewmodel.factories;

public abstract class DeviceInfoViewModelName {
    public static String getClassName() {
        return "jp.co.valvilio.kc.rakutencardapp.android.settings.viewmodel.DeviceInfoViewModel";
    }
}
