package jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import app.paypoints.PayPointsApp;
import app.start.AppStart;
import app.start.StartApplication;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.renvelia.card_app.android.views.common.LegacyStart;
import jp.co.renvelia.card_app.android.views.sp.tab_card.statement.detail.CardStatementDetailSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.confirm.RevolvingConfirmSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.done.RevolvingDoneSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.instruction.RevolvingInstructionsSpWebActivity;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Revolving payment (legacy): the list shows the lump-sum purchases that may be switched. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RevolvingListSpActivityTest {
    private PayPointsApp app;

    @Before
    public void setUp() throws Exception {
        app = PayPointsApp.legacy();
        // member01 has two cards: the login asks for the card choice, where the first is picked
        PayPointsApp.pickFirstCard();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theListShowsThePurchasesThatMayBeSwitched() {
        RevolvingListSpActivity screen = PayPointsApp.launch(RevolvingListSpActivity.class, new Intent());
        // the purchases come with the server's answer, which ends the screen's progress overlay
        PayPointsApp.settleUntil(() -> !screen.isProgressShowing());
        String texts = PayPointsApp.texts(screen);
        assertTrue(texts, texts.contains("書店"));
    }

    /** With the server out of reach the list stays empty, and the link to how revolving works still opens. */
    @Test
    public void theHowToLinkOpensWhenTheListFailedToLoad() {
        System.setProperty("app.server.url", "http://127.0.0.1:1");
        RevolvingListSpActivity screen = PayPointsApp.launch(RevolvingListSpActivity.class, new Intent());
        PayPointsApp.settleUntil(() -> !screen.isProgressShowing());
        screen.findViewById(R.id.revolving_credit_link).performClick();
        assertEquals(RevolvingInstructionsSpWebActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * From a purchase's detail on the Card tab, the member opens the change to revolving, taps another purchase and
     * then the month's "Select all", confirms and registers the change: each screen's values stand with their labels
     * and in sight, its months and dates read as dates, the done screen's amount with its separators.
     */
    @Test
    public void theSelectedPurchasesAreChangedThroughTheConfirmation() {
        HomeTabSpActivity tabs = Robolectric.buildActivity(HomeTabSpActivity.class).setup().get();
        LegacyStart.tapTab(tabs, R.string.card_tab_label);
        PayPointsApp.settle();
        ListView purchases = tabs.findViewById(R.id.statement_list);
        // the tab draws the month's purchases after its statement, revolving and banner answers
        PayPointsApp.settleUntil(() -> PayPointsApp.texts(purchases).contains("書店"));
        shadowOf(purchases).performItemClick(purchases.getPositionForView(row(purchases, "書店")));
        PayPointsApp.settleUntil(() -> shadowOf(tabs).peekNextStartedActivity() != null);
        CardStatementDetailSpActivity detail = PayPointsApp.launch(CardStatementDetailSpActivity.class, shadowOf(tabs).getNextStartedActivity());
        // the member scrolls the detail down to its revolving row
        View change = detail.findViewById(R.id.revolving_hub_change_revolving_item_cell);
        change.requestRectangleOnScreen(new Rect(0, 0, change.getWidth(), change.getHeight()), true);
        RevolvingListSpActivity list = PayPointsApp.launch(RevolvingListSpActivity.class, next(detail, R.id.revolving_hub_change_revolving_item_cell));
        ViewGroup purchasesToChange = list.findViewById(R.id.revolving_list);
        PayPointsApp.settleUntil(() -> !list.isProgressShowing());
        View row = row(purchasesToChange, "書店");
        String cell = PayPointsApp.texts(row);
        assertTrue(cell, cell.contains("2024/05/20\n") && cell.contains("1,800\n"));
        assertTrue("the box beside the name", left(row.findViewById(R.id.item_checkbox)) < left(row.findViewById(R.id.item_label)));
        // the month's heading with its two buttons, which look like buttons, and the shopping heading read and stand in sight
        shows(list, "2024/05\nRevolving payment assist\nSelect all\nShopping\n");
        assertTrue(list.findViewById(R.id.assist_button) instanceof Button && list.findViewById(R.id.item_all_select_button) instanceof Button);
        inSight(list.findViewById(R.id.assist_button));
        inSight(list.findViewById(R.id.item_all_select_button));
        inSight(row(purchasesToChange, "Shopping"));
        // the detail's purchase comes selected; the member adds the hotel's with a tap on its row
        AppStart.touch(row(purchasesToChange, "ホテル"));
        PayPointsApp.settle();
        shows(list, "Revolving simulation for 2024/05\n", "Payment before the change\n73,000\n",
                "Payment after the change\n23,200\n", "Available for revolving\n300,000\n", "2024/05\n");
        inSight(list.findViewById(R.id.after_value));
        AppStart.touch(list.findViewById(R.id.item_all_select_button));
        PayPointsApp.settle();
        shows(list, "Payment after the change\n0\n");

        RevolvingConfirmSpActivity confirm = PayPointsApp.launch(RevolvingConfirmSpActivity.class, next(list, R.id.confirm_button));
        shows(confirm, "Revolving simulation for 2024/05\n", "Payment before the change\n73,000\n", "Payment after the change\n0\n",
                "2024/05 (revolving total)\n73,000\n", "Total changed to revolving\n73,000\n", "2024/05 (shopping)\n");

        RevolvingDoneSpActivity done = PayPointsApp.launch(RevolvingDoneSpActivity.class, next(confirm, R.id.register_button));
        shows(done, done.getString(R.string.revolving_credit_complete_note4_text), done.getString(R.string.revolving_credit_success_note4_text),
                "Purchases changed\n4 items\n", "Amount changed\n73,000\n", "Change other purchases to revolving\n",
                done.getString(R.string.auto_revo_entry));
    }

    /** The screen's texts hold each of the given ones, and no raw month or date (202405, 20240520). */
    private static void shows(Activity screen, String... expected) {
        String texts = PayPointsApp.texts(screen);
        for (String text : expected) {
            assertTrue(text + " in\n" + texts, texts.contains(text));
        }
        assertFalse(texts, texts.matches("(?s).*\\b20\\d{4}(\\d{2})?\\b.*"));
    }

    /** Touches the button, in sight, as the member does, and gives the screen it starts. */
    private static Intent next(Activity screen, int button) {
        inSight(screen.findViewById(button));
        AppStart.touch(screen.findViewById(button));
        PayPointsApp.settleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertTrue(String.valueOf(next), next != null);
        return next;
    }

    private static void inSight(View view) {
        Rect shown = new Rect();
        assertTrue(view + " in sight", view.isShown() && view.getGlobalVisibleRect(shown) && view.getHeight() > 0
                && shown.height() == view.getHeight());
    }

    private static int left(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0];
    }

    private static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (PayPointsApp.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text);
    }
}
