/*
 * Holds four message strings read from a JsonMap, each under its own snake_case key, with one
 * getter per field.
 */
package jp.co.renvelia.card_app.android.data.mynupoint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * Its parseResponse does not call super.parseResponse, so CardDataResult's own parsing does not
 * run for this type, unlike in MyNuPointStatus.
 */
public class MyNuPointTopMessages extends CardDataResult {

    private static final String TOP_UNREGISTERED_KEY = "top_unregistered";
    private static final String TOP_REGISTERED_KEY = "top_registered";
    private static final String TOP_ERROR_KEY = "top_error";
    private static final String UNDER_UNREGISTERED_ERROR_KEY = "under_unregistered_error";

    private String topUnregistered;
    private String topRegistered;
    private String topError;
    private String underUnregisteredError;

    @Nullable
    public String getTopError() {
        return topError;
    }

    @Nullable
    public String getTopRegistered() {
        return topRegistered;
    }

    @Nullable
    public String getTopUnregistered() {
        return topUnregistered;
    }

    @Nullable
    public String getUnderUnregisteredError() {
        return underUnregisteredError;
    }

    @Override
    public void parseResponse(@NonNull final JsonMap json) {
        // All four fields are overwritten on each call, and the getters return the values exactly
        // as read.
        topUnregistered = json.getString(TOP_UNREGISTERED_KEY);
        topRegistered = json.getString(TOP_REGISTERED_KEY);
        topError = json.getString(TOP_ERROR_KEY);
        underUnregisteredError = json.getString(UNDER_UNREGISTERED_ERROR_KEY);
    }
}
