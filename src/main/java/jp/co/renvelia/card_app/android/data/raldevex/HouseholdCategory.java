/*
 * Plain holder for one household category as listed on screen. It carries a count, a key (filled
 * from the model's icon name) with _off and _sub variants, a display name, an enabled flag, an
 * optional date range and a category id. Instances start empty or are filled from the category
 * model by fromCategoryModel, and nothing here validates the values.
 */
package jp.co.renvelia.card_app.android.data.raldevex;

public class HouseholdCategory {

    private int count;
    private String key;
    private String name;
    private boolean enabled;
    private HouseholdDate fromDate;
    private HouseholdDate toDate;
    private int categoryId;

    /**
     * Only count is set here. The other fields keep Java defaults, so name, key and both dates
     * start null and enabled starts false.
     */
    public HouseholdCategory() {
        count = 0;
    }

    /* ***********************************************************************************
     * static methods
     * **********************************************************************************/
    public static HouseholdCategory fromCategoryModel(jp.co.renvelia.card_app.android.models.householdaccountcategory.HouseholdCategory category) {
        // Fills count, category id, name, key and enabled from the model's getters. fromDate and
        // toDate are not touched and stay null.
        HouseholdCategory entry = new HouseholdCategory();
        entry.setCount(category.getCategoryId());
        entry.setCategoryId(category.getSortOrder());
        entry.setName(category.getDisplayName());
        entry.setKey(category.getIconName());
        entry.setEnabled(category.isVisible());
        return entry;
    }

    /* ***********************************************************************************
     * getter
     * **********************************************************************************/
    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return "";
    }

    public String getKey() {
        return key;
    }

    /**
     * Suffix variants of the key. When key is null, Java string concatenation yields "null_off"
     * and "null_sub" rather than throwing.
     */
    public String getOffKey() {
        return key + "_off";
    }

    public String getSubKey() {
        return key + "_sub";
    }

    public HouseholdDate getFromDate() {
        return fromDate;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public HouseholdDate getToDate() {
        return toDate;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * True for a fresh instance, since the constructor starts count at 0.
     */
    public boolean isCountZero() {
        return count == 0;
    }

    /* ***********************************************************************************
     * setter
     * **********************************************************************************/
    public void setCount(int id) {
        count = id;
    }

    public void setName(String n) {
        name = n;
    }

    public void setEnabled(boolean enable) {
        enabled = enable;
    }

    public void setKey(String subcat) {
        key = subcat;
    }

    public void setFromDate(HouseholdDate date) {
        fromDate = date;
    }

    public void setCategoryId(int id) {
        categoryId = id;
    }

    public void setToDate(HouseholdDate date) {
        toDate = date;
    }

}
