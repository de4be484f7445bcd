/*
 * Lets callers request forward-only window filling on a SQLiteCursor without checking the API
 * level themselves.
 */
package sqlite;

import android.database.sqlite.SQLiteCursor;
import android.os.Build;

import androidx.annotation.NonNull;

public final class SqliteCursorCompat {

    private SqliteCursorCompat() {
    }

    public static void setForwardOnly(@NonNull SQLiteCursor cursor, boolean fillWindowForwardOnly) {
        // Only available from API 28; does nothing on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The method returns nothing, so callers cannot tell whether the setting was applied.
            cursor.setFillWindowForwardOnly(fillWindowForwardOnly);
        }
    }
}
