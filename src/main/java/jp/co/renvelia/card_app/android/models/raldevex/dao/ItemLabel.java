package jp.co.renvelia.card_app.android.models.raldevex.dao;

/**
 * Holder for one category's display data. All fields start null and setters store values as given.
 * level and sequence are boxed and may be null.
 */
public class ItemLabel {
    private String description;
    private String label;

    private Integer level;
    private Integer sequence;
    private String color;

    public Integer getLevel() {
        return this.level;
    }

    public String getDescription() {
        return this.description;
    }

    public String getLabel() {
        return this.label;
    }

    public Integer getSequence() {
        return this.sequence;
    }

    public String getColor() {
        return this.color;
    }

    public void setLevel(Integer num) {
        this.level = num;
    }

    public void setDescription(String str) {
        this.description = str;
    }

    public void setLabel(String str) {
        this.label = str;
    }

    public void setSequence(Integer num) {
        this.sequence = num;
    }

    public void setColor(String str) {
        this.color = str;
    }
}
