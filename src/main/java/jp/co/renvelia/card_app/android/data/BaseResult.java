package jp.co.renvelia.card_app.android.data;

import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * サービス呼出結果の基底クラス。
 * 結果コードが無い(null)場合は正常。"A" で始まるコードは正常系の案内、それ以外はエラー。
 */
public class BaseResult implements ResponseParser {

    private static final String RESULT_CODE_KEY = "resultCode";

    // 結果コード
    private String resultCode = null;

    @Override
    public void parseResponse(JsonMap response) {
        resultCode = response != null ? response.getString(RESULT_CODE_KEY) : null;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * NULL は結果コード無しとして扱う。
     */
    public void setResultCode(ResultCode resultCode) {
        this.resultCode = (resultCode == null || resultCode == ResultCode.NULL) ? null : resultCode.toString();
    }

    /**
     * 結果コードだけを持つエラー結果に変換する。
     */
    public ServiceErrorResult toServiceResponse() {
        return new ServiceErrorResult(resultCode);
    }

    public ServiceErrorResult getServiceError() {
        return toServiceResponse();
    }

    public ServiceErrorResult getServiceResult() {
        return toServiceResponse();
    }

    /**
     * 結果コードが無い場合に true.
     */
    public boolean isSuccess() {
        return resultCode == null || resultCode.isEmpty();
    }

    /**
     * 正常系(結果コード無し、または "A" 系コード)の場合に true.
     */
    public boolean isAuthFamilyError() {
        return isSuccess() || resultCode.startsWith("A");
    }

    /**
     * エラー系("A" 系以外のコード)の場合に true.
     */
    public boolean isNotAuthFamily() {
        return !isAuthFamilyError();
    }

    /**
     * キャンセル(AZZ02)の場合に true.
     */
    public boolean isAZZ02() {
        return is(ResultCode.AZZ02);
    }

    protected boolean is(ResultCode code) {
        return code.toString().equals(resultCode);
    }
}
