package utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Permission checks of the analytics SDK.
 */
public final class PermissionUtils {
    public static final PermissionUtils INSTANCE = new PermissionUtils();

    private PermissionUtils() {
    }

    /**
     * Whether this app currently holds the permission.
     */
    public boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
