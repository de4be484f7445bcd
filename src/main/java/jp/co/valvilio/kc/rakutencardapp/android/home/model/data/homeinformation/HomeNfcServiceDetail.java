/*
 * Holds a flat record of twelve nullable strings, which Gson reads from JSON under the keys given
 * in each @SerializedName, and compares instances by value across all twelve. The no-argument
 * constructor goes through the mask constructor with every bit set. That constructor passes null
 * for each field to the twelve-argument constructor, so a default instance has every field null.
 * Fields are final and are assigned only through the constructors or Gson, and each getter returns
 * its field unchanged.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeNfcServiceDetail {
    @SerializedName("imageUrl")
    private final String imageUrl;

    @SerializedName("indicatorImageUrl")
    private final String indicatorImageUrl;

    @SerializedName("serviceName")
    private final String serviceName;

    @SerializedName("serviceMessage")
    private final String serviceMessage;

    @SerializedName("targetUrl")
    private final String targetUrl;

    @SerializedName("buttonName")
    private final String buttonName;

    @SerializedName("buttonType")
    private final String buttonType;

    @SerializedName("eventName")
    private final String eventName;

    @SerializedName("homeName")
    private final String homeName;

    @SerializedName("homeImageUrl")
    private final String homeImageUrl;

    @SerializedName("eventType")
    private final String eventType;

    @SerializedName("displayKey")
    private final String displayKey;

    public HomeNfcServiceDetail() {
        // 4095 is 0xFFF, the twelve low bits 1 through 2048 all set, so the mask constructor
        // replaces every argument with null and the null arguments written here are never read.
        this(null, null, null, null, null,null,null, null, null, null, null, null, 4095, null);
    }

    /**
     * Stores each argument as given with no null checks, so any field may be null whether the
     * instance is built here or by Gson.
     */
    public HomeNfcServiceDetail(String imageUrl, String indicatorImageUrl, String serviceName, String serviceMessage, String targetUrl, String buttonName, String buttonType, String eventName, String homeName, String homeImageUrl, String eventType, String displayKey) {
        this.imageUrl = imageUrl;
        this.indicatorImageUrl = indicatorImageUrl;
        this.serviceName = serviceName;
        this.serviceMessage = serviceMessage;
        this.targetUrl = targetUrl;
        this.buttonName = buttonName;
        this.buttonType = buttonType;
        this.eventName = eventName;
        this.homeName = homeName;
        this.homeImageUrl = homeImageUrl;
        this.eventType = eventType;
        this.displayKey = displayKey;
    }

    // Each set bit in mask replaces the matching argument with null.
    public HomeNfcServiceDetail(String imageUrl, String indicatorImageUrl, String serviceName, String serviceMessage, String targetUrl, String buttonName, String buttonType, String eventName, String homeName, String homeImageUrl, String eventType, String displayKey, int mask, DefaultConstructorMarker marker) {
        // Bits follow argument order: 1 is imageUrl, 2 is indicatorImageUrl, and so on up to 2048
        // for displayKey. For example, mask 5 (1 + 4) nulls imageUrl and serviceName and keeps the
        // other ten arguments. The marker argument is never read.
        this((mask & 1) != 0 ? null : imageUrl, (mask & 2) != 0 ? null : indicatorImageUrl, (mask & 4) != 0 ? null : serviceName, (mask & 8) != 0 ? null : serviceMessage, (mask & 16) != 0 ? null : targetUrl, (mask & 32) != 0 ? null : buttonName, (mask & 64) != 0 ? null : buttonType, (mask & 128) != 0 ? null : eventName, (mask & 256) != 0 ? null : homeName, (mask & 512) != 0 ? null : homeImageUrl, (mask & 1024) != 0 ? null : eventType, (mask & 2048) != 0 ? null : displayKey);
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getIndicatorImageUrl() {
        return this.indicatorImageUrl;
    }

    public final String getServiceName() {
        return this.serviceName;
    }

    public final String getServiceMessage() {
        return this.serviceMessage;
    }

    public final String getTargetUrl() {
        return this.targetUrl;
    }

    /**
     * Compares all twelve fields in declaration order with Intrinsics.areEqual, which treats two
     * nulls as equal; the instanceof test makes a null or foreign argument return false.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeNfcServiceDetail)) {
            return false;
        }
        HomeNfcServiceDetail homeNfcServiceDetail = (HomeNfcServiceDetail) other;
        return Intrinsics.areEqual(this.imageUrl, homeNfcServiceDetail.imageUrl) && Intrinsics.areEqual(this.indicatorImageUrl, homeNfcServiceDetail.indicatorImageUrl) && Intrinsics.areEqual(this.serviceName, homeNfcServiceDetail.serviceName) && Intrinsics.areEqual(this.serviceMessage, homeNfcServiceDetail.serviceMessage) && Intrinsics.areEqual(this.targetUrl, homeNfcServiceDetail.targetUrl) && Intrinsics.areEqual(this.buttonName, homeNfcServiceDetail.buttonName) && Intrinsics.areEqual(this.buttonType, homeNfcServiceDetail.buttonType) && Intrinsics.areEqual(this.eventName, homeNfcServiceDetail.eventName) && Intrinsics.areEqual(this.homeName, homeNfcServiceDetail.homeName) && Intrinsics.areEqual(this.homeImageUrl, homeNfcServiceDetail.homeImageUrl) && Intrinsics.areEqual(this.eventType, homeNfcServiceDetail.eventType) && Intrinsics.areEqual(this.displayKey, homeNfcServiceDetail.displayKey);
    }

    /**
     * Folds the fields in the same order as equals, multiplying the running total by 31 before
     * adding each field's hash and adding 0 for a null field, so instances equal under equals get
     * equal hashes. For example, with only imageUrl set to "a" (hash 97), the result is 97 times
     * 31 to the eleventh power, wrapped to int.
     */
    public int hashCode() {
        String imageUrl = this.imageUrl;
        int hash1 = (imageUrl == null ? 0 : imageUrl.hashCode()) * 31;
        String indicatorImageUrl = this.indicatorImageUrl;
        int hash2 = (hash1 + (indicatorImageUrl == null ? 0 : indicatorImageUrl.hashCode())) * 31;
        String serviceName = this.serviceName;
        int hash3 = (hash2 + (serviceName == null ? 0 : serviceName.hashCode())) * 31;
        String serviceMessage = this.serviceMessage;
        int hash4 = (hash3 + (serviceMessage == null ? 0 : serviceMessage.hashCode())) * 31;
        String targetUrl = this.targetUrl;
        int hash5 = (hash4 + (targetUrl == null ? 0 : targetUrl.hashCode())) * 31;
        String buttonName = this.buttonName;
        int hash6 = (hash5 + (buttonName == null ? 0 : buttonName.hashCode())) * 31;
        String buttonType = this.buttonType;
        int hash7 = (hash6 + (buttonType == null ? 0 : buttonType.hashCode())) * 31;
        String eventName = this.eventName;
        int hash8 = (hash7 + (eventName == null ? 0 : eventName.hashCode())) * 31;
        String homeName = this.homeName;
        int hash9 = (hash8 + (homeName == null ? 0 : homeName.hashCode())) * 31;
        String homeImageUrl = this.homeImageUrl;
        int hash10 = (hash9 + (homeImageUrl == null ? 0 : homeImageUrl.hashCode())) * 31;
        String eventType = this.eventType;
        int hash11 = (hash10 + (eventType == null ? 0 : eventType.hashCode())) * 31;
        String displayKey = this.displayKey;
        return hash11 + (displayKey != null ? displayKey.hashCode() : 0);
    }

    /**
     * Prints all twelve fields in declaration order, and a null field appears as the text null
     * through string concatenation.
     */
    public String toString() {
        return "HomeNfcServiceDetail(imageUrl=" + this.imageUrl + ", indicatorImageUrl=" + this.indicatorImageUrl + ", serviceName=" + this.serviceName + ", serviceMessage=" + this.serviceMessage + ", targetUrl=" + this.targetUrl + ", buttonName=" + this.buttonName + ", buttonType=" + this.buttonType + ", eventName=" + this.eventName + ", homeName=" + this.homeName + ", homeImageUrl=" + this.homeImageUrl + ", eventType=" + this.eventType + ", displayKey=" + this.displayKey + ")";
    }

    public final String getDisplayKey() {
        return this.displayKey;
    }
    public final String getButtonName() {
        return this.buttonName;
    }

    public final String getButtonType() {
        return this.buttonType;
    }

    public final String getEventName() {
        return this.eventName;
    }

    public final String getEventType() {
        return this.eventType;
    }

    public final String getHomeImageUrl() {
        return this.homeImageUrl;
    }

    public final String getHomeName() {
        return this.homeName;
    }
}
