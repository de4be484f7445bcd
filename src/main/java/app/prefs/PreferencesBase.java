/*
 * Wraps the app's default SharedPreferences with typed getters and committing setters. The
 * preferences object and a single editor are static, so every instance and subclass reads and
 * writes through the same pair, and each construction replaces both. Reads throw if no instance
 * has been built yet. Writes go through the shared editor and call commit, so they persist
 * synchronously and return whether they succeeded. Two static bridges fill in a default date
 * argument when callers leave it out.
 */
package app.prefs;

import androidx.preference.PreferenceManager;
import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public abstract class PreferencesBase {
    /**
     * Set in the constructor and null until the first instance exists, which each getter checks
     * before use.
     */
    private static SharedPreferences preferences;
    /**
     * One editor shared by all writers; anything staged on it, such as a clear, goes out with the
     * next commit by any caller.
     */
    public static SharedPreferences.Editor editor;
    public static final Companion companion = new Companion(null);

    public PreferencesBase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(prefs, "getDefaultSharedPreferences(context)");
        preferences = prefs;
        Companion editorHolder = companion;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            prefs = null;
        }

        // Each construction makes a fresh editor and replaces the shared one, so edits staged but
        // not committed on the old editor are dropped.
        SharedPreferences.Editor prefsEditor = prefs.edit();
        Intrinsics.checkNotNullExpressionValue(prefsEditor, "preferences.edit()");
        editorHolder.setEditor(prefsEditor);
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            sharedPreferences = null;
        }

        return sharedPreferences.getBoolean(key, defaultValue);
    }

    // Bridge for calls that leave out the default date argument
    public static Date getDateWithDefaults(PreferencesBase base, String key, Date defaultValue, int mask, Object constructorMarker) {
        // A non-null marker means a super call, which is refused. Bit 2 of mask marks the date as
        // omitted and turns it into null; for example, mask 2 calls getDate(key, null), while mask
        // 0 passes the given date through.
        if (constructorMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDate");
        } else {
            if ((mask & 2) != 0) {
                defaultValue = null;
            }

            return base.getDate(key, defaultValue);
        }
    }

    public Date getDate(String key, Date defaultValue) {
        SharedPreferences current = preferences;
        SharedPreferences checked = null;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            current = null;
        }

        // Only a key that is present is read, as epoch milliseconds into a new Date; an absent key
        // returns defaultValue, which may be null.
        if (current.contains(key)) {
            current = preferences;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
            } else {
                checked = current;
            }

            long millis = checked.getLong(key, 0L);
            defaultValue = new Date(millis);
        }

        return defaultValue;
    }

    public final boolean contains(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            sharedPreferences = null;
        }

        return sharedPreferences.contains(key);
    }

    public final int getInt(String key, int defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            sharedPreferences = null;
        }

        return sharedPreferences.getInt(key, defaultValue);
    }

    public final long getLong(String key, long defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            sharedPreferences = null;
        }

        return sharedPreferences.getLong(key, defaultValue);
    }

    public final String getString(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            sharedPreferences = null;
        }

        return sharedPreferences.getString(key, null);
    }

    public final String getStringOrDefault(String key, String defValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defValue, "defValue");
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            sharedPreferences = null;
        }

        // Returns the stored value or defValue, and turns a null result into an empty string so
        // callers never receive null.
        String value = sharedPreferences.getString(key, defValue);
        return value == null ? "" : value;

    }

    /**
     * Each write below stages one change on the shared editor and commits it at once, returning
     * commit's success flag.
     */
    public final boolean remove(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return companion.getEditor().remove(key).commit();
    }

    public final boolean putInt(String key, int value) {
        Intrinsics.checkNotNullParameter(key, "key");
        return companion.getEditor().putInt(key, value).commit();
    }

    public final boolean putLong(String key, long value) {
        Intrinsics.checkNotNullParameter(key, "key");
        return companion.getEditor().putLong(key, value).commit();
    }

    public final boolean putString(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        return companion.getEditor().putString(key, value).commit();
    }

    public final boolean putBoolean(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        return companion.getEditor().putBoolean(key, value).commit();
    }

    // Bridge for calls that leave out the default date argument
    public static boolean setDateWithDefaults(PreferencesBase instance, String key, Date date, int mask, Object constructor) {
        // Same rule as getDateWithDefaults: a marker is refused, and mask bit 2 turns the date
        // into null, which setDate treats as removal.
        if (constructor != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setDate");
        } else {
            if ((mask & 2) != 0) {
                date = null;
            }

            return instance.setDate(key, date);
        }
    }

    public boolean setDate(String key, Date value) {
        // A date is stored as its millisecond time, the form getDate reads back; null removes the
        // key, so getDate falls back to its default.
        if (value != null) {
            companion.getEditor().putLong(key, value.getTime());
        } else {
            companion.getEditor().remove(key);
        }

        return companion.getEditor().commit();
    }

    public boolean setString(String key, String value) {
        // A null value removes the key, so a later getString returns null and getStringOrDefault
        // returns its default.
        if (value != null) {
            companion.getEditor().putString(key, value);
        } else {
            companion.getEditor().remove(key);
        }

        return companion.getEditor().commit();
    }

    public static final class Companion {
        /**
         * Throws if no PreferencesBase has been constructed yet, so every write needs an instance
         * first.
         */
        public final SharedPreferences.Editor getEditor() {
            SharedPreferences.Editor current = PreferencesBase.editor;
            if (current != null) {
                return current;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                return null;
            }
        }

        public final void setEditor(SharedPreferences.Editor editor) {
            Intrinsics.checkNotNullParameter(editor, "<set-?>");
            PreferencesBase.editor = editor;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
