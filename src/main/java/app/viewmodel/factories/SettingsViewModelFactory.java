package app.viewmodel.factories;

import java.util.List;

import app.auth2.AuthRepository;
import dagger.internal.Factory;
import app.login.AuthPreferences;
import kotlinx.coroutines.CoroutineDispatcher;
import card.api.PushRepository;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.settings.viewmodel.SettingsViewModel;

public abstract class SettingsViewModelFactory implements Factory {
    /**
     * The two raw Lists are positional: swapping commonDialogResultCode and bannerResultCodes still compiles but hands each to
     * the wrong constructor parameter.
     */
    public static SettingsViewModel createSettingsViewModel(AuthRepository authRepository, PushRepository useCase, AuthPreferences sharedPrefsWrapper, List commonDialogResultCode, List bannerResultCodes, CoroutineDispatcher dispatcherIO, RakutenCardApplication rakutenCardApplication) {
        return new SettingsViewModel(authRepository, useCase, sharedPrefsWrapper, commonDialogResultCode, bannerResultCodes, dispatcherIO, rakutenCardApplication);
    }
}
