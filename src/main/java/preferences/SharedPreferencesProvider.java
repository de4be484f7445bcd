package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The app's default preferences file, where the older app kept its tokens.
 */
public final class SharedPreferencesProvider {
    private SharedPreferencesProvider() {
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
