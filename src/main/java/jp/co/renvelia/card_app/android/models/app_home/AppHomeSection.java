package jp.co.renvelia.card_app.android.models.app_home;

/**
 * ホームの非接触決済(NFC)サービス一覧のセクション。
 */
public class AppHomeSection {

    /**
     * サービスの種類
     */
    public enum NfcCardType {
        QR,
        NFC,
        EDY,
        SUICA
    }
}
