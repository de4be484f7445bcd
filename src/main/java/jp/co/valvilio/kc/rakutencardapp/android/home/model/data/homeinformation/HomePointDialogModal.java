/*
 * Pairs a PointSecondaryButton and a PointBannerArea, which Gson reads from the secondaryButton
 * and bannerArea keys, and either may be null. equals and hashCode delegate to those two types'
 * own methods, so equality here goes only as deep as theirs.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class HomePointDialogModal {

    @SerializedName("secondaryButton")
    private final PointSecondaryButton secondaryButton;

    @SerializedName("bannerArea")
    private final PointBannerArea bannerArea;

    public HomePointDialogModal(PointSecondaryButton secondaryButton, PointBannerArea bannerArea) {
        this.secondaryButton = secondaryButton;
        this.bannerArea = bannerArea;
    }

    public final PointBannerArea getBannerArea() {
        return this.bannerArea;
    }

    public final PointSecondaryButton getSecondaryButton() {
        return this.secondaryButton;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomePointDialogModal)) {
            return false;
        }
        HomePointDialogModal homePointDialogModal = (HomePointDialogModal) other;
        // Intrinsics.areEqual calls the nested objects' equals only when the left side is
        // non-null, and treats two nulls as equal.
        return Intrinsics.areEqual(this.secondaryButton, homePointDialogModal.secondaryButton) && Intrinsics.areEqual(this.bannerArea, homePointDialogModal.bannerArea);
    }

    public int hashCode() {
        PointSecondaryButton secondaryButton = this.secondaryButton;
        // With both parts null the result is 0; with only bannerArea null it is the secondary
        // button's hash times 31.
        int hashCode = (secondaryButton == null ? 0 : secondaryButton.hashCode()) * 31;
        PointBannerArea bannerArea = this.bannerArea;
        return hashCode + (bannerArea != null ? bannerArea.hashCode() : 0);
    }

    public String toString() {
        return "HomePointDialogModal(secondaryButton=" + this.secondaryButton + ", bannerArea=" + this.bannerArea + ")";
    }
}
