package jp.co.renvelia.card_app.android.data;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.valvilio.kc.rakutencardapp.android.R;

/**
 * サービス呼出の結果コード クラス。
 */
public class ServiceErrorResult extends BaseResult {

    /** ダイアログのメッセージ(ResultCodeMessage_<結果コード>)に埋め込む値 */
    private final List<String> messages = new ArrayList<>();

    public ServiceErrorResult() {
    }

    public ServiceErrorResult(ResultCode resultCode) {
        setResultCode(resultCode);
    }

    public ServiceErrorResult(String resultCode) {
        setResultCode(resultCode);
    }

    /** 結果コードとメッセージに埋め込む値を写す */
    public ServiceErrorResult(ServiceErrorResult result) {
        setResultCode(result.getResultCode());
        messages.addAll(result.messages);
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

    /** 認証エラー(EAF01): セッションが無効 */
    public boolean isEAF01() {
        return is(ResultCode.EAF01);
    }

    /** セッションエラー(EAF01) */
    public boolean isSessionError() {
        return isEAF01();
    }

    /** ログインエラー(EAS01): ID・パスワードの再入力で回復できる */
    public boolean isRecoverable() {
        return is(ResultCode.EAS01);
    }

    /** 第2パスワード認証が必要(E0114) */
    public boolean isE0114() {
        return is(ResultCode.E0114);
    }

    /** 認証情報の期限切れ(E0405) */
    public boolean isE0405() {
        return is(ResultCode.E0405);
    }

    /** アカウントロック系(E0003〜E0007) */
    public boolean isE0003Group() {
        return isInRange("E0003", "E0007");
    }

    /** タイトル無しで表示するエラー(E0008) */
    public boolean isE0008() {
        return is(ResultCode.E0008);
    }

    /** 強制ログアウト(E0113) */
    public boolean isForceLogout() {
        return is(ResultCode.E0113);
    }

    /** 第2パスワード設定の案内(A0113) */
    public boolean isA0113() {
        return is(ResultCode.A0113);
    }

    /** 外部ブラウザで開く案内(A2001) */
    public boolean isA2001() {
        return is(ResultCode.A2001);
    }

    /** ミッション開始バナーの表示(A2102) */
    public boolean isA2102() {
        return is(ResultCode.A2102);
    }

    /** ポイント情報なし(A2108) */
    public boolean isA2108() {
        return is(ResultCode.A2108);
    }

    /** エラーダイアログの表示が必要な結果(正常系以外) */
    public boolean isRequiringDialog() {
        return isNotAuthFamily();
    }

    /** 共通データ(カード情報)を含まない結果(キャンセル) */
    public boolean isCommonDataSkipped() {
        return isAZZ02();
    }

    /** 保存しない結果(キャンセル) */
    public boolean isNotCacheable() {
        return isAZZ02();
    }

    /** 静的ファイルが見つからない(EZZ01) */
    public boolean isNotFound() {
        return isEZZ01();
    }

    /** 該当する明細が無い(E0431) */
    public boolean isNoData() {
        return is(ResultCode.E0431);
    }

    /** システムエラー(EZZ01) */
    public boolean isEZZ01() {
        return is(ResultCode.EZZ01);
    }

    /** システムエラー(EZZ01) */
    public boolean isSystemError() {
        return isEZZ01();
    }

    /** 入力エラー(EZZ03) */
    public boolean isInputError() {
        return is(ResultCode.EZZ03);
    }

    /** 通信エラー(EZZ08) */
    public boolean isConnectionError() {
        return is(ResultCode.EZZ08);
    }

    /** メンテナンス中(EZZ10) */
    public boolean isEZZ10() {
        return is(ResultCode.EZZ10);
    }

    /** メンテナンス中(EZZ10) */
    public boolean isMaintenance() {
        return isEZZ10();
    }

    /** SSL通信エラー(EZZ12) */
    public boolean isEZZ12() {
        return is(ResultCode.EZZ12);
    }

    /** リボ払い変更の受付(ARG01) */
    public boolean isRegisterAccepted() {
        return is(ResultCode.ARG01);
    }

    /** リボ払い変更の受付・お知らせあり(ARG02) */
    public boolean isRegisterAcceptedWithNotice() {
        return is(ResultCode.ARG02);
    }

    /** リボ払い変更の一部受付(ARG03) */
    public boolean isRegisterPartlyAccepted() {
        return is(ResultCode.ARG03);
    }

    /** リボ払い変更の受付不可(ERG01) */
    public boolean isRegisterRefused() {
        return is(ResultCode.ERG01);
    }

    /** リボ払い変更の件数上限超過(ERG02) */
    public boolean isRegisterLimitExceeded() {
        return is(ResultCode.ERG02);
    }

    /** リボ払い変更済み(ERG03) */
    public boolean isAlreadyRegistered() {
        return is(ResultCode.ERG03);
    }

    /** リボ払い変更の完了画面: 上限超過(ERG02、ResultCodeSet の revolvingOverLimitCodes) */
    public boolean isLimitOver() {
        return isRegisterLimitExceeded();
    }

    /** リボ払い変更の完了画面: 当月分。当月を示す結果コードはどこにも無いため、該当しない */
    public boolean isThisMonth() {
        return false;
    }

    /** リボ払い変更の完了画面: 上限超過・当月分。当月を示す結果コードはどこにも無いため、該当しない */
    public boolean isLimitOverThisMonth() {
        return false;
    }

    /** リボ払い変更の完了画面: エラー(ERG01・ERG03、ResultCodeSet の revolvingSystemErrorCodes) */
    public boolean isError() {
        return isRegisterRefused() || isAlreadyRegistered();
    }

    /** リボ払い変更の完了画面: エラー・当月分。当月を示す結果コードはどこにも無いため、該当しない */
    public boolean isErrorThisMonth() {
        return false;
    }

    /** リボ払い変更の完了画面: 完了(結果コード無し、ARG01〜ARG03、ResultCodeSet の revolvingRegisterSuccessCodes) */
    public boolean isCompleted() {
        return isSuccess() || isRegisterAccepted() || isRegisterAcceptedWithNotice() || isRegisterPartlyAccepted();
    }

    /** 楽天会員情報の登録: 対象外のカード(ERI51) */
    public boolean isERI51() {
        return is(ResultCode.ERI51);
    }

    /** 会員登録: カード番号の誤り(E1501) */
    public boolean isE1501() {
        return is(ResultCode.E1501);
    }

    /** 会員登録: 登録済みのカード(E1502) */
    public boolean isE1502() {
        return is(ResultCode.E1502);
    }

    /** 会員登録: カード情報の不一致(E1507〜E1516) */
    public boolean isE1507Group() {
        return isInRange("E1507", "E1516");
    }

    /** 会員登録: 有効期限切れ(E1517) */
    public boolean isE1517() {
        return is(ResultCode.E1517);
    }

    /** 会員登録: 利用停止中のカード(E1518) */
    public boolean isE1518() {
        return is(ResultCode.E1518);
    }

    /** 会員登録: 入力回数の上限(E1519) */
    public boolean isE1519() {
        return is(ResultCode.E1519);
    }

    /** 会員登録: ユーザIDの重複(E1522) */
    public boolean isE1522() {
        return is(ResultCode.E1522);
    }

    /** 会員登録: ユーザID・パスワードの形式(E1523 系) */
    public boolean isE1523Group() {
        String code = getResultCode();
        return code != null && code.startsWith(ResultCode.E1523.toString());
    }

    /** 会員登録: メールアドレスの誤り(E1524) */
    public boolean isE1524() {
        return is(ResultCode.E1524);
    }

    /** 会員登録: 登録できない状態(E1529) */
    public boolean isE1529() {
        return is(ResultCode.E1529);
    }

    /** 会員登録: サーバ側の登録処理中(S1503 以降の S15 系) */
    public boolean isS1503Group() {
        return isInRange("S1503", "S1599");
    }

    /** 未ログイン(EZZ05) */
    public boolean isLoginRequired() {
        return is(ResultCode.EZZ05);
    }

    /** e-NAVI 未登録(E0016) */
    public boolean isE0016() {
        return is(ResultCode.E0016);
    }

    /** キャッシング: 振込の受付期間外(ECA01)。メッセージに受付期間の開始日・終了日を入れる */
    public boolean requiresDateArguments() {
        return is(ResultCode.ECA01);
    }

    /** 第2パスワードの認証エラー(EAP02、ResultCodeSet の secondPasswordErrorCode) */
    public boolean isSecondPasswordError() {
        return is(ResultCode.EAP02);
    }

    /** バージョンアップが必要。バージョンアップを示す結果コードはどこにも無いため、該当しない */
    public boolean isMustUpdate() {
        return false;
    }

    /** 未ログインのまま返った結果(EZZ05)。認証済みにしない */
    public boolean isAnonymous() {
        return isLoginRequired();
    }

    /** サーバから返ったエラー("A" 系以外の結果コード) */
    public boolean isExternalError() {
        return isNotAuthFamily();
    }

    /**
     * ダイアログのメッセージに埋め込む値を、追加した順に登録する。
     */
    public void addMessage(String message) {
        messages.add(message);
    }

    /**
     * 結果コードに対応するダイアログのタイトル(ResultCodeTitle_<結果コード>)。タイトルもメッセージも無いエラーは
     * 共通のエラーのタイトル(DialogUtils と同じ)、正常の場合は null.
     */
    public String getDialogTitle(Context context) {
        String title = findText(context, "ResultCodeTitle_");
        return title == null && !isSuccess() && findText(context, "ResultCodeMessage_") == null
                ? context.getString(R.string.common_error_title) : title;
    }

    /**
     * 結果コードに対応するダイアログのメッセージ(ResultCodeMessage_<結果コード>)。無いエラーは共通のエラーの
     * メッセージ(DialogUtils と同じ)、正常の場合は null.
     */
    public String getDialogMessage(Context context) {
        String message = findText(context, "ResultCodeMessage_");
        return message == null && !isSuccess() ? context.getString(R.string.common_error_message) : message;
    }

    private String findText(Context context, String prefix) {
        String code = getResultCode();
        if (code == null || code.isEmpty()) {
            return null;
        }
        int id = context.getResources().getIdentifier(prefix + code, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id, messages.toArray());
    }

    /**
     * 結果コードが from 〜 to(同じ桁数の文字列として比較)の範囲にある場合に true.
     */
    private boolean isInRange(String from, String to) {
        String code = getResultCode();
        return code != null && code.length() == from.length()
                && code.compareTo(from) >= 0 && code.compareTo(to) <= 0;
    }
}
