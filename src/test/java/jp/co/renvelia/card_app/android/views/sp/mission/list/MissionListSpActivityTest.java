package jp.co.renvelia.card_app.android.views.sp.mission.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.paypoints.PayPointsApp;
import app.start.StartApplication;
import jp.co.renvelia.card_app.android.logic.LogicProvider;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_card.statement.list.CardStatementListSpFragment;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Missions: the list shows the server's missions with their points. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class MissionListSpActivityTest {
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

    /** The mission list, once the server's missions have come (the list holds no row before). */
    private static MissionListSpActivity open() {
        MissionListSpActivity screen = PayPointsApp.launch(MissionListSpActivity.class, new Intent());
        PayPointsApp.settleUntil(() -> ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
        return screen;
    }

    @Test
    public void theListShowsTheMissionsAndTheirPoints() {
        MissionListSpActivity screen = open();
        String texts = PayPointsApp.texts(screen);
        assertTrue(texts, texts.contains("明細を見る") && texts.contains("家計簿を開く"));
        assertTrue(texts, texts.contains("Points you can still gain\n35\n") && texts.contains("家計簿を開く\n2024/01/01 - 2099/12/31\nPoints\n20\n")
                && texts.contains("Show missions automatically"));
    }

    /** The row holding the text, scrolled into view. */
    private static View row(MissionListSpActivity screen, String text) {
        View row = PayPointsApp.row(screen.findViewById(R.id.recycler_view), text);
        if (row == null) {
            throw new AssertionError(text);
        }
        return row;
    }

    /** An app mission's row opens the tab screen on the mission's page. */
    @Test
    public void anAppMissionOpensItsPage() {
        MissionListSpActivity screen = open();
        row(screen, "明細を見る").performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeTabSpActivity.class.getName(), next.getComponent().getClassName());
        HomeTabSpActivity tabs = PayPointsApp.launch(HomeTabSpActivity.class, next);
        assertEquals(CardStatementListSpFragment.class.getName(), tabs.getTabHost().getCurrentTabTag());
    }

    /** A web mission's row opens its page in the browser with the member's session. */
    @Test
    public void aWebMissionOpensItsPageWithTheSession() {
        MissionListSpActivity screen = open();
        row(screen, "ポイントページを見る").performClick();
        PayPointsApp.settleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        String url = shadowOf(screen).getNextStartedActivity().getDataString();
        String token = ((LogicProvider) RuntimeEnvironment.getApplication()).getAuthenticationLogic().getRefreshToken();
        assertTrue(url, url.startsWith("https://www.service-portal.example/point?scid=") && url.contains("&cardhash=C0001&ACCS=" + token + "&"));
    }

    /** The header's switch turns the missions' automatic display off at the server: the list opened again shows it off. */
    @Test
    public void theAutoDisplaySwitchIsStored() {
        MissionListSpActivity screen = open();
        SwitchCompat autoDisplay = screen.findViewById(R.id.auto_display_switch);
        assertTrue(autoDisplay.isChecked());
        autoDisplay.performClick();
        // the server's answer to the switch's update turns the logic's automatic display off
        PayPointsApp.settleUntil(() -> !((LogicProvider) RuntimeEnvironment.getApplication()).getMissionLogic().isReloadRequired());
        screen.finish();
        MissionListSpActivity again = open();
        assertFalse(((SwitchCompat) again.findViewById(R.id.auto_display_switch)).isChecked());
    }
}
