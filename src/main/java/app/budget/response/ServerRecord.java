/*
 * Holds one entry of a BudgetSettings list: an id, a serverId and a resultCode, each read by
 * parseResponse as a string under its own key. It carries no other data.
 */
package app.budget.response;

import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class ServerRecord implements ResponseParser {
    private static final String KEY_ID = "id";
    private static final String KEY_SERVER_ID = "serverId";
    private static final String KEY_RESULT_CODE = "resultCode";
    private String id;
    /**
     * serverId is stored separately from id. Nothing here links or compares the two.
     */
    private String serverId;
    /**
     * resultCode is kept per entry, so each list item carries its own code beside the single
     * autoSave code in BudgetSettings.
     */
    private String resultCode;

    public String getId() {
        return id;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getServerId() {
        return serverId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    @Override
    public void parseResponse(JsonMap data) {
        setId(data.getString(KEY_ID));
        setServerId(data.getString(KEY_SERVER_ID));
        setResultCode(data.getString(KEY_RESULT_CODE));
    }

}
