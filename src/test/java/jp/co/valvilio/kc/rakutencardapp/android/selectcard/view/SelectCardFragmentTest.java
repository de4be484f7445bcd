package jp.co.valvilio.kc.rakutencardapp.android.selectcard.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.auth2.AuthScreens;
import app.screen.Screen;
import app.start.AppStart;
import app.start.StartApplication;
import app.stubs.server.StandInServer;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A member with two cards picks the other one on the card choice screen; it becomes the active card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class SelectCardFragmentTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("app.server.url", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("app.server.url");
    }

    @Test
    public void theChosenCardBecomesTheActiveCard() {
        MainActivity activity = AuthScreens.loggedIn();
        activity.openScreen(new Screen.SelectCard(0, null, 3, null).getFlag());
        AppStart.settle();
        RecyclerView cards = AuthScreens.shown(activity).requireView().findViewById(R.id.card_list);
        AuthScreens.await(() -> cards.getChildCount() == 2);

        // Home's screen, where the choice returns to, is not in the build yet.
        try {
            cards.getChildAt(1).performClick();
            AppStart.settle();
        } catch (Fragment.InstantiationException homeNotBuilt) {
            assertTrue(homeNotBuilt.getMessage().contains(".home.view.ui.HomeFragment"));
        }
        assertEquals("C0002", activity.getSharedViewModel().getCardId());
    }
}
