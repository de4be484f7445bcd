package privacypolicyrepository;

import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.services.externalserviceclient.base.ExternalServiceClient;
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.ConnectionFactory;
import privacypolicyrequest.PrivacyPolicyRequest;
import privacypolicyresponse.PrivacyPolicyData;

/**
 * プライバシーポリシーの版取得のWEBサービスクラス。
 */
public class PrivacyPolicyRepository extends ExternalServiceClient {

    private static final String GET_PRIVACY_POLICY_VERSION_PATH = "memberWebService/getPrivacyPolicyVersion";

    public PrivacyPolicyRepository(ConnectionFactory connectionFactory) {
        super(connectionFactory);
    }

    public PrivacyPolicyData send(ApiRequest<PrivacyPolicyRequest> request) {
        JsonMap response = request(GET_PRIVACY_POLICY_VERSION_PATH, request);

        PrivacyPolicyData result = new PrivacyPolicyData();
        result.parseResponse(response);
        return result;
    }
}
