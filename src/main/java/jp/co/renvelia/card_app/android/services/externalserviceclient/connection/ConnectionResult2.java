package jp.co.renvelia.card_app.android.services.externalserviceclient.connection;

/**
 * Outcome of one HttpPostTask.execute(). See resolveResult() for which statuses map to which
 * value.
 */
public enum ConnectionResult2 {
    SUCCEED, // 正常終了
    FAILED, // サーバからの非正常終了
    ERROR, // 処理内エラーによる非正常終了
    CANCELED, // キャンセルによる非正常終了
    ALL_LB_CLOSED, // Http503 全LBクローズ
    AKAMAI_BLOCK, // Http403 AKAMAIブロック
    SSL_BLOCKED;    // 証明書エラーによる非正常終了
}
