package app.di.login;

import app.auth2.PrivacyPolicyApi;
import app.auth2.PrivacyPolicyRepository;
import errors.ResultCodeSet;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PrivacyPolicyRepositoryFactory implements Factory {
    /**
     * Builds the repository from the given API and ResultCodeSet via the module, then
     * Preconditions.checkProvided.
     */
    public static PrivacyPolicyRepository invoke(PrivacyPolicyModule module, PrivacyPolicyApi iGetPrivacyPolicyApi,
            ResultCodeSet resultCodeSet) {
        return (PrivacyPolicyRepository) Preconditions.checkNotNullFromProvides(
            module.providePrivacyPolicyRepository(iGetPrivacyPolicyApi, resultCodeSet)
        );
    }
}
