/*
 * Serializes the credentials, cardHash and a list of revolving targets. Each target is reduced to
 * a map with a single entry that holds its sales sequence number.
 */
package jp.co.renvelia.card_app.android.data.externalserviceclient.card;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.AuthenticatedServiceClient;
import jp.co.renvelia.card_app.android.models.revolving.RevolvingStatementItem;

public class RevolvingTargetRequest extends AuthenticatedServiceClient {
    private static final String cardHashKey              = "cardHash";
    private static final String revolvingTargetListKey   = "revolvingTargetList";

    private String cardHash;
    /**
     * Defaults to an empty list, so toJsonMap works before setRevolvingTargets is called and then
     * produces an empty target list.
     */
    private List<RevolvingStatementItem> revolvingTargets = Collections.emptyList();

    @Override
    public JsonMap toJsonMap() {
        JsonMap map = super.buildJsonMap(TokenField.values());

        map.putString(cardHashKey, cardHash);

        List<JsonMap> targetList = new ArrayList<JsonMap>();

        // Only getSalesSequenceNumber is read from each item. For example, two items give a list
        // of two maps, each with one salesSequenceNumber entry.
        for(RevolvingStatementItem item : revolvingTargets) {
            JsonMap targetMap = new JsonMap();
            targetMap.putString("salesSequenceNumber", item.getSalesSequenceNumber());
            targetList.add(targetMap);
        }

        map.putMapList(revolvingTargetListKey, targetList);

        return map;
    }

    public void setCardHash(String cardHash) {
        this.cardHash = cardHash;
    }

    /**
     * Keeps the given list itself, so later changes to it affect the next toJsonMap. A null list
     * would make the loop in toJsonMap throw.
     */
    public void setRevolvingTargets(List<RevolvingStatementItem> targets) {
        this.revolvingTargets = targets;
    }

}
