/*
 * Keeps one named amount as seven strings: edit flag, id, server id, name, amount, category id and
 * update time. Setters fill it and toJsonMap turns it into a seven-key map. BudgetSync holds these
 * objects in its favorites list and writes their maps under the "favorite" key.
 */
package budget;

import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.ServiceResponseProvider;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * お気に入り定義クラス
 */
public class BudgetItem
        extends CardDataResult
        implements ServiceResponseProvider {
    /**
     * Key names for toJsonMap; the amount goes out under "amount" and the category under
     * "categoryId", the same key names CategoryAmount and ChildAmount use.
     */
    private static final String editFlagKey = "editFlag";
    private static final String idKey = "id";
    private static final String serverIdKey = "serverId";
    private static final String nameKey = "name";
    private static final String amountKey = "amount";
    private static final String categoryIdKey = "categoryId";
    private static final String updateDatetimeKey = "updateDatetime";

    /** 編集フラグ */
    private String editFlag;
    /** Id */
    private String id;
    /** サーバーId */
    private String serverId;
    /** 名称 */
    private String name;
    /** 金額 */
    private String amount;
    /** カテゴリID */
    private String categoryId;
    /** 更新日時 */
    private String updateDatetime;

    /**
     * 金額を設定する
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * カテゴリIDを設定する
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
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
     * 名称を設定する
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * サーバーIdを設定する
     */
    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    /**
     * 更新日時を設定する
     */
    public void setUpdateDatetime(String updateDatetime) {
        this.updateDatetime = updateDatetime;
    }

    /**
     * Amount is stored and written as text, so a value such as "1500" goes into the map unchanged,
     * with no number formatting or range check here; every key is passed to putString whatever its
     * value.
     */
    @Override
    public JsonMap toJsonMap() {
        JsonMap obj = new JsonMap();
        obj.putString(editFlagKey, editFlag);
        obj.putString(idKey, id);
        obj.putString(serverIdKey, serverId);
        obj.putString(nameKey, name);
        obj.putString(amountKey, amount);
        obj.putString(categoryIdKey, categoryId);
        obj.putString(updateDatetimeKey, updateDatetime);
        return obj;
    }

    /**
     * 金額を取得する
     */
    public String getAmount() {
        // Returns the amount text exactly as set, which is null until setAmount is called.
        return amount;
    }

    /**
     * カテゴリIDを取得する
     */
    public String getCategoryId() {
        return categoryId;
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
     * 名称を取得する
     */
    public String getName() {
        return name;
    }

    /**
     * サーバーIdを取得する
     */
    public String getServerId() {
        return serverId;
    }

    /**
     * 更新日時を取得する
     */
    public String getUpdateDatetime() {
        return updateDatetime;
    }
}
