package app.intents;

import androidx.annotation.j0_2;

public class SearchIntents {

    private SearchIntents() {
        // do nothing
    }

    @j0_2
    public static final String SEARCH_ACTION = "com.google.android.gms.actions.SEARCH_ACTION";

    /**
     * Unlike the action names, this extra key is a short unqualified name.
     */
    @j0_2
    public static final String QUERY_EXTRA = "query";
}
