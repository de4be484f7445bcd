package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.amount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;

import app.paypoints.PayPointsApp;
import app.start.StartApplication;
import datetime.DateTime;

import jp.co.renvelia.card_app.android.logic.RaldeVexListLogic;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.RaldeVexCloudManager;
import jp.co.renvelia.card_app.android.views.sp.tab_others.raldevex.category.HhaCategoryScreensTest;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.HhaBook;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.HhaRootSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.detail.manualentry.HhaManualentryDetailSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.name.HhaInputNameSpActivity;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class HhaInputAmountSpActivityTest {
    @Rule
    public HhaBook book = new HhaBook();

    /** An expense entered by hand (amount, then name, then its detail) is saved to the member's book. */
    @Test
    public void handEntryIsSavedToTheServer() throws Exception {
        book.login();
        // The calendar's "input expenses" button: a new record for the day, then the amount input for ADD_MANUAL.
        RaldeVexCloudManager cloud = HhaBook.logic().getHouseholdCloudInfoLogic();
        cloud.resetForNewRecord();
        cloud.setTargetDate(new DateTime());
        HhaBook.logic().getRaldeVexListLogic().setScreen(RaldeVexListLogic.RaldeVexScreen.HHA_CALENDAR);
        Activity amount = HhaBook.start(new Intent(RuntimeEnvironment.getApplication(), HhaInputAmountSpActivity.class)
                .putExtra("requestCode", HhaRootSpActivity.RequestCode.ADD_MANUAL.ordinal()));
        for (int id : new int[]{R.id.calculater_button_1, R.id.calculater_button_5, R.id.calculater_button_00, R.id.calculater_button_done}) {
            amount.findViewById(id).performClick();
        }

        Activity name = HhaBook.start(shadowOf(amount).getNextStartedActivity());
        assertEquals(HhaInputNameSpActivity.class.getName(), name.getComponentName().getClassName());
        ((EditText) name.findViewById(R.id.household_account_name_input_textview)).setText("Taxi");
        name.findViewById(R.id.rightButton).performClick();
        assertTrue(name.isFinishing());

        // Back on the calendar with ADD_MANUAL done, the entry's detail opens and saves it in the book.
        Activity detail = HhaBook.start(new Intent(RuntimeEnvironment.getApplication(), HhaManualentryDetailSpActivity.class));
        detail.findViewById(R.id.rightButton).performClick();
        HhaBook.settle(detail::isFinishing);
        assertTrue(detail.isFinishing());

        // The month list shows it, and its request carries the new entry up to the server.
        Activity list = HhaBook.start(new Intent(RuntimeEnvironment.getApplication(), HhaRootSpActivity.class));
        HhaBook.settle(() -> HhaBook.texts(list).contains("Taxi"));
        assertTrue(HhaBook.texts(list).toString(), HhaBook.texts(list).contains("Taxi"));
        JsonObject stored = book.post("getHhaList", new JsonObject()).getAsJsonObject("specific")
                .getAsJsonArray("monthList").get(0).getAsJsonObject().getAsJsonArray("statement").get(0).getAsJsonObject();
        assertEquals("Taxi", stored.get("name").getAsString());
        assertEquals("1500", stored.get("amount").getAsString());
    }

    /** An empty amount is not taken: done is ignored and next is off; pressed anyway, next shows an error and the screen stays. */
    @Test
    public void emptyAmountIsRefused() throws Exception {
        book.login();
        HhaBook.logic().getHouseholdCloudInfoLogic().resetForNewRecord();
        Activity amount = HhaBook.start(new Intent(RuntimeEnvironment.getApplication(), HhaInputAmountSpActivity.class));
        amount.findViewById(R.id.calculater_button_done).performClick();
        assertFalse(amount.findViewById(R.id.rightButton).isEnabled());

        amount.findViewById(R.id.rightButton).performClick();
        HhaBook.settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(amount).getNextStartedActivity());
        assertFalse(amount.isFinishing());
    }

    /** A negative result deleted down to its sign clears the display, and an operator then pressed takes no lone sign. */
    @Test
    public void negativeResultDeletedToItsSignIsCleared() throws Exception {
        book.login();
        HhaBook.logic().getHouseholdCloudInfoLogic().resetForNewRecord();
        Activity amount = HhaBook.start(new Intent(RuntimeEnvironment.getApplication(), HhaInputAmountSpActivity.class));
        for (int id : new int[]{R.id.calculater_button_1, R.id.calculater_button_minus, R.id.calculater_button_5,
                R.id.calculater_button_done, R.id.calculater_button_del, R.id.calculater_button_plus}) {
            amount.findViewById(id).performClick();
        }
        assertEquals("", ((EditText) amount.findViewById(R.id.amount_textview)).getText().toString());
        assertFalse(amount.findViewById(R.id.rightButton).isEnabled());
    }

    /** A 10th digit of the total budget, typed on the calculator that the budget screen opens, is refused with what to mend (ESH03). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tenthDigitOfTheTotalBudgetIsRefused() throws Exception {
        book.login();
        Activity root = HhaBook.start(new Intent(RuntimeEnvironment.getApplication(), HhaRootSpActivity.class));
        HhaBook.settle(() -> root.findViewById(R.id.hha_specific_sort_button) != null);
        Activity budget = HhaCategoryScreensTest.openBudget(root);
        budget.findViewById(R.id.hha_target_monthly_amount).performClick();
        Activity amount = HhaBook.start(shadowOf(budget).getNextStartedActivity());
        for (int i = 0; i < 10; i++) {
            amount.findViewById(R.id.calculater_button_1).performClick();
        }
        HhaBook.settle();

        String dialog = PayPointsApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog, dialog.contains(amount.getString(R.string.ResultCodeTitle_ESH03))
                && dialog.contains(amount.getString(R.string.ResultCodeMessage_ESH03)));
        assertEquals("111111111", ((EditText) amount.findViewById(R.id.amount_textview)).getText().toString());
    }
}
