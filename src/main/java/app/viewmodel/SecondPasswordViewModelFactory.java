/*
 * Static factory that builds a new SecondPasswordViewModel from nine dependencies, forwarding each
 * argument unchanged and in order. Its two raw List parameters carry no element type, so passing
 * them in swapped order still compiles; the order must match the constructor's.
 */
package app.viewmodel;

import dagger.internal.Factory;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.database.AppDatabase;
import jp.co.valvilio.kc.rakutencardapp.android.login.viewmodel.SecondPasswordViewModel;

import app.auth2.AuthRepository;
import app.login.AnalyticsTracker;
import app.login.AuthPreferences;
import errors.ResultCodeSet;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class SecondPasswordViewModelFactory implements Factory {

    public static SecondPasswordViewModel create(AuthRepository authRepository, AuthPreferences authPreferences, AppDatabase database, AnalyticsTracker analyticsTracker, ResultCodeSet resultCodeSet, List firstList, List secondList, CoroutineDispatcher dispatcher, RakutenCardApplication application) {
        return new SecondPasswordViewModel(authRepository, authPreferences, database, analyticsTracker, resultCodeSet, firstList, secondList, dispatcher, application);
    }

}
