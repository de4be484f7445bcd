/*
 * Wraps one boolean read from the "dispFlag" key of a JsonMap. parseResponse passes false as the
 * default to getBooleanWithDefault.
 */
package jp.co.renvelia.card_app.android.models.campaign;

import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class CampaignDispFlag implements ResponseParser {

    private static final String DISP_FLAG_KEY = "dispFlag";

    private boolean dispFlag;

    public boolean isDispFlag() {
        return dispFlag;
    }

    public void setDispFlag(boolean dispFlag) {
        this.dispFlag = dispFlag;
    }

    @Override
    public void parseResponse(JsonMap response) {
        setDispFlag(response.getBooleanWithDefault(DISP_FLAG_KEY, Boolean.FALSE));
    }
}
