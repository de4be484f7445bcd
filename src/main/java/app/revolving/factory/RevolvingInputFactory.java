/*
 * Static factory that creates a new RevolvingInputViewModel per call by forwarding eight
 * dependencies. These are two revolving repositories, the campaign repository and code checker,
 * preferences, the result code set, a raw list of register request actions and the application; no
 * state is kept between calls.
 */
package app.revolving.factory;

import java.util.List;

import app.campaign.CampaignCodeChecker;

import errors.ResultCodeSet;

import dagger.internal.Factory;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.revolving.viewmodel.RevolvingInputViewModel;

import campaign.CampaignRepository;

import revolving.RevolvingPreferences;

import app.repository.RevolvingAssistRepository;
import app.repository.RevolvingRepository;
public abstract class RevolvingInputFactory implements Factory {

    /**
     * Order must match the view model constructor exactly. The raw List parameter accepts a list
     * of any element type.
     */
    public static RevolvingInputViewModel createInputViewModel(
            RevolvingRepository revolvingRepository,
            RevolvingAssistRepository revolvingAssistRepository,
            CampaignRepository campaignRepository,
            RevolvingPreferences revolvingPreferences,
            CampaignCodeChecker campaignCodeChecker,
            ResultCodeSet resultCodeSet,
            List registerRequestActionList,
            RakutenCardApplication application) {
        return new RevolvingInputViewModel(
                revolvingRepository,
                revolvingAssistRepository,
                campaignRepository,
                revolvingPreferences,
                campaignCodeChecker,
                resultCodeSet,
                registerRequestActionList,
                application);
    }
}
