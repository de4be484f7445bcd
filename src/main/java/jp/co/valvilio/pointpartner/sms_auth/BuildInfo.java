/*
 * Compile-time build metadata for the SMS auth module: application ID, build type, empty flavor,
 * version code, version name and debug flag.
 */
package jp.co.valvilio.pointpartner.sms_auth;

public final class BuildInfo {
  public static final String APPLICATION_ID = "jp.co.valvilio.pointpartner.sms_auth";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 19;
  public static final String VERSION_NAME = "1.3.8";
  public static final boolean DEBUG = false;
}
