/*
 * Request whose body holds only the base fields: token fields, card hash and optional update data.
 */
package jp.co.renvelia.card_app.android.data.externalserviceclient.raldevex;

public class BasicSyncRequest extends RaldeVexRequest {

    public BasicSyncRequest() {
        super();
    }

}
