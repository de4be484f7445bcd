package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pushnotification.request;

import d9.c_2;

import collections.l_2;

public final class PushOsPermissionRequestBody {

    @c_2("osNoticeFlag")
    private final String osNoticeFlag;

    public PushOsPermissionRequestBody(String osNoticeFlag) {
        l_2.f(osNoticeFlag, "osNoticeFlag");
        this.osNoticeFlag = osNoticeFlag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PushOsPermissionRequestBody)) {
            return false;
        }
        if (!l_2.a(this.osNoticeFlag, ((PushOsPermissionRequestBody) obj).osNoticeFlag)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Unlike the nullable models, there is no null guard here, so a null osNoticeFlag would
        // throw. equals and hashCode agree because both use only this field.
        return this.osNoticeFlag.hashCode();
    }

    @Override
    public String toString() {
        return "PushOsPermissionRequestBody(osNoticeFlag=" + this.osNoticeFlag + ")";
    }
}
