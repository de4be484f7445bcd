package missionapi;

import app.externalservice.params.AutoDisplayParams;
import app.externalservice.params.CardDetailParams;
import app.externalservice.params.CardHashParams;
import app.externalservice.params.MissionCardParams;
import app.externalservice.params.PageViewParams;
import app.missions.AutoDisplayMissionData;
import app.missions.CardDataResponse;
import app.missions.CardOnlyData;
import app.missions.MissionAdvertisementData;
import app.missions.PointMissionListData;
import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.services.externalserviceclient.base.ExternalServiceClient;
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.ConnectionFactory;

/**
 * ミッションのWEBサービスクラス。
 */
public class MissionApi extends ExternalServiceClient {

    private static final String BASE_PATH = "missionWebService/";

    /** 自動表示するミッション */
    private static final String GET_AUTO_DISPLAY_MISSION_PATH = BASE_PATH + "getAutoDisplayMission";
    /** カード情報のみ */
    private static final String GET_CARD_ONLY_PATH = BASE_PATH + "getCardOnly";
    /** 自動表示の指定付きのカード情報 */
    private static final String GET_CARD_DATA_PATH = BASE_PATH + "getCardData";
    /** ミッション一覧 */
    private static final String GET_POINT_MISSION_LIST_PATH = BASE_PATH + "getPointMissionList";
    /** 画面表示時のミッション・アドバタイズメント */
    private static final String GET_MISSION_ADVERTISEMENT_PATH = BASE_PATH + "getMissionAdvertisement";

    public MissionApi(ConnectionFactory connectionFactory) {
        super(connectionFactory);
    }

    public AutoDisplayMissionData fetchAutoDisplayMission(ApiRequest<MissionCardParams> request) {
        return parse(request(GET_AUTO_DISPLAY_MISSION_PATH, request), new AutoDisplayMissionData());
    }

    public CardOnlyData fetchCardOnly(ApiRequest<CardHashParams> request) {
        return parse(request(GET_CARD_ONLY_PATH, request), new CardOnlyData());
    }

    public CardDataResponse fetchCardResponse(ApiRequest<AutoDisplayParams> request) {
        return parse(request(GET_CARD_DATA_PATH, request), new CardDataResponse());
    }

    public PointMissionListData fetchPointMissionList(ApiRequest<CardDetailParams> request) {
        return parse(request(GET_POINT_MISSION_LIST_PATH, request), new PointMissionListData());
    }

    public MissionAdvertisementData fetchAdvertisement(ApiRequest<PageViewParams> request) {
        return parse(request(GET_MISSION_ADVERTISEMENT_PATH, request), new MissionAdvertisementData());
    }

    private static <T extends ResponseParser> T parse(JsonMap response, T result) {
        result.parseResponse(response);
        return result;
    }
}
