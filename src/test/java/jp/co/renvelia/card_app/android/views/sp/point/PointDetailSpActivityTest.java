package jp.co.renvelia.card_app.android.views.sp.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import app.paypoints.PayPointsApp;
import app.start.StartApplication;
import jp.co.renvelia.card_app.android.views.sp.mynupoint.MynuPointSecondWebView;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Point detail (legacy): the member's name and points (all, time-limited, pending) from the server, and the advertised ways to earn points that its file gives. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class PointDetailSpActivityTest {
    private PayPointsApp app;

    @Before
    public void setUp() throws Exception {
        app = PayPointsApp.legacy();
        // member01 has two cards: the login asks for the card choice, where the first is picked
        PayPointsApp.pickFirstCard();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theDetailShowsTheMembersPoints() {
        PointDetailSpActivity screen = PayPointsApp.launch(PointDetailSpActivity.class, new Intent());
        // the my-number point card comes with the server's last answer, which draws the sections again
        PayPointsApp.settleUntil(() -> screen.findViewById(R.id.point_detail_mynu_point_image_view) != null);
        String texts = PayPointsApp.texts(screen);
        assertTrue(texts, texts.contains("山田 太郎 Rank: ゴールド")
                && texts.contains("Points held\n1500\nTime-limited points\n300\nPoints to be added this month\n50"));
        assertTrue(texts, texts.contains("ポイントが貯まるサービス\n"));
        // the sections stand one under another, each the screen's width
        ViewGroup sections = screen.findViewById(R.id.advertisement_main_layout);
        for (int i = 0; i < sections.getChildCount(); i++) {
            assertEquals(sections.getWidth(), sections.getChildAt(i).getWidth());
        }
    }

    /** The point definition row, the top banner and an advertisement open their pages in the browser, an extra-point one with the member's session; the my-number point card opens the my-number point hub. */
    @Test
    public void theDetailsLinksOpenTheirPages() {
        PointDetailSpActivity screen = PayPointsApp.launch(PointDetailSpActivity.class, new Intent());
        PayPointsApp.settleUntil(() -> screen.findViewById(R.id.point_detail_mynu_point_image_view) != null);
        screen.findViewById(R.id.advertisement_item).performClick();
        assertEquals("https://www.service-portal.example/ad1", shadowOf(screen).getNextStartedActivity().getDataString());
        screen.findViewById(R.id.top_left_layout).performClick();
        assertEquals("https://www.service-portal.example/top1", shadowOf(screen).getNextStartedActivity().getDataString());
        ViewGroup sections = screen.findViewById(R.id.advertisement_main_layout);
        sections.getChildAt(sections.getChildCount() - 1).findViewById(R.id.advertisement_item).performClick();
        String extra = shadowOf(screen).getNextStartedActivity().getDataString();
        assertTrue(extra, extra.startsWith("https://www.card.example/e-navi/sd/members/point/extra.xhtml?cardhash=C0001&ACCS="
                + screen.getAuthenticationLogic().getRefreshToken() + "&"));
        screen.findViewById(R.id.point_definition_layout).performClick();
        assertEquals("https://www.cardservice.example/point/about/", shadowOf(screen).getNextStartedActivity().getDataString());
        screen.findViewById(R.id.point_detail_mynu_point_image_view).performClick();
        assertEquals(MynuPointSecondWebView.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(app.server.url() + "/e-navi/sd/members/mynumber-point-second/index.xhtml", screen.getMyNupointLogic().getMynuPointSecondHubUrl());
    }
}
