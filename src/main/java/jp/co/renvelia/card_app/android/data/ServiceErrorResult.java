package jp.co.renvelia.card_app.android.data;

import jp.co.renvelia.card_app.android.common.constants.ResultCode;

/**
 * サービス呼出の結果コード クラス。
 */
public class ServiceErrorResult extends BaseResult {

    public ServiceErrorResult() {
    }

    public ServiceErrorResult(ResultCode resultCode) {
        setResultCode(resultCode);
    }

    public ServiceErrorResult(String resultCode) {
        setResultCode(resultCode);
    }

    /** 正常(結果コード無し) */
    public static ServiceErrorResult createSuccess() {
        return new ServiceErrorResult();
    }

    /** 正常(結果コード無し) */
    public static ServiceErrorResult createNullError() {
        return new ServiceErrorResult(ResultCode.NULL);
    }

    /** キャンセル(AZZ02) */
    public static ServiceErrorResult createAuthError() {
        return new ServiceErrorResult(ResultCode.AZZ02);
    }

    /** システムエラー(EZZ01) */
    public static ServiceErrorResult createDefaultError() {
        return new ServiceErrorResult(ResultCode.EZZ01);
    }

    /** 通信・解析エラー(EZZ08) */
    public static ServiceErrorResult createTimeoutError() {
        return new ServiceErrorResult(ResultCode.EZZ08);
    }

    /**
     * 結果コードを消し、正常に戻す。
     */
    public void resetError() {
        setResultCode(ResultCode.NULL);
    }
}
