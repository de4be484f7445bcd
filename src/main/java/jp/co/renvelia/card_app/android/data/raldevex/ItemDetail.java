/*
 * Holds a label, memo, subtitle and code for one item, plus a flag marking it as deleted.
 */
package jp.co.renvelia.card_app.android.data.raldevex;

public class ItemDetail {
    /**
     * The code stays null until setCode is called, so callers reading getCode must handle a
     * missing code. The text fields start as empty strings instead.
     */
    private Integer code = null;
    private String label = "";
    private String memo = "";
    private String subtitle = "";
    private boolean deleted = false;

    public ItemDetail() {
    }

    //region Getters

    public String getLabel() {
        return label;
    }

    public Integer getCode() {
        return code;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getMemo() {
        return memo;
    }

    public boolean isDeleted() {
        return deleted;
    }

    //endregion

    //region Setters

    public void setLabel(String value) {
        label = value;
    }

    /**
     * Takes a primitive int and boxes it, so a code cannot be set back to null through this
     * setter.
     */
    public void setCode(int value) {
        code = value;
    }

    public void setSubtitle(String value) {
        subtitle = value;
    }

    public void setMemo(String value) {
        memo = value;
    }

    /**
     * Marks the item as deleted. No method clears the flag, so once it is set, the item stays
     * deleted.
     */
    public void markDeleted() {
        deleted = true;
    }

    //endregion
}
