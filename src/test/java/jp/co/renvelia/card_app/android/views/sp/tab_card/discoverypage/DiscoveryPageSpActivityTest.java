package jp.co.renvelia.card_app.android.views.sp.tab_card.discoverypage;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import app.start.StartApplication;
import app.start.StandInServerRule;

import com.valvilio.tech.mobile.analytics.AnalyticsSdkTest;
import com.valvilio.tech.mobile.discover.R;
import com.valvilio.tech.mobile.discover.models.DiscoverApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The menu's discover page, opened as the menu opens it, lists the group's other apps for this platform under its heading. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class DiscoveryPageSpActivityTest {
    @Rule
    public final StandInServerRule stub = new StandInServerRule();

    @Test
    public void discoverPageListsTheGroupsApps() {
        DiscoveryPageSpActivity page = Robolectric.buildActivity(DiscoveryPageSpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiscoveryPageSpActivity.class)).setup().get();
        GridView grid = page.findViewById(R.id.discover_gridview);
        AnalyticsSdkTest.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("app.sample.points", ((DiscoverApp) grid.getAdapter().getItem(0)).getAppId());
        assertEquals("Other apps of the group", ((TextView) page.findViewById(R.id.title)).getText().toString());
    }
}
