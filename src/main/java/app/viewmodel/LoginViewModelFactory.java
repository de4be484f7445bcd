/*
 * Static factory that constructs a new LoginViewModel from its twelve dependencies, forwarding
 * every argument unchanged and in the same order to the constructor. The three List parameters are
 * raw, so their element types are not checked here. Callers must pass them in the order the
 * constructor expects, because swapping two lists would still compile.
 */
package app.viewmodel;

import dagger.internal.Factory;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.database.AppDatabase;
import jp.co.valvilio.kc.rakutencardapp.android.login.viewmodel.LoginViewModel;

import app.auth2.AuthRepository;
import app.auth2.PrivacyPolicyRepository;
import app.login.AnalyticsTracker;
import app.login.AuthPreferences;
import app.menu2.ServiceExpandPreferences;
import errors.ResultCodeSet;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class LoginViewModelFactory implements Factory {

    public static LoginViewModel create(PrivacyPolicyRepository privacyPolicyRepository, AuthRepository authRepository, AuthPreferences authPreferences, ServiceExpandPreferences serviceExpandPreferences, ResultCodeSet resultCodeSet, AppDatabase database, AnalyticsTracker analyticsTracker, List firstList, List secondList, List thirdList, CoroutineDispatcher dispatcher, RakutenCardApplication application) {
        return new LoginViewModel(privacyPolicyRepository, authRepository, authPreferences, serviceExpandPreferences, resultCodeSet, database, analyticsTracker, firstList, secondList, thirdList, dispatcher, application);
    }

}
