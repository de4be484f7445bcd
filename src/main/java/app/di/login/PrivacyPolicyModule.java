/*
 * Supplies the privacy policy API, created by Retrofit from the PrivacyPolicyApi interface, and a
 * PrivacyPolicyRepository built from that API and a ResultCodeSet; each call makes a new instance.
 */
package app.di.login;

import app.auth2.PrivacyPolicyApi;
import app.auth2.PrivacyPolicyRepository;
import errors.ResultCodeSet;
import retrofit2.Retrofit;

public final class PrivacyPolicyModule {

    public final PrivacyPolicyApi providePrivacyPolicyApi(Retrofit client) {
        return (PrivacyPolicyApi) client.create(PrivacyPolicyApi.class);
    }

    public final PrivacyPolicyRepository providePrivacyPolicyRepository(
        PrivacyPolicyApi iGetPrivacyPolicyApi,
        ResultCodeSet resultCodeSet
    ) {
        return new PrivacyPolicyRepository(iGetPrivacyPolicyApi, resultCodeSet);
    }
}
