package jp.co.renvelia.card_app.android.views.sp.tab_store.home;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.paypoints.PayPointsApp;
import app.start.StartApplication;
import jp.co.renvelia.card_app.android.logic.common.AppScreen;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Store points (legacy): the store page of the tab screen opens its store screen. */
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
    public void theStorePageShowsTheStoreScreen() {
        HomeTabSpActivity tabs = PayPointsApp.launch(HomeTabSpActivity.class, new Intent());
        tabs.selectPage(AppScreen.STORE);
        PayPointsApp.settle();
        assertTrue(tabs.getSupportFragmentManager().findFragmentByTag(StorePointSpFragment.class.getName()) instanceof StorePointSpFragment);
        String texts = PayPointsApp.texts(tabs);
        assertTrue(texts, texts.contains("Store point sp search store"));
    }
}
