/*
 * Holds two string values read from the JSON keys alertEntryDateTime and alertTransferPrice, and
 * gives the pair value-based equality, a hash and a text form. Both fields are final and are set
 * once by the constructor. Nothing here parses them, so a date or a price arrives as raw text and
 * any format check happens elsewhere.
 */
package jp.co.valvilio.kc.rakutencardapp.android.belnonor.model.data;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class BelnoNorAlertReserveNetcashListData {
    @SerializedName("alertEntryDateTime")
    private final String alertEntryDateTime;
    @SerializedName("alertTransferPrice")
    private final String alertTransferPrice;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BelnoNorAlertReserveNetcashListData)) {
            return false;
        }
        BelnoNorAlertReserveNetcashListData belnoNorAlertReserveNetcashListData = (BelnoNorAlertReserveNetcashListData) other;
        // Intrinsics.areEqual counts two nulls as equal and a null against a non-null as unequal,
        // so two instances built from JSON that lacks the same key still compare equal.
        if (!Intrinsics.areEqual(this.alertEntryDateTime, belnoNorAlertReserveNetcashListData.alertEntryDateTime)) {
            return false;
        }
        return Intrinsics.areEqual(this.alertTransferPrice, belnoNorAlertReserveNetcashListData.alertTransferPrice);
    }

    @Override
    public int hashCode() {
        String alertEntryDateTime = this.alertEntryDateTime;
        int alertTransferPriceHash = 0;
        // The result is 31 * first + second, with a null field counted as 0. If both fields are
        // "A" (hash 65), the result is 65 * 31 + 65 = 2080.
        int hashCode = (alertEntryDateTime == null ? 0 : alertEntryDateTime.hashCode()) * 31;
        String alertTransferPrice = this.alertTransferPrice;
        if (alertTransferPrice != null) {
            alertTransferPriceHash = alertTransferPrice.hashCode();
        }
        return hashCode + alertTransferPriceHash;
    }

    public BelnoNorAlertReserveNetcashListData(String alertEntryDateTime, String alertTransferPrice) {
        this.alertEntryDateTime = alertEntryDateTime;
        this.alertTransferPrice = alertTransferPrice;
    }

    public final String getAlertEntryDateTime() {
        return this.alertEntryDateTime;
    }

    public final String getAlertTransferPrice() {
        return this.alertTransferPrice;
    }

    @Override
    public String toString() {
        return "BelnoNorAlertReserveNetcashListData(alertEntryDateTime=" + this.alertEntryDateTime + ", alertTransferPrice=" + this.alertTransferPrice + ')';
    }
}
