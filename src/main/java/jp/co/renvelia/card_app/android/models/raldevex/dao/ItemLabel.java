/*
 * Plain data holder for a label: description, label text and color as strings, plus level and
 * sequence as boxed Integers. All five fields start null, and each accessor simply gets or sets
 * one field with no validation.
 */
package jp.co.renvelia.card_app.android.models.raldevex.dao;

public class ItemLabel {
    private String description;
    private String label;

    /**
     * Level and sequence are boxed, so null means unset.
     */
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

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
