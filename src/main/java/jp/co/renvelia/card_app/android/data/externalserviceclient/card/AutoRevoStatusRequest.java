/*
 * Builds a request map with the credentials, cardHash and an autoRevoStatus value. The super call
 * runs BaseCardHashClient.toJsonMap, which in turn runs AuthenticatedServiceClient.toJsonMap, so
 * the status is appended last.
 */
package jp.co.renvelia.card_app.android.data.externalserviceclient.card;

import jp.co.renvelia.card_app.android.common.constants.EnteredStatus;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.BaseCardHashClient;

public class AutoRevoStatusRequest extends BaseCardHashClient {
    private static final String autoRevoStatusKey = "autoRevoStatus";

    private EnteredStatus autoRevoStatus;

    @Override
    public JsonMap toJsonMap() {
        JsonMap map = super.toJsonMap();

        // The EnteredStatus is converted to text through StringUtils.stringValueOf before it is
        // written.
        map.putString(autoRevoStatusKey, StringUtils.stringValueOf(autoRevoStatus));

        return map;
    }

    public void setAutoRevoStatus(EnteredStatus autoRevoStatus) {
        this.autoRevoStatus = autoRevoStatus;
    }
}
