/*
 * Reads the OS release, manufacturer and product from Build once, when the class loads. It exposes
 * them, and strings built from them, through the static Companion instance, along with fixed
 * FeliCa search paths and the Japan locale.
 */
package device;

import android.os.Build;

import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A class holding device information.
 */
public abstract class DeviceInfo {

    public static final Companion Companion = new Companion(null);

    private static final String osRelease = Build.VERSION.RELEASE;

    private static final String manufacturer = Build.MANUFACTURER;

    private static final String product = Build.PRODUCT;

    /**
     * Maker and product joined by one space; for example "Acme" and "x1" give "Acme x1".
     */
    private static final String deviceName = manufacturer + ' ' + product;

    /**
     * Fixed client prefix plus the OS release; release 13 gives "SampleClient 7.3.0 (android) 13".
     */
    private static final String userAgent = "SampleClient 7.3.0 (android) " + osRelease;

    private static final String[] felicaPaths = new String[]{
            "/product/etc/felica/",
            "/vendor/etc/felica/",
            "/system/etc/felica/"
    };

    private static final Locale japanLocale = Locale.JAPAN;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final Locale getJapanLocale() {
            return DeviceInfo.japanLocale;
        }

        public final String[] getFelicaPaths() {
            // Returns the shared array itself, so writing into it changes what every later caller
            // sees.
            return DeviceInfo.felicaPaths;
        }

        public final String getDeviceName() {
            return DeviceInfo.deviceName;
        }

        public final String getOsRelease() {
            return DeviceInfo.osRelease;
        }

        public final String getUserAgent() {
            return DeviceInfo.userAgent;
        }
    }
}
