/*
 * Builds a statement-list request. It takes all credentials from buildJsonMap and then adds the
 * target year-month list, the statement get type as its code string, and cardHash.
 * StatementGetType maps each option to a fixed code that toString returns, so serializing the enum
 * sends the code rather than the constant name.
 */
package jp.co.renvelia.card_app.android.data.externalserviceclient.card;

import java.util.ArrayList;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.AuthenticatedServiceClient;

public class StatementListRequest extends AuthenticatedServiceClient {
    /**
     * For example, MONTH serializes as "3", not "MONTH", because toString returns the code given
     * in its constructor.
     */
    public enum StatementGetType {
        RECORD_DATE("1"),
        PUSH("2"),
        MONTH("3"),
        MONTH_LIST("4");

        private final String code;

        StatementGetType(String code) {
            this.code = code;
        }

        @Override
        public String toString() {
            return code;
        }
    }

    private static final String statementGetTypeKey         = "statementGetType";
    private static final String targetYearMonthListKey      = "targetYearMonthList";
    private static final String cardHashKey                 = "cardHash";

    private StatementGetType statementGetType;
    private ArrayList<String> targetYearMonthList;
    private String cardHash;

    @Override
    public JsonMap toJsonMap() {
        JsonMap map = super.buildJsonMap(TokenField.values());

        map.putStringList(targetYearMonthListKey, getTargetYearMonthList());
        // statementGetType must be set before toJsonMap is called, because toString is called on
        // it directly.
        map.putString(statementGetTypeKey, getStatementGetType().toString());
        map.putString(cardHashKey, getCardHash());

        return map;
    }

    public String getCardHash() {
        return cardHash;
    }

    public StatementGetType getStatementGetType() {
        return statementGetType;
    }

    /**
     * Returns the stored list itself, so callers can change the list that will be serialized.
     */
    public ArrayList<String> getTargetYearMonthList() {
        return targetYearMonthList;
    }

    public void setCardHash(String cardHash) {
        this.cardHash = cardHash;
    }

    public void setStatementGetType(StatementGetType statementGetType) {
        this.statementGetType = statementGetType;
    }

    public void setTargetYearMonthList(ArrayList<String> targetYearMonthList) {
        this.targetYearMonthList = targetYearMonthList;
    }

}
