/*
 * Records a month string with its last-updated time and writes both as a two-key map through
 * toJsonMap; values come only from the setters.
 */
package budget;

import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.ServiceResponseProvider;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * 月更新定義クラス
 */
public class MonthUpdate
        extends CardDataResult
        implements ServiceResponseProvider {
    private static final String monthKey = "month";
    /**
     * This class names its time key "lastUpdated", whereas the budget records use
     * "updateDatetime", so the two must not be mixed up when building or reading maps.
     */
    private static final String lastUpdatedKey = "lastUpdated";

    /** 月 */
    private String month;
    /** 更新日時 */
    private String lastUpdated;

    @Override
    public JsonMap toJsonMap() {
        JsonMap obj = new JsonMap();
        obj.putString(monthKey, month);
        obj.putString(lastUpdatedKey, lastUpdated);
        return obj;
    }

    /**
     * 更新日時を取得する
     */
    public String getLastUpdated() {
        return lastUpdated;
    }

    /**
     * 月を取得する
     */
    public String getMonth() {
        return month;
    }

    /**
     * 更新日時を設定する
     */
    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    /**
     * 月を設定する
     */
    public void setMonth(String month) {
        this.month = month;
    }
}
