/*
 * Pairs a mission id with a card hash for an authenticated service request and writes both, after
 * the base token fields, through toJsonMap.
 */
package app.externalservice.params;

import jp.co.renvelia.card_app.android.data.externalserviceclient.base.AuthenticatedServiceClient;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class MissionCardParams extends AuthenticatedServiceClient {
    private String missionId;
    private String cardHash;

    private static final String MISSION_ID_KEY = "missionId";
    private static final String CARD_HASH_KEY = "cardHash";

    /**
     * Kept private, so outside code can set the mission id, but it is read back only when
     * toJsonMap builds the map.
     */
    private String getMissionId() {
        return missionId;
    }

    @Override
    public JsonMap toJsonMap() {
        JsonMap params = super.buildJsonMap(TokenField.values());
        params.putString(MISSION_ID_KEY, getMissionId());
        params.putString(CARD_HASH_KEY, getCardHash());
        return params;
    }

    public String getCardHash() {
        return cardHash;
    }

    public void setCardHash(String value) {
        cardHash = value;
    }

    public void setMissionId(String value) {
        missionId = value;
    }
}
