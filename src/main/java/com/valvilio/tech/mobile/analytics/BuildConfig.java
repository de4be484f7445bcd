package com.valvilio.tech.mobile.analytics;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.valvilio.tech.mobile.analytics";
    @Deprecated
    public static final String PACKAGE_NAME = "com.valvilio.tech.mobile.analytics";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "7.1.0";
}
