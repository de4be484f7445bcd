package announcementrepository;

import app.servicequery.DateRangeServiceRequest;
import banner.BannerItem;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.services.externalserviceclient.base.ExternalServiceClient;
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.ConnectionFactory;

/**
 * お知らせ(アナウンス)取得のWEBサービスクラス。
 */
public class AnnouncementRepository extends ExternalServiceClient {

    /** 期間内のお知らせ取得 */
    private static final String GET_ANNOUNCEMENT_PATH = "memberWebService/getAnnouncement";

    public AnnouncementRepository(ConnectionFactory connectionFactory) {
        super(connectionFactory);
    }

    public BannerItem request(ApiRequest<DateRangeServiceRequest> request) {
        JsonMap response = request(GET_ANNOUNCEMENT_PATH, request);

        BannerItem result = new BannerItem();
        result.parseResponse(response);
        return result;
    }
}
