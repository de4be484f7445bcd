/*
 * Holds one month's statement: the month, a budget, a comment and a list of ExpenseRecord.
 * parseResponse reads month as is, gives budget and comment fallbacks through getStringOrDefault,
 * and builds the statement list through ModelConverter.convertList. MonthStatementPage builds its
 * monthList from this type.
 */
package app.budget.response;

import java.util.List;

import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class MonthStatement implements ResponseParser {
    private static final String KEY_MONTH = "month";
    private static final String KEY_BUDGET = "budget";
    private static final String KEY_COMMENT = "comment";
    private static final String KEY_STATEMENT = "statement";
    private String month;
    private String budget;
    private String comment;
    /**
     * Each ExpenseRecord in statement is filled through its own parseResponse by the converter.
     */
    private List<ExpenseRecord> statement;

    public String getBudget() {
        return budget;
    }

    public String getComment() {
        return comment;
    }

    public List<ExpenseRecord> getStatement() {
        return statement;
    }
    public String getMonth() { return month; }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setStatement(List<ExpenseRecord> statement) {
        this.statement = statement;
    }
    public void setMonth(String month) { this.month = month; }

    @Override
    public void parseResponse(JsonMap data) {
        setMonth(data.getString(KEY_MONTH));
        // When budget falls back, it takes StringUtils.DEFAULT_AMOUNT, not "". That value is
        // defined in StringUtils, so callers should compare against that constant rather than a
        // literal.
        setBudget(data.getStringOrDefault(KEY_BUDGET, StringUtils.DEFAULT_AMOUNT));
        // The comment falls back to "", unlike MonthComment, which reads its comment with plain
        // getString.
        setComment(data.getStringOrDefault(KEY_COMMENT, ""));
        setStatement(ModelConverter.convertList(data.getJsonMapList(KEY_STATEMENT), ExpenseRecord.class));
    }
}
