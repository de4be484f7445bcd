/*
 * Holds a device token and two notification flags, filled either from a JsonMap by parseResponse
 * or directly through the setters and the two-argument constructor.
 */
package jp.co.renvelia.card_app.android.data.pushnotification;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class PushNotificationSettings extends CardDataResult {

    private static final String DEVICE_TOKEN_KEY = "deviceToken";
    private static final String CARD_USE_NOTICE_FLAG_KEY = "cardUseNoticeFlag";
    private static final String CARD_INFO_NOTICE_FLAG_KEY = "cardInfoNoticeFlag";

    /**
     * These defaults apply until parseResponse or a setter runs: an empty token and both flags
     * false.
     */
    private String deviceToken = "";
    private boolean cardUseNoticeFlag = false;
    private boolean cardInfoNoticeFlag = false;

    @Nullable
    public String getDeviceToken() {
        return deviceToken;
    }

    public boolean isCardInfoNoticeFlag() {
        return cardInfoNoticeFlag;
    }

    public boolean isCardUseNoticeFlag() {
        return cardUseNoticeFlag;
    }

    public void setCardInfoNoticeFlag(final boolean cardInfoNoticeFlag) {
        this.cardInfoNoticeFlag = cardInfoNoticeFlag;
    }

    @Override
    public void parseResponse(@NonNull final JsonMap json) {
        // The base class parses first; then each flag is read with false given as the default, so
        // a response lacking a flag sets it to false rather than keeping its earlier value.
        super.parseResponse(json);

        setDeviceToken(json.getString(DEVICE_TOKEN_KEY));
        setCardUseNoticeFlag(json.getBooleanOrDefault(CARD_USE_NOTICE_FLAG_KEY, false));
        setCardInfoNoticeFlag(json.getBooleanOrDefault(CARD_INFO_NOTICE_FLAG_KEY, false));
    }

    public void setCardUseNoticeFlag(final boolean cardUseNoticeFlag) {
        this.cardUseNoticeFlag = cardUseNoticeFlag;
    }

    public void setDeviceToken(final String deviceToken) {
        this.deviceToken = deviceToken;
    }

    /**
     * Stores the raw server response string as deviceToken and sets the result code without any
     * parsing; both flags keep their false defaults.
     */
    public PushNotificationSettings(final ResultCode resultCode, final String serverResponse) {
        deviceToken = serverResponse;
        setResultCode(resultCode);
    }

    public PushNotificationSettings() {
    }
}
