package campaign;

/**
 * Whether the campaign screen's header shows an error.
 */
public enum CampaignHeaderType {
    CAMPAIGN_HEADER_NONE_ERROR,
    CAMPAIGN_HEADER_ERROR
}
