package prefs;

import android.content.Context;

/**
 * Small writes to the app's private preference files.
 */
public final class SharedPrefs {
    public static final Companion Companion = new Companion();

    private SharedPrefs() {
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Saves the value under key in the private preference file named fileName; the write is
         * asynchronous.
         */
        public void putString(Context context, String fileName, String key, String value) {
            context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
        }
    }
}
