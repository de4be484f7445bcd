/*
 * Holds a named block of group services parsed by Gson: a required blockName and a possibly null
 * list of HomeGroupServiceDescription entries, with value equality over both.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * グループサービス情報
 */
public final class HomeGroupService {
    @SerializedName("blockName")
    private final String blockName;
    @SerializedName("serviceList")
    private final List<HomeGroupServiceDescription> serviceList;

    public HomeGroupService(String blockName, List<HomeGroupServiceDescription> serviceList) {
        // A null blockName throws here; hashCode relies on this by calling blockName.hashCode()
        // without a null test.
        Intrinsics.checkNotNullParameter(blockName, "blockName");
        this.blockName = blockName;
        this.serviceList = serviceList;
    }

    public final String getBlockName() {
        return this.blockName;
    }

    public final List<HomeGroupServiceDescription> getServiceList() {
        return this.serviceList;
    }

    @Override
    public int hashCode() {
        int blockNameHash = this.blockName.hashCode() * 31;
        List<HomeGroupServiceDescription> serviceList = this.serviceList;
        // For blockName "A" (hash 65) and a null list, the result is 65*31 + 0 = 2015; a non-null
        // list adds List.hashCode, which depends on element order.
        return blockNameHash + (serviceList == null ? 0 : serviceList.hashCode());
    }

    @Override
    public String toString() {
        return "HomeGroupService(blockName=" + this.blockName + ", serviceList=" + this.serviceList + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeGroupService)) {
            return false;
        }
        HomeGroupService homeGroupService = (HomeGroupService) other;
        // Two lists are equal only when they hold equal elements in the same order.
        return Intrinsics.areEqual(this.blockName, homeGroupService.blockName) && Intrinsics.areEqual(this.serviceList, homeGroupService.serviceList);
    }
}
