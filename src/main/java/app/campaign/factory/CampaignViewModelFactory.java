/*
 * Builds a new CampaignViewModel on every call by passing seven ready-made dependencies straight
 * to its constructor; nothing is cached and the class holds no state. The argument order must
 * match the constructor's, including the CoroutineDispatcher parameter named
 * campaignDataRepository and the raw List named campaignCateogry.
 */
package app.campaign.factory;

import dagger.internal.Factory;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.campaign.viewmodel.CampaignViewModel;

import card.api.HomeRepository;
import app.campaign.CampaignCodeChecker;
import app.prefs.AppPreferences;
import campaign.CampaignRepository;
import kotlinx.coroutines.CoroutineDispatcher;

public abstract class CampaignViewModelFactory implements Factory {
  public static CampaignViewModel createCampaignViewModel(
      CampaignRepository campaignRepository,
      HomeRepository homeRepository,
      CampaignCodeChecker campaignCodeChecker,
      AppPreferences appPreferences,
      List campaignCateogry,
      CoroutineDispatcher campaignDataRepository,
      RakutenCardApplication app
  ) {
    return new CampaignViewModel(campaignRepository, homeRepository, campaignCodeChecker, appPreferences, campaignCateogry, campaignDataRepository, app);
  }
}
