/*
 * Monthly account record holding an amount, memo, total, tax and discount plus creation and update
 * times, convertible to and from the library's ExpenseRecord. toExpenseRecord spreads the fields
 * over ExpenseRecord's slots, writing numbers as decimal strings and the month as formatted text.
 * applyExpenseRecord reads those slots back, parsing numbers and dates. The constructor leaves no
 * field null and every number at zero.
 */
package jp.co.renvelia.card_app.android.data.raldevex;

import app.household.ExpenseRecord;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;

public class RaldeVexRecord implements Cloneable {

    private int accountId;
    private HouseholdDate createdAt;
    private int groupId;
    private int amount;
    private HouseholdDate yearMonth;
    private String memo;
    private HouseholdDate updatedAt;
    private int total;
    private int tax;
    private int discount;

    /**
     * Fresh HouseholdDate objects for the month and both timestamps keep the getters from
     * returning null on a new record. memo starts as an empty string.
     */
    public RaldeVexRecord() {
        this.accountId = 0;
        this.groupId = 0;
        this.yearMonth = new HouseholdDate();
        this.amount = 0;
        this.memo = "";
        this.total = 0;
        this.tax = 0;
        this.discount = 0;
        this.createdAt = new HouseholdDate();
        this.updatedAt = new HouseholdDate();
    }

    /* ***********************************************************************************
     * overrides
     * **********************************************************************************/
    @Override
    public RaldeVexRecord clone() {
        // Shallow copy made through the setters. memo and the three HouseholdDate objects are
        // shared with the source record rather than duplicated.
        RaldeVexRecord obj =new RaldeVexRecord();
        obj.setAccountId(this.accountId);
        obj.setCreatedAt(this.createdAt);
        obj.setGroupId(this.groupId);
        obj.setAmount(this.amount);
        obj.setMemo(this.memo);
        obj.setYearMonth(this.yearMonth);
        obj.setTotal(this.total);
        obj.setTax(this.tax);
        obj.setDiscount(this.discount);
        obj.setUpdatedAt(this.updatedAt);
        return obj;
    }
    /* ***********************************************************************************
     * getter
     * **********************************************************************************/
    public int getAccountId() {
        return accountId;
    }

    public HouseholdDate getCreatedAt() {
        return createdAt;
    }

    /**
     * Slot mapping is accountId to sort order, groupId to quantity, month text to title, amount to
     * amount, memo to date, total to category, tax to note and discount to unit. For amount 1200
     * and tax 96, the amount and note slots hold "1200" and "96".
     */
    public ExpenseRecord toExpenseRecord() {
        ExpenseRecord record = new ExpenseRecord();
        record.setSortOrder(accountId);
        record.setQuantity(groupId);
        String month = DateUtil.formatHouseholdMonth(yearMonth);
        record.setTitle(month);
        record.setAmount(Integer.toString(amount));
        record.setDate(memo);
        record.setCategory(Integer.toString(total));
        record.setNote(Integer.toString(tax));
        record.setUnit(Integer.toString(discount));

        return record;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getAmount() {
        return amount;
    }

    public String getMemo() {
        return memo;
    }

    public HouseholdDate getYearMonth() {
        return yearMonth;
    }

    public int getTotal() {
        return total;
    }

    public int getTax() {
        return tax;
    }

    public int getDiscount() {
        return discount;
    }

    public HouseholdDate getUpdatedAt() {
        return updatedAt;
    }

    /* ***********************************************************************************
     * setter
     * **********************************************************************************/
    public void setAccountId(int id) {
        accountId = id;
    }

    public void setCreatedAt(HouseholdDate dateValue) {
        createdAt = dateValue;
    }

    /**
     * record must be non-null, as there is no guard here. Numeric slots go through parseIntOrZero
     * and the title is read as a YYYYMM month. Remark and icon are read with the YYYYMMDDHHMMSS
     * pattern as the creation and update times.
     */
    public void applyExpenseRecord(ExpenseRecord record) {
        accountId = record.getSortOrder();
        groupId = record.getQuantity();
        yearMonth = DateUtil.parseHouseholdDateWithPattern(DateUtil.DatePattern.YYYYMM, record.getTitle());
        amount = StringUtils.parseIntOrZero(record.getAmount());
        memo = record.getDate();
        total = StringUtils.parseIntOrZero(record.getCategory());
        tax = StringUtils.parseIntOrZero(record.getNote());
        discount = StringUtils.parseIntOrZero(record.getUnit());
        createdAt = DateUtil.parseHouseholdDateWithPattern(DateUtil.DatePattern.YYYYMMDDHHMMSS, record.getRemark());
        updatedAt = DateUtil.parseHouseholdDateWithPattern(DateUtil.DatePattern.YYYYMMDDHHMMSS, record.getIcon());

    }

    public void setGroupId(int item) {
        groupId = item;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setYearMonth(HouseholdDate yearMonth) {
        this.yearMonth = yearMonth;
    }

    public void setTotal(int amount) {
        total = amount;
    }

    public void setTax(int tax) {
        this.tax = tax;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setUpdatedAt(HouseholdDate dateValue) {
        updatedAt = dateValue;
    }
}
