package jp.co.renvelia.card_app.android.logic.storepoint;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

/**
 * 店舗ポイント情報取り扱いのコールバック。
 */
public interface StorePointCallback extends TaskListener {

    /**
     * 処理結果を通知する。
     *
     * @param result 処理結果エラー情報を格納したServiceErrorResult
     */
    void onStoreLoaded(ServiceErrorResult result);

    /**
     * 処理結果を通知する。
     *
     * @param result 返却結果エラー情報を格納したServiceErrorResult
     */
    void onStoreFailed(ServiceErrorResult result);
}
