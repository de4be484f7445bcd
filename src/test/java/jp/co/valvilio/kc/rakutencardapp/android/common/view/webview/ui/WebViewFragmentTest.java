package jp.co.valvilio.kc.rakutencardapp.android.common.view.webview.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import java.util.Map;

import app.databinding.SettingsFragmentBinding;
import app.menu.SignedInApp;
import app.screen.Screen;
import app.start.StartApplication;
import jp.co.renvelia.card_app.android.views.common.ConfirmationCardApplicationStatusWebActivityTest;
import jp.co.valvilio.kc.rakutencardapp.android.campaign.view.ui.CampaignFragment;
import jp.co.valvilio.kc.rakutencardapp.android.revolving.view.ui.RevolvingInputFragment;
import jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui.SettingsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A member page that the settings open goes to the in-app browser, which loads it signed in; a member-site page that
 * the app has a screen for, or a page's link to one of the app's own screens, opens that screen instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class WebViewFragmentTest {
    private SignedInApp app;

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void settingsMemberPageOpensInTheInAppBrowser() throws Exception {
        app = SignedInApp.start(true);
        app.open(new Screen.Setting().getFlag());
        SettingsFragmentBinding settings = DataBindingUtil.getBinding(app.screen().requireView());
        settings.containerExtra.performClick();
        SignedInApp.settle();

        assertEquals(WebViewFragment.class, app.screen().getClass());
        String loaded = shadowOf(ConfirmationCardApplicationStatusWebActivityTest.webView(app.screen().requireView())).getLastLoadedUrl();
        // the member page, signed in with the member's tokens, marked as opened in the app
        assertTrue(loaded, loaded.contains("mynumber-point-second") && loaded.contains("ACCS=") && loaded.endsWith("internalBrowser=1"));
    }

    /** The page stays shown across the app's background; the toolbar's back then leaves it for the settings, once. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePageStaysShownAcrossTheBackgroundAndBackLeavesIt() throws Exception {
        app = SignedInApp.start(true);
        app.open(new Screen.Setting().getFlag());
        ((SettingsFragmentBinding) DataBindingUtil.getBinding(app.screen().requireView())).containerExtra.performClick();
        SignedInApp.settle();
        app.backgroundAndBack();
        assertEquals(WebViewFragment.class, app.screen().getClass());

        app.activity.getBinding().navigationButton.performClick();
        SignedInApp.settle();
        assertEquals(SettingsFragment.class, app.screen().getClass());
    }

    @Test
    public void theMemberSitesRevolvingPageOpensTheRevolvingScreen() throws Exception {
        app = SignedInApp.start(true);
        app.activity.openWebView("https://www.card.example/help/", "1", "0");
        SignedInApp.settle();
        assertEquals(WebViewFragment.class, app.screen().getClass());

        // the member follows a link to the member site's revolving page: the page starts loading in the browser
        WebView web = ConfirmationCardApplicationStatusWebActivityTest.webView(app.screen().requireView());
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://www.exampleapp.example/e-navi/sd/members/payment/revolving/index.xhtml", null);
        SignedInApp.settle();
        assertEquals(RevolvingInputFragment.class, app.screen().getClass());

        // the device's back brings the browser back, and the page's link does not open the screen again
        app.activity.getOnBackPressedDispatcher().onBackPressed();
        SignedInApp.settle();
        assertEquals(WebViewFragment.class, app.screen().getClass());
    }

    /** A page's link for an app that the device lacks opens nothing, and the page stays shown. */
    @Test
    public void aLinkForAnAppThatIsNotInstalledKeepsThePage() throws Exception {
        app = SignedInApp.start(true);
        app.activity.openWebView("https://www.card.example/help/", "1", "0");
        SignedInApp.settle();
        shadowOf(app.activity.getApplication()).checkActivities(true);

        WebView web = ConfirmationCardApplicationStatusWebActivityTest.webView(app.screen().requireView());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("line://msg/text/hello"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        }));
        SignedInApp.settle();
        assertEquals(WebViewFragment.class, app.screen().getClass());
    }

    @Test
    public void aPagesLinkToOneOfTheAppsScreensOpensThatScreen() throws Exception {
        app = SignedInApp.start(true);
        app.activity.openWebView("https://www.card.example/help/", "1", "0");
        SignedInApp.settle();

        // the member taps the page's link to the app's campaign screen: the web view hands it to the app
        WebView web = ConfirmationCardApplicationStatusWebActivityTest.webView(app.screen().requireView());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("rakutencard://openview/campaign/"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        }));
        SignedInApp.settle();
        assertEquals(CampaignFragment.class, app.screen().getClass());
    }
}
