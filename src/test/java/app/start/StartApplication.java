package app.start;

import androidx.startup.InitializationProvider;

import java.lang.reflect.Field;

import com.google.firebase.FirebaseApp;
import com.valvilio.tech.mobile.analytics.AnalyticsInitContentProvider;

import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.Throttle;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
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
        // Each test is a new start of the app, but Robolectric keeps the classes' static state between tests:
        // the legacy screens' start throttle would still hold the last test's clock time and drop a start,
        // and the dialogs' (DialogUtils) would drop a test's first dialog shown within 500 ms of the last test's.
        try {
            Field throttle = BaseActivity.class.getDeclaredField("preventStartActivityTimer");
            throttle.setAccessible(true);
            ((Throttle) throttle.get(null)).reset();
            Field dialogs = DialogUtils.class.getDeclaredField("throttle");
            dialogs.setAccessible(true);
            ((Throttle) dialogs.get(null)).reset();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
