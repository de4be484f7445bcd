package jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model;

import d9.c_2;

import collections.l_2;

/**
 * Holds the header values for a request. All six fields are final and have no setters, so they
 * cannot change after construction.
 */
public final class CommonApiHeader {

    @c_2("appVersion")
    private final String appVersion;

    @c_2("installationId")
    private final String installationId;

    @c_2("lastHhaAccess")
    private final String lastHhaAccess;

    @c_2("modelName")
    private final String modelName;

    @c_2("osVersion")
    private final String osVersion;

    @c_2("platformTypeKey")
    private final String platformTypeKey;

    public CommonApiHeader(String appVersion, String installationId, String lastHhaAccess,
                           String modelName, String osVersion, String platformTypeKey) {
        // Each argument is passed to l_2.f together with its own name before any field is
        // assigned.
        l_2.f(appVersion, "appVersion");
        l_2.f(installationId, "installationId");
        l_2.f(lastHhaAccess, "lastHhaAccess");
        l_2.f(modelName, "modelName");
        l_2.f(osVersion, "osVersion");
        l_2.f(platformTypeKey, "platformTypeKey");
        this.appVersion = appVersion;
        this.installationId = installationId;
        this.lastHhaAccess = lastHhaAccess;
        this.modelName = modelName;
        this.osVersion = osVersion;
        this.platformTypeKey = platformTypeKey;
    }


    /**
     * Compares the six fields in declaration order. Keep this list in step with hashCode.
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
        if (!l_2.a(this.appVersion, commonApiHeader.appVersion)) {
            return false;
        }
        if (!l_2.a(this.installationId, commonApiHeader.installationId)) {
            return false;
        }
        if (!l_2.a(this.lastHhaAccess, commonApiHeader.lastHhaAccess)) {
            return false;
        }
        if (!l_2.a(this.modelName, commonApiHeader.modelName)) {
            return false;
        }
        if (!l_2.a(this.osVersion, commonApiHeader.osVersion)) {
            return false;
        }
        if (!l_2.a(this.platformTypeKey, commonApiHeader.platformTypeKey)) {
            return false;
        }
        return true;
    }


    @Override
    public int hashCode() {
        // Calls hashCode on every field with no null guard, so it relies on none being null.
        // Fields are folded in equals order with multiplier 31, and int overflow wraps.
        return (((((((((this.appVersion.hashCode() * 31) + this.installationId.hashCode()) * 31) + this.lastHhaAccess.hashCode()) * 31) + this.modelName.hashCode()) * 31) + this.osVersion.hashCode()) * 31) + this.platformTypeKey.hashCode();
    }


    @Override
    public String toString() {
        return "CommonApiHeader(appVersion=" + this.appVersion + ", installationId=" + this.installationId + ", lastHhaAccess=" + this.lastHhaAccess + ", modelName=" + this.modelName + ", osVersion=" + this.osVersion + ", platformTypeKey=" + this.platformTypeKey + ')';
    }
}
