/*
 * Creates a NotificationAppealDialogViewModel from a push token manager, push repository,
 * coroutine dispatcher and application, passing them to its constructor in that same order.
 */
package home.viewmodel;

import dagger.internal.Factory;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.home.viewmodel.NotificationAppealDialogViewModel;

import card.api.PushRepository;
import kotlinx.coroutines.CoroutineDispatcher;
import app.notification.PushTokenManager;

public abstract class NotificationAppealDialogViewModelFactory implements Factory {
    public static NotificationAppealDialogViewModel create(
        PushTokenManager pushService,
        PushRepository pushRepository,
        CoroutineDispatcher dispatcher,
        RakutenCardApplication application
    ) {
        // Each call builds a new instance; nothing is cached or shared between calls.
        return new NotificationAppealDialogViewModel(pushService, pushRepository, dispatcher, application);
    }
}
