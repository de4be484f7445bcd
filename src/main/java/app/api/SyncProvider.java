/*
 * Provides a PushTokenManager built by AppComponent.pushTokenManager from AppPreferences,
 * SecurePreferences and TokenStorage, in that order, and Dagger's check rejects a null manager.
 */
package app.api;

import app.notification.PushTokenManager;
import app.prefs.AppPreferences;
import app.prefs.SecurePreferences;
import card.token.TokenStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SyncProvider implements Factory {

    public static PushTokenManager provideSync(AppComponent appComponent, AppPreferences pushPrefsManager,
                                               SecurePreferences eventLogger, TokenStorage authTokenStorageProvider) {
        return Preconditions.checkNotNullFromProvides(appComponent.pushTokenManager(pushPrefsManager, eventLogger, authTokenStorageProvider));
    }
}
