package jp.co.valvilio.sdtd.pointcard.sdk.api.model;

/**
 * The service campaign list.
 */
public class RPCServiceCampaignResponse {

    private DataResponse[] data;

    public DataResponse[] getData() {
        return data;
    }
}
