/*
 * Builds a LoginMethodSettingsViewModel from auth preferences, an AuthRepository, a raw List, an
 * IO dispatcher and the application. The List is untyped, so the compiler cannot check its element
 * type; it and the other arguments pass unchanged to the constructor, in the same order.
 */
package app.viewmodel.factories;

import java.util.List;

import app.auth2.AuthRepository;
import dagger.internal.Factory;
import app.login.AuthPreferences;
import kotlinx.coroutines.CoroutineDispatcher;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.settings.viewmodel.LoginMethodSettingsViewModel;

public abstract class LoginMethodSettingsViewModelFactory implements Factory {
    public static LoginMethodSettingsViewModel createLoginMethodSettingsViewModel(AuthPreferences sharedPrefsWrapper, AuthRepository authRepository, List list, CoroutineDispatcher dispatcherIO, RakutenCardApplication rakutenCardApplication) {
        return new LoginMethodSettingsViewModel(sharedPrefsWrapper, authRepository, list, dispatcherIO, rakutenCardApplication);
    }
}
