/*
 * Creates a CursorWindow with whichever constructor the running API level offers, and passes the
 * requested size only where the platform accepts it.
 */
package compat;

import android.database.CursorWindow;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CursorWindowCompat {

    private CursorWindowCompat() {
    }

    @NonNull
    public static CursorWindow createCursorWindow(@Nullable String name, long windowSize) {
        // The window size can only be passed on API 28 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return new CursorWindow(name, windowSize);
        }
        // Below API 28 windowSize is ignored; below API 15 the name is dropped too and the boolean
        // constructor is used.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1 ? new CursorWindow(name) : new CursorWindow(false);
    }
}
