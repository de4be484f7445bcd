/*
 * Plain data holder for one item line: code, name, unit and memo as text, and sort order,
 * discount, tax and count as boxed Integers. Each field starts null, and every accessor is a
 * direct get or set with no validation or derived value.
 */
package jp.co.renvelia.card_app.android.models.raldevex.dao;

public class ItemDetail {
    private String itemCode;
    /**
     * Boxed, so an unset sort order stays null; code that sorts lines by it has to handle null
     * before comparing or unboxing.
     */
    private Integer sortOrder;
    private String unit;
    private String itemName;
    private Integer discount;
    private Integer tax;
    private Integer count;
    private String memo;
    public String getItemCode() {
        return this.itemCode;
    }

    public Integer getSortOrder() {
        return this.sortOrder;
    }

    public String getUnit() {
        return this.unit;
    }

    public String getItemName() {
        return this.itemName;
    }

    public Integer getDiscount() {
        return this.discount;
    }

    public Integer getTax() {
        return this.tax;
    }

    public Integer getCount() {
        return this.count;
    }

    public String getMemo() {
        return this.memo;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public void setTax(Integer tax) {
        this.tax = tax;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
