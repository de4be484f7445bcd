package jp.co.renvelia.card_app.android.data;

import jp.co.renvelia.card_app.android.common.constants.ResultCode;

/**
 * 入力チェック・処理結果。結果コードが無い場合は正常。
 */
public class ValidationResult extends ServiceErrorResult {

    public ValidationResult() {
    }

    public ValidationResult(ResultCode resultCode) {
        super(resultCode);
    }

    public ValidationResult(String resultCode) {
        super(resultCode);
    }

    /** 正常 */
    public static ValidationResult valid() {
        return new ValidationResult();
    }

    public static ValidationResult empty() {
        return valid();
    }

    public static ValidationResult makeResultNormal() {
        return valid();
    }

    /** システムエラー(EZZ01) */
    public static ValidationResult createSystemError() {
        return new ValidationResult(ResultCode.EZZ01);
    }

    public static ValidationResult defaultError() {
        return createSystemError();
    }

    public static ValidationResult genericError() {
        return createSystemError();
    }

    public static ValidationResult getErrorMessage() {
        return createSystemError();
    }

    public boolean isValid() {
        return isSuccess();
    }

    public boolean hasError() {
        return !isSuccess();
    }

    public boolean isError() {
        return hasError();
    }

    public boolean isCancelled() {
        return isAZZ02();
    }

    public String getErrorCode() {
        return getResultCode();
    }

    public String getCode() {
        return getResultCode();
    }

    public void setError(ResultCode resultCode) {
        setResultCode(resultCode);
    }

    public void setErrorCode(ResultCode resultCode) {
        setResultCode(resultCode);
    }

    /** 結果(結果コード)そのもの */
    public ServiceErrorResult getResultState() {
        return this;
    }

    /** プッシュ通知のURLを開く(ASL05) */
    public boolean isRedirect() {
        return is(ResultCode.ASL05);
    }

    /** プッシュ通知の遷移先ページを開く(ASL06) */
    public boolean isPushNotification() {
        return is(ResultCode.ASL06);
    }

    /** プッシュ通知の登録に Google Play 開発者サービスの対応が必要(ESL04) */
    public boolean isPushRegistration() {
        return is(ResultCode.ESL04);
    }

    /** 明細を開くリンク(ASL07) */
    public boolean isStatement() {
        return is(ResultCode.ASL07);
    }

    /** ディープリンク(ASL08) */
    public boolean isShortcut() {
        return is(ResultCode.ASL08);
    }

    /** ウィジェットから起動(ASL09) */
    public boolean isWidget() {
        return is(ResultCode.ASL09);
    }

    /** ミッション連携の起動リンク(ASL10) */
    public boolean isMessage() {
        return is(ResultCode.ASL10);
    }
}
