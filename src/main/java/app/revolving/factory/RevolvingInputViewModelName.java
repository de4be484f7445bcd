/*
 * Returns the fully qualified class name of the input view model as a fixed string.
 */
package app.revolving.factory;

public abstract class RevolvingInputViewModelName {

    public static String getInputViewModelName() {
        return "jp.co.valvilio.kc.rakutencardapp.android.revolving.viewmodel.RevolvingInputViewModel";
    }
}
