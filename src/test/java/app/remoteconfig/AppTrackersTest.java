package app.remoteconfig;

import static com.valvilio.tech.mobile.analytics.AnalyticsSdkTest.await;
import static com.valvilio.tech.mobile.analytics.AnalyticsSdkTest.startProviders;

import android.app.Application;

import app.di.analytics.AnalyticsModule;
import app.start.StandInServerRule;

import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A feature tracker as the app's modules build it: its screen reaches the collector through the
 * RAT tracker while the remote toggle (from the app's defaults) is on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppTrackersTest {
    @Rule
    public final StandInServerRule stub = new StandInServerRule();

    @Before
    public void startApp() throws Exception {
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        startProviders();
    }

    @Test
    public void screenViewReachesTheCollector() {
        final Application app = RuntimeEnvironment.getApplication();
        final RemoteConfigManager remoteConfig = new RemoteConfigManager();
        new AnalyticsModule().provideTrackingRepository(new FirebaseTracker(app, remoteConfig),
                new RatTracker(remoteConfig)).trackPaymentTop();

        await(() -> stub.server.analyticsEventCount("pv") > 0);
    }
}
