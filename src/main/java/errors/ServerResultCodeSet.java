package errors;

import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;

/**
 * The result codes of the card members' server as the application component hands them out. The
 * codes are the legacy code list's ({@link ResultCode}), and the checks are the legacy result's
 * ({@link ServiceErrorResult}), so that both generations read one list.
 */
public final class ServerResultCodeSet implements ResultCodeSet {

    // ネット キャッシング: 振込の受付期間外
    @Override public String getCode() { return ResultCode.ECA01.name(); }

    // ヘッダー: ポイント情報なし(ヘッダーはそのまま表示する)
    @Override public String getUnusedCode() { return ResultCode.A2108.name(); }

    // 未ログイン
    @Override public String getLoginCode() { return ResultCode.EZZ05.name(); }

    // 自動リボ: 変更済み(お支払い状況はそのまま表示する)
    @Override public String getAutoRevoCode() { return ResultCode.ERG03.name(); }

    // 第2パスワード認証が必要(ダイアログなし)
    @Override public String getPasswordCode() { return ResultCode.E0114.name(); }

    /** セッションエラー・認証情報の期限切れ・未ログインは再認証が必要 */
    @Override
    public boolean isAuthRequired(String code) {
        ServiceErrorResult result = new ServiceErrorResult(code);
        return result.isSessionError() || result.isE0405() || result.isLoginRequired();
    }

    @Override public String getPanCheckErrorCode() { return ResultCode.ESP01.name(); }

    // カード番号表示: カード情報を取得できない(お客様情報の確認へ案内する)
    @Override public String getCardNumberDisplayErrorCode() { return ResultCode.EZZ03.name(); }

    @Override public String getSessionExpiredCode() { return ResultCode.EAF01.name(); }

    @Override public String getLogoutRequiredCode() { return ResultCode.E0405.name(); }

    @Override public String getErrorDialogCode() { return ResultCode.EZZ01.name(); }

    @Override public String getSecondPasswordCode() { return ResultCode.E0114.name(); }

    @Override public String getDialogOnlyCode() { return ResultCode.E0008.name(); }

    @Override public String getLogoutCode() { return ResultCode.E0113.name(); }

    // ログイン画面でダイアログ表示する結果コード(ログインエラー、回数超過、アカウントロック系)
    @Override public String getFirstLoginDialogCode() { return ResultCode.EAS01.name(); }

    @Override public String getSecondLoginDialogCode() { return ResultCode.EAP00.name(); }

    @Override public String getThirdLoginDialogCode() { return ResultCode.E0003.name(); }

    @Override public String getFourthLoginDialogCode() { return ResultCode.E0004.name(); }

    @Override public String getFifthLoginDialogCode() { return ResultCode.E0005.name(); }

    // 第2パスワード画面でダイアログ表示する結果コード
    @Override public String getFirstSecondaryDialogCode() { return ResultCode.EAP02.name(); }

    @Override public String getSecondSecondaryDialogCode() { return ResultCode.EAP03.name(); }

    @Override public String getAdditionalDialogCode() { return ResultCode.E0113.name(); }

    // カード番号表示(SMS認証): 入力からやり直す結果コード
    @Override public String getFirstCode() { return ResultCode.ESH01.name(); }

    @Override public String getSecondCode() { return ResultCode.ESH02.name(); }

    @Override public String getThirdCode() { return ResultCode.ESH03.name(); }

    @Override public String getFourthCode() { return ResultCode.ESH04.name(); }

    @Override public String getFifthCode() { return ResultCode.ESH05.name(); }

    @Override public String getSixthCode() { return ResultCode.ESH06.name(); }

    // カード番号表示(SMS認証): お問い合わせへ案内する結果コード
    @Override public String getErrorCode() { return ResultCode.ESH07.name(); }

    // リボ払い変更の完了画面
    @Override public String getListenerResetCode() { return ResultCode.ERG02.name(); }

    @Override public String getRevolvingPageCode() { return ResultCode.ARG03.name(); }

    @Override public String getChatboxCode() { return ResultCode.ERG01.name(); }

    @Override public String getCommonResultCode() { return ResultCode.EZZ01.name(); }

    // 第2パスワード画面: 再設定・確認・閉じる
    @Override public String getResetCode() { return ResultCode.EAP03.name(); }

    // 確認(保存データを消してエラー応答のログイン情報でログインを終える)の結果コードはこのサーバに無い。
    // 第2パスワードの誤り(EAP02)は通常のダイアログで、OK で閉じて入力し直す
    @Override public String getOkCode() { return null; }

    @Override public String getDismissCode() { return ResultCode.E0113.name(); }

    // このバージョンのサーバが返さない結果コード(どの画面も比較しない)
    @Override public String codeA() { return null; }
    @Override public String codeA0() { return null; }
    @Override public String codeA1() { return null; }
    @Override public String codeB() { return null; }
    @Override public String codeB0() { return null; }
    @Override public String codeB1() { return null; }
    @Override public String codeC() { return null; }
    @Override public String codeC0() { return null; }
    @Override public String codeC1() { return null; }
    @Override public String codeD() { return null; }
    @Override public String codeD0() { return null; }
    @Override public String codeD1() { return null; }
    @Override public boolean isCodeE(String code) { return false; }
    @Override public String codeE0() { return null; }
    @Override public String codeE1() { return null; }
    @Override public String codeF() { return null; }
    @Override public String codeF0() { return null; }
    @Override public String codeF1() { return null; }
    @Override public String codeG() { return null; }
    @Override public String codeG0() { return null; }
    @Override public String codeG1() { return null; }
    @Override public String codeH() { return null; }
    @Override public String codeH0() { return null; }
    @Override public String codeH1() { return null; }
    @Override public String codeI() { return null; }
    @Override public String codeI0() { return null; }
    @Override public String codeI1() { return null; }
    @Override public String codeJ() { return null; }
    @Override public String codeJ0() { return null; }
    @Override public String codeJ1() { return null; }
    @Override public String codeK() { return null; }
    @Override public String codeK0() { return null; }
    @Override public String codeK1() { return null; }
    @Override public String codeL() { return null; }
    @Override public String codeL0() { return null; }
    @Override public String codeL1() { return null; }
    @Override public String codeM() { return null; }
    @Override public String codeM0() { return null; }
    @Override public String codeM1() { return null; }
    @Override public String codeN() { return null; }
    @Override public String codeN0() { return null; }
    @Override public String codeN1() { return null; }
    @Override public String codeO() { return null; }
    @Override public String codeO0(Throwable th) { return null; }
    @Override public String codeO1() { return null; }
    @Override public String codeP() { return null; }
    @Override public String codeP0() { return null; }
    @Override public String codeP1() { return null; }
    @Override public String codeQ() { return null; }
    @Override public String codeQ0() { return null; }
    @Override public String codeQ1() { return null; }
    @Override public String codeR() { return null; }
    @Override public String codeR0() { return null; }
    @Override public String codeR1() { return null; }
    @Override public String codeS() { return null; }
    @Override public String codeS0() { return null; }
    @Override public String codeS1() { return null; }
    @Override public String codeT() { return null; }
    @Override public String codeT0() { return null; }
    @Override public String codeT1() { return null; }
    @Override public String codeU() { return null; }
    @Override public String codeU0() { return null; }
    @Override public String codeU1() { return null; }
    @Override public String codeV() { return null; }
    @Override public String codeV0() { return null; }
    @Override public String codeV1() { return null; }
    @Override public String codeW() { return null; }
    @Override public String codeW0() { return null; }
    @Override public String codeW1() { return null; }
    @Override public String codeX() { return null; }
    @Override public String codeX0() { return null; }
    @Override public String codeX1() { return null; }
    @Override public String codeY() { return null; }
    @Override public String codeY0() { return null; }
    @Override public String codeY1() { return null; }
    @Override public String codeZ() { return null; }
    @Override public String codeZ0() { return null; }
    @Override public String codeLowerA() { return null; }
    @Override public String codeLowerA0() { return null; }
    @Override public String codeLowerA1() { return null; }
    @Override public String codeLowerB() { return null; }
    @Override public String codeLowerB0() { return null; }
    @Override public String codeLowerB1() { return null; }
    @Override public String codeLowerC() { return null; }
    @Override public String codeLowerC0() { return null; }
    @Override public String codeLowerC1() { return null; }
    @Override public String codeLowerD() { return null; }
    @Override public String codeLowerD0() { return null; }
    @Override public String codeLowerD1() { return null; }
    @Override public String codeLowerE() { return null; }
    @Override public String codeLowerE0() { return null; }
    @Override public String codeLowerE1() { return null; }
    @Override public String codeLowerF() { return null; }
    @Override public String codeLowerF0() { return null; }
    @Override public String codeLowerF1() { return null; }
    @Override public String codeLowerG() { return null; }
    @Override public String codeLowerG0() { return null; }
    @Override public String codeLowerG1() { return null; }
    @Override public String codeLowerH() { return null; }
    @Override public String codeLowerH0() { return null; }
    @Override public String codeLowerH1() { return null; }
    @Override public String codeLowerI() { return null; }
    @Override public String codeLowerI0() { return null; }
    @Override public String codeLowerI1() { return null; }
    @Override public String codeLowerJ() { return null; }
    @Override public String codeLowerJ0() { return null; }
    @Override public String codeLowerJ1() { return null; }
    @Override public String codeLowerK() { return null; }
    @Override public String codeLowerK0() { return null; }
    @Override public String codeLowerK1() { return null; }
    @Override public String codeLowerL() { return null; }
    @Override public boolean isCodeLowerL0(String code) { return false; }
    @Override public String codeLowerL1() { return null; }
    @Override public String codeLowerM() { return null; }
    @Override public String codeLowerM0() { return null; }
    @Override public String codeLowerM1() { return null; }
    @Override public String codeLowerN() { return null; }
    @Override public String codeLowerN0() { return null; }
    @Override public String codeLowerN1() { return null; }
    @Override public String codeLowerO() { return null; }
    @Override public String codeLowerO0() { return null; }
    @Override public String codeLowerO1() { return null; }
    @Override public String codeLowerP() { return null; }
    @Override public String codeLowerP0() { return null; }
    @Override public String codeLowerP1() { return null; }
    @Override public String codeLowerQ(int i) { return null; }
    @Override public String codeLowerQ0() { return null; }
    @Override public String codeLowerQ1() { return null; }
    @Override public String codeLowerR() { return null; }
    @Override public String codeLowerR0() { return null; }
    @Override public String codeLowerR1() { return null; }
    @Override public String codeLowerS() { return null; }
    @Override public String codeLowerS0() { return null; }
    @Override public String codeLowerS1() { return null; }
    @Override public String codeLowerT() { return null; }
    @Override public String codeLowerT0() { return null; }
    @Override public String codeLowerT1() { return null; }
    @Override public String codeLowerU() { return null; }
    @Override public String codeLowerU0() { return null; }
    @Override public String codeLowerU1() { return null; }
    @Override public String codeLowerV() { return null; }
    @Override public String codeLowerV0() { return null; }
    @Override public String codeLowerV1() { return null; }
    @Override public String codeLowerW() { return null; }
    @Override public String codeLowerW0() { return null; }
    @Override public String codeLowerW1() { return null; }
    @Override public String codeLowerX() { return null; }
    @Override public String codeLowerX0() { return null; }
    @Override public String codeLowerX1() { return null; }
    @Override public String codeLowerY() { return null; }
    @Override public String codeLowerY0() { return null; }
    @Override public String codeLowerY1() { return null; }
    @Override public String codeLowerZ() { return null; }
    @Override public String codeLowerZ0() { return null; }
    @Override public String codeLowerZ1() { return null; }
}
