/*
 * Provides the MessageBoxReadDao that AppComponent.messageBoxReadDao obtains from the AppDatabase
 * passed in as context, and fails if it is null.
 */
package app.api;

import app.messagebox.MessageBoxReadDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.database.AppDatabase;

public abstract class TrackingServiceProvider implements Factory {

    public static MessageBoxReadDao provideTrackingService(AppComponent appComponent, AppDatabase context) {
        return Preconditions.checkNotNullFromProvides(appComponent.messageBoxReadDao(context));
    }
}
