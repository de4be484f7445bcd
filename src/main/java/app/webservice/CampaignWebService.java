/*
 * Wraps two campaign endpoints: each method sends its ApiRequest to a fixed relative path through
 * the inherited request call, then parses the returned JsonMap into a new result object. The class
 * keeps no state of its own between calls; only the constant paths and whatever the superclass
 * holds.
 */
package app.webservice;

import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.card.CardHashRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.card.CardHashVariantRequest;
import jp.co.renvelia.card_app.android.services.externalserviceclient.base.ExternalServiceClient;
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.ConnectionFactory;
import result.CampaignsNewResult;
import result.NewBadgeFlagResult;

/**
 * キャンペーン情報取得のWEBサービスクラス
 */
public class CampaignWebService extends ExternalServiceClient {
    /** サービスのベースパス */
    private static final String BASE_PATH = "campaignsWebService/";

    /** 新着キャンペーン取得 */
    private static final String GET_CAMPAIGNS_NEW_PATH = BASE_PATH + "getCampaignsNew";

    /** 新着バッジフラグ取得 */
    private static final String GET_NEW_BADGE_FLAG_PATH = BASE_PATH + "getNewBadgeFlag";

    /**
     * The connection factory is only passed to ExternalServiceClient, which the request calls
     * below rely on.
     */
    public CampaignWebService(ConnectionFactory connectionFactory) {
        super(connectionFactory);
    }

    /**
     * 新着キャンペーン情報を取得するAPI
     *
     * @param request 新着キャンペーン情報取得のリクエスト
     * @return 新着キャンペーン情報
     */
    public CampaignsNewResult getCampaignsNew(ApiRequest<CardHashRequest> request) {
        // The path resolves to "campaignsWebService/getCampaignsNew"; nothing here catches
        // exceptions from request or parseResponse, so they reach the caller.
        JsonMap response = request(GET_CAMPAIGNS_NEW_PATH, request);

        // A fresh result per call, so results returned by earlier calls are never overwritten.
        CampaignsNewResult result = new CampaignsNewResult();
        result.parseResponse(response);

        return result;
    }

    /**
     * 新着バッジフラグを取得するAPI
     *
     * @param request 新着バッジフラグ取得のリクエスト
     * @return 新着バッジフラグ
     */
    public NewBadgeFlagResult getNewBadgeFlag(ApiRequest<CardHashVariantRequest> request) {
        // Same flow against "campaignsWebService/getNewBadgeFlag", with a CardHashVariantRequest
        // as the request body.
        JsonMap response = request(GET_NEW_BADGE_FLAG_PATH, request);

        NewBadgeFlagResult result = new NewBadgeFlagResult();
        result.parseResponse(response);

        return result;
    }
}
