/*
 * Supplies the fully qualified HomeViewModel class name as a constant string.
 */
package home.viewmodel;

public abstract class HomeViewModelName {
    public static String getClassName() {
        return "jp.co.valvilio.kc.rakutencardapp.android.home.viewmodel.HomeViewModel";
    }
}
