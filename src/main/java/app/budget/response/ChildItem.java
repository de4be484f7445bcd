/*
 * Holds one child line of an ExpenseRecord: a name, a category id and an amount, filled from a
 * JsonMap by parseResponse. ExpenseRecord builds its children list from these through
 * ModelConverter.convertList.
 */
package app.budget.response;

import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class ChildItem implements ResponseParser {
    private static final String KEY_NAME = "name";
    private static final String KEY_CATEGORY_ID = "categoryId";
    private static final String KEY_AMOUNT = "amount";
    private String name;
    private String categoryId;
    private String amount;

    public String getAmount() {
        return amount;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void parseResponse(JsonMap data) {
        // Only name is read through getStringOrDefault with "" as the fallback. categoryId and
        // amount use plain getString and get no fallback here.
        setName(data.getStringOrDefault(KEY_NAME, ""));
        setCategoryId(data.getString(KEY_CATEGORY_ID));
        setAmount(data.getString(KEY_AMOUNT));
    }

}
