package com.valvilio.tech.mobile.analytics;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import app.stubs.server.StandInServer;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import androidx.startup.InitializationProvider;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The SDK as the app starts it, through the providers of the manifest, posting to the stand-in
 * server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsSdkTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("app.server.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("app.server.url");
    }

    /** Robolectric creates no provider of the manifest by itself. */
    @Before
    public void startApp() {
        startProviders();
    }

    public static void startProviders() {
        // WorkManager runs work only in the app's main process, named by ApplicationInfo.processName,
        // which Robolectric leaves empty.
        final Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().processName = app.getPackageName();
        Robolectric.setupContentProvider(InitializationProvider.class);
        Robolectric.setupContentProvider(AnalyticsInitContentProvider.class);
    }

    @Test
    public void deliversSessionAndAppEventsToTheCollector() {
        Robolectric.buildActivity(Activity.class).setup();
        new Event("rat.click", clickParams()).send();

        await(() -> server.analyticsEventCount("click") > 0 && server.analyticsEventCount("pv") > 0
                && server.analyticsEventCount("_rem_init_launch") > 0
                && server.analyticsEventCount("_rem_internal_install") > 0);
    }

    @Test
    public void keepsEventsWhileTheServerIsDownAndDeliversThemWhenItIsBack() throws Exception {
        final int port = URI.create(server.url()).getPort();
        // Events sent before the SDK's cookie request has an answer are held in memory, not queued:
        // one event delivered shows that the SDK delivers through its queue.
        final int delivered = server.analyticsEventCount("click");
        new Event("rat.click", clickParams()).send();
        await(() -> server.analyticsEventCount("click") > delivered);
        server.stop();
        new Event("rat.click", clickParams()).send();

        final EventDatabase queue = EventDatabase.create(RuntimeEnvironment.getApplication(), "database_rat_sdk");
        await(() -> queue.size() > 0);
        Thread.sleep(11_000); // past a delivery attempt

        assertTrue(queue.size() > 0);
        server = StandInServer.start(port);
        await(() -> server.analyticsEventCount("click") > 0);
        await(() -> queue.size() == 0);
        queue.close();
    }

    private static Map<String, Object> clickParams() {
        final Map<String, Object> params = new HashMap<>();
        params.put("pgn", "home");
        return params;
    }

    /** Waits up to 30 s, running the main looper's tasks meanwhile. */
    public static void await(BooleanSupplier condition) {
        final long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
