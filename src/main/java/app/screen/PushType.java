package app.screen;

/**
 * The push message types of the card messages (card_message_type) and the screen-view prefix that a
 * tapped push of each type is tracked under, as the legacy push logic pairs them.
 */
public enum PushType {
    FREE_MESSAGE(0, "app:push:free"),
    NEW_STATEMENT(1, "app:push:statement"),
    CAMPAIGN_ALL(2, "app:push:campaign"),
    CAMPAIGN_TARGET(3, "app:push:campaign"),
    FREE_MESSAGE_CARD_USE_NOTICE_FLAG(7, "app:push:free"),
    FREE_MESSAGE_CARD_INFO_NOTICE_FLAG(8, "app:push:free");

    private final int code;
    private final String eventPrefix;

    PushType(int code, String eventPrefix) {
        this.code = code;
        this.eventPrefix = eventPrefix;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getEventPrefix() {
        return this.eventPrefix;
    }
}
