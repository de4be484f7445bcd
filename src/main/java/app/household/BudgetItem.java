/*
 * Model for one household budget row, pairing a HouseholdCategory with display fields such as
 * order, color index, title, date, note, unit and an optional budget limit. Several accessors read
 * or write through the category instead of own fields, so setCategory must be called before them.
 * clone gives a shallow copy that shares the same category object.
 */
package app.household;

import android.content.Context;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.ResourceUtils;
import jp.co.renvelia.card_app.android.models.householdaccountcategory.HouseholdCategory;
import model.BaseModel;

public class BudgetItem extends BaseModel implements Cloneable {
    private int displayOrder = 0;
    private int colorIndex = 0;
    /**
     * Boxed so it can be null when no limit has been set; it has no default.
     */
    private Integer budgetLimit;
    /**
     * Starts null; getQuantity, getCategoryName, getTotalBudgetLabel, getCategoryCode and
     * setQuantity all dereference it and throw NullPointerException until setCategory is called.
     */
    private HouseholdCategory category = null;
    private String title = "";
    private String date = "";
    private String note = "";
    private String unit = "";

    @Override
    public BudgetItem clone() {
        try {
            // Object.clone copies fields one by one, so the clone and the original point at the
            // same category and a change made through one is seen by the other.
            return (BudgetItem)super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen because the class implements Cloneable, so it is turned into an
            // unchecked error instead of being declared.
            throw new InternalError(e.toString());
        }
    }

    /**
     * The quantity is the category id, not a count kept on this object.
     */
    public int getQuantity() {
        return this.category.getCategoryId();
    }

    public String getCategoryName() {
        return this.category.getOffFallbackName();
    }

    public String getTotalBudgetLabel(Context context) {
        // Category id 0 marks the total budget row, which shows a fixed string resource; any other
        // id shows the category's display name.
        return this.category.getCategoryId() == 0 ?
                ResourceUtils.getString2(context, R.string.household_account_budgetedit_total_budget) : this.category.getDisplayName();
    }

    public String getCategoryCode() {
        return this.category.getIconName();
    }

    public int getDisplayOrder() {
        return this.displayOrder;
    }

    public String getNote() {
        return this.note;
    }

    public int getColorIndex() {
        return this.colorIndex;
    }

    public String getDate() {
        return this.date;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUnit() {
        return this.unit;
    }

    public Integer getBudgetLimit() {
        return this.budgetLimit;
    }

    public void setQuantity(int categoryId) {
        // Writes the id into the category as a string, e.g. 12 becomes "12"; on a clone, the
        // original sees the change too.
        this.category.setCategoryIdFromString(String.valueOf(categoryId));
    }

    public void setCategory(HouseholdCategory category) {
        this.category = category;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setBudgetLimit(Integer budgetLimit) {
        this.budgetLimit = budgetLimit;
    }
}
