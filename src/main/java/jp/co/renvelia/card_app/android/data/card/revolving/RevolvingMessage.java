package jp.co.renvelia.card_app.android.data.card.revolving;

/**
 * 概要:リボ払い_リボ利用状況 メッセージ.
 */

public class RevolvingMessage {
    /**
     * リボ利用状況　注釈タイトル.
     */
    private final String title;
    /**
     * リボ利用状況　注釈内容.
     */
    private final String body;

    /**
     * コンストラクター.
     *
     * @param title リボ利用状況　注釈タイトル
     * @param body  リボ利用状況　注釈内容
     */
    public RevolvingMessage(final String title, final String body) {
        // Immutable pair. Both values may be null and are kept exactly as given.
        this.title = title;
        this.body = body;
    }

    /**
     * Getter.
     *
     * @return リボ利用状況　注釈内容
     */
    public String getBody() {
        return body;
    }

    /**
     * Getter.
     *
     * @return リボ利用状況　注釈タイトル
     */
    public String getTitle() {
        return title;
    }

    /**
     * Object Method.
     */
    @Override
    public String toString() {
        // Null values print as a bare null and others in double quotes, e.g. {title:"A",
        // body:null}. Quotes inside a value are not escaped.
        String info = "{title:";
        info += (title == null) ? "null" : "\"" + title + "\"";

        info += ", body:";
        info += (body == null) ? "null" : "\"" + body + "\"";

        info += "}";

        return info;
    }
}
