/*
 * Holds a push device token and two notification flag strings and serializes them, together with
 * the base class's token fields, into one JsonMap via toJsonMap.
 */
package app.push;

import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.AuthenticatedServiceClient;

/**
 * プッシュ通知のデバイストークンと通知設定のリクエストクラス
 */
public class PushNotificationRequest extends AuthenticatedServiceClient {
    /**
     * JSON keys under which toJsonMap writes the three values; changing them changes the field
     * names in the request.
     */
    private static final String DEVICE_TOKEN_KEY = "deviceToken";
    private static final String CARD_USE_NOTICE_FLAG_KEY = "cardUseNoticeFlag";
    private static final String CARD_INFO_NOTICE_FLAG_KEY = "cardInfoNoticeFlag";

    /**
     * Has no default, so it stays null until setDeviceToken is called.
     */
    private String deviceToken;
    /**
     * Both flags start as the string "0" and keep that value unless a setter replaces them.
     */
    private String cardUseNoticeFlag = "0";
    private String cardInfoNoticeFlag = "0";

    @Override
    public JsonMap toJsonMap() {
        // Starts from the base class's map built from every TokenField value, so the three entries
        // below are added alongside the token fields, not instead of them.
        JsonMap parameters = super.buildJsonMap(AuthenticatedServiceClient.TokenField.values());
        // Values are read through the getters, so a subclass overriding a getter changes what is
        // written.
        parameters.putString(DEVICE_TOKEN_KEY, getDeviceToken());
        parameters.putString(CARD_USE_NOTICE_FLAG_KEY, getCardUseNoticeFlag());
        parameters.putString(CARD_INFO_NOTICE_FLAG_KEY, getCardInfoNoticeFlag());
        return parameters;
    }

    /**
     * カード情報の変更通知を受け取るかの設定。
     * (※デフォルト「0」)
     *
     * @return カード情報の変更通知を受け取るかの設定。
     */
    public String getCardInfoNoticeFlag() {
        return cardInfoNoticeFlag;
    }

    /**
     * カード利用通知を受け取るかの設定。
     * (※デフォルト「0」)
     *
     * @return カード利用通知を受け取るかの設定。
     */
    public String getCardUseNoticeFlag() {
        return cardUseNoticeFlag;
    }

    /**
     * Push通知のためのデバイストークン
     *
     * @return デバイストークン
     */
    public String getDeviceToken() {
        return deviceToken;
    }

    /**
     * カード情報の変更通知を受け取るかの設定。
     * (※デフォルト「0」)
     *
     * @param cardInfoNoticeFlag カード情報の変更通知を受け取るかの設定。
     */
    public void setCardInfoNoticeFlag(String cardInfoNoticeFlag) {
        this.cardInfoNoticeFlag = cardInfoNoticeFlag;
    }

    /**
     * カード利用通知を受け取るかの設定。
     * (※デフォルト「0」)
     *
     * @param cardUseNoticeFlag カード利用通知を受け取るかの設定
     */
    public void setCardUseNoticeFlag(String cardUseNoticeFlag) {
        this.cardUseNoticeFlag = cardUseNoticeFlag;
    }

    /**
     * Push通知のためのデバイストークン
     *
     * @param deviceToken デバイストークン
     */
    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
