package app.di.login;

import app.auth2.PrivacyPolicyApi;
import factory.ApiFactory;
import locator.ServiceLocator;
import network.ApiClient;

public abstract class PrivacyPolicyApiFactory implements ApiFactory {
    /**
     * Returns the module's PrivacyPolicyApi through ServiceLocator.checkProvided, cast back to its
     * type.
     */
    public static PrivacyPolicyApi invoke(PrivacyPolicyModule module, ApiClient client) {
        return (PrivacyPolicyApi) ServiceLocator.checkProvided(
            module.providePrivacyPolicyApi(client)
        );
    }
}
