package jp.co.renvelia.card_app.android.logic.mission;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

/**
 * 実行後処理を設定するための、コントローラようのインタフェース
 *
 */
public interface HhaFavoriteListener extends TaskListener {

    /**
     * 処理結果を通知するメソッド
     *
     * @param result 処理結果
     */
    void onHhaFavoriteResult(ServiceErrorResult result);
}
