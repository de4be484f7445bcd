/*
 * Static creation helper for the OTP generate view model that hands its four dependencies straight
 * to the constructor.
 */
package app.googlepay.viewmodel;

import dagger.internal.Factory;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.viewmodel.GooglePayOtpGenerateViewModel;

import kotlinx.coroutines.CoroutineDispatcher;
import googlepay.api.PaymentRepository;

public abstract class GooglePayOtpGenerateViewModelFactory implements Factory {

    /**
     * Order is repository, IO dispatcher, dialog result-code list, then application; the list is a
     * raw List and nothing is checked for null.
     */
    public static GooglePayOtpGenerateViewModel createViewModel(PaymentRepository paymentRepository, CoroutineDispatcher dispatcherIO, List commonDialogResultCode, RakutenCardApplication application) {
        return new GooglePayOtpGenerateViewModel(paymentRepository, dispatcherIO, commonDialogResultCode, application);
    }
}
