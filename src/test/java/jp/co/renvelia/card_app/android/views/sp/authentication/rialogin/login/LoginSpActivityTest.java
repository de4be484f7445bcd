package jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import app.auth2.AuthScreens;
import app.start.StartApplication;
import app.stubs.server.StandInServer;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The legacy login screen, opened as its callers open it (a plain intent for the class). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class LoginSpActivityTest {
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
    public void theMembersIdAndPasswordLogInAndOpenTheHomeTabs() {
        LoginSpActivity activity = Robolectric.buildActivity(LoginSpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginSpActivity.class)).setup().get();
        AuthScreens.await(() -> activity.findViewById(R.id.login_button) != null);
        ((EditText) activity.findViewById(R.id.login_user_id_value_textfield)).setText("member01");
        ((EditText) activity.findViewById(R.id.login_pwd_value_textfield)).setText("pass1234");
        activity.findViewById(R.id.login_button).performClick();
        AuthScreens.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(HomeTabSpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
