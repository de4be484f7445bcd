package app.googlepay.viewmodel;

import dagger.internal.Factory;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.viewmodel.GooglePayViewModel;

import campaign.CampaignRepository;
import googlepay.api.PaymentRepository;

public abstract class GooglePayViewModelFactory implements Factory {

    /**
     * The argument order is the same as the OTP factories: payment repository, campaign
     * repository, list, application.
     */
    public static GooglePayViewModel createViewModel(PaymentRepository paymentRepository, CampaignRepository campaignRepository, List list, RakutenCardApplication application) {
        return new GooglePayViewModel(paymentRepository, campaignRepository, list, application);
    }
}
