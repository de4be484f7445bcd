package app.auth;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.net.HttpURLConnection;
import java.net.URL;

import app.auth2.AuthScreens;
import app.nav.MainTab;
import app.start.StartApplication;
import app.start.StandInServerRule;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.kc.rakutencardapp.android.login.view.ui.LoginFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Session expiry: when the server has ended the member's session, the next screen asks to log in again and opens the login screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class LoggedOutHandlerTest {
    @Rule
    public final StandInServerRule stub = new StandInServerRule();

    @Test
    public void aSessionThatTheServerEndedLeadsToTheLoginScreen() throws Exception {
        MainActivity activity = AuthScreens.loggedIn();
        HttpURLConnection end = (HttpURLConnection) new URL(stub.server.url() + "/card-ria/v2/authorization/invalidate-token").openConnection();
        end.setRequestMethod("POST");
        end.setRequestProperty("Authorization", "Bearer " + AuthScreens.preferences(activity).getAccessToken());
        assertEquals(200, end.getResponseCode());

        activity.getBinding().bottomNavigation.setSelectedItemId(MainTab.TAB_STATEMENT.getResId());
        AuthScreens.await(() -> loginAgain() != null);
        loginAgain().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AuthScreens.await(() -> AuthScreens.shown(activity) instanceof LoginFragment);
    }

    /** The shown alert (home's card-number sheet may stand over it). */
    private static AlertDialog loginAgain() {
        return (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog && d.isShowing()).findFirst().orElse(null);
    }
}
