package auth;

import jp.co.renvelia.card_app.android.data.BaseResult;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.authorization.AuthorizationData;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.authentication.SecondPasswordAuthentication;
import jp.co.renvelia.card_app.android.data.externalserviceclient.authentication.TokenAuthentication;
import jp.co.renvelia.card_app.android.services.externalserviceclient.base.ExternalServiceClient;
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.ConnectionFactory;

/**
 * 第2パスワード認証とログアウト(トークン無効化)のWEBサービスクラス
 */
public class AuthenticationTask extends ExternalServiceClient {

    /** サービスのベースパス */
    private static final String BASE_PATH = "memberWebService/";

    /** 第2パスワード認証 */
    private static final String AUTHORIZE_PATH = BASE_PATH + "authorizeSecondPassword";

    /** トークン無効化 */
    private static final String INVALIDATE_TOKEN_PATH = BASE_PATH + "invalidateToken";

    public AuthenticationTask(ConnectionFactory connectionFactory) {
        super(connectionFactory);
    }

    /**
     * 第2パスワードで認証する。
     *
     * @param request 第2パスワード認証のリクエスト
     * @return 認証結果(カード情報)
     */
    public AuthorizationData authorize(ApiRequest<SecondPasswordAuthentication> request) {
        JsonMap response = request(AUTHORIZE_PATH, request);

        AuthorizationData result = new AuthorizationData();
        result.parseResponse(response);
        return result;
    }

    /**
     * トークンを無効化する。
     *
     * @param request トークンのリクエスト
     * @return 無効化の結果
     */
    public ServiceErrorResult logout(ApiRequest<TokenAuthentication> request) {
        JsonMap response = request(INVALIDATE_TOKEN_PATH, request);

        BaseResult result = new BaseResult();
        result.parseResponse(response);
        return result.toServiceResponse();
    }
}
