package app.di.login;

import app.auth2.PrivacyPolicyApi;
import app.auth2.PrivacyPolicyRepository;
import errors.ResultCodeSet;
import factory.ApiFactory;
import locator.ServiceLocator;

public abstract class PrivacyPolicyRepositoryFactory implements ApiFactory {
    /**
     * Builds the repository from the given API and ResultCodeSet via the module, then
     * ServiceLocator.checkProvided.
     */
    public static PrivacyPolicyRepository invoke(PrivacyPolicyModule module, PrivacyPolicyApi iGetPrivacyPolicyApi,
            ResultCodeSet resultCodeSet) {
        return (PrivacyPolicyRepository) ServiceLocator.checkProvided(
            module.providePrivacyPolicyRepository(iGetPrivacyPolicyApi, resultCodeSet)
        );
    }
}
