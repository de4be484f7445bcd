package analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The app's ApplicationInfo with its manifest meta-data.
 */
public final class ApplicationInfoProvider {
    public static final Companion Companion = new Companion();

    private ApplicationInfoProvider() {
    }

    public static final class Companion {
        private Companion() {
        }

        public ApplicationInfo getApplicationInfo(Context context) {
            try {
                return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                // The app's own package is always installed.
                throw new IllegalStateException(e);
            }
        }
    }
}
