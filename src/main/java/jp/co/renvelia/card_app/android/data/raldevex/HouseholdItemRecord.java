/*
 * Household item record that converts to and from the library's BudgetItem, which carries values
 * in int and string slots. toBudgetItem writes the record's values into those slots.
 * applyBudgetItem reads a BudgetItem back, parsing numbers and dates from its text. clone gives a
 * new record holding the same field values.
 */
package jp.co.renvelia.card_app.android.data.raldevex;

import app.household.BudgetItem;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;

public class HouseholdItemRecord implements Cloneable {

    private int itemId;
    private HouseholdDate createdAt;
    private HouseholdCategory category;
    private int typeId;
    private int amount;
    private HouseholdDate purchaseDate;
    private HouseholdDate updatedAt;

    /* ***********************************************************************************
     * overrides
     * **********************************************************************************/
    @Override
    public HouseholdItemRecord clone() {
        // Shallow copy made through the setters. The clone shares the same HouseholdCategory and
        // HouseholdDate objects, so changing one of those through either record is seen by both.
        HouseholdItemRecord obj =new HouseholdItemRecord();
        obj.setItemId(this.itemId);
        obj.setTypeId(this.typeId);
        obj.setAmount(this.amount);
        obj.setCategory(this.category);
        obj.setPurchaseDate(this.purchaseDate);
        obj.setCreatedAt(this.createdAt);
        obj.setUpdatedAt(this.updatedAt);
        return obj;
    }

    /* ***********************************************************************************
     * getter
     * **********************************************************************************/
    public int getItemId() {
        return itemId;
    }

    public HouseholdDate getCreatedAt() {
        return createdAt;
    }

    public HouseholdCategory getCategory() {
        return category;
    }

    /**
     * Display order comes from the category's count when a category is set, otherwise from the
     * item id. typeId goes to the color index, and amount goes into the date slot as a decimal
     * string, e.g. 1500 becomes "1500". When purchaseDate is present, it is formatted as a month
     * into the title.
     */
    public BudgetItem toBudgetItem() {
        BudgetItem item = new BudgetItem();
        if(category != null) {
            item.setDisplayOrder(category.getCount());
        } else {
            item.setDisplayOrder(itemId);
        }
        item.setColorIndex(typeId);
        item.setDate(Integer.toString(amount));
        if(purchaseDate != null) {
            String date = DateUtil.formatHouseholdMonth(purchaseDate);
            item.setTitle(date);
        }

        return item;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getAmount() {
        return amount;
    }

    public HouseholdDate getPurchaseDate() {
        return purchaseDate;
    }

    public HouseholdDate getUpdatedAt() {
        return updatedAt;
    }

    /* ***********************************************************************************
     * setter
     * **********************************************************************************/
    public void setItemId(int id) {
        itemId = id;
    }

    public void applyBudgetItem(BudgetItem item) {
        // A null item leaves every field unchanged.
        if(item == null) {
            return;
        }

        // Display order becomes itemId, and the date slot is parsed back to amount with
        // parseIntOrZero. The title is parsed as a YYYYMM month.
        itemId = item.getDisplayOrder();
        typeId = item.getColorIndex();
        amount = StringUtils.parseIntOrZero(item.getDate());
        purchaseDate = DateUtil.parseHouseholdDateWithPattern(DateUtil.DatePattern.YYYYMM, item.getTitle());
        // Note and unit are parsed with the YYYYMMDDHHMMSS pattern into the creation and update
        // times.
        createdAt = DateUtil.parseHouseholdDateWithPattern(DateUtil.DatePattern.YYYYMMDDHHMMSS, item.getNote());
        updatedAt = DateUtil.parseHouseholdDateWithPattern(DateUtil.DatePattern.YYYYMMDDHHMMSS, item.getUnit());
    }

    public void setCreatedAt(HouseholdDate updatedAt) {
        this.createdAt = updatedAt;
    }

    public void setCategory(HouseholdCategory category) {
        this.category = category;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setPurchaseDate(HouseholdDate purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public void setUpdatedAt(HouseholdDate updated) {
        updatedAt = updated;
    }
}
