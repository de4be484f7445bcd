/*
 * Groups HomeNfcServiceDetail entries into two Gson-mapped lists, notInstalledList and
 * installedList, either of which may be null. The no-argument constructor passes mask 3, setting
 * both bits, so a default instance has both lists null. equals, hashCode and toString delegate to
 * the lists' own methods, so their results rest on each entry's value-based equals and hashCode.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeNfcServiceDetails {

    @SerializedName("notInstalledList")
    private final List<HomeNfcServiceDetail> notInstalledList;

    @SerializedName("installedList")
    private final List<HomeNfcServiceDetail> installedList;

    public HomeNfcServiceDetails() {
        this(null, null, 3, null);
    }

    public HomeNfcServiceDetails(List<HomeNfcServiceDetail> notInstalledList, List<HomeNfcServiceDetail> installedList) {
        this.notInstalledList = notInstalledList;
        this.installedList = installedList;
    }

    // Each set bit in mask replaces the matching argument with null.
    public HomeNfcServiceDetails(List notInstalledList, List installedList, int mask, DefaultConstructorMarker marker) {
        // Bit 1 nulls notInstalledList and bit 2 nulls installedList; the marker is not read.
        this((mask & 1) != 0 ? null : notInstalledList, (mask & 2) != 0 ? null : installedList);
    }

    /**
     * Returns the raw List type, so callers see no element type even though the field is declared
     * with HomeNfcServiceDetail entries; the stored list itself is returned, not a copy.
     */
    public final List getInstalledList() {
        return this.installedList;
    }

    public final List getNotInstalledList() {
        return this.notInstalledList;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeNfcServiceDetails)) {
            return false;
        }
        HomeNfcServiceDetails homeNfcServiceDetails = (HomeNfcServiceDetails) other;
        return Intrinsics.areEqual(this.notInstalledList, homeNfcServiceDetails.notInstalledList) && Intrinsics.areEqual(this.installedList, homeNfcServiceDetails.installedList);
    }

    public int hashCode() {
        List<HomeNfcServiceDetail> notInstalledList = this.notInstalledList;
        int hashCode = (notInstalledList == null ? 0 : notInstalledList.hashCode()) * 31;
        List<HomeNfcServiceDetail> installedList = this.installedList;
        return hashCode + (installedList != null ? installedList.hashCode() : 0);
    }

    public String toString() {
        return "HomeNfcServiceDetails(notInstalledList=" + this.notInstalledList + ", installedList=" + this.installedList + ")";
    }
}
