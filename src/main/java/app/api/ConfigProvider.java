/*
 * Provides a PushNotifier from AppComponent.pushNotifier, built on the given PushRepository, and
 * throws rather than inject null.
 */
package app.api;

import app.notification.PushNotifier;
import card.api.PushRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ConfigProvider implements Factory {

    public static PushNotifier provideConfig(AppComponent appComponent, PushRepository cardApiProvider) {
        return Preconditions.checkNotNullFromProvides(appComponent.pushNotifier(cardApiProvider));
    }
}
