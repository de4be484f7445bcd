/*
 * Model for one household expense entry holding sort order, quantity and text fields such as
 * title, amount, date, category, unit, remark and icon. All strings default to empty and the ints
 * to zero, so getters return no nulls unless a setter is passed null. The amount is kept as raw
 * text and is formatted only on demand by getFormattedAmount.
 */
package app.household;

import model.BaseModel;

import jp.co.renvelia.card_app.android.common.utils.StringUtils;

public class ExpenseRecord extends BaseModel implements Cloneable {
    private int sortOrder = 0;
    private int quantity = 0;
    private String title = "";
    private String amount = "";
    private String date = "";
    private String note = "";
    private String category = "";
    private String unit = "";
    private String remark = "";
    private String icon = "";

    @Override
    public ExpenseRecord clone() {
        try {
            // Because every field is an int or an immutable String, this field-by-field copy is
            // independent of the original.
            return (ExpenseRecord)super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    /**
     * Delegates to clone, giving the same independent copy.
     */
    public ExpenseRecord copy() {
        return this.clone();
    }

    public int getSortOrder() {
        return this.sortOrder;
    }

    public String getRemark() {
        return this.remark;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getFormattedAmount() {
        // Formats the raw amount text through StringUtils on each call; the stored amount is left
        // unchanged.
        return StringUtils.formatAmount(this.amount);
    }

    public String getDate() {
        return this.date;
    }

    public String getTitle() {
        return this.title;
    }

    public String getCategory() {
        return this.category;
    }

    public String getNote() {
        return this.note;
    }

    public String getUnit() {
        return this.unit;
    }

    public String getIcon() {
        return this.icon;
    }

    /**
     * The given value is stored as the sort order without any checks.
     */
    public void setSortOrder(int orderBy) {
        this.sortOrder = orderBy;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
