package jp.co.renvelia.card_app.android.common.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.auth2.AuthScreens;
import app.start.AppStart;
import app.start.StartApplication;
import jp.co.renvelia.card_app.android.views.common.LegacyStart;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The legacy screens' dialogs, on the login screen as its callers open it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class, shadows = LegacyStart.PlayServices.class)
public class DialogUtilsTest {
    @Rule
    public LegacyStart legacy = new LegacyStart();

    @Test
    public void aDialogShownOnceTheCheckSaysItMayIsShown() throws Exception {
        LoginSpActivity login = Robolectric.buildActivity(LoginSpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginSpActivity.class)).setup().get();
        AuthScreens.await(() -> login.findViewById(R.id.login_button) != null);
        Thread.sleep(600);
        assertFalse(DialogUtils.isDialogShowing(login));
        assertTrue(DialogUtils.canShowDialog());
        DialogUtils.showAlertMessage(login, R.string.common_error_title, "message");
        AppStart.settle();
        assertTrue(DialogUtils.isDialogShowing(login));
    }
}
