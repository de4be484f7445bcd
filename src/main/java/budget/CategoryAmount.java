/*
 * Pairs a category id with an amount, both as strings, and turns them into a two-key map;
 * MonthlyBudget nests one such map per entry under its "categoryAmount" key.
 */
package budget;

import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.ServiceResponseProvider;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * カテゴリ別予算定義クラス
 */
public class CategoryAmount
        extends CardDataResult
        implements ServiceResponseProvider {
    /**
     * These keys are public, unlike the private keys of the sibling classes, so code outside this
     * class can use the same names.
     */
    public static final String categoryIdKey = "categoryId";
    public static final String amountKey = "amount";

    /** カテゴリーId */
    private String categoryId;
    /** 金額 */
    private String amount;

    @Override
    public JsonMap toJsonMap() {
        JsonMap obj = new JsonMap();
        obj.putString(categoryIdKey, categoryId);
        obj.putString(amountKey, amount);
        return obj;
    }

    /**
     * 金額を取得する
     */
    public String getAmount() {
        return amount;
    }

    /**
     * カテゴリーIdを取得する
     */
    public String getCategoryId() {
        return categoryId;
    }

    /**
     * 金額を設定する
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * カテゴリーIdを設定する
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
