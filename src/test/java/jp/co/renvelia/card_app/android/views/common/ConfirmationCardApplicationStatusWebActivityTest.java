package jp.co.renvelia.card_app.android.views.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.start.StartApplication;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.help.LoginHelpSpActivity;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The login help's card application row opens the application status page in the app's web screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class, shadows = LegacyStart.PlayServices.class)
public class ConfirmationCardApplicationStatusWebActivityTest {
    @Rule
    public LegacyStart legacy = new LegacyStart();

    @Test
    public void loginHelpOpensTheApplicationStatusPage() throws Exception {
        Activity help = LegacyStart.start(new Intent(RuntimeEnvironment.getApplication(), LoginHelpSpActivity.class));
        Activity page = LegacyStart.tap(help, R.id.help_registration_button);
        assertEquals(ConfirmationCardApplicationStatusWebActivity.class, page.getClass());
        assertEquals("https://apply.cardservice.example/sd/status/input.xhtml", shadowOf(webView(page.getWindow().getDecorView())).getLastLoadedUrl());
    }

    /** The web view the screen shows. */
    public static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
