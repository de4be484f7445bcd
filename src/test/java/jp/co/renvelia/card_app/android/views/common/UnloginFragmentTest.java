package jp.co.renvelia.card_app.android.views.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.start.AppStart;
import app.start.StartApplication;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home tab of a member who is not logged in: the logged-out screen leads to the login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class, shadows = LegacyStart.PlayServices.class)
public class UnloginFragmentTest {
    @Rule
    public LegacyStart legacy = new LegacyStart();

    @Test
    public void loggedOutHomeOpensTheLogin() throws Exception {
        Activity home = LegacyStart.closeAnnouncement(LegacyStart.start(LegacyStart.startup()));
        assertTrue(home.findViewById(R.id.unlogin_child_fragment).isShown());
        assertTrue(AppStart.visibleTexts(home).contains(home.getString(R.string.login_rakuten_privacy_policy_static_text)));
        // the privacy policy's and the terms' links carry their words
        assertTrue(AppStart.visibleTexts(home).containsAll(java.util.List.of("Privacy policy", "Terms of use")));

        home.findViewById(R.id.login_button).performClick();
        assertEquals(LoginSpActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
