/*
 * A row of up to three labels with a division, a note and a selection flag; only the selection
 * changes after construction.
 */
package app.statement.model;

import kotlin.jvm.internal.Intrinsics;

public final class StatementLabelItem {
    private String division;
    private String note;
    private String primaryLabel;
    private String secondaryLabel;
    private boolean selected;
    private String thirdLabel;

    /**
     * The division must be non-null; the labels and the note may be null.
     */
    public StatementLabelItem(String primaryLabel, String secondaryLabel, String thirdLabel, String division, boolean selected, String note) {
        Intrinsics.checkNotNullParameter(division, "division");
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.thirdLabel = thirdLabel;
        this.division = division;
        this.selected = selected;
        this.note = note;
    }

    public String getPrimaryLabel() {
        return this.primaryLabel;
    }

    public String getSecondaryLabel() {
        return this.secondaryLabel;
    }

    public String getThirdLabel() {
        return this.thirdLabel;
    }

    public String getDivision() {
        return this.division;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public String getNote() {
        return this.note;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Builds a new item with the same values, so the copy's selection can be toggled without
     * changing the original.
     */
    public final StatementLabelItem copy() {
        return new StatementLabelItem(getPrimaryLabel(), getSecondaryLabel(), getThirdLabel(), getDivision(), isSelected(), getNote());
    }
}
