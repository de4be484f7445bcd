/*
 * Holds one detail line with an AccountItem, name, memo, note and payment, category and account
 * ids; HouseholdRecord keeps a list of these. All fields start null and each accessor reads or
 * writes one field with no checks.
 */
package jp.co.renvelia.card_app.android.models.raldevex.dao;

public class DetailRecord {
    private AccountItem item;
    private String name;
    private Integer paymentId;
    private String memo;
    private String note;
    private Integer categoryId;
    private Integer accountId;

    public Integer getAccountId() {
        return accountId;
    }

    /**
     * Returns the same AccountItem instance that was set, so changes to it are seen by every
     * holder of that reference.
     */
    public AccountItem getItem() {
        return item;
    }

    public Integer getPaymentId() {
        return paymentId;
    }

    public String getName() {
        return name;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getMemo() {
        return memo;
    }

    public String getNote() {
        return note;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setItem(AccountItem item) {
        this.item = item;
    }

    public void setPaymentId(Integer paymentId) {
        this.paymentId = paymentId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
