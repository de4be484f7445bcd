/*
 * Plain data holder for a tag: title, subtitle, color code and icon name as strings, plus a boxed
 * Integer priority. All fields start null, and each accessor reads or writes a single field
 * without checks or defaults.
 */
package jp.co.renvelia.card_app.android.models.raldevex.dao;

public class ItemTag {
    /**
     * Boxed, so an unset priority is null rather than zero.
     */
    private Integer priority;
    private String colorCode;
    private String iconName;
    private String title;
    private String subtitle;

    public String getTitle() {
        return this.title;
    }

    public Integer getPriority() {
        return this.priority;
    }

    public String getColorCode() {
        return this.colorCode;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getIconName() {
        return this.iconName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }
}
