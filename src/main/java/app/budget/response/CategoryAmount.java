/*
 * Holds one category id with its amount, both read by parseResponse from their own keys and stored
 * as the raw strings. MonthCategoryTotal and MonthlyTotals build their category lists from this
 * type.
 */
package app.budget.response;

import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class CategoryAmount implements ResponseParser {
    private static final String KEY_CATEGORY_ID = "categoryId";
    private static final String KEY_AMOUNT = "amount";
    /**
     * amount stays a String, so any number parsing, sums or formatting is left to callers.
     */
    private String amount;
    private String categoryId;

    public String getAmount() {
        return amount;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void parseResponse(JsonMap data) {
        setCategoryId(data.getString(KEY_CATEGORY_ID));
        setAmount(data.getString(KEY_AMOUNT));
    }
}
