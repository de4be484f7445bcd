package app.di.login;

import app.auth2.PrivacyPolicyApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public abstract class PrivacyPolicyApiFactory implements Factory {
    /**
     * Returns the module's PrivacyPolicyApi through Preconditions.checkProvided, cast back to its
     * type.
     */
    public static PrivacyPolicyApi invoke(PrivacyPolicyModule module, Retrofit client) {
        return (PrivacyPolicyApi) Preconditions.checkNotNullFromProvides(
            module.providePrivacyPolicyApi(client)
        );
    }
}
