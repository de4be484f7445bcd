package jp.co.renvelia.card_app.android.logic.revolving;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

/**
 * リボ払い自動設定更新のコールバック。
 */
public interface RevolvingSettingCallback extends TaskListener {

    /**
     * 処理結果を通知する。
     *
     * @param result リボ払い自動設定更新結果エラー情報を格納したServiceErrorResult
     */
    void onSettingResult(ServiceErrorResult result);
}
