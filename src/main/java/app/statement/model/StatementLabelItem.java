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
     * Only the division is required. The three labels and the note may be null.
     */
    public StatementLabelItem(String str, String str2, String str3, String str4, boolean z, String str5) {
        Intrinsics.checkNotNullParameter(str4, "division");
        this.primaryLabel = str;
        this.secondaryLabel = str2;
        this.thirdLabel = str3;
        this.division = str4;
        this.selected = z;
        this.note = str5;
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

    public void setSelected(boolean z) {
        this.selected = z;
    }

    /**
     * Returns a new instance with the same values, so toggling selection on the copy leaves this
     * item unchanged.
     */
    public final StatementLabelItem copy() {
        return new StatementLabelItem(getPrimaryLabel(), getSecondaryLabel(), getThirdLabel(), getDivision(), isSelected(), getNote());
    }
}
