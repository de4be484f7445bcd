package campaign;

/**
 * The campaignDetailType codes that the campaign list sorts by (see CampaignSortOrder).
 */
public enum CampaignType {
    BONUS_CAMPAIGN("1"),
    CARD_RECEIVE_CAMPAIGN("2"),
    TOP_PRIORITY_CAMPAIGN("3");

    private final String code;

    CampaignType(String code) {
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
