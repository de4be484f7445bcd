/*
 * Builds a PushNotificationSettingsViewModel from a PushRepository, an IO dispatcher and the
 * application. Its pushNotificationPreferenceHelper field is not set here;
 * PushNotificationSettingsViewModelInjector assigns it separately after construction.
 */
package app.viewmodel.factories;

import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineDispatcher;
import card.api.PushRepository;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.settings.viewmodel.PushNotificationSettingsViewModel;

public abstract class PushNotificationSettingsViewModelFactory implements Factory {
    public static PushNotificationSettingsViewModel createPushNotificationSettingsViewModel(PushRepository useCase, CoroutineDispatcher dispatcherIO, RakutenCardApplication rakutenCardApplication) {
        return new PushNotificationSettingsViewModel(useCase, dispatcherIO, rakutenCardApplication);
    }
}
