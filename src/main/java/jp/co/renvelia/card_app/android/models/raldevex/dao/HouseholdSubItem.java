package jp.co.renvelia.card_app.android.models.raldevex.dao;

/**
 * One line held in RaldeVexEntry.relatedItems. Every field is null until set.
 * RaldeVexEntry.clone() does not copy these objects, so a clone and its original share
 * them.
 */
public class HouseholdSubItem {
    private Integer quantity;
    private Integer taxAmount;
    private String name;
    private String unit;
    private String memo;
    private String code;

    private Integer unitPrice;

    public String getName() {
        return this.name;
    }

    public String getUnit() {
        return this.unit;
    }

    public Integer getQuantity() {
        return this.quantity;
    }

    public Integer getTaxAmount() {
        return this.taxAmount;
    }

    public String getCode() {
        return this.code;
    }

    public Integer getUnitPrice() {
        return this.unitPrice;
    }

    public String getMemo() {
        return this.memo;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setUnit(String str) {
        this.unit = str;
    }

    public void setQuantity(Integer num) {
        this.quantity = num;
    }

    public void setTaxAmount(Integer num) {
        this.taxAmount = num;
    }

    public void setCode(String str) {
        this.code = str;
    }

    public void setUnitPrice(Integer num) {
        this.unitPrice = num;
    }

    public void setMemo(String str) {
        this.memo = str;
    }
}
