package privacypolicyresponse;

import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.BaseResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * プライバシーポリシーの版(改定日)と、その本文のURL。
 */
public class PrivacyPolicyData extends BaseResult {

    private static final String POLICY_VERSION_KEY = "policyVersion";
    private static final String URL_KEY = "url";

    private String policyVersion;
    private String url;

    public String getPolicyVersion() {
        return policyVersion;
    }

    public String getUrl() {
        return url;
    }

    /**
     * 版を取得できた場合に true.
     */
    public boolean isAvailable() {
        return !StringUtils.isEmpty(policyVersion);
    }

    @Override
    public void parseResponse(JsonMap response) {
        super.parseResponse(response);
        policyVersion = response.getString(POLICY_VERSION_KEY);
        url = response.getString(URL_KEY);
    }
}
