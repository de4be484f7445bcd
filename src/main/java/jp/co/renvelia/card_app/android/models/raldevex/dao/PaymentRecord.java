/*
 * Holds one payment method's code, icon, count, note, name, memo and display order as a plain
 * value object; every field starts null. Each setter stores its argument unchanged, so count and
 * order are neither checked nor derived here.
 */
package jp.co.renvelia.card_app.android.models.raldevex.dao;

public class PaymentRecord {
    private Integer code;
    private String icon;
    private Integer count;
    private String note;
    private String name;
    private String memo;
    private Integer order;

    public Integer getCode() {
        return code;
    }

    public String getIcon() {
        return icon;
    }

    public Integer getCount() {
        return count;
    }

    public String getNote() {
        return note;
    }

    public String getName() {
        return name;
    }

    public String getMemo() {
        return memo;
    }

    /**
     * order is an Integer that may be null; callers sorting on it must handle null before
     * unboxing.
     */
    public Integer getOrder() {
        return order;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }
}
