package campaign;

/**
 * The entryType codes of a campaign: whether it takes an entry, and whether its page opens in the
 * external browser.
 */
public enum CampaignEntryType {
    ENTRY_NECESSARY("1"),
    ENTRY_NECESSARY_AND_EXTERNAL_BROWSER("3"),
    ENTRY_UNNECESSARY_AND_EXTERNAL_BROWSER("4");

    private final String code;

    CampaignEntryType(String code) {
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
