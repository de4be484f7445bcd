package jp.co.valvilio.kc.rakutencardapp.android.pointup.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.widget.TextView;

import java.util.Map;

import app.databinding.CardPointHeaderBinding;
import app.paypoints.PayPointsApp;
import app.screen.Screen;
import app.start.StartApplication;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.view.custom.RCWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Point-up tab: the tab's flag opens the shop point page of the member's card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PointUpFragmentTest {
    private PayPointsApp app;

    @Before
    public void setUp() throws Exception {
        app = PayPointsApp.start();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theTabShowsTheShopPointPageOfTheMembersCard() {
        app.open(new Screen.PointUp(0, 1, null).getFlag());
        PointUpFragment screen = app.screen();
        RCWebView page = screen.requireView().findViewById(R.id.webView);
        PayPointsApp.settleUntil(() -> shadowOf(page.getEngine()).getLastLoadedUrl() != null);
        String url = shadowOf(page.getEngine()).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://www.card-members.example/members/point/shop-point/") && url.contains("ACCS="));
        assertEquals(View.GONE, screen.requireView().findViewById(R.id.errorContainer).getVisibility());
    }

    /** Back from a page opened over the tab, the tab shows its shop point page again. */
    @Test
    public void backFromAPageOpenedOverTheTabShowsItsPageAgain() {
        app.open(new Screen.PointUp(0, 1, null).getFlag());
        PointUpFragment screen = app.screen();
        RCWebView first = screen.requireView().findViewById(R.id.webView);
        PayPointsApp.settleUntil(() -> shadowOf(first.getEngine()).getLastLoadedUrl() != null);
        app.activity.openLink("https://www.card.example/info/", "1", "0");
        PayPointsApp.settle();
        app.activity.getOnBackPressedDispatcher().onBackPressed();
        PayPointsApp.settle();
        assertEquals(screen, app.screen());
        RCWebView page = screen.requireView().findViewById(R.id.webView);
        PayPointsApp.settleUntil(() -> shadowOf(page.getEngine()).getLastLoadedUrl() != null);
    }

    /** The tab shows the card and point header: the chosen card, its number and image, the member's points and rank; the home tab hides it. */
    @Test
    public void theTabShowsTheChosenCardAndThePointsInTheHeader() {
        app.activity.getBinding().bottomNavigation.setSelectedItemId(R.id.navigation_point_up);
        PayPointsApp.settle();
        CardPointHeaderBinding header = app.activity.getBinding().includedCardLayout;
        assertEquals("スタンドイン カード", header.cardHeaderCardName.getText().toString());
        assertEquals("**** **** **** 1234", header.cardHeaderCardNumber.getText().toString());
        // 1,200 points and 300 limited-time points, read under their label
        assertTrue(app.texts(), header.getRoot().isShown() && app.shows("Available points\n1500 points\n"));
        assertTrue(header.cardHeaderCardThumbnail.getDrawable() != null && header.headerRankImg.getDrawable() != null);
        // a tab: no title bar (with no title) above the header
        assertEquals(View.GONE, app.activity.getBinding().homeContainer.getVisibility());

        // a dialog opened over the tab (as a push's flag opens it) leaves the header as it closes
        app.open(new Screen.NotificationAppealDialogScreen(35, null).getFlag());
        app.activity.getOnBackPressedDispatcher().onBackPressed();
        PayPointsApp.settle();
        assertTrue(app.texts(), header.getRoot().isShown() && app.screen() instanceof PointUpFragment);

        // the other tabs show no header; back on the point-up tab it shows again
        app.activity.getBinding().bottomNavigation.setSelectedItemId(R.id.navigation_home);
        PayPointsApp.settle();
        assertEquals(View.GONE, header.getRoot().getVisibility());
        app.activity.getBinding().bottomNavigation.setSelectedItemId(R.id.navigation_point_up);
        PayPointsApp.settle();
        assertTrue(app.texts(), header.getRoot().isShown());
    }

    /** The tab's view model asks for the shop point screen's top banner: a tap opens its page in the browser. */
    @Test
    public void theTopBannerOfTheTabOpensItsPage() {
        app.open(new Screen.PointUp(0, 1, null).getFlag());
        PointUpFragment screen = app.screen();
        View banner = screen.requireView().findViewById(R.id.topBannerImage);
        PayPointsApp.settleUntil(banner::hasOnClickListeners);
        banner.performClick();
        Intent browser = shadowOf(app.activity).getNextStartedActivity();
        assertEquals("https://www.card.example/point-up/", browser.getDataString());
    }

    @Test
    public void aPageThatFailsGivesWayToTheButtonThatOpensItInTheBrowser() {
        app.open(new Screen.PointUp(0, 1, null).getFlag());
        PointUpFragment screen = app.screen();
        RCWebView page = screen.requireView().findViewById(R.id.webView);
        PayPointsApp.settleUntil(() -> shadowOf(page.getEngine()).getLastLoadedUrl() != null);
        WebResourceRequest mainFrame = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(shadowOf(page.getEngine()).getLastLoadedUrl()); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
        shadowOf(page.getEngine()).getWebViewClient().onReceivedHttpError(page.getEngine(), mainFrame,
                new WebResourceResponse("text/html", "utf-8", 503, "Unavailable", Map.of(), null));
        assertEquals(View.GONE, page.getVisibility());

        TextView button = screen.requireView().findViewById(R.id.pointUpButton);
        assertTrue(app.texts(), button.isShown() && app.shows("Open the shop point page"));
        button.performClick();
        Intent browser = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString(), browser.getDataString().contains("shop-point") && browser.getDataString().contains("ACCS="));
    }
}
