package jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.help;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.start.AppStart;
import app.start.StartApplication;
import app.start.StandInServerRule;
import jp.co.renvelia.card_app.android.views.common.ConfirmationCardApplicationStatusWebActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The legacy login's help: each help row and link opens its page (the settings file names each). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class LoginHelpSpActivityTest {
    @Rule
    public final StandInServerRule stub = new StandInServerRule();

    private static LoginSpActivity login() {
        LoginSpActivity login = Robolectric.buildActivity(LoginSpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginSpActivity.class)).setup().get();
        AppStart.settle();
        return login;
    }

    @Test
    public void theForgottenIdLinkAndTheHelpScreensRowsOpenTheirPages() throws InterruptedException {
        LoginSpActivity login = login();
        login.findViewById(R.id.forget_userdata).performClick();
        assertEquals("https://www.cardservice.example/e-navi/forgot-id-password/", shadowOf(login).getNextStartedActivity().getDataString());

        login.getRightButton().performClick();
        Intent help = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginHelpSpActivity.class.getName(), help.getComponent().getClassName());
        LoginHelpSpActivity activity = Robolectric.buildActivity(LoginHelpSpActivity.class, help).setup().get();
        // the member's next tap, a moment later (screens opened within half a second of each other are dropped)
        Thread.sleep(600);
        activity.findViewById(R.id.help_registration_button).performClick();
        assertEquals(ConfirmationCardApplicationStatusWebActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.help_reset_button).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(stub.server.url() + "/e-navi/sd/members/second-password/reset/index.xhtml", browser.getDataString());
    }
}
