/*
 * Parses a push notification, taken from an Intent's extras or a Firebase RemoteMessage data map,
 * into string fields plus an integer card message type. Every field starts as "" or 0 through
 * reset, and any parse failure resets them again, so a broken payload behaves like an empty one.
 * getDestination maps the go2page code to a PushDestination. getDestinationCode turns that into a
 * Screen flag, falling back to Screen3's flag when there is no title or body, or when the
 * destination is not listed.
 */
package push.message;

import android.content.Intent;
import android.os.Bundle;

import app.screen.Screen;
import app.util.Logger;
import app.util.TextFormatter;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Objects;

/**
 * プッシュ通知メッセージ管理クラス
 */
public final class PushMessage {

    public static final Companion Companion = new Companion();
    private final static String TAG = PushMessage.class.getSimpleName();

    private String messageId;
    private String messageType;
    private String messageTitle;
    private String messageBody;
    private String go2page;
    private String go2url;
    private String statementYearMonth;
    private String campaignId;
    private int cardMessageType;

    /**
     * プッシュ通知ペイロード解析
     *
     * @param intent インテント
     */
    public PushMessage(Intent intent) {
        // reset runs first, so a null intent or missing extras still leaves every field at "" or 0
        // rather than null.
        reset();
        final Bundle extras;
        if (intent == null) {
            return;
        }
        extras = intent.getExtras();
        if (extras == null) {
            return;
        }

        try {
            // Absent keys make getString return null, so after a successful parse any string field
            // can be null, unlike after reset.
            campaignId = extras.getString("campaign_id");
            String cardMessageString = extras.getString("card_message_type");
            // A missing key gives 0 and "12" gives 12. A non-numeric value such as "abc" makes
            // Integer.valueOf throw, and the catch then resets everything, including campaignId,
            // which was already assigned.
            cardMessageType = (cardMessageString != null)
                    ? Integer.valueOf(cardMessageString)
                    : 0;
            messageId = extras.getString("message_id");
            messageType = extras.getString("message_type");
            messageTitle = extras.getString("message_title");
            messageBody = extras.getString("message_body");
            go2page = extras.getString("go2page");
            go2url = extras.getString("go2url");
            statementYearMonth = extras.getString("statement_year_month");
        } catch (Exception e) {
            // 形式が違うなど異常なプッシュ通知
            reset();
            Logger.logThrowable(TAG, e);
            Logger.logErrorWithTag(TAG, "Invalid push message received" + extras);
        }
    }

    /**
     * プッシュ通知ペイロード解析
     *
     * @param remoteMessage 通知ペイロード
     */
    public PushMessage(RemoteMessage remoteMessage) {
        reset();
        if (remoteMessage == null) {
            return;
        }
        // Keys missing from the data map come back as null from get, so string fields may end up
        // null here too.
        final Map<String, String> extras = remoteMessage.getData();

        try {
            campaignId = extras.get("campaign_id");
            String cardMessageString = extras.get("card_message_type");
            // Same parse rule as the Intent path: "5" gives 5, an absent key gives 0, and "1.5"
            // throws and resets all fields.
            cardMessageType = (cardMessageString != null)
                    ? Integer.valueOf(cardMessageString)
                    : 0;
            messageId = extras.get("message_id");
            messageType = extras.get("message_type");
            messageTitle = extras.get("message_title");
            messageBody = extras.get("message_body");
            go2page = extras.get("go2page");
            go2url = extras.get("go2url");
            statementYearMonth = extras.get("statement_year_month");
        } catch (Exception e) {
            // 形式が違うなど異常なプッシュ通知
            reset();
            Logger.logThrowable(TAG, e);
            Logger.logErrorWithTag(TAG, "Invalid push message received" + extras);
        }
    }

    public String getCampaignId() {
        return campaignId;
    }

    public int getCardMessageType() {
        return cardMessageType;
    }

    public PushDestination getDestination() {
        // fromCode falls back to PUSH_TO_HOUSEHOLD for unknown codes, including "" after reset and
        // null, so this never returns null.
        return PushDestination.Companion.fromCode(go2page);
    }

    public String getUrl() {
        return go2url;
    }

    public String getBody() {
        return messageBody;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return messageTitle;
    }

    public String getMessageType() {
        return messageType;
    }

    /**
     * 遷移先画面のARFlag値を取得する
     * <p></p>
     * 対象画面以外は、ホーム画面のARFlag値を返却する
     *
     * @return 遷移先画面のARFlag値
     */
    public int getDestinationCode() {
        int code;
        // With neither title nor body, the destination is ignored and Screen3's flag is returned
        // even when go2page holds a listed code.
        if (hasTitleOrBody()) {
            // Cases fall through. NEW_STATEMENT shares Screen4 with MESSAGE_BOX, and CAMPAIGN_LIST
            // and CAMPAIGN_DETAIL share Screen5 with POINT_DETAIL. For example, "223" gives
            // CAMPAIGN_DETAIL and Screen5's flag. "998" (PUSH_TO_URL) and "999" reach default and
            // give Screen3's flag.
            switch (getDestination()) {
                case PUSH_TO_NEW_STATEMENT:
                    // 「カード利用に対する注意喚起」束表示
                case PUSH_TO_MESSAGE_BOX:
                    code = new Screen.Screen4().getFlag();
                    break;
                case PUSH_TO_CAMPAIGN_LIST:
                    // 「注力キャンペーンへの誘導」束表示
                case PUSH_TO_CAMPAIGN_DETAIL:
                    // 「注力キャンペーンへの誘導」単表示
                case PUSH_TO_POINT_DETAIL:
                    // 「ポイント失効の予告」
                    code = new Screen.Screen5().getFlag();
                    break;
                case PUSH_TO_PREFERRED_STORE:
                    // 「優待店の訴求」束表示
                    code = new Screen.Screen6().getFlag();
                    break;
                case PUSH_TO_HOUSEHOLD:
                default:
                    code = new Screen.Screen3().getFlag();
                    break;
            }
        } else {
            code = new Screen.Screen3().getFlag();
        }
        return code;
    }

    /**
     * 利用照会年月を取得する
     *
     * @return 利用照会年月
     */
    public String getStatementYearMonth() {
        return statementYearMonth;
    }

    /**
     * プッシュ通知のbodyまたはtitleの有無を判定する
     *
     * @return プッシュ通知の有無
     */
    public boolean hasTitleOrBody() {
        TextFormatter tf = TextFormatter.INSTANCE;
        // Either one is enough: a title with an empty body still returns true.
        return !tf.isNullOrEmpty(messageBody) || !tf.isNullOrEmpty(messageTitle);
    }

    /**
     * プッシュ通知情報が画面遷移に必要な情報をもっているかを判定する
     *
     * @return 画面遷移情報の有無
     */
    public boolean hasPage() {
        // Only checks that go2page is non-empty, not that it is a listed code; "555" passes here
        // yet maps to PUSH_TO_HOUSEHOLD.
        return !TextFormatter.INSTANCE.isNullOrEmpty(go2page);
    }

    /**
     * プッシュ通知情報がWebページ遷移に必要な情報をもっているかを判定する
     *
     * @return Webページ遷移情報の有無
     */
    public boolean hasWebUrl() {
        if (go2url != null) {
            return go2url.startsWith("http://") || go2url.startsWith("https://");
        }
        return false;
    }

    /**
     * プッシュ通知情報を初期化する
     */
    public void reset() {
        // Uses empty strings, not null, so getters on a reset or unparsed message return "".
        campaignId = "";
        cardMessageType = 0;
        messageId = "";
        messageType = "";
        messageTitle = "";
        messageBody = "";
        go2page = "";
        go2url = "";
        statementYearMonth = "";
    }

    /**
     * Maps each go2page string code to a destination; codes are matched exactly, so " 121" or
     * "0121" match nothing.
     */
    public enum PushDestination {
        /** 「カード利用に対する注意喚起」束表示 */
        PUSH_TO_NEW_STATEMENT("121"),

        /** 「注力キャンペーンへの誘導」束表示 */
        PUSH_TO_CAMPAIGN_LIST("123"),

        /** 「家計簿提案」束・単表示 */
        PUSH_TO_HOUSEHOLD("124"),

        /** 「ポイント失効の予告」 */
        PUSH_TO_POINT_DETAIL("125"),

        /** 「優待店の訴求」束表示 */
        PUSH_TO_PREFERRED_STORE("126"),

        /** 「メッセージBOXの誘導」 */
        PUSH_TO_MESSAGE_BOX("127"),

        /** 「注力キャンペーンへの誘導」単表示 */
        PUSH_TO_CAMPAIGN_DETAIL("223"),

        /** ブラウザ遷移 */
        PUSH_TO_URL("998"),

        /**
         * アプリ・プロファイルの最新化を促す(定型)
         */
        PUSH_TO_UPDATE("999");

        public static final Companion Companion = new Companion();

        private final String code;

        PushDestination(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        public static final class Companion {
            private Companion() {
            }

            /**
             * Scans every constant using Objects.equals, so a null code raises no exception and
             * ends at the PUSH_TO_HOUSEHOLD default.
             */
            public PushDestination fromCode(String code) {
                for (PushDestination destination : PushDestination.values()) {
                    if (Objects.equals(destination.getCode(), code)) {
                        return destination;
                    }
                }
                return PUSH_TO_HOUSEHOLD;
            }
        }
    }

    /**
     * The private constructor makes the static Companion field the only instance; it has no
     * members.
     */
    public static final class Companion {
        private Companion() {
        }

    }
}
