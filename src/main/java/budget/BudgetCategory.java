/*
 * Keeps one budget category as six strings: an edit flag, an id, a server id, a name, an icon and
 * an update time. Callers fill it through the setters and read it through the getters; nothing
 * here parses or checks the values. toJsonMap flattens the fields into one map, and BudgetSync
 * places such maps, in list order, under its "category" key.
 */
package budget;

import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.ServiceResponseProvider;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * 予算管理用カテゴリ定義クラス
 */
public class BudgetCategory
        extends CardDataResult
        implements ServiceResponseProvider {
    /**
     * JSON key names used by toJsonMap; changing one changes the map BudgetSync builds from this
     * object.
     */
    private static final String editFlagKey = "editFlag";
    private static final String idKey = "id";
    private static final String serverIdKey = "serverId";
    private static final String nameKey = "name";
    private static final String iconKey = "icon";
    private static final String updateDatetimeKey = "updateDatetime";

    /** 編集フラグ */
    private String editFlag;
    /** Id */
    private String id;
    /** サーバーId */
    private String serverId;
    /** カテゴリ名 */
    private String name;
    /** アイコン */
    private String icon;
    /** 更新日時 */
    private String updateDatetime;

    /**
     * アイコンを設定する
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Idを設定する
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * カテゴリ名を設定する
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
     * Writes id and serverId side by side, so one map can carry both identifiers at once;
     * putString is called for every key regardless of null values.
     */
    @Override
    public JsonMap toJsonMap() {
        JsonMap obj = new JsonMap();
        obj.putString(editFlagKey, editFlag);
        obj.putString(idKey, id);
        obj.putString(serverIdKey, serverId);
        obj.putString(nameKey, name);
        obj.putString(iconKey, icon);
        obj.putString(updateDatetimeKey, updateDatetime);
        return obj;
    }

    /**
     * 編集フラグを取得する
     */
    public String getEditFlag() {
        return editFlag;
    }

    /**
     * アイコンを取得する
     */
    public String getIcon() {
        return icon;
    }

    /**
     * Idを取得する
     */
    public String getId() {
        return id;
    }

    /**
     * カテゴリ名を取得する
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

    /**
     * 編集フラグを設定する
     */
    public void setEditFlag(String editFlag) {
        this.editFlag = editFlag;
    }
}
