/*
 * Holds a message string, a pair of image URLs and two nested HomeNfcButton objects, all
 * deserialized by Gson from JSON. Any field may be null, since the no-argument constructor nulls
 * them all and Gson writes only the keys present. equals and hashCode recurse into the two
 * buttons, so a change to any button field also changes this object's equality. The light and dark
 * URLs are kept as two plain strings, and nothing here chooses between them.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeNfcPayInstalled {

    @SerializedName("chargeButton")
    private final HomeNfcButton chargeButton;

    @SerializedName("darkImageUrl")
    private final String darkImageUrl;

    @SerializedName("lightImageUrl")
    private final String lightImageUrl;

    @SerializedName("meritMessage")
    private final String meritMessage;

    @SerializedName("qrButton")
    private final HomeNfcButton qrButton;

    public HomeNfcPayInstalled() {
        // 31 is binary 11111, one bit per parameter, so all five fields start null.
        this(null, null, null, null, null, 31, null);
    }

    public HomeNfcPayInstalled(String meritMessage, String lightImageUrl, String darkImageUrl, HomeNfcButton qrButton, HomeNfcButton chargeButton) {
        this.meritMessage = meritMessage;
        this.lightImageUrl = lightImageUrl;
        this.darkImageUrl = darkImageUrl;
        this.qrButton = qrButton;
        this.chargeButton = chargeButton;
    }

    // Each set bit of mask replaces the matching argument with null.
    public HomeNfcPayInstalled(String meritMessage, String lightImageUrl, String darkImageUrl, HomeNfcButton qrButton, HomeNfcButton chargeButton, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits follow parameter order: 1 meritMessage, 2 lightImageUrl, 4 darkImageUrl, 8
        // qrButton, 16 chargeButton; mask 24 nulls only the two buttons.
        this((mask & 1) != 0 ? null : meritMessage, (mask & 2) != 0 ? null : lightImageUrl, (mask & 4) != 0 ? null : darkImageUrl, (mask & 8) != 0 ? null : qrButton, (mask & 16) != 0 ? null : chargeButton);
    }

    public final HomeNfcButton getChargeButton() {
        return this.chargeButton;
    }

    public final String getDarkImageUrl() {
        return this.darkImageUrl;
    }

    public final String getLightImageUrl() {
        return this.lightImageUrl;
    }

    public final String getMeritMessage() {
        return this.meritMessage;
    }

    public final HomeNfcButton getQrButton() {
        return this.qrButton;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeNfcPayInstalled)) {
            return false;
        }
        HomeNfcPayInstalled homeNfcPayInstalled = (HomeNfcPayInstalled) obj;
        // Comparison runs in parameter order and stops at the first mismatch; for the button
        // fields it calls HomeNfcButton.equals, which compares all seven button strings.
        return Intrinsics.areEqual(this.meritMessage, homeNfcPayInstalled.meritMessage) && Intrinsics.areEqual(this.lightImageUrl, homeNfcPayInstalled.lightImageUrl) && Intrinsics.areEqual(this.darkImageUrl, homeNfcPayInstalled.darkImageUrl) && Intrinsics.areEqual(this.qrButton, homeNfcPayInstalled.qrButton) && Intrinsics.areEqual(this.chargeButton, homeNfcPayInstalled.chargeButton);
    }

    @Override
    public int hashCode() {
        // 31-multiplier chain with null counted as 0; meritMessage ends up multiplied by 31 to the
        // fourth, and chargeButton is added unmultiplied.
        int result = (this.meritMessage == null ? 0 : this.meritMessage.hashCode()) * 31;
        result = (result + (this.lightImageUrl == null ? 0 : this.lightImageUrl.hashCode())) * 31;
        result = (result + (this.darkImageUrl == null ? 0 : this.darkImageUrl.hashCode())) * 31;
        result = (result + (this.qrButton == null ? 0 : this.qrButton.hashCode())) * 31;
        return result + (this.chargeButton != null ? this.chargeButton.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "HomeNfcPayInstalled(meritMessage=" + this.meritMessage + ", lightImageUrl=" + this.lightImageUrl + ", darkImageUrl=" + this.darkImageUrl + ", qrButton=" + this.qrButton + ", chargeButton=" + this.chargeButton + ")";
    }
}
