package home.viewmodel;

import hb.a_2;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.home.viewmodel.NotificationAppealDialogViewModel;

import card.api.PushRepository;
import ki.h0_2;
import app.notification.PushTokenManager;

public abstract class NotificationAppealDialogViewModelFactory implements a_2 {
    public static NotificationAppealDialogViewModel create(
        PushTokenManager pushService,
        PushRepository pushRepository,
        h0_2 dispatcher,
        RakutenCardApplication application
    ) {
        // Arguments are forwarded unchanged in constructor order, and each call returns a new view
        // model.
        return new NotificationAppealDialogViewModel(pushService, pushRepository, dispatcher, application);
    }
}
