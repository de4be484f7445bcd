package unnamed;

import android.os.Build;

/**
 * Platform checks of the analytics SDK.
 */
public final class SdkChecks {
    private SdkChecks() {
    }

    /**
     * Speed, bearing and vertical accuracy of a location fix exist from Android 8.0 (API 26) on.
     */
    public static boolean supportsExtendedAccuracy() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
