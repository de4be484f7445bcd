package repository;

import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.services.externalserviceclient.base.ExternalServiceClient;
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.ConnectionFactory;
import request.AdvertisementPointRequest;
import response.AdvertisementPointResponse;

/**
 * 静的コンテンツ(ファイル)取得のWEBサービスクラス。
 */
public class AdvertisementPointRepository extends ExternalServiceClient {

    /** 静的ファイル取得 */
    private static final String GET_STATIC_FILE_PATH = "staticFileWebService/getStaticFile";

    public AdvertisementPointRepository(ConnectionFactory connectionFactory) {
        super(connectionFactory);
    }

    /**
     * リクエストのパスのファイルを取得する。
     *
     * @param request 取得するファイルのパスを持つリクエスト
     * @return 取得結果(結果コードとファイルの内容)
     */
    public AdvertisementPointResponse fetch(ApiRequest<AdvertisementPointRequest> request) {
        JsonMap response = request(GET_STATIC_FILE_PATH, request);

        AdvertisementPointResponse result = new AdvertisementPointResponse();
        result.parseResponse(response);
        return result;
    }
}
