/*
 * Holds four strings for one service entry, read from JSON by Gson. The constructor's parameter
 * names differ from the field names: its four arguments land, in order, in imageUrl, serviceName,
 * serviceMessage and targetUrl. equals, hashCode and toString all use that same order.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeNfcService {

    /**
     * SerializedName overrides the field name, so Gson fills serviceMessage from the JSON key
     * description, and targetUrl below from modalTitle.
     */
    @SerializedName("description")
    private final String serviceMessage;

    @SerializedName("serviceName")
    private final String serviceName;

    @SerializedName("modalTitle")
    private final String targetUrl;

    @SerializedName("imageUrl")
    private final String imageUrl;

    public HomeNfcService() {
        // 15 is binary 1111, covering all four parameters, so every field starts null.
        this(null, null, null, null, 15, null);
    }

    public HomeNfcService(String iconUrl, String serviceName, String serviceMsg, String serviceModal) {
        this.imageUrl = iconUrl;
        this.serviceName = serviceName;
        this.serviceMessage = serviceMsg;
        this.targetUrl = serviceModal;
    }

    // Each set bit of mask replaces the matching argument with null.
    public HomeNfcService(String iconUrl, String serviceName, String serviceMsg, String serviceModal, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 nulls iconUrl, 2 serviceName, 4 serviceMsg and 8 serviceModal; mask 12 keeps only
        // the first two.
        this((mask & 1) != 0 ? null : iconUrl, (mask & 2) != 0 ? null : serviceName, (mask & 4) != 0 ? null : serviceMsg, (mask & 8) != 0 ? null : serviceModal);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeNfcService)) {
            return false;
        }
        HomeNfcService homeNfcService = (HomeNfcService) obj;
        return Intrinsics.areEqual(this.imageUrl, homeNfcService.imageUrl) && Intrinsics.areEqual(this.serviceName, homeNfcService.serviceName) && Intrinsics.areEqual(this.serviceMessage, homeNfcService.serviceMessage) && Intrinsics.areEqual(this.targetUrl, homeNfcService.targetUrl);
    }

    @Override
    public int hashCode() {
        // 31-multiplier chain with null counted as 0; with only targetUrl set, the hash is
        // targetUrl.hashCode().
        int result = (this.imageUrl == null ? 0 : this.imageUrl.hashCode()) * 31;
        result = (result + (this.serviceName == null ? 0 : this.serviceName.hashCode())) * 31;
        result = (result + (this.serviceMessage == null ? 0 : this.serviceMessage.hashCode())) * 31;
        return result + (this.targetUrl != null ? this.targetUrl.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "HomeNfcService(imageUrl=" + this.imageUrl + ", serviceName=" + this.serviceName + ", serviceMessage=" + this.serviceMessage + ", targetUrl=" + this.targetUrl + ")";
    }
}
