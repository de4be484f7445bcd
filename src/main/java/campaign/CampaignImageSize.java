package campaign;

/**
 * The size in pixels of one campaign image in the two-column list.
 */
public final class CampaignImageSize {
    private int width;
    private int height;

    public final int getWidth() {
        return this.width;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final void setHeight(int height) {
        this.height = height;
    }
}
