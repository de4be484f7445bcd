/*
 * Holds a list of flagged category records and switches their enabled flags either all together or
 * one at a time. A null list behaves as empty: the bulk setters do nothing and isAllEnabled
 * reports true. toggleAll is built from isAllEnabled, disableAll and enableAll in that order.
 */
package jp.co.renvelia.card_app.android.data.raldevex;

import java.util.List;

import jp.co.renvelia.card_app.android.models.raldevex.dao.FlaggedRecord;

public class CategorySelection {

    /**
     * May be null. The setter stores the given list itself, so flag changes made here are seen by
     * anyone else holding it.
     */
    private List<FlaggedRecord> categories;

    /* ***********************************************************************************
     * checked
     * **********************************************************************************/
    public void disableAll() {
        if(categories != null) {
            for (FlaggedRecord category : categories) {
                category.setEnabled(false);
            }
        }
    }

    public List<FlaggedRecord> getCategories() {
        return categories;
    }

    public boolean isAllEnabled() {
        if(categories != null) {
            for (FlaggedRecord category : categories) {
                if(!category.isEnabled()) {
                    return false;
                }
            }
        }

        return true;
    }

    public void enableAll() {
        if(categories != null) {
            for (FlaggedRecord category : categories) {
                category.setEnabled(true);
            }
        }
    }

    public void setCategories(List<FlaggedRecord> categories) {
        this.categories = categories;
    }

    /**
     * With three records of which two are enabled, isAllEnabled is false, so all three are enabled
     * and true is returned. A null or empty list goes through disableAll and still returns true.
     */
    public boolean toggleAll() {
        if (isAllEnabled()) {
            disableAll();
        } else {
            enableAll();
        }

        return isAllEnabled();
    }

    public boolean toggle(FlaggedRecord category) {
        return category.toggleEnabled();
    }

}
