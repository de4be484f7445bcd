package jp.co.renvelia.card_app.android.logic.common;

/**
 * ホーム画面のタブ・画面の種類。
 * インデックスは前回表示した画面として保存されるため、並び順を変えないこと。
 */
public enum AppScreen {
    /// ホーム
    HOME_SCREEN,
    /// 明細
    ENAVIMEISAI,
    /// リボ
    REVO,
    /// メッセージボックス
    MESSAGEBOX,
    /// 家計簿(明細一覧)
    SAVEMEISAI,
    /// 家計簿(円グラフ)
    PIE_GRAPH,
    /// 家計簿(棒グラフ)
    BAR_GRAPH,
    /// キャンペーン
    CAMPAIGN,
    /// 店舗
    STORE,
    /// 店舗ポイント
    STORE_SP,
    /// ATM
    ATM,
    /// 会員メニュー
    BELRIFEN_LINK,
    /// 設定
    SETTING,
    /// ポイント情報
    POINT_INFORMATION_SCREEN,
    /// 家計簿
    HOUSEHOLD_ACCOUNT_SCREEN,
    /// ご利用可能額
    CREDIT_LIMIT_AVAILABILITY_SCREEN,
    /// キャッシング
    NET_CASHING_SCREEN;

    public int getIndex() {
        return ordinal();
    }

    /**
     * インデックスから画面を返す。範囲外の場合はホーム。
     */
    public static AppScreen fromIndex(int index) {
        AppScreen[] screens = values();
        return (index >= 0 && index < screens.length) ? screens[index] : HOME_SCREEN;
    }
}
