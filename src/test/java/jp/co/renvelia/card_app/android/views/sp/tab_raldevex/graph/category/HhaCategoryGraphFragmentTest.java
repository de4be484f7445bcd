package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.graph.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.start.StartApplication;

import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.HhaBook;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.HhaRootSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.graph.payment.HhaBarGraphView;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class HhaCategoryGraphFragmentTest {
    @Rule
    public HhaBook book = new HhaBook();

    /**
     * The category tab of the book shows the month's spending by category from the server's graph data: the ring,
     * its legend, the goal field and the report buttons are in sight at 320x470.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void categoryTabShowsTheMonthsSpendingByCategory() throws Exception {
        book.login();
        book.putRecord("Lunch", "1500", "1");
        book.putRecord("Bus", "300", "3");
        Activity root = Robolectric.buildActivity(HhaRootSpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HhaRootSpActivity.class)).setup().get();
        HhaBook.settle(() -> HhaBook.texts(root).contains("Lunch"));
        root.findViewById(R.id.hha_root_pie_tab).performClick();
        // The month's total, then each category's row (food: 1,500).
        HhaBook.settle(() -> shows(root));
        assertTrue(HhaBook.texts(root).toString(), shows(root));
        assertEquals(2, ((ViewGroup) root.findViewById(R.id.legends_grid_view)).getChildCount());
        inSight(root, R.id.graph_category_view, R.id.legends_grid_view);
        controlsInSight(root);
    }

    /**
     * The payment tab draws the month's bar (paid in cash), and its icon opens the month's summary: the amount spent
     * and its split by payment method.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void paymentTabDrawsTheMonthsBarAndItsSummary() throws Exception {
        book.login();
        book.putRecord("Ramen", "2480", "2");
        Activity root = Robolectric.buildActivity(HhaRootSpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HhaRootSpActivity.class)).setup().get();
        HhaBook.settle(() -> HhaBook.texts(root).contains("Ramen"));
        View summary = paymentSummary(root);
        inSight(root, R.id.payment_graph_area, R.id.graph_payment_select_category_red, R.id.graph_payment_select_category_gray);
        controlsInSight(root);
        assertEquals("Select a category", word(root, R.id.graph_payment_select_category_red));
        // the month's spending under its month, and each method's amount beside its name, as the entry's buttons read
        assertEquals(LocalDate.now().getMonthValue() + ": spent in the month", ((TextView) summary.findViewById(R.id.note2_label)).getText().toString());
        assertEquals("2,480", ((TextView) summary.findViewById(R.id.currentAmount_textview)).getText().toString());
        assertEquals("Cash 2,480", labelled(summary, R.id.cash_legend_value));
        assertEquals("Card 0", labelled(summary, R.id.card_legend_value));
        assertEquals("Other 0", labelled(summary, R.id.other_legend_value));
    }

    /** A touch on a report button that turns into a drag (the gesture is cancelled) leaves its word in its own colour. */
    @Test
    public void cancelledTouchOnAReportButtonRestoresItsColour() throws Exception {
        book.login();
        Activity root = Robolectric.buildActivity(HhaRootSpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HhaRootSpActivity.class)).setup().get();
        root.findViewById(R.id.hha_root_bar_tab).performClick();
        HhaBook.settle(() -> root.findViewById(R.id.graph_week_report) != null);
        View week = root.findViewById(R.id.graph_week_report);
        TextView word = week.findViewById(jp.co.valvilio.sdtd.pointcard.sdk.R.id.text);
        int own = word.getCurrentTextColor();
        week.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(root.getColor(R.color.rc_red_1), word.getCurrentTextColor());
        week.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_CANCEL, 1, 40, 0));
        assertEquals(own, word.getCurrentTextColor());
    }

    /** Opens the book's payment tab, waits for the month's bar (paid in cash) and taps the state icon over it: the month's summary. */
    public static View paymentSummary(Activity root) throws Exception {
        root.findViewById(R.id.hha_root_bar_tab).performClick();
        HhaBook.settle(() -> root.findViewById(R.id.hha_graph_payment_view) != null);
        HhaBarGraphView graph = root.findViewById(R.id.hha_graph_payment_view);
        int cash = root.getColor(R.color.system_green);
        HhaBook.settle(() -> draw(graph).contains(cash));
        assertTrue(draw(graph).contains(cash));
        Field iconX = HhaBarGraphView.class.getDeclaredField("iconX");
        Field iconY = HhaBarGraphView.class.getDeclaredField("iconY");
        iconX.setAccessible(true);
        iconY.setAccessible(true);
        graph.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, iconX.getFloat(graph) + 5, iconY.getFloat(graph) + 5, 0));
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The graph tab's report buttons, each with its word, and the goal field with its label are in sight. */
    private static void controlsInSight(Activity root) {
        int[] reports = {R.id.graph_month_report, R.id.graph_week_report, R.id.graph_payment_report, R.id.graph_category_report};
        inSight(root, reports);
        inSight(root, R.id.goal_edit_text);
        StringBuilder words = new StringBuilder();
        for (int id : reports) {
            words.append(word(root, id)).append(' ');
        }
        assertEquals("Month Week Payment Category ", words.toString());
        assertEquals("This month's goal", ((TextView) root.findViewById(R.id.goal_edit_text)).getHint().toString());
    }

    /** The word on a household text-icon button. */
    private static String word(Activity root, int button) {
        return ((TextView) root.findViewById(button).findViewById(jp.co.valvilio.sdtd.pointcard.sdk.R.id.text)).getText().toString();
    }

    /** Each view is drawn whole within the screen. */
    private static void inSight(Activity root, int... ids) {
        for (int id : ids) {
            View view = root.findViewById(id);
            Rect seen = new Rect();
            assertTrue(root.getResources().getResourceEntryName(id) + " " + seen, view.getHeight() > 0
                    && view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight() && seen.bottom <= 470);
        }
    }

    /** The label and the value that the member reads in the value's row. */
    private static String labelled(View screen, int value) {
        TextView shown = screen.findViewById(value);
        return ((TextView) ((ViewGroup) shown.getParent()).getChildAt(0)).getText() + " " + shown.getText();
    }

    /** The colours of the graph as drawn. */
    private static Set<Integer> draw(View graph) {
        Bitmap bitmap = Bitmap.createBitmap(graph.getWidth(), graph.getHeight(), Bitmap.Config.ARGB_8888);
        graph.draw(new Canvas(bitmap));
        Set<Integer> colours = new HashSet<>();
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                colours.add(bitmap.getPixel(x, y));
            }
        }
        return colours;
    }

    private static boolean shows(Activity root) {
        List<String> texts = HhaBook.texts(root);
        return texts.contains("1,800") && texts.contains("1,500") && texts.contains("食費");
    }
}
