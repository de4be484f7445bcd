package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import d9.c_2;

import java.util.List;

import collections.g_2;
import collections.l_2;

/**
 * Holds two lists of HomeNfcServiceDetail, one for installed and one for not-installed entries.
 * Either list can be null.
 */
public final class HomeNfcServiceDetails {

    @c_2("notInstalledList")
    private final List<HomeNfcServiceDetail> notInstalledList;

    @c_2("installedList")
    private final List<HomeNfcServiceDetail> installedList;

    public HomeNfcServiceDetails() {
        // Mask 3 sets both bits, so the default instance holds null lists, not empty ones. Callers
        // of the getters must handle null.
        this(null, null, 3, null);
    }

    public HomeNfcServiceDetails(List<HomeNfcServiceDetail> notInstalledList, List<HomeNfcServiceDetail> installedList) {
        this.notInstalledList = notInstalledList;
        this.installedList = installedList;
    }

    // Each set bit in mask replaces the matching argument with null.
    public HomeNfcServiceDetails(List notInstalledList, List installedList, int mask, g_2 marker) {
        this((mask & 1) != 0 ? null : notInstalledList, (mask & 2) != 0 ? null : installedList);
    }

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
        return l_2.a(this.notInstalledList, homeNfcServiceDetails.notInstalledList) && l_2.a(this.installedList, homeNfcServiceDetails.installedList);
    }

    public int hashCode() {
        List<HomeNfcServiceDetail> notInstalledList = this.notInstalledList;
        // A null list contributes 0. For example, an empty notInstalledList (List.hashCode is 1)
        // with a null installedList gives 1 * 31 + 0 = 31.
        int hashCode = (notInstalledList == null ? 0 : notInstalledList.hashCode()) * 31;
        List<HomeNfcServiceDetail> installedList = this.installedList;
        return hashCode + (installedList != null ? installedList.hashCode() : 0);
    }

    public String toString() {
        return "HomeNfcServiceDetails(notInstalledList=" + this.notInstalledList + ", installedList=" + this.installedList + ")";
    }
}
