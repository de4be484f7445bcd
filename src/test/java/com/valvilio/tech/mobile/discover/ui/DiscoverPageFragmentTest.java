package com.valvilio.tech.mobile.discover.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;

import app.stubs.server.StandInServer;

import com.valvilio.tech.mobile.analytics.AnalyticsSdkTest;
import com.valvilio.tech.mobile.discover.Discover;
import com.valvilio.tech.mobile.discover.R;
import com.valvilio.tech.mobile.discover.models.DiscoverApp;
import com.valvilio.tech.mobile.discover.models.DiscoverAppList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Future;

/**
 * The discover page lists the group's apps that the stand-in server returns for this platform.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiscoverPageFragmentTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void showsTheAppsOfTheServersList() {
        Discover.initialize(RuntimeEnvironment.getApplication(), "android", "app.sample.card", "1.0")
                .setBaseUrl(server.url() + "/discover/");
        final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new DiscoverPageFragment()).commitNow();
        final GridView grid = activity.findViewById(R.id.discover_gridview);

        AnalyticsSdkTest.await(() -> grid.getAdapter().getCount() > 0);

        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("app.sample.points", ((DiscoverApp) grid.getAdapter().getItem(0)).getAppId());
    }

    @Test
    public void fetchesTheListInTheLanguageSet() throws Exception {
        final Discover discover = Discover.initialize(RuntimeEnvironment.getApplication(), "android", "app.sample.card", "1.0");
        discover.setBaseUrl(server.url() + "/discover/");
        discover.setLanguage("ja");
        final Future<DiscoverAppList> list = discover.fetchAppList(null, null);

        AnalyticsSdkTest.await(list::isDone);

        assertEquals("ポイントアプリ", list.get().getApp(0).getName());
    }
}
