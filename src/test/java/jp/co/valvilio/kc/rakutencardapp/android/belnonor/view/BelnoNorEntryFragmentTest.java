package jp.co.valvilio.kc.rakutencardapp.android.belnonor.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.text.InputType;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import app.databinding.BelnoNorEntryBinding;
import app.paypoints.PayPointsApp;
import app.start.StartApplication;
import jp.co.renvelia.card_app.android.views.common.ConfirmationCardApplicationStatusWebActivityTest;
import app.nav.MainTab;
import jp.co.valvilio.kc.rakutencardapp.android.menu.view.ui.MenuFragment;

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
        // the entry opens with the server's answer
        PayPointsApp.settleUntil(() -> app.screen() instanceof BelnoNorEntryFragment);
        assertTrue(String.valueOf(app.screen()), app.screen() instanceof BelnoNorEntryFragment);
        assertTrue(app.texts(), app.shows("サンプル銀行") && app.shows("80,000") && !app.shows("null"));
    }

    @Test
    public void theMenusItemOpensTheEntry() {
        app.activity.getBinding().bottomNavigation.setSelectedItemId(MainTab.TAB_MENU.getResId());
        PayPointsApp.settle();
        // the menu's items come with its server call
        PayPointsApp.settleUntil(() -> PayPointsApp.shownText(app.activity.getWindow().getDecorView(), "キャッシング") != null);
        View item = PayPointsApp.shownText(app.activity.getWindow().getDecorView(), "キャッシング");
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        assertEntryShowsWhatMayBeBorrowed(app);
        // the way back: the bottom navigation (the entry has no back button, as the completed screen)
        assertTrue(app.activity.getBinding().bottomNavigation.isShown());
        BelnoNorEntryBinding entry = DataBindingUtil.getBinding(app.screen().requireView());
        // under the title the step tracker reads the member's way on one line: Entry, Confirm, Complete
        assertTrue(app.texts(), app.shows("Entry\nConfirm\nComplete\n"));
        assertEquals(entry.nestedBinding.stateEntryText.getTop(), entry.nestedBinding.stateCompleteText.getTop());
        // each value under its label; the pass code field says what it takes and hides it
        assertTrue(group(entry.footnoteTwo), group(entry.footnoteTwo).contains("You can borrow up to\n80,000\n yen"));
        assertTrue(group(entry.captionTwo), group(entry.captionTwo).contains("Amount to borrow") && group(entry.captionTwo).contains("10,000 yen"));
        assertTrue(group(entry.valueTwo), entry.textNine.length() > 0 && group(entry.valueTwo).contains("Transfer date") && group(entry.valueTwo).contains(entry.textNine.getText()));
        assertTrue(group(entry.labelFour), group(entry.labelFour).contains("How to repay") && group(entry.labelFour).contains("1回払い"));
        assertEquals("Your card's 4-digit PIN", String.valueOf(entry.fourthInput.getHint()));
        assertEquals(InputType.TYPE_NUMBER_VARIATION_PASSWORD, entry.fourthInput.getInputType() & InputType.TYPE_MASK_VARIATION);
        // the fields and the bank further down come into sight as the member scrolls
        for (View field : new View[] {entry.amountInput, entry.secondInput, entry.thirdInput, entry.amountText}) {
            field.requestRectangleOnScreen(new Rect(0, 0, field.getWidth(), field.getHeight()), true);
            assertTrue(String.valueOf(field), field.getGlobalVisibleRect(new Rect()));
        }
        // the device's back (the entry's own back callback) returns to the menu
        app.activity.getOnBackPressedDispatcher().onBackPressed();
        PayPointsApp.settle();
        assertTrue(String.valueOf(app.screen()), app.screen() instanceof MenuFragment);
    }

    private static String group(View label) {
        return PayPointsApp.texts((View) label.getParent());
    }

    @Test
    public void theMemberSitesCashAdvancePageOpensTheEntry() {
        app.activity.openWebView("https://www.card.example/help/", "1", "0");
        PayPointsApp.settle();
        WebView web = ConfirmationCardApplicationStatusWebActivityTest.webView(app.screen().requireView());
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://www.exampleapp.example/e-navi/sd/members/cash-advance/select.xhtml", null);
        assertEntryShowsWhatMayBeBorrowed(app);
    }
}
