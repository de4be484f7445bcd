package jp.co.renvelia.card_app.android.views.sp.tab_raldevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.paypoints.PayPointsApp;
import app.start.StartApplication;

import jp.co.renvelia.card_app.android.data.raldevex.RaldeVexEntry;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.renvelia.card_app.android.views.common.LegacyStart;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.detail.manualentry.HhaManualentryDetailSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.amount.HhaInputAmountSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.tour.HhaTourDialogFragment;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.tour.HhaViewPager;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class HhaRootSpActivityTest {
    @Rule
    public HhaBook book = new HhaBook();

    /**
     * The book opens on the month list: the month's records from the server, each with its date, and the month's
     * total; the list, category and payment tabs stand in a row of their own, each name on one line.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void monthListShowsTheMonthsRecordsAndTotalFromTheServer() throws Exception {
        book.login();
        book.putRecord("Lunch", "1500", "1");

        // The statement list opens the book with openScreen(HhaRootSpActivity.class).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HhaRootSpActivity.class);
        HhaRootSpActivity activity = Robolectric.buildActivity(HhaRootSpActivity.class, intent).setup().get();
        HhaBook.settle(() -> HhaBook.texts(activity).contains("Lunch"));

        List<String> texts = HhaBook.texts(activity);
        assertTrue(texts.toString(), texts.contains("Lunch") && texts.indexOf("1,500") < texts.indexOf("Lunch"));
        assertTrue(texts.toString(), texts.contains(new SimpleDateFormat("yyyy/MM/dd", Locale.JAPAN).format(new Date())));
        // the entry reads on one line, in sight: its date, name and amount side by side
        View name = HhaBook.find(activity, "Lunch");
        View row = (View) name.getParent();
        for (int id : new int[] {R.id.household_account_date_textview, R.id.household_account_name_textview, R.id.household_account_amount_textview}) {
            TextView shown = row.findViewById(id);
            Rect seen = new Rect();
            assertTrue(shown.getText() + " " + seen, shown.getGlobalVisibleRect(seen) && seen.height() == shown.getHeight() && shown.getTop() == name.getTop());
        }
        View buttons = (View) activity.findViewById(R.id.hha_root_menu_button).getParent();
        for (int id : new int[] {R.id.hha_root_list_tab, R.id.hha_root_pie_tab, R.id.hha_root_bar_tab}) {
            Button tab = activity.findViewById(id);
            assertTrue(tab.getText() + " on " + tab.getLineCount() + " lines", tab.getLineCount() == 1);
            assertTrue(((View) tab.getParent()).getBottom() <= buttons.getTop());
        }
        // the month's total has its label; the month, its previous-month and refresh controls read and are in sight
        assertEquals("Spent this month", texts.get(texts.indexOf("1,500") - 1));
        assertTrue(texts.toString(), texts.containsAll(List.of("‹ Previous", "Refresh")));
        for (int id : new int[] {R.id.hha_specific_date_value, R.id.hha_specific_prev_button_layout, R.id.hha_specific_refresh_button}) {
            View control = activity.findViewById(id);
            Rect seen = new Rect();
            assertTrue(control.getHeight() > 0 && control.getGlobalVisibleRect(seen) && seen.height() == control.getHeight());
        }
    }

    /**
     * Opening a receipt's items keeps the rows in the order the member chose last, not in the one the list first
     * showed with (shop name, chosen on an earlier visit to the book).
     */
    @Test
    public void openingAReceiptsItemsKeepsTheOrderChosenLast() throws Exception {
        book.login();
        JsonArray items = new JsonArray();
        items.add(JsonParser.parseString("{name: Bread, categoryId: 1, amount: 3000}"));
        book.putRecord("Market", "3000", "1", items);
        book.putRecord("Lunch", "1500", "1");
        HhaRootSpActivity root = null;
        for (String order : new String[] {"Shop name", "Amount: high to low"}) {
            HhaRootSpActivity visit = Robolectric.buildActivity(HhaRootSpActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), HhaRootSpActivity.class)).setup().get();
            HhaBook.settle(() -> HhaBook.texts(visit).contains("Market"));
            visit.findViewById(R.id.hha_specific_sort_button).performClick();
            HhaBook.settle();
            ListView orders = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            for (int i = 0; i < orders.getCount(); i++) {
                if (order.equals(orders.getItemAtPosition(i))) {
                    orders.performItemClick(null, i, i);
                }
            }
            HhaBook.settle();
            root = visit;
        }
        ListView list = root.findViewById(R.id.hha_specific_expense_list);
        ((View) HhaBook.find(root, "Market").getParent()).findViewById(R.id.household_account_expand_list_accessory_layout).performClick();
        HhaBook.settle();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            rows.append(((RaldeVexEntry) list.getItemAtPosition(i)).getName()).append(' ');
        }
        assertEquals("Market Bread Lunch ", rows.toString());
    }

    /** When the server can't be reached, the month list's refresh shows an error and keeps showing the month's records. */
    @Test
    public void refreshWithoutTheServerShowsAnErrorAndKeepsTheRecords() throws Exception {
        book.login();
        book.putRecord("Lunch", "1500", "1");
        HhaRootSpActivity root = Robolectric.buildActivity(HhaRootSpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HhaRootSpActivity.class)).setup().get();
        HhaBook.settle(() -> HhaBook.texts(root).contains("Lunch"));

        Dialog before = ShadowDialog.getLatestDialog();
        book.server.stop();
        root.findViewById(R.id.hha_specific_refresh_button).performClick();
        HhaBook.settle(() -> ShadowDialog.getLatestDialog() != before);
        assertNotSame(before, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(HhaBook.texts(root).contains("Lunch"));
    }

    /**
     * An entry made by hand from the book's top, opened by the Card tab's book button (its header with no right button): Input asks the
     * amount, then the name; back on the month list (not on the Card tab) the new entry's detail opens.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inputButtonLeadsThroughAmountAndNameToTheNewEntrysDetail() throws Exception {
        book.login();
        // the login asks member01, who has two cards, to choose one first
        PayPointsApp.pickFirstCard();
        HomeTabSpActivity tabs = Robolectric.buildActivity(HomeTabSpActivity.class).setup().get();
        LegacyStart.tapTab(tabs, R.string.card_tab_label);
        HhaBook.settle(() -> tabs.findViewById(R.id.household_account_book_button) != null);
        tabs.findViewById(R.id.household_account_book_button).performClick();
        Intent toRoot = shadowOf(tabs).getNextStartedActivity();
        HhaRootSpActivity root = (HhaRootSpActivity) HhaBook.start(toRoot);
        HhaBook.settle();
        // the header leads back to the Card tab and shows no right button, which the book's top gives no use
        assertTrue(root.getLeftButton().isShown() && !root.getRightButton().isShown());
        TextView title = root.findViewById(R.id.titleTextView);
        assertEquals("Household book", title.getText().toString());
        assertTrue(title.isShown() && title.getWidth() > 0);
        root.findViewById(R.id.hha_root_input_button).performClick();
        Intent toAmount = shadowOf(root).getNextStartedActivity();
        assertEquals(HhaInputAmountSpActivity.class.getName(), toAmount.getComponent().getClassName());
        Activity amount = HhaBook.start(toAmount);
        HhaBook.settle();
        // the calculator's keys each read on one line, all in sight on the screen
        ViewGroup keys = (ViewGroup) amount.findViewById(R.id.calculater_button_ac).getParent().getParent();
        for (int row = 0; row < keys.getChildCount(); row++) {
            ViewGroup line = (ViewGroup) keys.getChildAt(row);
            for (int i = 0; i < line.getChildCount(); i++) {
                Button key = (Button) line.getChildAt(i);
                Rect seen = new Rect();
                assertTrue(key.getText() + " " + seen, key.getGlobalVisibleRect(seen) && seen.height() == key.getHeight()
                        && key.getLineCount() == 1 && key.getLayout().getEllipsisCount(0) == 0);
            }
        }
        // The member types a moment: screens refuse to open within half a second of the last one.
        Thread.sleep(600);
        for (int id : new int[]{R.id.calculater_button_8, R.id.calculater_button_0, R.id.calculater_button_0, R.id.calculater_button_done}) {
            amount.findViewById(id).performClick();
        }

        Intent toName = shadowOf(amount).getNextStartedActivity();
        Activity name = HhaBook.start(toName);
        ((EditText) name.findViewById(R.id.household_account_name_input_textview)).setText("Taxi");
        name.findViewById(R.id.rightButton).performClick();
        Thread.sleep(600);
        // The name screen returns to the book's top; the amount screen hands the result on.
        shadowOf(amount).receiveResult(toName, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        shadowOf(root).receiveResult(toAmount, shadowOf(amount).getResultCode(), shadowOf(amount).getResultIntent());
        assertFalse(root.isFinishing());

        Intent toDetail = shadowOf(root).getNextStartedActivity();
        assertEquals(HhaManualentryDetailSpActivity.class.getName(), toDetail.getComponent().getClassName());
        Activity detail = HhaBook.start(toDetail);
        assertEquals("Taxi", ((EditText) detail.findViewById(R.id.usage_name_textview)).getText().toString());
    }

    /** The first opening's tour outlives a turn of the device: rebuilt with the book, its next button still turns the page. */
    @Test
    public void tourOutlivesARecreatedBook() throws Exception {
        book.login();
        ActivityController<HhaRootSpActivity> root = Robolectric.buildActivity(HhaRootSpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HhaRootSpActivity.class)).setup();
        HhaBook.settle();
        root.recreate();
        HhaBook.settle();
        HhaTourDialogFragment tour = (HhaTourDialogFragment) root.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HhaTourDialogFragment).findFirst().get();
        HhaViewPager pager = tour.getDialog().findViewById(R.id.hha_tour_viewpager);
        pager.findViewById(R.id.next_button).performClick();
        HhaBook.settle();
        assertEquals(1, pager.getCurrentItem());
    }
}
