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

    /** 結果コードとメッセージに埋め込む値を引き継ぐ */
    public ValidationResult(ServiceErrorResult result) {
        super(result);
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

    // 画面に出すメッセージ(ロジックが設定した場合のみ)
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /** メッセージ、または案内・エラーの結果コードがある */
    public boolean hasMessage() {
        return message != null || !isSuccess();
    }

    public boolean isSuccessful() {
        return isSuccess();
    }

    /** 結果コードを消し、正常に戻す */
    public void reset() {
        resetError();
        message = null;
    }

    public void clear() {
        reset();
    }

    /** 入力し直せば回復できるエラー: パスコードの誤り、残り回数あり(ESP02) */
    public boolean isRetryable() {
        return is(ResultCode.ESP02);
    }

    /** 回復できないエラー: システムエラー(EZZ01) */
    public boolean isFatal() {
        return isSystemError();
    }

    public boolean hasFatalError() {
        return isFatal();
    }

    /** キャンセル(AZZ02): 画面を閉じる */
    public boolean shouldClose() {
        return isCancelled();
    }

    /** ミッション達成済み。達成済みを示す結果コードはどこにも無いため、該当しない */
    public boolean isAlreadyCleared() {
        return false;
    }

    /** セッションが無効(EAF01)、または未ログイン(EZZ05) */
    public boolean isAuthError() {
        return isSessionError() || isLoginRequired();
    }

    /** ログインエラー(EAS01): ID・パスワードの誤り */
    public boolean isAuthorizationError() {
        return isRecoverable();
    }

    /** アカウントロック系(E0003〜E0007) */
    public boolean isBlocked() {
        return isE0003Group();
    }

    /** メンテナンス中(EZZ10): 操作を続けられない */
    public boolean isBlocking() {
        return isMaintenance();
    }

    /** 正常: ホームへ進む */
    public boolean isNavigateHome() {
        return isSuccess();
    }

    /** 解析に送るエラー(キャンセル以外のエラー) */
    public boolean isReportable() {
        return hasError() && !isCancelled();
    }
}
