package jp.co.renvelia.card_app.android.data.raldevex;

import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountItem;

/**
 * Row in a summary list. RaldeVexSummary gives RaldeVexGroup implementations
 * special handling and skips other entries in totals.
 */
public interface RaldeVexEntry {
    String getTypeName();
    String getCategoryName();


    Integer getAmount();
    Integer getItemId();
    AccountItem getType();
    boolean isChecked();
    boolean isEditable();

    void setChecked(boolean checked);
    void setName(String name);
    void setAmount(Integer amount);
    void setType(AccountItem type);
    String getName();
}
