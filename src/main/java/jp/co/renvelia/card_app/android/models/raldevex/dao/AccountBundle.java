/*
 * Groups one summary, one receipt group, one account entry and a list of household sub-items into
 * a single holder that only stores and returns them. Each single-object slot starts null, and
 * items starts as an empty ArrayList.
 */
package jp.co.renvelia.card_app.android.models.raldevex.dao;

import java.util.ArrayList;
import java.util.List;

public class AccountBundle {
    private RaldeVexEntry summary = null;
    private ReceiptDetail group = null;
    private List<HouseholdSubItem> items = new ArrayList<HouseholdSubItem>();
    private AccountEntry entry = null;

    // Property Accessors

    public RaldeVexEntry getSummary() {
        return summary;
    }

    public AccountEntry getEntry() {
        return entry;
    }

    /**
     * Returns the stored list itself, so callers adding to it change the bundle; after
     * setItems(null) this returns null.
     */
    public List<HouseholdSubItem> getItems() {
        return items; // Note: may be empty
    }

    public ReceiptDetail getGroup() {
        return group;
    }

    // Setters

    public void setSummary(RaldeVexEntry summary) {
        this.summary = summary;
    }

    public void setEntry(AccountEntry entry) {
        this.entry = entry;
    }

    public void setItems(List<HouseholdSubItem> items) {
        this.items = items;
    }

    public void setGroup(ReceiptDetail group) {
        this.group = group;
    }
}
