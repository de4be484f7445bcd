/*
 * Turns the Android Application into the app's own application type through
 * AppComponent.application, and Dagger's check throws if that call yields null.
 */
package app.api;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;

public abstract class ApplicationProvider implements Factory {

    public static RakutenCardApplication provideApplication(AppComponent appComponent, Application context) {
        return Preconditions.checkNotNullFromProvides(appComponent.application(context));
    }
}
