/*
 * Holds one revolving target entry, of which only the sales sequence number is read.
 * RevolvingTargetData converts each element of its target list into this type and collects those
 * numbers.
 */
package jp.co.renvelia.card_app.android.data.card.revolving;

import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * 概要:リボ対象情報.
 */

public class RevolvingSalesItem implements ResponseParser {
    // 売上伝票連番
    public static final String SALES_SEQUENCE_NUMBER_KEY = "salesSequenceNumber";

    /**
     * 売上伝票番号
     */
    private String salesSequenceNumber = null;

    /**
     * 売上伝票番号を返します.
     *
     * @return 売上伝票番号
     */
    public String getSalesSequenceNumber() {
        return salesSequenceNumber;
    }

    /**
     * 売上伝票番号を設定します.
     *
     * @param salesSequenceNumber 売上伝票番号
     */
    public void setSalesSequenceNumber(String salesSequenceNumber) {
        this.salesSequenceNumber = salesSequenceNumber;
    }

    @Override
    public void parseResponse(JsonMap response) {
        // Replaces any earlier value with whatever getString returns for salesSequenceNumber.
        setSalesSequenceNumber(response.getString(SALES_SEQUENCE_NUMBER_KEY));
    }
}
