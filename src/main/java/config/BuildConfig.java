package config;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.example.mobile";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "settingProduction";
    public static final int VERSION_CODE = 188;
    public static final String VERSION_NAME = "6.13.0";
}
