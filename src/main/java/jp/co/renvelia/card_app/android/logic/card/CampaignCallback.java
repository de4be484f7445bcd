package jp.co.renvelia.card_app.android.logic.card;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

/**
 * キャンペーン・お知らせ文言の取得結果を受け取るリスナー。
 */
public interface CampaignCallback extends TaskListener {

    void onCampaignLoaded(ServiceErrorResult errorResult);
}
