/*
 * Gets the AuthRepository for the given AuthApi from LoginModule, throwing if the module returns
 * null.
 */
package app.di.login;

import app.auth2.AuthApi;
import app.auth2.AuthRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LoginRepositoryFactory implements Factory {
    public static AuthRepository invoke(LoginModule module, AuthApi iLoginApi) {
        return (AuthRepository) Preconditions.checkNotNullFromProvides(module.provideLoginRepository(iLoginApi));
    }
}
