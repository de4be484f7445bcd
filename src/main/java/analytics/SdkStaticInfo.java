/*
 * Snapshot of SDK details, an app info string and the package name, held in final fields and read
 * by InstallEventTracker for each install payload. The factory pulls SDK info from
 * SdkInfoProvider, app info from AppInfoProvider and the package name from the context. equals,
 * hashCode and toString cover all three fields, so two snapshots with equal contents compare
 * equal.
 */
package analytics;

import android.content.Context;

import utils.AppInfoProvider;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SdkStaticInfo {
    public static final SdkStaticInfoFactory factory = new SdkStaticInfoFactory(null);
    private final Map sdkInfo;
    private final String appInfo;
    private final String packageName;

    public static final class SdkStaticInfoFactory {
        public SdkStaticInfoFactory(DefaultConstructorMarker marker) {
            this();
        }

        private SdkStaticInfoFactory() {
        }

        /**
         * The package name is checked non-null here, so a Context returning null fails in the
         * factory rather than in the constructor.
         */
        public final SdkStaticInfo create(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            SdkInfoProvider provider = SdkInfoProvider.instance;
            Map sdkInfo = provider.getSdkInfo(context);
            String appInfo = AppInfoProvider.INSTANCE.getAppInfo();
            String packageName = context.getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
            return new SdkStaticInfo(sdkInfo, appInfo, packageName);
        }
    }

    /**
     * All three values must be non-null. The map is stored by reference, so later changes made to
     * it by its creator show through getSdkInfo.
     */
    public SdkStaticInfo(Map sdkInfo, String appInfo, String packageName) {
        Intrinsics.checkNotNullParameter(sdkInfo, "sdkInfo");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        this.sdkInfo = sdkInfo;
        this.appInfo = appInfo;
        this.packageName = packageName;
    }

    public final String getAppInfo() {
        return this.appInfo;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final Map getSdkInfo() {
        return this.sdkInfo;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SdkStaticInfo)) {
            return false;
        }
        SdkStaticInfo sdkStaticInfo = (SdkStaticInfo) other;
        // Fields are compared in declaration order, stopping at the first mismatch; Map equality
        // is by entries, so two distinct maps with the same pairs count as equal.
        if (!Intrinsics.areEqual(this.sdkInfo, sdkStaticInfo.sdkInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appInfo, sdkStaticInfo.appInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageName, sdkStaticInfo.packageName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Map sdkInfo = this.sdkInfo;
        String appInfo = this.appInfo;
        String packageName = this.packageName;
        // Combines the field hashes with the multiplier 31, e.g. hashes 1, 2 and 3 give (1*31 +
        // 2)*31 + 3 = 1026; the fields are non-null, so no null guard is needed.
        return (((sdkInfo.hashCode() * 31) + appInfo.hashCode()) * 31) + packageName.hashCode();
    }

    @Override
    public String toString() {
        Map sdkInfo = this.sdkInfo;
        String appInfo = this.appInfo;
        String packageName = this.packageName;
        // Includes the whole SDK info map in the text.
        return "SdkStaticInfo(sdkInfo=" + sdkInfo + ", appInfo=" + appInfo + ", packageName=" + packageName + ")";
    }

}
