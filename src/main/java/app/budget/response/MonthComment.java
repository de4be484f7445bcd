/*
 * Holds one month's comment with its id, all three read by parseResponse as raw strings.
 * MonthCommentPage builds its monthList from this type.
 */
package app.budget.response;

import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class MonthComment implements ResponseParser {
    private static final String KEY_ID = "id";
    private static final String KEY_MONTH = "month";
    private static final String KEY_COMMENT = "comment";
    private String id;
    private String month;
    private String comment;

    public String getComment() {
        return comment;
    }

    public String getId() {
        return id;
    }

    public String getMonth() {
        return month;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    @Override
    public void parseResponse(JsonMap data) {
        setId(data.getString(KEY_ID));
        setMonth(data.getString(KEY_MONTH));
        // The comment uses plain getString here, while MonthStatement reads its comment with a ""
        // fallback.
        setComment(data.getString(KEY_COMMENT));
    }
}
