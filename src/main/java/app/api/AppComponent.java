package app.api;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import java.util.Arrays;
import java.util.List;

import app.analytics2.CardDisplayTracker;
import app.messagebox.MessageBoxReadDao;
import app.notification.PushNotifier;
import app.notification.PushTokenManager;
import app.prefs.AppPreferences;
import app.prefs.SecurePreferences;
import app.remoteconfig.EventTracker;
import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;
import card.api.CardApi;
import card.api.HomeRepository;
import card.api.PushRepository;
import card.token.TokenStorage;
import errors.ResultCodeSet;
import errors.ServerResultCodeSet;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.database.AppDatabase;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import openview.deeplink.DeepLinkHandler;
import retrofit2.Retrofit;

/**
 * The application module: the app-wide objects that the *Provider factories beside it hand to the
 * application component (app/base2/DaggerAppComponent).
 */
public final class AppComponent {
    public final RakutenCardApplication application(Application context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return (RakutenCardApplication) context;
    }

    public final AppDatabase appDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The statement page reads its check marks and checked counts on the main thread.
        return Room.databaseBuilder(context, AppDatabase.class, "app_database").allowMainThreadQueries().build();
    }

    public final MessageBoxReadDao messageBoxReadDao(AppDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        return database.messageBoxReadItemDao();
    }

    public final CardApi cardApi(Retrofit client) {
        Intrinsics.checkNotNullParameter(client, "client");
        return client.create(CardApi.class);
    }

    public final HomeRepository homeRepository(CardApi api, MessageBoxReadDao messageBoxReadItemDao) {
        return new HomeRepository(api, messageBoxReadItemDao);
    }

    /**
     * The dispatcher that the view models run their server calls on.
     */
    public final CoroutineDispatcher campaignRepository() {
        return Dispatchers.getIO();
    }

    public final TokenStorage tokenStorage(Context context) {
        return new TokenStorage(context);
    }

    public final PushTokenManager pushTokenManager(AppPreferences sharedPreferenceHelper, SecurePreferences encryptedSharedPrefs, TokenStorage migrationSharedPrefs) {
        return new PushTokenManager(sharedPreferenceHelper, encryptedSharedPrefs, migrationSharedPrefs);
    }

    public final PushNotifier pushNotifier(PushRepository pushPermissionRepository) {
        return new PushNotifier(pushPermissionRepository);
    }

    public final EventTracker eventTracker(FirebaseTracker firebaseAnalyticService, RatTracker ratTrackingService) {
        return new EventTracker(firebaseAnalyticService, ratTrackingService);
    }

    public final CardDisplayTracker cardDisplayTracker(FirebaseTracker firebaseAnalyticService, RatTracker ratTrackingService) {
        return new CardDisplayTracker(firebaseAnalyticService, ratTrackingService);
    }

    public final DeepLinkHandler deepLinkHandler(RatTracker ratTrackingService, FirebaseTracker firebaseAnalyticService) {
        return new DeepLinkHandler(ratTrackingService, firebaseAnalyticService);
    }

    public final ResultCodeSet resultCodeSet() {
        return new ServerResultCodeSet();
    }

    /**
     * The result codes that the shared view model shows as a dialog.
     */
    public final List configList(ResultCodeSet resultCodeSet) {
        return Arrays.asList(resultCodeSet.getLoginCode(), resultCodeSet.getSessionExpiredCode(), resultCodeSet.getLogoutRequiredCode(),
                resultCodeSet.getErrorDialogCode(), resultCodeSet.getNetworkErrorCode(), resultCodeSet.getTimeoutErrorCode());
    }
}
