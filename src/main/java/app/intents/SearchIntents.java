/*
 * Holds the search action string and the plain query extra key as constants.
 */
package app.intents;

import androidx.annotation.NonNull;

public class SearchIntents {

    private SearchIntents() {
        // do nothing
    }

    @NonNull
    public static final String SEARCH_ACTION = "com.google.android.gms.actions.SEARCH_ACTION";

    /**
     * Unlike the action, this extra key has no namespace prefix.
     */
    @NonNull
    public static final String QUERY_EXTRA = "query";
}
