package app.applink;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import app.menu.SignedInApp;
import app.start.StartApplication;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity;
import jp.co.valvilio.mobile.oneclicksdk.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The one-click app link, opened while the member is in the app, leads home, which opens the eSIM set-up page with that link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class AppLinkHandlerTest {
    private SignedInApp app;

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void oneClickLinkOpensTheSetUpPage() throws Exception {
        app = SignedInApp.start(true);
        // from another tab the link goes to the home screen, which opens it
        app.tab(R.id.navigation_menu);
        String link = "https://portal.cardapp.example/oneclick?action=esim";
        app.deliver(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), MainActivity.class));

        Intent started = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(link, started.getStringExtra("portalUrl"));
    }
}
