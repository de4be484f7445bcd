package app.di.login;

import app.auth2.AuthApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public abstract class LoginApiFactory implements Factory {
    /**
     * Passes the module's AuthApi through Preconditions.checkProvided and casts the result back.
     */
    public static AuthApi invoke(LoginModule module, Retrofit client) {
        return (AuthApi) Preconditions.checkNotNullFromProvides(module.provideLoginApi(client));
    }
}
