/*
 * Carries the auto-save flag and its update time as strings, filled through setters and turned
 * into a two-key JSON map by toJsonMap. BudgetSync nests that map under its "autoSave" key only
 * when a setting is present.
 */
package budget;

import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.ServiceResponseProvider;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * 自動保存設定
 */
public class AutoSaveSetting
        extends CardDataResult
        implements ServiceResponseProvider {
    private static final String autoSaveFlagKey = "autoSaveFlag";
    private static final String updateDatetimeKey = "updateDatetime";

    /** 自動保存フラグ */
    private String autoSaveFlag;
    /** 更新日時 */
    private String updateDatetime;

    /**
     * Calls putString for both keys whatever their values; the flag and date text are passed
     * through unchecked.
     */
    @Override
    public JsonMap toJsonMap() {
        JsonMap obj = new JsonMap();
        obj.putString(autoSaveFlagKey, autoSaveFlag);
        obj.putString(updateDatetimeKey, updateDatetime);
        return obj;
    }

    /**
     * 自動保存フラグを取得する
     */
    public String getAutoSaveFlag() {
        return autoSaveFlag;
    }

    /**
     * 更新日時を取得する
     */
    public String getUpdateDatetime() {
        return updateDatetime;
    }

    /**
     * 自動保存フラグを設定する
     */
    public void setAutoSaveFlag(String autoSaveFlag) {
        this.autoSaveFlag = autoSaveFlag;
    }

    /**
     * 更新日時を設定する
     */
    public void setUpdateDatetime(String updateDatetime) {
        this.updateDatetime = updateDatetime;
    }
}
