package jp.co.valvilio.kc.rakutencardapp.android.pointinfo.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import java.util.ArrayList;

import app.paypoints.PayPointsApp;
import app.screen.Screen;
import app.start.StartApplication;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Point information: the screen of its Screen flag lists the member's point sections from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class PointInformationFragmentTest {
    private PayPointsApp app;

    @Before
    public void setUp() throws Exception {
        app = PayPointsApp.start();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theScreenShowsThePointsAndTheCashOffer() {
        app.open(new Screen.PointInformationScreen().getFlag());
        PayPointsApp.settleUntil(() -> PayPointsApp.texts(app.activity.getWindow().getDecorView()).contains("card payments"));
        String texts = PayPointsApp.texts(app.screen().requireView());
        assertTrue(texts, texts.contains("Points used for card payments: 120"));
        // the header's points: those used and those to be earned
        assertTrue(texts, texts.contains("Points used: 350") && texts.contains("Points to be earned: 80"));
        // member01 holds no cash: it is offered, with the ways to use points and the campaign banner.
        assertTrue(texts, texts.contains("キャッシュにチャージ") && texts.contains("カードの支払いに使う") && texts.contains("ポイントアップ中"));
        // The sections start at the top: the web view that the screen never fills takes no room above them.
        assertEquals(0, app.screen().requireView().findViewById(R.id.recycler_view).getTop());
    }

    /** The header's cash balance and each section the server sends are listed; a tap on an advertisement opens its page. */
    @Test
    public void theCashBalanceAndTheServersSectionsAreListed() {
        app.open(new Screen.PointInformationScreen().getFlag());
        PayPointsApp.settleUntil(() -> PayPointsApp.texts(app.activity.getWindow().getDecorView()).contains("card payments"));
        View root = app.screen().requireView();
        String texts = PayPointsApp.texts(root);
        assertTrue(texts, texts.contains("Cash: 0") && texts.contains("ポイントを貯める") && texts.contains("クリックで貯める"));
        ArrayList<View> advertisement = new ArrayList<>();
        root.findViewsWithText(advertisement, "ポイントで旅行", View.FIND_VIEWS_WITH_TEXT);
        advertisement.get(0).performClick();
        assertEquals("https://www.service-portal.example/point/ad", shadowOf(app.activity).getNextStartedActivity().getDataString());
    }
}
