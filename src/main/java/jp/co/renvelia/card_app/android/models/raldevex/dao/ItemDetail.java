package jp.co.renvelia.card_app.android.models.raldevex.dao;

/**
 * Holder for one item's data. Every field starts null and no setter checks its value. Readers must
 * handle null, and must not unbox discount, tax, count or sortOrder without checking first.
 */
public class ItemDetail {
    private String itemCode;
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

    public void setItemCode(String str) {
        this.itemCode = str;
    }

    public void setSortOrder(Integer num) {
        this.sortOrder = num;
    }

    public void setUnit(String str) {
        this.unit = str;
    }

    public void setItemName(String str) {
        this.itemName = str;
    }

    public void setDiscount(Integer num) {
        this.discount = num;
    }

    public void setTax(Integer num) {
        this.tax = num;
    }

    public void setCount(Integer num) {
        this.count = num;
    }

    public void setMemo(String str) {
        this.memo = str;
    }
}
