/*
 * Defines note-related intent action strings and extra keys as non-null constants. The private
 * constructor means the class is only a holder for these values and cannot be instantiated.
 */
package app.intents;

import androidx.annotation.NonNull;

public class NoteIntents {

    private NoteIntents() {
        // do nothing
    }

    @NonNull
    public static final String CREATE_NOTE_ACTION = "com.google.android.gms.actions.CREATE_NOTE";

    @NonNull
    public static final String APPEND_NOTE_ACTION = "com.google.android.gms.actions.APPEND_NOTE";

    @NonNull
    public static final String DELETE_NOTE_ACTION = "com.google.android.gms.actions.DELETE_NOTE";

    @NonNull
    public static final String EXTRA_NAME = "com.google.android.gms.actions.extra.NAME";

    @NonNull
    public static final String EXTRA_TEXT = "com.google.android.gms.actions.extra.TEXT";

    /**
     * Extra key carrying a note query, alongside the name and text extras above.
     */
    @NonNull
    public static final String EXTRA_NOTE_QUERY = "com.google.android.gms.actions.extra.NOTE_QUERY";
}
