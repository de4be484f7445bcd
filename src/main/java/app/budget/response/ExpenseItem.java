/*
 * Holds one expense item with id, name, amount and category id, read by parseResponse from a
 * JsonMap into string fields. It has the same shape as ChildItem plus an id, and the same fallback
 * rule for name.
 */
package app.budget.response;

import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class ExpenseItem implements ResponseParser {
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_AMOUNT = "amount";
    private static final String KEY_CATEGORY_ID = "categoryId";
    private String id;
    private String name;
    private String amount;
    /**
     * All four values are raw strings. amount is not parsed, and categoryId is not checked against
     * any category list here.
     */
    private String categoryId;

    public String getAmount() {
        return amount;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getId() {
        return id;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void parseResponse(JsonMap data) {
        setId(data.getString(KEY_ID));
        // name falls back to "" through getStringOrDefault. id, amount and categoryId use plain
        // getString with no fallback.
        setName(data.getStringOrDefault(KEY_NAME, ""));
        setAmount(data.getString(KEY_AMOUNT));
        setCategoryId(data.getString(KEY_CATEGORY_ID));
    }
}
