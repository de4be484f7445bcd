package jp.co.renvelia.card_app.android.logic.card;

import jp.co.renvelia.card_app.android.data.ValidationResult;

/**
 * カード情報の更新を受け取るインターフェース。
 */
public interface CardListener {

    /** カード情報が更新された */
    void onDataRefreshed();

    /**
     * 新着キャンペーンバッジの取得結果。
     *
     * @param result 取得結果
     */
    void updateCampaignBadge(ValidationResult result);
}
