package jp.co.renvelia.card_app.android.views.sp.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;


import app.paypoints.PayPointsApp;
import app.start.StartApplication;
import app.stubs.server.StandInServer;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.renvelia.card_app.android.views.common.LegacyStart;
import jp.co.renvelia.card_app.android.views.sp.mission.list.MissionListSpActivity;
import jp.co.renvelia.card_app.android.views.sp.point.PointDetailSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_card.statement.list.CardStatementListSpFragment;
import jp.co.renvelia.card_app.android.views.sp.tab_store.home.StorePointSpFragment;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Missions: the first page invites to the missions, the page of a mission clears it, its banner says so, and the banner's button receives the points. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class MissionReceiveSpActivityTest {
    private PayPointsApp app;

    /** member01's cards take part in the point missions; member01 logs in and picks the first card. */
    @Before
    public void setUp() throws Exception {
        StandInServer server = StandInServer.start(0, PayPointsApp.data(data -> {
            for (JsonElement card : data.getAsJsonArray("members").get(0).getAsJsonObject().getAsJsonArray("cards")) {
                card.getAsJsonObject().addProperty("missionPointFlag", "1");
            }
        }));
        System.setProperty("app.server.url", server.url());
        app = PayPointsApp.legacy(server);
        PayPointsApp.pickFirstCard();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The mission banner that the tab's page holds, once shown. */
    private static Fragment banner(HomeTabSpActivity tabs, Class<?> page) {
        PayPointsApp.settleUntil(() -> bannerOrNull(tabs, page) != null);
        return bannerOrNull(tabs, page);
    }

    private static Fragment bannerOrNull(HomeTabSpActivity tabs, Class<?> page) {
        Fragment tab = tabs.getSupportFragmentManager().findFragmentByTag(page.getName());
        return tab == null ? null : tab.getChildFragmentManager().findFragmentByTag("MissionBanner");
    }

    /** For a card in the missions, the point detail's header has a Missions button that opens the mission list. */
    @Test
    public void thePointDetailsMissionsButtonOpensTheMissionList() {
        PointDetailSpActivity detail = PayPointsApp.launch(PointDetailSpActivity.class, new Intent());
        View missions = detail.findViewById(R.id.rightView);
        assertTrue(missions.getWidth() > 0 && PayPointsApp.texts(missions).equals("Missions\n"));
        missions.performClick();
        assertEquals(MissionListSpActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theStatementPageClearsItsMissionAndTheBannerReceivesItsPoints() {
        HomeTabSpActivity tabs = PayPointsApp.launch(HomeTabSpActivity.class, new Intent());
        // The first page with missions shows the start guidance.
        LegacyStart.tapTab(tabs, R.string.store_tab_label);
        Fragment start = banner(tabs, StorePointSpFragment.class);
        assertTrue(start instanceof MissionStartBannerFragment);
        // its start button opens the mission list
        start.requireView().findViewById(R.id.start_mission_button).performClick();
        assertEquals(MissionListSpActivity.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
        tabs.resetTimer(); // the screens' guard against a second start within 0.5 s: the member's next tap comes later

        LegacyStart.tapTab(tabs, R.string.card_tab_label);
        Fragment cleared = banner(tabs, CardStatementListSpFragment.class);
        assertTrue(String.valueOf(cleared), cleared instanceof MissionReceiptBannerFragment);
        String texts = PayPointsApp.texts(cleared.requireView());
        assertTrue(texts, texts.contains("明細を見る"));

        cleared.requireView().findViewById(R.id.get_mission_point_button).performClick();
        Intent receive = shadowOf(tabs).getNextStartedActivity();
        assertEquals(MissionReceiveSpActivity.class.getName(), receive.getComponent().getClassName());
        MissionReceiveSpActivity screen = PayPointsApp.launch(MissionReceiveSpActivity.class, receive);
        PayPointsApp.settleUntil(() -> screen.findViewById(R.id.mission_receive_cleared_area).isShown());
        texts = PayPointsApp.texts(screen);
        // the statement mission's 10 points, and the 25 of the missions left
        assertTrue(texts, texts.contains("10 points received\n") && texts.contains("25 points to gain\n"));
        // the mission's advertisement opens its page
        screen.findViewById(R.id.advertisement_left_item_view).findViewById(R.id.advertisement_item_image).performClick();
        assertEquals("https://www.service-portal.example/mission", shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
