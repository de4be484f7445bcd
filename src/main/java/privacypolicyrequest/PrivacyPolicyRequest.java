package privacypolicyrequest;

import jp.co.renvelia.card_app.android.data.externalserviceclient.base.AuthenticatedServiceClient;

/**
 * プライバシーポリシーの版取得のリクエストパラメーター(ログイン前に送るため、値は持たない)。
 */
public class PrivacyPolicyRequest extends AuthenticatedServiceClient {
}
