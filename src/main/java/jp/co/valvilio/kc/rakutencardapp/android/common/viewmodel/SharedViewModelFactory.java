/*
 * Builds a SharedViewModel from the 23 dependencies passed in, through a static helper that holds
 * no state of its own. Callers supply every repository, manager, tracker and handler, plus an IO
 * CoroutineDispatcher, a style config list and the application. Each call returns a new instance.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel;

import java.util.List;

import app.applink.AppLinkHandler;
import app.auth2.AuthRepository;
import app.login.AnalyticsTracker;
import app.login.AuthPreferences;
import app.menu.MenuRepository;
import app.notification.PushTokenManager;
import app.prefs.AppPreferences;
import app.prefs.SecurePreferences;
import app.remoteconfig.EventTracker;
import app.remoteconfig.RemoteConfigManager;
import app.revolving2.RevolvingReappealScheduler;
import mitevan.MiteVanRepository;
import card.api.HomeRepository;
import card.api.PanRepository;
import card.api.PushRepository;
import cashing.reappeal.CashingReappealManager;
import errors.ResultCodeSet;
import cardlist.CardListRepository;
import dagger.internal.Factory;
import belnonor.BelnoNorRepository;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import kotlinx.coroutines.CoroutineDispatcher;
import openview.deeplink.DeepLinkHandler;

public abstract class SharedViewModelFactory implements Factory {

    /**
     * Arguments are forwarded by position in the constructor's own order, with no null checks, so
     * a null dependency reaches SharedViewModel unchanged. clientStyleConfigList is a raw List, so
     * its element type is not checked here.
     */
    static public SharedViewModel createSharedViewModel(AuthPreferences authPreferences, AppPreferences sharedPreferenceHelper, HomeRepository homeRepository, SecurePreferences securePreferences, AuthRepository authRepository, MiteVanRepository miteVanRepository, BelnoNorRepository belnoNorRepository, MenuRepository menuRepository, PushRepository pushRepository, PanRepository panRepository, CashingReappealManager cashingReappealManager, RevolvingReappealScheduler revolvingReappealScheduler, CardListRepository cardListRepository, RemoteConfigManager remoteConfigManager, AnalyticsTracker analyticsTracker, EventTracker eventTracker, DeepLinkHandler deepLinkHandler, AppLinkHandler appLinkHandler, ResultCodeSet resultCodeSet, CoroutineDispatcher dispatcherIO, PushTokenManager pushTokenManager, List clientStyleConfigList, RakutenCardApplication application) {
        return new SharedViewModel(authPreferences, sharedPreferenceHelper, homeRepository, securePreferences, authRepository, miteVanRepository, belnoNorRepository, menuRepository, pushRepository, panRepository, cashingReappealManager, revolvingReappealScheduler, cardListRepository, remoteConfigManager, analyticsTracker, eventTracker, deepLinkHandler, appLinkHandler, resultCodeSet, dispatcherIO, pushTokenManager, clientStyleConfigList, application);
    }


}
