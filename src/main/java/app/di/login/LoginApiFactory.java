package app.di.login;

import app.auth2.AuthApi;
import factory.ApiFactory;
import locator.ServiceLocator;
import network.ApiClient;

public abstract class LoginApiFactory implements ApiFactory {
    /**
     * Passes the module's AuthApi through ServiceLocator.checkProvided and casts the result back.
     */
    public static AuthApi invoke(LoginModule module, ApiClient client) {
        return (AuthApi) ServiceLocator.checkProvided(module.provideLoginApi(client));
    }
}
