/*
 * Keeps one month's comment as six strings: edit flag, id, server id, month, comment text and
 * update time. Values arrive only through the setters and leave through the getters or toJsonMap,
 * which writes them into a six-key map. BudgetSync stores these objects in its enthusiasms list
 * and writes their maps under the "enthusiasm" key, so the JSON key name differs from this class's
 * name.
 */
package budget;

import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.ServiceResponseProvider;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * 月間コメント定義クラス
 */
public class BudgetComment
        extends CardDataResult
        implements ServiceResponseProvider {
    /**
     * Keys read by toJsonMap; the comment text goes out under "comment" and the month under
     * "month", the month being whatever string the caller set.
     */
    private static final String editFlagKey = "editFlag";
    private static final String idKey = "id";
    private static final String serverIdKey = "serverId";
    private static final String monthKey = "month";
    private static final String commentKey = "comment";
    private static final String updateDatetimeKey = "updateDatetime";

    /** 編集フラグ */
    private String editFlag;
    /** Id */
    private String id;
    /** サーバーId */
    private String serverId;
    /** 月 */
    private String month;
    /** 月間コメント */
    private String comment;
    /** 更新日時 */
    private String updateDatetime;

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
     * 更新日時を設定する
     */
    public void setUpdateDatetime(String updateDatetime) {
        this.updateDatetime = updateDatetime;
    }

    /**
     * Writes the six keys in a fixed order, calling putString for each whatever its value; nothing
     * checks that month or comment has been set.
     */
    @Override
    public JsonMap toJsonMap() {
        JsonMap obj = new JsonMap();
        obj.putString(editFlagKey, editFlag);
        obj.putString(idKey, id);
        obj.putString(serverIdKey, serverId);
        obj.putString(monthKey, month);
        obj.putString(commentKey, comment);
        obj.putString(updateDatetimeKey, updateDatetime);
        return obj;
    }

    /**
     * 月間コメントを取得する
     */
    public String getComment() {
        return comment;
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
     * 更新日時を取得する
     */
    public String getUpdateDatetime() {
        return updateDatetime;
    }

    /**
     * 月間コメントを設定する
     */
    public void setComment(String comment) {
        this.comment = comment;
    }
}
