/*
 * Builds the part of the request body shared by every subclass: the authenticated client's token
 * fields, a card hash and, when present, a nested map of pending update data.
 */
package jp.co.renvelia.card_app.android.data.externalserviceclient.raldevex;

import budget.BudgetSync;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.AuthenticatedServiceClient;

/**
 * Base of every household-account request. Subclasses call super.toJsonMap() first and then add
 * their own keys to the map it returns.
 */
public class RaldeVexRequest extends AuthenticatedServiceClient {

    private static final String KEY_CARD_HASH = "cardHash";
    private static final String KEY_UPDATED_DATA = "updatedData";
    private String cardHash;
    private BudgetSync updatedData;

    public RaldeVexRequest() {
        super();
    }

    @Override
    public JsonMap toJsonMap() {
        // The map starts from all TokenField values, so no subclass has to add token fields
        // itself.
        JsonMap result = buildJsonMap(AuthenticatedServiceClient.TokenField.values());

        // The card hash key is put on every call, with null if setCardHash was never called.
        result.putString(KEY_CARD_HASH, cardHash);

        // The updatedData key is left out entirely while no BudgetSync is attached. When one is
        // attached, its own toJsonMap output is nested under this key.
        if (updatedData != null) {
            result.putMap(KEY_UPDATED_DATA, updatedData.toJsonMap());
        }

        return result;
    }

    /**
     * Returns the attached BudgetSync, or null until setUpdatedData is called.
     */
    public BudgetSync getUpdatedData() {
        return updatedData;
    }

    public void setCardHash(String value) {
        cardHash = value;
    }

    public void setUpdatedData(BudgetSync data) {
        updatedData = data;
    }

}
