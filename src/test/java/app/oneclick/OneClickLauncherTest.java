package app.oneclick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import jp.co.valvilio.mobile.oneclicksdk.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The eSIM set-up page as the home banner opens it, and the page's own close call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OneClickLauncherTest {

    @Test
    public void launcherOpensTheSetUpPageWhichThePageCanClose() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new OneClickLauncher(new ApplicationIdHolder("CardApp"))
                .launchWebView(host, "http://127.0.0.1:1/oneclick?action=x", "token-1", "");

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("CardApp", started.getStringExtra("Application"));
        assertEquals("token-1", started.getStringExtra("Rae Token"));
        assertFalse(started.hasExtra("Locale"));
        assertTrue(started.hasExtra("eSIM supported"));

        Activity page = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        WebView web = page.findViewById(ResourceIds.textViewId);
        Object bridge = shadowOf(web).getJavascriptInterface("OneClickSdkInterface");
        java.lang.reflect.Method close = bridge.getClass().getMethod("closeWebView");
        close.setAccessible(true);
        close.invoke(bridge);
        assertTrue(page.isFinishing());
    }
}
