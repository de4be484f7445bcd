/*
 * Holds the fields of an entry being drafted: an AccountItem, name, memo, sort order and payment,
 * category and account ids. The constructor fills every field but item, so each getter except
 * getItem returns non-null until a setter stores null.
 */
package jp.co.renvelia.card_app.android.models.raldevex.dao;

public class DraftRecord {
    private AccountItem item;
    private String name;
    private Integer paymentId;
    private String memo;
    private Integer categoryId;
    private Integer accountId;
    private Integer sortOrder;

    /**
     * Ids start at -1 and sortOrder at 0 rather than null, and name and memo start as empty
     * strings; item is left null.
     */
    public DraftRecord() {
        this.sortOrder = 0;
        this.accountId = -1;
        this.categoryId = -1;
        this.paymentId = -1;
        this.name = "";
        this.memo = "";
        this.item = null;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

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

    public Integer getAccountId() {
        return accountId;
    }

    public String getMemo() {
        return memo;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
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

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
