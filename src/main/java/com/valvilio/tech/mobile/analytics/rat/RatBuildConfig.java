/*
 * Build-time constants of the analytics library, read as static fields. The primitive and String
 * constants are compile-time constants, so code that reads them gets the values inlined when it is
 * compiled.
 */
package com.valvilio.tech.mobile.analytics.rat;

public final class RatBuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.valvilio.tech.mobile.analytics.rat";
    @Deprecated
    public static final String DEPRECATED_LIBRARY_PACKAGE_NAME = "com.valvilio.tech.mobile.analytics.rat";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "7.1.0";
    public static final boolean TEST_BUILD = false;
    public static final String BASE_URL = "https://tracking.example/";
}
