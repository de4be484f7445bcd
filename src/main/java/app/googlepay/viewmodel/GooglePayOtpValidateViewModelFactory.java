package app.googlepay.viewmodel;

import dagger.internal.Factory;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.viewmodel.GooglePayOtpValidateViewModel;

import kotlinx.coroutines.CoroutineDispatcher;
import googlepay.api.PaymentRepository;

public abstract class GooglePayOtpValidateViewModelFactory implements Factory {

    /**
     * The order is payment repository, IO dispatcher, list, then application, the same as
     * the OTP generate factory.
     */
    public static GooglePayOtpValidateViewModel createViewModel(PaymentRepository paymentRepository, CoroutineDispatcher dispatcherIO, List commonDialogResultCode, RakutenCardApplication application) {
        return new GooglePayOtpValidateViewModel(paymentRepository, dispatcherIO, commonDialogResultCode, application);
    }
}
