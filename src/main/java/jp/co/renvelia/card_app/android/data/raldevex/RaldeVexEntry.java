package jp.co.renvelia.card_app.android.data.raldevex;

import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountAttribute;

/**
 * Row in a summary list. RaldeVexSummary gives RaldeVexGroup implementations
 * special handling and skips other entries in totals.
 */
public interface RaldeVexEntry {
    String getLabel();
    String getDetailText();


    Integer getAmount();
    Integer getItemId();
    AccountAttribute getAttribute();
    boolean isChecked();
    boolean isSelectable();

    void setChecked(boolean checked);
    void setName(String s);
    void setItemId(Integer o);
    void setAttribute(AccountAttribute i);
    String getName();
}
