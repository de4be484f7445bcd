/*
 * Immutable holder of app and device details: identifiers, version and build, install UUID, app
 * name, OS version, device model and SDK level, plus an x_2 value. Every field is public and final
 * and set once by the constructor in parameter order.
 */
package app.metadata;

import com.google.firebase.crashlytics.internal.common.x_2;

public class AppInfo {
    public final String appId;
    public final String versionName;
    public final String buildId;
    public final String installUuid;
    public final x_2 sessionData;
    public final String appName;
    public final String osVersion;
    public final String deviceModel;
    public final int sdkVersion;

    /**
     * Arguments are stored without checks, so null strings pass through as they are.
     */
    public AppInfo(String appId, String versionName, String buildId, String installUuid,
                   x_2 sessionData, String appName, String osVersion,
                   String deviceModel, int sdkVersion) {
        this.appId = appId;
        this.versionName = versionName;
        this.buildId = buildId;
        this.installUuid = installUuid;
        this.sessionData = sessionData;
        this.appName = appName;
        this.osVersion = osVersion;
        this.deviceModel = deviceModel;
        this.sdkVersion = sdkVersion;
    }
}
