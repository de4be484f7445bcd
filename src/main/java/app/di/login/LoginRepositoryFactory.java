package app.di.login;

import app.auth2.AuthApi;
import app.auth2.AuthRepository;
import factory.ApiFactory;
import locator.ServiceLocator;

public abstract class LoginRepositoryFactory implements ApiFactory {
    /**
     * The module builds a new AuthRepository around the given AuthApi on each call.
     */
    public static AuthRepository invoke(LoginModule module, AuthApi iLoginApi) {
        return (AuthRepository) ServiceLocator.checkProvided(module.provideLoginRepository(iLoginApi));
    }
}
