package jp.co.renvelia.card_app.android.common.constants;

/**
 * サーバ・アプリ共通の結果コード.
 * 先頭が "A" のコードは正常系(案内)、"E" のコードはエラー。name() / toString() がそのままコード文字列になる。
 * NULL は結果コード無し(正常)を表す。
 */
public enum ResultCode {
    NULL,
    AHC01, ASL05, ASL06, ASL07, ASL08, ASL09, ASL10, AZZ02, EAF01, EAP00, EAP02,
    EAP03, EAS01, ECR01, EDS04, EHC02, EHI01, EHI05, EHI06, EHI11, ENP01,
    ENP02, ERI01, ERI11, ERI21, ERI31, ERI41, ERI42, ERI43, ERI51, ERI52,
    ERI53, ERI54, ESH01, ESH02, ESH03, ESH04, ESH05, ESH06, ESH07, ESH08,
    ESH09, ESH10, ESH11, ESH12, ESL01, ESL02, ESL03, ESL04, ESP00, ESP01,
    ESP02, ESP03, ESP04, EZZ01, EZZ03, EZZ05, EZZ08, EZZ10, EZZ11, EZZ12;
}
