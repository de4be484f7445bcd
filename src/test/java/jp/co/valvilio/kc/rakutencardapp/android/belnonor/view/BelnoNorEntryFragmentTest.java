package jp.co.valvilio.kc.rakutencardapp.android.belnonor.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import app.paypoints.PayPointsApp;
import app.start.StartApplication;
import jp.co.renvelia.card_app.android.views.common.ConfirmationCardApplicationStatusWebActivityTest;
import app.nav.MainTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Net cashing: the menu's item and the member site's cash advance page in the in-app browser (as the link of
 * BelnoNorConfirmFragmentTest) open the entry screen with the member's bank account and what may be borrowed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BelnoNorEntryFragmentTest {
    private PayPointsApp app;

    @Before
    public void setUp() throws Exception {
        app = PayPointsApp.start();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    static void assertEntryShowsWhatMayBeBorrowed(PayPointsApp app) {
        PayPointsApp.settle();
        assertTrue(String.valueOf(app.screen()), app.screen() instanceof BelnoNorEntryFragment);
        assertTrue(app.texts(), app.shows("サンプル銀行") && app.shows("80,000") && !app.shows("null"));
    }

    @Test
    public void theMenusItemOpensTheEntry() {
        app.activity.getBinding().bottomNavigation.setSelectedItemId(MainTab.TAB_MENU.getResId());
        PayPointsApp.settle();
        View item = find(app.activity.getWindow().getDecorView(), "キャッシング");
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        assertEntryShowsWhatMayBeBorrowed(app);
    }

    @Test
    public void theMemberSitesCashAdvancePageOpensTheEntry() {
        app.activity.openWebView("https://www.card.example/help/", "1", "0");
        PayPointsApp.settle();
        WebView web = ConfirmationCardApplicationStatusWebActivityTest.webView(app.screen().requireView());
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://www.exampleapp.example/e-navi/sd/members/cash-advance/select.xhtml", null);
        assertEntryShowsWhatMayBeBorrowed(app);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
