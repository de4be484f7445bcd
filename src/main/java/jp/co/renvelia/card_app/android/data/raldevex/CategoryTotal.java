/*
 * Adds up the amounts for one category and keeps a limit next to the total for comparison.
 */
package jp.co.renvelia.card_app.android.data.raldevex;

import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountItem;

public class CategoryTotal {

    private AccountItem category = null;
    private double total = 0;
    /**
     * The default limit is positive infinity, so every finite total stays below it until setLimit
     * is called.
     */
    private double limit = Double.POSITIVE_INFINITY;

    public CategoryTotal() {
    }

    /**
     * Adds to the running total; negative amounts lower it. setTotal overwrites whatever has been
     * added so far.
     */
    public void addAmount(double amount) {
        total += amount;
    }

    //region Getters

    public double getTotal() {
        return total;
    }

    public double getLimit() {
        return limit;
    }

    public AccountItem getCategory() {
        return category;
    }

    //endregion

    //region Setters

    public void setTotal(double value) {
        total = value;
    }

    public void setLimit(double value) {
        limit = value;
    }

    public void setCategory(AccountItem value) {
        category = value;
    }

    //endregion
}
