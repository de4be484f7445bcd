/*
 * Holds one named child amount with its category id, all as strings, and writes them as a
 * three-key map. SpecificBudget nests these maps under its "children" key, and only when its
 * children list is non-empty.
 */
package budget;

import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.ServiceResponseProvider;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * 個別子金額定義クラス
 */
public class ChildAmount
        extends CardDataResult
        implements ServiceResponseProvider {
    private static final String nameKey = "name";
    private static final String categoryIdKey = "categoryId";
    private static final String amountKey = "amount";

    /** 名称 */
    private String name;
    /** カテゴリーId */
    private String categoryId;
    /** 金額 */
    private String amount;

    /**
     * Every key is passed to putString whatever its value, so a child with only an amount set
     * still produces calls for name and categoryId; the amount text is not parsed.
     */
    @Override
    public JsonMap toJsonMap() {
        JsonMap obj = new JsonMap();
        obj.putString(nameKey, name);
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
     * 名称を取得する
     */
    public String getName() {
        return name;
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

    /**
     * 名称を設定する
     */
    public void setName(String name) {
        this.name = name;
    }
}
