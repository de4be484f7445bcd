/*
 * Sends a save or delete action for statements of one month, on top of the base request fields.
 * Callers set the action, month and statement list, then call toJsonMap.
 */
package jp.co.renvelia.card_app.android.data.externalserviceclient.raldevex;

import java.util.List;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class StatementSyncRequest extends RaldeVexRequest {

    private static final String KEY_STATE_FLAG = "stateFlag";
    private static final String KEY_MONTH = "month";
    private static final String KEY_STATEMENT = "statement";

    private StatementAction action;

    private String month;

    private List<String> statements;

    public StatementSyncRequest() {
        super();
    }

    @Override
    public JsonMap toJsonMap() {
        JsonMap result = super.toJsonMap();
        // setAction must be called before toJsonMap, because action is dereferenced here and a
        // null action throws NullPointerException. For example, Delete is sent as "2".
        result.putString(KEY_STATE_FLAG, action.getValue());
        result.putString(KEY_MONTH, month);
        // The list is passed to the map as it stands; it is not checked here for null or empty.
        result.putStringList(KEY_STATEMENT, statements);
        return result;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setAction(StatementAction action) {
        this.action = action;
    }

    public void setStatements(List<String> statements) {
        this.statements = statements;
    }

    /**
     * Maps each action to the string sent in stateFlag: Save gives "1" and Delete gives "2".
     */
    public enum StatementAction {
        Save("1"), Delete("2");

        private final String value;

        StatementAction(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
