/*
 * Constants used with Google Play services: a manage-apps intent action, the key of a
 * preselected-filter extra and a default filter type of 2, all marked @KeepForSdk.
 */
package app.plus.constants;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface PlusConstants {
    @NonNull
    @KeepForSdk
    String ACTION_MANAGE_APPS = "com.google.android.gms.plus.action.MANAGE_APPS";

    @KeepForSdk
    int DEFAULT_FILTER_TYPE = 2;

    @NonNull
    @KeepForSdk
    String EXTRA_PRESELECTED_FILTER = "com.google.android.gms.extras.PRESELECTED_FILTER";
}
