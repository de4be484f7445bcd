/*
 * Returns the fully qualified name of the PointUpViewModel class as text.
 */
package wellefen;

public abstract class PointUpViewModelClassName {
    public static String getClassName() {
        return "jp.co.valvilio.kc.rakutencardapp.android.pointup.viewmodel.PointUpViewModel";
    }
}
