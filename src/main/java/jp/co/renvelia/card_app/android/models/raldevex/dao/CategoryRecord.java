/*
 * Holds a category's label and icon name, which the only constructor requires, plus a code, title
 * and color code that stay null until their setters run. Every accessor reads or writes one field
 * directly with no checks.
 */
package jp.co.renvelia.card_app.android.models.raldevex.dao;

public class CategoryRecord {
    private Integer code;
    private String title;
    private String colorCode;
    private String label;
    private String iconName;

    /**
     * Arguments are stored as given, including null; no other field is set.
     */
    public CategoryRecord(String label, String iconName) {
        this.label = label;
        this.iconName = iconName;
    }

    public String getTitle() {
        return title;
    }

    public Integer getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public String getIconName() {
        return iconName;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }
}
