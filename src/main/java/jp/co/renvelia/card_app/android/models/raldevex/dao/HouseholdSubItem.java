/*
 * Plain data holder for one sub-item line: name, unit, code and memo as text, and quantity, unit
 * price and tax amount as boxed Integers. Each getter returns exactly what its setter stored, with
 * no checks, defaults or derived values. Because the numeric fields are Integer rather than int,
 * callers must expect null before unboxing them or doing arithmetic.
 */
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

    public void setName(String name) {
        this.name = name;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setTaxAmount(Integer taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUnitPrice(Integer unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
