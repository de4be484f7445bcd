/*
 * Immutable title, message text and image URL, filled by Gson from the annotated keys and used
 * twice inside CampaignNoCampaignExistsMessageData. Any of the three may be null. equals, hashCode
 * and toString use all three fields in the same order.
 */
package jp.co.valvilio.kc.rakutencardapp.android.campaign.model.data;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CampaignMessageData {
    @SerializedName("title")
    private final String title;

    @SerializedName("message")
    private final String message;

    @SerializedName("imageUrl")
    private final String imageUrl;

    public CampaignMessageData(
        String title,
        String message,
        String imageUrl
    ) {
        this.title = title;
        this.message = message;
        this.imageUrl = imageUrl;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CampaignMessageData)) {
            return false;
        } else {
            CampaignMessageData data = (CampaignMessageData) other;
            // Intrinsics.areEqual treats two nulls as equal, so two instances with the same fields
            // null compare equal.
            if (!Intrinsics.areEqual(this.title, data.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.message, data.message)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.imageUrl, data.imageUrl);
            }
        }
    }

    @Override
    public int hashCode() {
        String value = this.title;
        int lastHash = 0;
        // The hash is (title*31 + message)*31 + imageUrl, with null counting as 0. For example,
        // only imageUrl "a" set gives 97, and only title "a" set gives 97*961 = 93217.
        int result = (value == null ? 0 : value.hashCode()) * 31;
        value = this.message;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.imageUrl;
        if (value != null) {
            lastHash = value.hashCode();
        }

        return result + lastHash;
    }

    @Override
    public String toString() {
        return "CampaignMessageData(title=" + this.title + ", message=" + this.message + ", imageUrl=" + this.imageUrl + ")";
    }
}
