/*
 * Response model for the statement list call. parseResponse fills the base result first, then the
 * card info, the latest and oldest months and the list of statements, all read from a JsonMap.
 * Fields are written only through private setters called from parseResponse, so the getters return
 * null until it has run.
 */
package app.cardstatement.detail;

import datetime.DateTime;
import java.util.List;

import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.models.card.CardInfo;
import jp.co.renvelia.card_app.android.models.cardstatement.CardStatement;

/**
 * 利用明細 (一覧) APIのレスポンスモデル
 */
public class CardStatementListResponse extends CardDataResult {

    private static final String LATEST_DATE_KEY = "latestDate"; // 実際は yyyyMM
    private static final String OLDEST_DATE_KEY = "oldestDate";
    private static final String STATEMENT_DATA_LIST_KEY = "statementDataList";

    private DateTime latestDate;
    private DateTime oldestDate;
    private List<CardStatement> statementDataList;

    /**
     * Null stays null; otherwise the text is parsed with the yyyyMM pattern, e.g. "202407".
     * setOldestDate follows the same rule.
     */
    private void setLatestDate(String latestDate) {
        this.latestDate = latestDate == null ? null : DateUtil.parseDateTimeWithPattern(DateUtil.DatePattern.YYYYMM, latestDate);
    }

    private void setOldestDate(String oldestDate) {
        this.oldestDate = oldestDate == null ? null : DateUtil.parseDateTimeWithPattern(DateUtil.DatePattern.YYYYMM, oldestDate);
    }

    private void setStatementDataList(List<CardStatement> statementDataList) {
        this.statementDataList = statementDataList;
    }

    // getter methods

    public DateTime getLatestDate() {
        return latestDate;
    }

    public DateTime getOldestDate() {
        return oldestDate;
    }

    public List<CardStatement> getStatementDataList() {
        return statementDataList;
    }

    @Override
    public void parseResponse(JsonMap response) {
        // The base class parses its own part first; the card model is then set from the nested
        // cardData object.
        super.parseResponse(response);

        setCardModel(ModelConverter.convertItem(response.getJsonMap("cardData"), CardInfo.class));
        setLatestDate(response.getString(LATEST_DATE_KEY));
        setOldestDate(response.getString(OLDEST_DATE_KEY));

        // Each map under statementDataList is converted into a CardStatement by ModelConverter.
        setStatementDataList(ModelConverter.convertList(
                response.getJsonMapList(STATEMENT_DATA_LIST_KEY),
                CardStatement.class));
    }
}
