/*
 * Declares one suspend POST with no body whose result is the privacy policy data itself, not
 * wrapped in ResultData.
 */
package app.auth2;

import retrofit2.http.POST;

import jp.co.valvilio.kc.rakutencardapp.android.login.model.data.PrivacyPolicyData;

import kotlin.coroutines.Continuation;

public interface PrivacyPolicyApi {
    @POST("card-ria/v2/member/privacy-policy-version")
    Object fetchPrivacyPolicyVersion(Continuation<? super PrivacyPolicyData> continuation);
}
