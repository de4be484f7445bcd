package galvevia;

import java.util.List;

import app.campaign.CampaignCodeChecker;

import campaign.CampaignRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import errors.ResultCodeSet;

import dagger.internal.Factory;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.belnonor.viewmodel.BelnoNorViewModel;

import belnonor.BelnoNorRepository;

/**
 * Static helper only; implementing Factory adds nothing to what it does.
 */
public abstract class BelnoNorViewModelFactory implements Factory {
    /**
     * Passes every argument straight to the BelnoNorViewModel constructor in the same order.
     * Nothing is checked or defaulted here, so nulls reach the constructor unchanged.
     */
    public static BelnoNorViewModel createViewModel(BelnoNorRepository repository, CampaignRepository campaignRepository, CampaignCodeChecker campaignCodeChecker, CoroutineDispatcher dispatcherIO, ResultCodeSet resultCodeSet, List list, RakutenCardApplication application) {
        return new BelnoNorViewModel(repository, campaignRepository, campaignCodeChecker, dispatcherIO, resultCodeSet, list, application);
    }
}
