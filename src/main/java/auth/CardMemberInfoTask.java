package auth;

import app.session.CardPointSession;
import app.session.LoginSession;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.authentication.CardHashAuthentication;
import jp.co.renvelia.card_app.android.data.externalserviceclient.authentication.MemberInfoRequest;
import jp.co.renvelia.card_app.android.services.externalserviceclient.base.ExternalServiceClient;
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.ConnectionFactory;

/**
 * 会員認証(ログイン)とカード・ポイント情報取得のWEBサービスクラス
 */
public class CardMemberInfoTask extends ExternalServiceClient {

    /** サービスのベースパス */
    private static final String BASE_PATH = "memberWebService/";

    /** ログイン */
    private static final String LOGIN_PATH = BASE_PATH + "login";

    /** カード・ポイント情報取得 */
    private static final String GET_CARD_POINT_INFORMATION_PATH = BASE_PATH + "getCardPointInformation";

    public CardMemberInfoTask(ConnectionFactory connectionFactory) {
        super(connectionFactory);
    }

    /**
     * ID・パスワード、またはトークンでログインする。
     *
     * @param request ログインのリクエスト
     * @return ログイン結果(トークン・カード情報)
     */
    public LoginSession login(ApiRequest<MemberInfoRequest> request) {
        JsonMap response = request(LOGIN_PATH, request);

        LoginSession result = new LoginSession();
        result.parseResponse(response);
        return result;
    }

    /**
     * ログイン中のカードの情報とポイントを取得する。
     *
     * @param request カードハッシュのリクエスト
     * @return カード・ポイント情報
     */
    public CardPointSession fetchCardStatus(ApiRequest<CardHashAuthentication> request) {
        JsonMap response = request(GET_CARD_POINT_INFORMATION_PATH, request);

        CardPointSession result = new CardPointSession();
        result.parseResponse(response);
        return result;
    }
}
