/*
 * Returns the fully qualified class name of the member-registration view model as a string.
 */
package app.viewmodel;

public abstract class BelrifenMemberRegistrationViewModelClassName {
    public static String getClassName() {
        return "jp.co.valvilio.kc.rakutencardapp.android.login.viewmodel.BelrifenMemberRegistrationViewModel";
    }
}
