/*
 * Holds one budget's code, name, memo, icon, start and end text and display order as a plain value
 * object; every field starts null and each setter stores its argument unchanged.
 */
package jp.co.renvelia.card_app.android.models.raldevex.dao;

public class BudgetRecord {
    private Integer code;
    private String name;
    private String memo;
    private String icon;
    /**
     * start and end are kept as free text; nothing here parses them or checks that start comes
     * before end.
     */
    private String start;
    private String end;
    private Integer order;

    public String getIcon() {
        return icon;
    }

    public Integer getCode() {
        return code;
    }

    public String getStart() {
        return start;
    }

    public String getName() {
        return name;
    }

    public String getMemo() {
        return memo;
    }

    public String getEnd() {
        return end;
    }

    public Integer getOrder() {
        return order;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }
}
