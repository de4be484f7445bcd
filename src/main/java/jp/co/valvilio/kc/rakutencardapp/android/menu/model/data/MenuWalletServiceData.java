/*
 * Carries a wallet entry's name and tracking event name from JSON, both as nullable strings fixed
 * at construction. Only trackingEventName has a getter; name is read only by equals, hashCode and
 * toString.
 */
package jp.co.valvilio.kc.rakutencardapp.android.menu.model.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MenuWalletServiceData {

    @SerializedName("name")
    private final String name;

    @SerializedName("trackingEventName")
    private final String trackingEventName;

    public MenuWalletServiceData(final String name, final String trackingEventName) {
        this.name = name;
        this.trackingEventName = trackingEventName;
    }

    public final String getTrackingEventName() {
        return this.trackingEventName;
    }

    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MenuWalletServiceData)) {
            return false;
        }
        MenuWalletServiceData data = (MenuWalletServiceData) object;
        // Null-safe: two null names count as equal, and a null name never equals a non-null one.
        if (!Intrinsics.areEqual(this.name, data.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trackingEventName, data.trackingEventName)) {
            return false;
        }
        return true;
    }

    /**
     * Two-step fold: the name hash times 31, plus the trackingEventName hash, with null counting
     * as 0. For example, name "a" (97) with a null trackingEventName gives 97 * 31 = 3007.
     */
    public int hashCode() {
        String name = this.name;
        int hash = 0;
        int hash2 = (name == null ? 0 : name.hashCode()) * 31;
        String trackingEventName = this.trackingEventName;
        if (trackingEventName != null) {
            hash = trackingEventName.hashCode();
        }
        return hash2 + hash;
    }

    public String toString() {
        String name = this.name;
        String trackingEventName = this.trackingEventName;
        return "MenuWalletServiceData(name=" + name + ", trackingEventName=" + trackingEventName + ")";
    }
}
