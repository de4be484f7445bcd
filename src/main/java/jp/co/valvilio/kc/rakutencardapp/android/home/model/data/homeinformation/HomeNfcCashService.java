/*
 * Groups three optional nested sections, one HomeNfcPayInstalled and two HomeNfcPoint entries, as
 * filled by Gson from JSON. The no-argument constructor yields an instance with all three sections
 * null, which is also what a JSON object without those keys leaves behind. Equality and hashing
 * delegate to the nested objects' own equals and hashCode, so two instances match only when every
 * nested field matches.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeNfcCashService {

    @SerializedName("payInstalledItem")
    private final HomeNfcPayInstalled payInstalledItem;

    @SerializedName("payNoPointItem")
    private final HomeNfcPoint payNoPointItem;

    @SerializedName("payPointItem")
    private final HomeNfcPoint payPointItem;

    public HomeNfcCashService() {
        // Mask 7 is binary 111, covering all three arguments, so every section starts null.
        this(null, null, null, 7, null);
    }

    public HomeNfcCashService(HomeNfcPayInstalled payInstalledItem, HomeNfcPoint payPointItem, HomeNfcPoint payNoPointItem) {
        this.payInstalledItem = payInstalledItem;
        this.payPointItem = payPointItem;
        this.payNoPointItem = payNoPointItem;
    }

    // Each set bit of mask replaces the matching argument with null.
    public HomeNfcCashService(HomeNfcPayInstalled payInstalledItem, HomeNfcPoint payPointItem, HomeNfcPoint payNoPointItem, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // This constructor rewrites its parameters in place and assigns the fields directly
        // instead of delegating, with the same effect: bit 1 clears payInstalledItem, 2 clears
        // payPointItem and 4 clears payNoPointItem.
        payInstalledItem = (mask & 1) != 0 ? null : payInstalledItem;
        payPointItem = (mask & 2) != 0 ? null : payPointItem;
        payNoPointItem = (mask & 4) != 0 ? null : payNoPointItem;
        this.payInstalledItem = payInstalledItem;
        this.payPointItem = payPointItem;
        this.payNoPointItem = payNoPointItem;
    }

    public final HomeNfcPayInstalled getPayInstalledItem() {
        return this.payInstalledItem;
    }

    public final HomeNfcPoint getPayNoPointItem() {
        return this.payNoPointItem;
    }

    public final HomeNfcPoint getPayPointItem() {
        return this.payPointItem;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeNfcCashService)) {
            return false;
        }
        HomeNfcCashService homeNfcCashService = (HomeNfcCashService) obj;
        return Intrinsics.areEqual(this.payInstalledItem, homeNfcCashService.payInstalledItem) && Intrinsics.areEqual(this.payPointItem, homeNfcCashService.payPointItem) && Intrinsics.areEqual(this.payNoPointItem, homeNfcCashService.payNoPointItem);
    }

    @Override
    public int hashCode() {
        HomeNfcPayInstalled payInstalledItem = this.payInstalledItem;
        // Null sections count as 0. With only payNoPointItem set, the hash equals
        // payNoPointItem.hashCode(); with only payInstalledItem set, it is that hash times 961.
        int result = (payInstalledItem == null ? 0 : payInstalledItem.hashCode()) * 31;
        HomeNfcPoint payPointItem = this.payPointItem;
        int result2 = (result + (payPointItem == null ? 0 : payPointItem.hashCode())) * 31;
        HomeNfcPoint payNoPointItem = this.payNoPointItem;
        return result2 + (payNoPointItem != null ? payNoPointItem.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "HomeNfcCashService(payInstalledItem=" + this.payInstalledItem + ", payPointItem=" + this.payPointItem + ", payNoPointItem=" + this.payNoPointItem + ")";
    }
}
