package app.start;

import androidx.startup.InitializationProvider;

import com.google.firebase.FirebaseApp;
import com.valvilio.tech.mobile.analytics.AnalyticsInitContentProvider;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;

import org.robolectric.Robolectric;

/**
 * The manifest's Application as Robolectric runs it. On a device the manifest's FirebaseInitProvider
 * starts Firebase before the application's onCreate; Robolectric starts no provider by itself, so this
 * does what the providers do first. The device's key store, which the app's encrypted preferences use,
 * is {@link HostKeyStore}.
 */
public class StartApplication extends RakutenCardApplication {
    @Override
    public void onCreate() {
        HostKeyStore.install();
        FirebaseApp.initializeApp(this);
        // The manifest's start-up providers of WorkManager and the analytics SDK, which the screens' trackers need.
        getApplicationInfo().processName = getPackageName();
        Robolectric.setupContentProvider(InitializationProvider.class);
        Robolectric.setupContentProvider(AnalyticsInitContentProvider.class);
        super.onCreate();
    }
}
