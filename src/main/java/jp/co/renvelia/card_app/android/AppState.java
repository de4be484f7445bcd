package jp.co.renvelia.card_app.android;

/**
 * 画面をまたいで共有するアプリの実行状態(画面の結果待ち、同期中)。
 * アプリケーションクラスが一つ保持する。
 */
public class AppState {

    /** 他画面の結果を待っている */
    private boolean waitingForResult = false;
    /** データ同期中 */
    private boolean syncing = false;
    /** 最後にユーザー操作があった時刻(起動からのミリ秒) */
    private long lastUserOperation = 0;

    public void setWaitingForResult(boolean waitingForResult) {
        this.waitingForResult = waitingForResult;
    }

    public void setSyncing(boolean syncing) {
        this.syncing = syncing;
    }

    /** ユーザー操作があったことを記録する */
    public void onUserOperation() {
        lastUserOperation = android.os.SystemClock.elapsedRealtime();
    }
}
