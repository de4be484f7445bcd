package app.start;

import com.google.firebase.FirebaseApp;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;

/**
 * The manifest's Application as Robolectric runs it. On a device the manifest's FirebaseInitProvider
 * starts Firebase before the application's onCreate; Robolectric starts no provider by itself, so this
 * does what the provider does first. The device's key store, which the app's encrypted preferences use,
 * is {@link HostKeyStore}.
 */
public class StartApplication extends RakutenCardApplication {
    @Override
    public void onCreate() {
        HostKeyStore.install();
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
