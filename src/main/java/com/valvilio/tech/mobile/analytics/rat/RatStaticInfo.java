/*
 * Holds per-app values that stay fixed across analytics events: SDK info, app info, package name,
 * Android ID, a persistent GUID and a GMT date formatter. Companion.create gathers them from the
 * context and the providers. The GUID is read from a private cache file, or generated and written
 * there on first use, so it lasts as long as the file does. The fields are final, and equality
 * covers all six.
 */
package com.valvilio.tech.mobile.analytics.rat;

import android.content.Context;
import android.provider.Settings;

import java.io.IOException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.UUID;

import analytics.SdkInfoProvider;
import utils.AppInfoProvider;

public final class RatStaticInfo {

    public static final Companion Companion = new Companion();
    /**
     * Length of a UUID in its standard string form: 36 characters, which is also 36 bytes in
     * UTF-8, so one read gets the whole GUID.
     */
    private static final int guidSize = 36;

    private final Map<String, String> sdkInfo;
    private final String appInfo;
    private final String packageName;
    private final String androidId;
    private final String guid;
    private final SimpleDateFormat dateFormat;

    public RatStaticInfo(Map<String, String> sdkInfo, String appInfo, String packageName, String androidId,
            String guid, SimpleDateFormat dateFormat) {
        this.sdkInfo = sdkInfo;
        this.appInfo = appInfo;
        this.packageName = packageName;
        this.androidId = androidId;
        this.guid = guid;
        this.dateFormat = dateFormat;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getAppInfo() {
        return appInfo;
    }

    public SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    public String getGuid() {
        return guid;
    }

    public String getPackageName() {
        return packageName;
    }

    public Map<String, String> getSdkInfo() {
        return sdkInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RatStaticInfo)) {
            return false;
        }
        RatStaticInfo other = (RatStaticInfo) o;
        return Objects.equals(sdkInfo, other.sdkInfo)
                && Objects.equals(appInfo, other.appInfo)
                && Objects.equals(packageName, other.packageName)
                && Objects.equals(androidId, other.androidId)
                && Objects.equals(guid, other.guid)
                && Objects.equals(dateFormat, other.dateFormat);
    }

    @Override
    public int hashCode() {
        // Combines the same six fields as equals with the usual multiply-by-31 scheme, so equal
        // instances get equal hash codes.
        return ((((sdkInfo.hashCode() * 31 + appInfo.hashCode()) * 31 + packageName.hashCode()) * 31
                + androidId.hashCode()) * 31 + guid.hashCode()) * 31 + dateFormat.hashCode();
    }

    @Override
    public String toString() {
        return "RatStaticInfo(sdkInfo=" + sdkInfo + ", appInfo=" + appInfo + ", packageName=" + packageName
                + ", androidId=" + androidId + ", guid=" + guid + ", dateFormat=" + dateFormat + ")";
    }

    public static final class Companion {

        private Companion() {}

        /**
         * Reads the cached GUID, or generates and caches a random one if it can't be read.
         */
        private String loadOrCreateGuid(Context context) {
            // The file name is prefixed with the package name, for example
            // com.example.app_rat_sdk_guid.
            String guidFile = context.getPackageName() + "_rat_sdk_guid";
            Charset utf8 = Charset.forName("utf-8");
            try {
                // A missing file or an empty read throws IOException, which leads to a new GUID.
                byte[] bytes = CacheFiles.INSTANCE.readFile(
                        context,
                        guidFile,
                        guidSize
                );
                return new String(bytes, utf8);
            } catch (IOException e) {
                // A new random UUID is written back. writeFile reports and swallows its own
                // failures, so the GUID is returned even if it was not stored, and a later call
                // would then generate a different one.
                String guid = UUID.randomUUID().toString();
                CacheFiles.INSTANCE.writeFile(
                        context,
                        guidFile,
                        guid.getBytes(utf8)
                );
                return guid;
            }
        }

        public RatStaticInfo create(Context context) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            // Timestamps use the pattern yyyy-MM-dd HH:mm:ss in GMT with US formatting, whatever
            // the device locale and time zone.
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            Map<String, String> sdkInfo = SdkInfoProvider.instance.getSdkInfo(context);
            String appInfo = AppInfoProvider.INSTANCE.getAppInfo();
            String packageName = context.getPackageName();
            String androidId = Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.ANDROID_ID
            );
            // Reads or creates the GUID file on every call, so create performs file I/O.
            String guid = loadOrCreateGuid(context);
            return new RatStaticInfo(
                    sdkInfo,
                    appInfo,
                    packageName,
                    androidId,
                    guid,
                    dateFormat
            );
        }
    }
}
