package jp.co.renvelia.card_app.android.logic.card;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

/**
 * ご利用可能額の取得結果を受け取るリスナー。
 */
public interface CardTabCallback extends TaskListener {

    void onUtilizableLimitLoaded(ServiceErrorResult errorResult);
}
