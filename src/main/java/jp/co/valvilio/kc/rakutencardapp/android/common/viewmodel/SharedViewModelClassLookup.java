/*
 * Returns SharedViewModel's fully qualified class name from SharedViewModelName; checkNotNull
 * throws NullPointerException if that name were null.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SharedViewModelClassLookup implements Factory {


    static public String getSharedViewModelClass() {
        return (String) Preconditions.checkNotNull(SharedViewModelName.getSharedViewModelName());
    }
}
