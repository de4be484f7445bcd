/*
 * Static creation helper for the CVV validate view model that hands its four dependencies straight
 * to the constructor.
 */
package app.googlepay.viewmodel;

import dagger.internal.Factory;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.viewmodel.GooglePayCvvValidateViewModel;

import kotlinx.coroutines.CoroutineDispatcher;
import googlepay.api.PaymentRepository;

public abstract class GooglePayCvvValidateViewModelFactory implements Factory {

    /**
     * Here the application comes before the dialog result-code list, the reverse of the OTP
     * factories; the list is a raw List.
     */
    public static GooglePayCvvValidateViewModel createViewModel(PaymentRepository paymentRepository, CoroutineDispatcher dispatcherIO, RakutenCardApplication application, List commonDialogResultCode) {
        return new GooglePayCvvValidateViewModel(paymentRepository, dispatcherIO, application, commonDialogResultCode);
    }
}
