package campaign;

/**
 * Why a campaign list is empty, and the server's message for it.
 */
public final class CampaignMessageState {
    private boolean enteredEmpty;
    private boolean notEnteredEmpty;
    private boolean filteredEmpty;
    private boolean allEmpty;
    private CampaignMessage enteredMessage;
    private CampaignMessage notEnteredMessage;

    public final boolean isEnteredEmpty() {
        return this.enteredEmpty;
    }

    public final void setEnteredEmpty(boolean enteredEmpty) {
        this.enteredEmpty = enteredEmpty;
    }

    public final boolean isNotEnteredEmpty() {
        return this.notEnteredEmpty;
    }

    public final void setNotEnteredEmpty(boolean notEnteredEmpty) {
        this.notEnteredEmpty = notEnteredEmpty;
    }

    public final boolean isFilteredEmpty() {
        return this.filteredEmpty;
    }

    public final void setFilteredEmpty(boolean filteredEmpty) {
        this.filteredEmpty = filteredEmpty;
    }

    public final boolean isAllEmpty() {
        return this.allEmpty;
    }

    public final void setAllEmpty(boolean allEmpty) {
        this.allEmpty = allEmpty;
    }

    public final CampaignMessage getEnteredMessage() {
        return this.enteredMessage;
    }

    public final void setEnteredMessage(CampaignMessage enteredMessage) {
        this.enteredMessage = enteredMessage;
    }

    public final CampaignMessage getNotEnteredMessage() {
        return this.notEnteredMessage;
    }

    public final void setNotEnteredMessage(CampaignMessage notEnteredMessage) {
        this.notEnteredMessage = notEnteredMessage;
    }
}
