package jp.co.valvilio.kc.rakutencardapp.android.campaign.model.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value type mapped by Gson; the keys come from the SerializedName annotations.
 */
public final class CampaignScrollPositionData {

    @SerializedName("position")
    private final int position;

    @SerializedName("campaignCode")
    private final String campaignCode;

    @SerializedName("isSecondLine")
    private final boolean isSecondLine;

    /**
     * Defaults are position 0, no campaign code and the first line.
     */
    public CampaignScrollPositionData() {
        this(0, null, false);
    }

    public CampaignScrollPositionData(int position, String campaignCode, boolean isSecondLine) {
        this.position = position;
        this.campaignCode = campaignCode;
        this.isSecondLine = isSecondLine;
    }

    public String getCampaignCode() {
        return campaignCode;
    }

    public int getPosition() {
        return position;
    }

    public boolean isSecondLine() {
        return isSecondLine;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CampaignScrollPositionData)) return false;

        CampaignScrollPositionData that = (CampaignScrollPositionData) other;

        if (position != that.position) return false;
        // areEqual treats two null codes as equal.
        if (!Intrinsics.areEqual(campaignCode, that.campaignCode)) return false;
        return isSecondLine == that.isSecondLine;
    }

    @Override
    public int hashCode() {
        // A null code adds 0. For example, position 2 with a null code on the second line hashes
        // to (2*31+0)*31+1 = 1923.
        int result = Integer.hashCode(position);
        result = 31 * result + (campaignCode != null ? campaignCode.hashCode() : 0);
        result = 31 * result + (isSecondLine ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CampaignScrollPositionData(position=" + position + ", campaignCode=" + campaignCode + ", isSecondLine=" + isSecondLine + ")";
    }
}
