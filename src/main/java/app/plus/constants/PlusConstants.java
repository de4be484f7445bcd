package app.plus.constants;

import androidx.annotation.NonNull;

import sdk.SdkApi;

/**
 * Interface fields are compile-time constants, so callers inline them and must be recompiled when
 * a value changes.
 */
@SdkApi
public interface PlusConstants {
    @NonNull
    @SdkApi
    String ACTION_MANAGE_APPS = "com.google.android.gms.plus.action.MANAGE_APPS";

    @SdkApi
    int DEFAULT_FILTER_TYPE = 2;

    @NonNull
    @SdkApi
    String EXTRA_PRESELECTED_FILTER = "com.google.android.gms.extras.PRESELECTED_FILTER";
}
