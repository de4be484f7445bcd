/*
 * Pairs two CampaignMessageData values, read by Gson from the keys notEntered and entered, and is
 * stored as CampaignData's noCampaignExistsMessage. equals, hashCode and toString delegate to
 * CampaignMessageData. Two instances are equal when each nested message has equal title, message
 * and image URL, or both sides are null.
 */
package jp.co.valvilio.kc.rakutencardapp.android.campaign.model.data;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CampaignNoCampaignExistsMessageData {
    @SerializedName("notEntered")
    private final CampaignMessageData notEntered;

    @SerializedName("entered")
    private final CampaignMessageData entered;

    public CampaignNoCampaignExistsMessageData(
        CampaignMessageData notEntered,
        CampaignMessageData entered
    ) {
        this.notEntered = notEntered;
        this.entered = entered;
    }

    public final CampaignMessageData getEntered() {
        return this.entered;
    }

    public final CampaignMessageData getNotEntered() {
        return this.notEntered;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CampaignNoCampaignExistsMessageData)) {
            return false;
        } else {
            CampaignNoCampaignExistsMessageData data = (CampaignNoCampaignExistsMessageData) other;
            if (!Intrinsics.areEqual(this.notEntered, data.notEntered)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.entered, data.entered);
            }
        }
    }

    @Override
    public int hashCode() {
        // The result is hash(notEntered)*31 + hash(entered), with null counting as 0. Both null
        // gives 0, and moving a message from one slot to the other usually changes the hash.
        int enteredHash = 0;
        CampaignMessageData message = this.notEntered;
        int result;
        if (message == null) {
            result = 0;
        } else {
            result = message.hashCode();
        }

        result *= 31;
        message = this.entered;
        if (message != null) {
            enteredHash = message.hashCode();
        }

        return result + enteredHash;
    }

    @Override
    public String toString() {
        // Each nested message prints through its own toString, or as "null" when absent.
        CampaignMessageData notEntered = this.notEntered;
        CampaignMessageData entered = this.entered;
        return "CampaignNoCampaignExistsMessageData(notEntered=" + notEntered + ", entered=" + entered + ")";
    }
}
