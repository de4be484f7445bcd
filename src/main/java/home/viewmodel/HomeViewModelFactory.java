/*
 * Builds a HomeViewModel from the thirteen dependencies it receives and hands each one unchanged
 * to the view model's constructor. The call is a single static one with no caching, so every call
 * yields a fresh instance.
 */
package home.viewmodel;

import java.util.List;

import dagger.internal.Factory;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.home.util.CustomerMeasuresPreferences;
import jp.co.valvilio.kc.rakutencardapp.android.home.util.HomeTrackingService;
import jp.co.valvilio.kc.rakutencardapp.android.home.viewmodel.HomeViewModel;

import card.api.PanRepository;
import errors.ResultCodeSet;
import kotlinx.coroutines.CoroutineDispatcher;
import home.network.HomeRepository;
import app.notification.PushTokenManager;
import app.prefs.AppPreferences;
import app.login.AuthPreferences;
import app.prefs.SecurePreferences;

public abstract class HomeViewModelFactory implements Factory {
    /**
     * Two types named HomeRepository arrive here: repository is home.network.HomeRepository and
     * homeRepository is card.api.HomeRepository, so callers must not swap them.
     */
    public static HomeViewModel create(
        HomeRepository repository,
        PanRepository panRepository,
        card.api.HomeRepository homeRepository,
        SecurePreferences securePreferences,
        AuthPreferences authPreferences,
        CustomerMeasuresPreferences customerMeasuresPreferences,
        AppPreferences appPreferences,
        PushTokenManager pushService,
        HomeTrackingService trackingService,
        ResultCodeSet resultCodeSet,
        List addPointLoadingResultCodes,
        CoroutineDispatcher dispatcher,
        RakutenCardApplication application
    ) {
        // authPreferences is passed before securePreferences, the reverse of this method's
        // parameter order; keep the constructor's order when adding or reordering arguments.
        return new HomeViewModel(
            repository,
            panRepository,
            homeRepository,
            authPreferences,
            securePreferences,
            customerMeasuresPreferences,
            appPreferences,
            pushService,
            trackingService,
            resultCodeSet,
            addPointLoadingResultCodes,
            dispatcher,
            application
        );
    }
}
