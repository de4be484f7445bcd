/*
 * Returns SharedViewModel's fully qualified class name as a fixed string.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel;

public abstract class SharedViewModelName {


    static public String getSharedViewModelName() {
        return "jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel";
    }
}
