package app.googlepay.viewmodel;

import dagger.internal.Factory;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.viewmodel.GooglePayViewModel;

import kotlinx.coroutines.CoroutineDispatcher;
import googlepay.api.PaymentRepository;

public abstract class GooglePayViewModelFactory implements Factory {

    /**
     * The argument order is the same as the OTP factories: payment repository, IO
     * dispatcher, list, application.
     */
    public static GooglePayViewModel createViewModel(PaymentRepository paymentRepository, CoroutineDispatcher dispatcherIO, List commonDialogResultCode, RakutenCardApplication application) {
        return new GooglePayViewModel(paymentRepository, dispatcherIO, commonDialogResultCode, application);
    }
}
