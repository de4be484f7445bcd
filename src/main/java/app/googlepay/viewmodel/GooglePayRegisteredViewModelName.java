/*
 * Returns the fully qualified name of the registered view model class.
 */
package app.googlepay.viewmodel;

public abstract class GooglePayRegisteredViewModelName {

    public static String getClassName() {
        return "jp.co.valvilio.kc.rakutencardapp.android.googlepay.viewmodel.GooglePayRegisteredViewModel";
    }
}
