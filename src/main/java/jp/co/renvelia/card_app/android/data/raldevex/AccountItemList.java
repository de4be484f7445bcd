/*
 * Wraps a list of AccountItem objects so the list can be read and replaced as a whole.
 */
package jp.co.renvelia.card_app.android.data.raldevex;

import java.util.ArrayList;
import java.util.List;

public class AccountItemList {

    /**
     * The list starts out empty rather than null, but setItems may replace it with null.
     */
    private List<AccountItem> items = new ArrayList<>();

    public List<AccountItem> getItems() {
        return items;
    }

    public void setItems(List<AccountItem> values) {
        this.items = values;
    }

}
