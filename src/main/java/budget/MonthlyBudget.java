/*
 * Keeps one month's budget: a total amount plus a list of per-category amounts, along with an edit
 * flag, id, server id, the month and an update time. Setters fill it; toJsonMap writes the scalar
 * fields and nests each CategoryAmount's own map, and BudgetSync collects the results under its
 * "budget" key. Totals and category amounts are plain strings, so nothing here checks that the
 * parts add up to the total.
 */
package budget;

import java.util.ArrayList;
import java.util.List;

import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.ServiceResponseProvider;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * 月間予算定義クラス
 */
public class MonthlyBudget
        extends CardDataResult
        implements ServiceResponseProvider {
    /**
     * Key names written by toJsonMap; "categoryAmount" is singular although it holds an array.
     */
    private static final String editFlagKey = "editFlag";
    private static final String idKey = "id";
    private static final String serverIdKey = "serverId";
    private static final String monthKey = "month";
    private static final String totalAmountKey = "totalAmount";
    private static final String categoryAmountKey = "categoryAmount";
    private static final String updateDatetimeKey = "updateDatetime";

    /** 編集フラグ */
    private String editFlag;
    /** Id */
    private String id;
    /** サーバーId */
    private String serverId;
    /** 月 */
    private String month;
    /** 総額 */
    private String totalAmount;
    /** カテゴリ別予算 */
    private List<CategoryAmount> categoryAmounts;
    /** 更新日時 */
    private String updateDatetime;

    /**
     * カテゴリ別予算を設定する
     */
    public void setCategoryAmounts(List<CategoryAmount> categoryAmounts) {
        // Stores the caller's list reference, so later changes to that list are seen by toJsonMap.
        this.categoryAmounts = categoryAmounts;
    }

    /**
     * 編集フラグを設定する
     */
    public void setEditFlag(String editFlag) {
        this.editFlag = editFlag;
    }

    /**
     * Idを設定する
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 月を設定する
     */
    public void setMonth(String month) {
        this.month = month;
    }

    /**
     * サーバーIdを設定する
     */
    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    /**
     * 総額を設定する
     */
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * 更新日時を設定する
     */
    public void setUpdateDatetime(String updateDatetime) {
        this.updateDatetime = updateDatetime;
    }

    @Override
    public JsonMap toJsonMap() {
        JsonMap obj = new JsonMap();
        obj.putString(editFlagKey, editFlag);
        obj.putString(idKey, id);
        obj.putString(serverIdKey, serverId);
        obj.putString(monthKey, month);
        obj.putString(totalAmountKey, totalAmount);
        // The category list is written only when non-empty per CollectionUtils: two entries give a
        // "categoryAmount" array of two maps, each with categoryId and amount, while a null or
        // empty list leaves the key out.
        if (!CollectionUtils.isEmpty(categoryAmounts)) {
            List<JsonMap> array = new ArrayList<JsonMap>();
            for (CategoryAmount categoryAmount : categoryAmounts) {
                array.add(categoryAmount.toJsonMap());
            }
            obj.putMapList(categoryAmountKey, array);
        }
        // updateDatetime is written after the list, whatever the list's state.
        obj.putString(updateDatetimeKey, updateDatetime);
        return obj;
    }

    /**
     * カテゴリ別予算を取得する
     */
    public List<CategoryAmount> getCategoryAmounts() {
        // Returns the stored list itself, which is null if never set.
        return categoryAmounts;
    }

    /**
     * 編集フラグを取得する
     */
    public String getEditFlag() {
        return editFlag;
    }

    /**
     * Idを取得する
     */
    public String getId() {
        return id;
    }

    /**
     * 月を取得する
     */
    public String getMonth() {
        return month;
    }

    /**
     * サーバーIdを取得する
     */
    public String getServerId() {
        return serverId;
    }

    /**
     * 総額を取得する
     */
    public String getTotalAmount() {
        return totalAmount;
    }

    /**
     * 更新日時を取得する
     */
    public String getUpdateDatetime() {
        return updateDatetime;
    }
}
