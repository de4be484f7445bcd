/*
 * Mutable model, extending BaseModel, for one entry with a household category, color index,
 * monthly limit, sort order, name, memo and a selection flag. Category-derived values are read
 * from the HouseholdCategory on each call, so setCategory must come before getCategoryName or
 * getCategoryCode.
 */
package app.raldevex;

import model.BaseModel;

import jp.co.renvelia.card_app.android.models.householdaccountcategory.HouseholdCategory;

public class RaldeVexEntry extends BaseModel {

    private HouseholdCategory category;

    private int colorIndex;

    private int monthlyLimit;

    private int sortOrder;

    private String name;

    private String memo;

    /**
     * Selection starts false; toggleSelected and setSelected both change it.
     */
    private boolean selected;

    /**
     * Throws NullPointerException when no category has been set; getCategoryCode has the same
     * precondition.
     */
    public String getCategoryName() {
        return category.getOffFallbackName();
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public HouseholdCategory getCategory() {
        return category;
    }

    public String getCategoryCode() {
        return category.getIconName();
    }

    public int getMonthlyLimit() {
        return monthlyLimit;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    /**
     * getDisplayName and getEntryName both return the same name field.
     */
    public String getDisplayName() {
        return name;
    }

    public String getEntryName() {
        return name;
    }

    public String getMemo() {
        return memo;
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    public void setCategory(HouseholdCategory category) {
        this.category = category;
    }

    public void setMonthlyLimit(int monthlyLimit) {
        this.monthlyLimit = monthlyLimit;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    // Flips the selection and returns the new state
    public boolean toggleSelected() {
        return selected = !selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
