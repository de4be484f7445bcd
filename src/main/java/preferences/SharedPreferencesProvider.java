package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The app's default preferences, where the legacy screens keep their settings and tokens.
 */
public final class SharedPreferencesProvider {
    private SharedPreferencesProvider() {
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
