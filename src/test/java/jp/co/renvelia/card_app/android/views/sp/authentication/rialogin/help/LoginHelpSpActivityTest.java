package jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.start.AppStart;
import app.start.StartApplication;
import app.stubs.server.StandInServer;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Login help, opened from the login screen's header button: its pages open in the browser. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class LoginHelpSpActivityTest {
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
    public void theLoginScreensHelpOpensThePasswordResetPageInTheBrowser() {
        LoginSpActivity login = Robolectric.buildActivity(LoginSpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginSpActivity.class)).setup().get();
        AppStart.settle();
        login.getRightButton().performClick();
        Intent help = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginHelpSpActivity.class.getName(), help.getComponent().getClassName());

        LoginHelpSpActivity activity = Robolectric.buildActivity(LoginHelpSpActivity.class, help).setup().get();
        activity.findViewById(R.id.help_reset_button).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().startsWith("http"));
    }
}
