package app.viewmodel;

import java.util.List;

import app.messagebox.api.MessageBoxRepository;
import app.remoteconfig.RemoteConfigManager;
import dagger.internal.Factory;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.messagebox.viewmodel.MessageBoxViewModel;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class MessageBoxViewModelFactory implements Factory {

    /**
     * Returns a new view model on every call. The arguments are forwarded in constructor order.
     */
    public static MessageBoxViewModel create(MessageBoxRepository messageBoxRepository, RemoteConfigManager remoteConfigManager, List dialogResultCodes, CoroutineDispatcher dispatcher, RakutenCardApplication application) {
        return new MessageBoxViewModel(messageBoxRepository, remoteConfigManager, dialogResultCodes, dispatcher, application);
    }
}
