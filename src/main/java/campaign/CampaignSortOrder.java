/*
 * Ranks four campaign kinds by a fixed integer priority, from 1 for bonus campaigns to 4 for all
 * others.
 */
package campaign;

public enum CampaignSortOrder {
    SORT_BONUS_CAMPAIGN(1),
    SORT_CARD_RECEIVE_CAMPAIGN(2),
    SORT_TOP_PRIORITY_CAMPAIGN(3),
    SORT_OTHER_CAMPAIGN(4);

    private final int priority;

    CampaignSortOrder(int priority) {
        this.priority = priority;
    }

    public final int getPriority() {
        return this.priority;
    }
}
