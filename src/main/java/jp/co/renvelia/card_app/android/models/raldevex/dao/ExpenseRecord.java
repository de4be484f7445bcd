/*
 * Holds an expense's name, memo, note, account id and count on top of BaseModel; each accessor
 * reads or writes one field directly. Fields start null, and count is stored as given, not derived
 * here.
 */
package jp.co.renvelia.card_app.android.models.raldevex.dao;

import model.BaseModel;

public class ExpenseRecord extends BaseModel {
    private String name;
    private String memo;
    private String note;
    private Integer accountId;
    private Integer count;

    public void setNote(String note) {
        this.note = note;
    }

    public String getName() {
        return name;
    }

    public String getMemo() {
        return memo;
    }

    public String getNote() {
        return note;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getAccountId() {
        return accountId;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getCount() {
        return count;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }
}
