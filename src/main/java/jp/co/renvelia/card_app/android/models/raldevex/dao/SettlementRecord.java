/*
 * Holds a settlement's code, memo, count, name, note and total as a plain value object; all fields
 * start null and each setter stores its argument unchanged. total is set directly and is not
 * computed from count or any other field here.
 */
package jp.co.renvelia.card_app.android.models.raldevex.dao;

public class SettlementRecord {
    private Integer code;
    private String memo;
    private Integer count;
    private String name;
    private String note;
    private Integer total;

    public Integer getCode() {
        return code;
    }

    public String getMemo() {
        return memo;
    }

    public Integer getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public Integer getTotal() {
        return total;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
