/*
 * Builds a push-notification payload either from an Intent's extras or from a Firebase
 * RemoteMessage data map, reading the same eight keys in both cases. Each constructor first resets
 * every field through clearFields; on any exception while reading, it resets them again and logs
 * the payload. The go2page string then drives routing: PushType.fromCode turns it into an enum,
 * which getDestination maps to an AppScreen and getScreenType maps to one of the TYPE_ constants.
 * hasContent, hasGoToPage and isUrl are simple checks on the stored strings.
 */
package jp.co.renvelia.card_app.android.data.pushnotification;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.logic.common.AppScreen;

public class PushMessage {

    private static final String TAG = PushMessage.class.getSimpleName();

    //A type of statement push message.
    public static final int TYPE_STATEMENT = 1;
    //A type of campaign push message.
    public static final int TYPE_CAMPAIGN = 2;
    //A type of any other or invalid push message.
    public static final int TYPE_OTHER = 3;

    public static final int MESSAGE_NOTIFICATION_ID = 1001;

    /**
     * These keys are read both from Bundle extras and from the RemoteMessage data map, so changing
     * one here affects both constructors.
     */
    public static final String CAMPAIGN_ID_KEY = "campaign_id";
    public static final String CARD_MESSAGE_TYPE_KEY = "card_message_type";
    public static final String MESSAGE_ID_KEY = "message_id";
    public static final String MESSAGE_TYPE_KEY = "message_type";
    public static final String MESSAGE_TITLE_KEY = "message_title";
    public static final String MESSAGE_BODY_KEY = "message_body";
    public static final String GO_TO_PAGE_KEY = "go2page";
    public static final String GO_TO_URL_KEY = "go2url";

    private String campaignId;
    /**
     * Stays 0 when the key is absent or when reading the message fails.
     */
    private int cardMessageType;
    private String messageId;
    private String messageType;
    private String messageTitle;
    private String messageBody;
    private String go2page;
    private String go2url;

    /**
     * Construct PushMessage from incoming Intent
     * @param intent incoming Intent
     */
    public PushMessage(final Intent intent) {

        // Resetting first means an early return below leaves empty strings and 0 rather than
        // nulls.
        clearFields();

        if (intent == null) {
            return;
        }

        final Bundle extras = intent.getExtras();

        if (extras == null) {
            return;
        }

        try {

            campaignId = extras.getString(CAMPAIGN_ID_KEY);
            final String rawCardMessageType = extras.getString(CARD_MESSAGE_TYPE_KEY);
            // Integer.valueOf throws NumberFormatException for a non-numeric value such as "abc",
            // sending control to the catch block; a valid result is unboxed into the int field.
            cardMessageType = rawCardMessageType != null ? Integer.valueOf(rawCardMessageType) : 0;
            // Bundle.getString returns null for an absent key, so after a successful read, a
            // missing key leaves its field null even though clearFields had set it to an empty
            // string.
            messageId = extras.getString(MESSAGE_ID_KEY);
            messageType = extras.getString(MESSAGE_TYPE_KEY);
            messageTitle = extras.getString(MESSAGE_TITLE_KEY);
            messageBody = extras.getString(MESSAGE_BODY_KEY);
            go2page = extras.getString(GO_TO_PAGE_KEY);
            go2url = extras.getString(GO_TO_URL_KEY);

        }
        catch (final Exception exception) {

            // Fields assigned before the exception, such as campaignId, are wiped again here, so a
            // half-read message is not kept.
            clearFields();

            LogFacade.errorThrowable(TAG, exception);
            LogFacade.errorTagged(TAG, "Invalid push message received" +  extras.toString());
        }
    }

    public PushMessage(@NonNull final RemoteMessage message) {

        clearFields();

        // A null message or a null data map returns with every field at its cleared value.
        if (message == null) {
            return;
        }

        final Map<String, String> data = message.getData();

        if (data == null) {
            return;
        }

        try {

            campaignId = data.get(CAMPAIGN_ID_KEY);
            final String rawCardMessageType = data.get(CARD_MESSAGE_TYPE_KEY);
            cardMessageType = rawCardMessageType != null ? Integer.valueOf(rawCardMessageType) : 0;
            // Map.get returns null for missing keys, so, as on the Intent path, absent keys end up
            // null rather than empty.
            messageId = data.get(MESSAGE_ID_KEY);
            messageType = data.get(MESSAGE_TYPE_KEY);
            messageTitle = data.get(MESSAGE_TITLE_KEY);
            messageBody = data.get(MESSAGE_BODY_KEY);
            go2page = data.get(GO_TO_PAGE_KEY);
            go2url = data.get(GO_TO_URL_KEY);

        } catch (Exception exception) {

            clearFields();

            LogFacade.errorThrowable(TAG, exception);
            LogFacade.errorTagged(TAG, "Invalid push message received" +  data.toString());
        }
    }

    @Nullable
    public String getCampaignId() {
        return campaignId;
    }

    public int getCardMessageType() {
        return cardMessageType;
    }

    /**
     * Delegates to PushType.fromCode, which turns a null, empty or unknown go2page into
     * PUSH_TO_NEW_STATEMENT.
     */
    public PushType getPushType() {
      return PushType.fromCode(go2page);
    }

    @Nullable
    public String getGo2Url() {
        return go2url;
    }

    @Nullable
    public String getMessageBody() {
        return messageBody;
    }

    @Nullable
    public String getMessageId() {
        return messageId;
    }

    @Nullable
    public String getMessageTitle() {
        return messageTitle;
    }

    @Nullable
    public String getMessageType() {
        return messageType;
    }

    /**
     * Get destination screen
     * @return destination screen
     */
    public AppScreen getDestination() {

        final AppScreen destination;

        // Without a title or body, go2page is ignored and AppScreen.ENAVIMEISAI is used.
        if (hasContent()) {
            // Example: go2page "124" with a non-empty title gives PUSH_TO_HOUSEHOLD and so
            // SAVEMEISAI; "998" or an unknown code falls to the default ENAVIMEISAI.
            switch (getPushType()) {
                case PUSH_TO_CAMPAIGN_LIST:
                case PUSH_TO_CAMPAIGN_DETAIL:
                case PUSH_TO_POINT_DETAIL:
                    destination = AppScreen.CAMPAIGN;
                    break;
                case PUSH_TO_HOUSEHOLD:
                    destination = AppScreen.SAVEMEISAI;
                    break;
                case PUSH_TO_PREFERRED_STORE:
                    destination = AppScreen.STORE_SP;
                    break;
                default:
                    destination = AppScreen.ENAVIMEISAI;
            }
        } else {
            destination = AppScreen.ENAVIMEISAI;
        }


        return destination;
    }

    /**
     * Get the precise statement/campaign introduction screen type.
     *
     * @return One of the TYPE_STATEMENT, TYPE_CAMPAIGN or TYPE_OTHER
     */
    public int getScreenType() {

        int screenType;

        // Because fromCode defaults to PUSH_TO_NEW_STATEMENT, an empty or unknown go2page yields
        // TYPE_STATEMENT, not TYPE_OTHER; only "223" gives TYPE_CAMPAIGN, and codes such as "123"
        // give TYPE_OTHER.
        switch (getPushType()) {
            case PUSH_TO_NEW_STATEMENT:
                screenType = TYPE_STATEMENT;
                break;
            case PUSH_TO_CAMPAIGN_DETAIL:
                screenType = TYPE_CAMPAIGN;
                break;
            default:
                screenType = TYPE_OTHER;
        }

        return screenType;
    }

    /**
     * Define if this message has any content.
     *
     * @return true if it has body or title values
     */
    public boolean hasContent() {
        // True when either string is non-empty, so a message with only a title counts as having
        // content.
        return !StringUtils.isEmpty(messageBody) || !StringUtils.isEmpty(messageTitle);
    }

    /**
     * Define if this message has non-empty go to page value.
     *
     * @return true if 'go to page' is not empty.
     */
    public boolean hasGoToPage() {
        return ! StringUtils.isEmpty(go2page);
    }

    /**
     * Define if message contains a URL in Go to URL field.
     *
     * @return true if go2url starts with http:// or https://
     */
    public boolean isUrl() {
        return go2url != null && (go2url.startsWith("http://") || go2url.startsWith("https://"));
    }

    /**
     * Declared final, so the constructors' calls to it cannot reach a subclass override; it sets
     * empty strings rather than null.
     */
    public final void clearFields() {
        campaignId = "";
        cardMessageType = 0;
        messageId = "";
        messageType = "";
        messageTitle = "";
        messageBody = "";
        go2page = "";
        go2url = "";
    }

    public enum PushType {
        PUSH_TO_NEW_STATEMENT("121"),
        PUSH_TO_CAMPAIGN_LIST("123"),
        PUSH_TO_HOUSEHOLD("124"),
        PUSH_TO_POINT_DETAIL("125"),
        PUSH_TO_PREFERRED_STORE("126"),
        PUSH_TO_MESSAGE_BOX("127"),
        PUSH_TO_MY_NU_POINT("128"),
        PUSH_TO_CAMPAIGN_DETAIL("223"),
        PUSH_TO_URL("998"),
        PUSH_TO_UPDATE("999");

        private String code;

        PushType(final String code) {
            this.code = code;
        }

        public static PushType fromCode(final String code) {

            // A linear scan over all constants; item.code is never null, so a null argument only
            // makes equals return false, which ends in the PUSH_TO_NEW_STATEMENT default.
            for (final PushType item : values()) {

                if (item.code.equals(code)) {
                    return item;
                }
            }

            return PUSH_TO_NEW_STATEMENT;
        }

        public String getCode() {
            return code;
        }
    }
}
