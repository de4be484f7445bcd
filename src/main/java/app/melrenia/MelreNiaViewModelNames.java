/*
 * Returns the view model's fully qualified class name as a constant.
 */
package app.melrenia;

public abstract class MelreNiaViewModelNames {
    public static String getClassName() {
        return "jp.co.valvilio.kc.rakutencardapp.android.melrenia.viewmodel.MelreNiaViewModel";
    }
}
