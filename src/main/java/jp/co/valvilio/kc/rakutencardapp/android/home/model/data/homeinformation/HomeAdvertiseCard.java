/*
 * Gson-mapped holder for the two advertising lists of the home information response. Its equals,
 * hashCode and toString are value-style and tolerate either list being null.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HomeAdvertiseCard {

    @SerializedName("cardAdvertisingList")
    private final List<HomeAdvertising> cardAdvertisingList;

    @SerializedName("otherAdvertisingList")
    private final List<HomeAdvertising> otherAdvertisingList;

    public HomeAdvertiseCard(List<HomeAdvertising> cardAdvertisingList, List<HomeAdvertising> otherAdvertisingList) {
        this.cardAdvertisingList = cardAdvertisingList;
        this.otherAdvertisingList = otherAdvertisingList;
    }

    public final List<HomeAdvertising> getCardAdvertisingList() {
        return this.cardAdvertisingList;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeAdvertiseCard)) {
            return false;
        }
        HomeAdvertiseCard homeAdvertiseCard = (HomeAdvertiseCard) obj;
        // The lists compare element by element through HomeAdvertising.equals, and two null lists
        // count as equal.
        if (!Intrinsics.areEqual(this.cardAdvertisingList, homeAdvertiseCard.cardAdvertisingList)) {
            return false;
        }
        return Intrinsics.areEqual(this.otherAdvertisingList, homeAdvertiseCard.otherAdvertisingList);
    }

    public int hashCode() {
        List<HomeAdvertising> cardList = this.cardAdvertisingList;
        // A null list contributes 0, so with card hash c and other hash o the result is 31c + o,
        // and two null lists give 0.
        int result = (cardList == null ? 0 : cardList.hashCode()) * 31;
        List<HomeAdvertising> otherList = this.otherAdvertisingList;
        return result + (otherList != null ? otherList.hashCode() : 0);
    }

    public String toString() {
        List<HomeAdvertising> cardList = this.cardAdvertisingList;
        List<HomeAdvertising> otherList = this.otherAdvertisingList;
        return "HomeAdvertiseCard(cardAdvertisingList=" + cardList + ", otherAdvertisingList=" + otherList + ")";
    }
}
