/*
 * Returns the AppDatabase that AppComponent.appDatabase builds from the given Context, and throws
 * a NullPointerException rather than inject null.
 */
package app.api;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.database.AppDatabase;

public abstract class AppDatabaseProvider implements Factory {

    public static AppDatabase provideAppDatabase(AppComponent appComponent, Context context) {
        return Preconditions.checkNotNullFromProvides(appComponent.appDatabase(context));
    }
}
