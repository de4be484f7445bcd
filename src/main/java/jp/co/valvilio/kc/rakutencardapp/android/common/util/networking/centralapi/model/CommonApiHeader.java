/*
 * Carries six device and app values (app version, installation id, last access value, model name,
 * OS version, platform key) bound to JSON names by Gson's @SerializedName. The constructor rejects
 * null for every argument and all fields are final, so an instance never holds a null. The class
 * has no getters, so in this code its fields are read only by equals, hashCode and toString, and
 * all three cover the same six fields in the same order.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CommonApiHeader {

    @SerializedName("appVersion")
    private final String appVersion;

    @SerializedName("installationId")
    private final String installationId;

    @SerializedName("lastHhaAccess")
    private final String lastHhaAccess;

    @SerializedName("modelName")
    private final String modelName;

    @SerializedName("osVersion")
    private final String osVersion;

    @SerializedName("platformTypeKey")
    private final String platformTypeKey;

    /**
     * Intrinsics.checkNotNullParameter throws when its argument is null, so a null for any of the
     * six arguments fails construction and no partly built header exists.
     */
    public CommonApiHeader(String appVersion, String installationId, String lastHhaAccess,
                           String modelName, String osVersion, String platformTypeKey) {
        // Each argument is passed to Intrinsics.checkNotNullParameter together with its own name before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        Intrinsics.checkNotNullParameter(installationId, "installationId");
        Intrinsics.checkNotNullParameter(lastHhaAccess, "lastHhaAccess");
        Intrinsics.checkNotNullParameter(modelName, "modelName");
        Intrinsics.checkNotNullParameter(osVersion, "osVersion");
        Intrinsics.checkNotNullParameter(platformTypeKey, "platformTypeKey");
        this.appVersion = appVersion;
        this.installationId = installationId;
        this.lastHhaAccess = lastHhaAccess;
        this.modelName = modelName;
        this.osVersion = osVersion;
        this.platformTypeKey = platformTypeKey;
    }


    /**
     * Compares the six fields in declaration order and returns false at the first mismatch;
     * instanceof also rejects null.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CommonApiHeader)) {
            return false;
        }
        CommonApiHeader commonApiHeader = (CommonApiHeader) other;
        if (!Intrinsics.areEqual(this.appVersion, commonApiHeader.appVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.installationId, commonApiHeader.installationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastHhaAccess, commonApiHeader.lastHhaAccess)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modelName, commonApiHeader.modelName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.osVersion, commonApiHeader.osVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platformTypeKey, commonApiHeader.platformTypeKey)) {
            return false;
        }
        return true;
    }


    /**
     * Calls hashCode on each field without a null check, relying on the constructor's null checks.
     * With six empty strings every term is 0 and the result is 0.
     */
    @Override
    public int hashCode() {
        return (((((((((this.appVersion.hashCode() * 31) + this.installationId.hashCode()) * 31) + this.lastHhaAccess.hashCode()) * 31) + this.modelName.hashCode()) * 31) + this.osVersion.hashCode()) * 31) + this.platformTypeKey.hashCode();
    }


    @Override
    public String toString() {
        return "CommonApiHeader(appVersion=" + this.appVersion + ", installationId=" + this.installationId + ", lastHhaAccess=" + this.lastHhaAccess + ", modelName=" + this.modelName + ", osVersion=" + this.osVersion + ", platformTypeKey=" + this.platformTypeKey + ')';
    }
}
