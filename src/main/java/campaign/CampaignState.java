package campaign;

/**
 * The load state of the campaign screen.
 */
public enum CampaignState {
    CAMPAIGN_STATE_START,
    CAMPAIGN_STATE_DONE,
    CAMPAIGN_STATE_VIEW,
    CAMPAIGN_STATE_ERROR
}
