package jp.co.renvelia.card_app.android.views.sp.tab_store.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.GridView;

import app.paypoints.PayPointsApp;
import app.start.StartApplication;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.renvelia.card_app.android.views.common.LegacyStart;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Store points (legacy): the store page of the tab screen shows the store texts and shop logos that the server's files give. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class StorePointSpFragmentTest {
    private PayPointsApp app;

    @Before
    public void setUp() throws Exception {
        app = PayPointsApp.legacy();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theStorePageShowsTheServersStoreTextsAndLogos() {
        HomeTabSpActivity tabs = PayPointsApp.launch(HomeTabSpActivity.class, new Intent());
        LegacyStart.tapTab(tabs, R.string.store_tab_label);
        PayPointsApp.settle();
        assertTrue(tabs.getSupportFragmentManager().findFragmentByTag(StorePointSpFragment.class.getName()) instanceof StorePointSpFragment);
        GridView logos = tabs.findViewById(R.id.store_point_sp_shop_logo_greadview);
        PayPointsApp.settleUntil(() -> logos.getAdapter().getCount() == 2);
        String texts = PayPointsApp.texts(tabs);
        assertTrue(texts, texts.contains("街のお店でポイントが貯まる\n") && texts.contains("お店でポイントカードを提示してください\n")
                && texts.contains("使えるお店を探す\n"));
        assertEquals(2, logos.getAdapter().getCount());
    }

    /** The store search button opens the store search page that the server's file names. */
    @Test
    public void theSearchButtonOpensTheStoreSearch() {
        HomeTabSpActivity tabs = PayPointsApp.launch(HomeTabSpActivity.class, new Intent());
        LegacyStart.tapTab(tabs, R.string.store_tab_label);
        PayPointsApp.settle();
        Button search = tabs.findViewById(R.id.store_point_sp_search_store_button);
        // the layout's own word reads until the server's store texts come
        PayPointsApp.settleUntil(() -> "使えるお店を探す".contentEquals(search.getText()));
        search.performClick();
        assertEquals("https://www.point-shops.example/search", shadowOf(tabs).getNextStartedActivity().getDataString());
    }
}
