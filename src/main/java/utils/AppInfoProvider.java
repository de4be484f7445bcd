package utils;

import android.os.Build;

import com.google.gson.JsonObject;

/**
 * The "app_info" value of install events: the platform the app runs on, as a JSON string.
 */
public final class AppInfoProvider {
    public static final AppInfoProvider INSTANCE = new AppInfoProvider();

    private AppInfoProvider() {
    }

    public String getAppInfo() {
        final JsonObject info = new JsonObject();
        info.addProperty("os", "Android");
        info.addProperty("os_version", Build.VERSION.RELEASE);
        info.addProperty("api_level", Build.VERSION.SDK_INT);
        return info.toString();
    }
}
