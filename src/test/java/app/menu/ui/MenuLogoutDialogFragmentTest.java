package app.menu.ui;

import static org.junit.Assert.assertTrue;

import app.auth2.AuthScreens;
import app.login.AuthPreferences;
import app.nav.MainTab;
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

/** Logging out from the menu tab: the server's session ends, the tokens go, and the logout dialog shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class MenuLogoutDialogFragmentTest {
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
    public void theMenusLogoutButtonEndsTheSessionAndShowsTheLogoutDialog() {
        MainActivity activity = AuthScreens.loggedIn();
        activity.getBinding().bottomNavigation.setSelectedItemId(MainTab.TAB_MENU.getResId());
        AuthScreens.await(() -> activity.findViewById(R.id.btnLogout) != null);
        activity.findViewById(R.id.btnLogout).performClick();

        AuthScreens.await(() -> activity.getSupportFragmentManager().findFragmentByTag("MenuFragment") != null);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("MenuFragment") instanceof MenuLogoutDialogFragment);
        AuthPreferences preferences = AuthScreens.preferences(activity);
        assertTrue(preferences.getAccessToken() == null || preferences.getAccessToken().isEmpty());
    }
}
