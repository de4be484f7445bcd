package campaign;

/**
 * The message shown in place of an empty campaign list.
 */
public final class CampaignMessage {
    private String title;
    private String message;
    private String imageUrl;

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    /** The title, shown as the cell's detail line beside the image. */
    public final String getDetail() {
        return this.title;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
