/*
 * Static creation helper for the unregistered-state view model, the only factory here that also
 * takes the app preferences.
 */
package app.googlepay.viewmodel;

import dagger.internal.Factory;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.viewmodel.GooglePayUnregisteredViewModel;

import app.prefs.AppPreferences;
import kotlinx.coroutines.CoroutineDispatcher;
import googlepay.api.PaymentRepository;

public abstract class GooglePayUnregisteredViewModelFactory implements Factory {

    /**
     * Order is repository, preferences, dialog result-code list, IO dispatcher, then application;
     * callers must follow it, since the constructor receives the arguments in this exact order.
     */
    public static GooglePayUnregisteredViewModel createViewModel(PaymentRepository paymentRepository, AppPreferences appPreferences, List commonDialogResultCode, CoroutineDispatcher dispatcherIO, RakutenCardApplication application) {
        return new GooglePayUnregisteredViewModel(paymentRepository, appPreferences, commonDialogResultCode, dispatcherIO, application);
    }
}
