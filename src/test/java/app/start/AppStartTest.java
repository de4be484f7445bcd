package app.start;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start as the host resolves it from the manifest: the launcher, a deep link and an app link
 * all open the main activity, which turns the link into the screen it names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppStartTest {
    private static final String MAIN = "jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity";

    @Test
    public void launcherDeepLinkAndAppLinkOpenTheMainActivity() {
        assertEquals(MAIN, AppStart.resolve(AppStart.launcherIntent()));
        assertEquals(MAIN, AppStart.resolve(new Intent(Intent.ACTION_VIEW, Uri.parse("rakutencard://openview/statement/?month=last"))));
        assertEquals(MAIN, AppStart.resolve(new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.cardapp.example/oneclick"))));
    }
}
