package analytics;

import android.content.Context;

import com.valvilio.tech.mobile.analytics.BuildConfig;
import com.valvilio.tech.mobile.analytics.rat.RatBuildConfig;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The "rsdks" value of install events: the SDK modules bundled in the app, by library package, with
 * their versions.
 */
public final class SdkInfoCollector {
    public static final SdkInfoCollector instance = new SdkInfoCollector();

    private SdkInfoCollector() {
    }

    public Map<String, String> collect(Context context) {
        final Map<String, String> sdks = new LinkedHashMap<>();
        sdks.put(BuildConfig.LIBRARY_PACKAGE_NAME, BuildConfig.VERSION_NAME);
        sdks.put(RatBuildConfig.LIBRARY_PACKAGE_NAME, RatBuildConfig.VERSION_NAME);
        sdks.put(jp.co.valvilio.pointpartner.barcode.BuildConfig.LIBRARY_PACKAGE_NAME,
                jp.co.valvilio.pointpartner.barcode.BuildConfig.VERSION_NAME);
        return sdks;
    }
}
