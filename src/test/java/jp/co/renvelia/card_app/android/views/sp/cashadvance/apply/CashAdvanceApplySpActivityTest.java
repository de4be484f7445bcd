package jp.co.renvelia.card_app.android.views.sp.cashadvance.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.paypoints.PayPointsApp;
import app.start.AppStart;
import app.start.StartApplication;
import jp.co.renvelia.card_app.android.views.sp.cashadvance.confirm.CashAdvanceConfirmSpActivity;
import jp.co.renvelia.card_app.android.views.sp.cashadvance.done.CashAdvanceDoneSpActivity;
import jp.co.renvelia.card_app.android.views.sp.cashadvance.input.CashAdvancePasscodeInputSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_card.statement.LegacyStatementApp;
import jp.co.renvelia.card_app.android.views.sp.tab_card.statement.summary.CardJalroToSpActivity;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Cash advance (legacy), from the month's summary: an amount is chosen and applied for with the card's PIN (a wrong
 * one is refused first), the confirm and done screens show the application, and what may be borrowed drops by the amount.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CashAdvanceApplySpActivityTest {
    @Rule
    public LegacyStatementApp app = new LegacyStatementApp();

    /** The summary's cash advance row loads the loan detail and opens the apply screen. */
    private CashAdvanceApplySpActivity apply(CardJalroToSpActivity summary) {
        app.summaryRow(summary, R.string.card_statement_summary_direction_cash_advance_label).performClick();
        PayPointsApp.settleUntil(() -> shadowOf(summary).peekNextStartedActivity() != null);
        CashAdvanceApplySpActivity apply = PayPointsApp.launch(CashAdvanceApplySpActivity.class, shadowOf(summary).getNextStartedActivity());
        // what may be borrowed comes with the screen's own server call
        PayPointsApp.settleUntil(() -> ((TextView) apply.findViewById(R.id.ca_text_amount_limit)).length() > 0);
        return apply;
    }

    /**
     * Taps the PIN row and types the PIN on its own screen, which hides it, as the apply screen does; goes on to the confirm
     * screen, which shows each value by its label, and taps its button, which sends the application.
     */
    private CashAdvanceConfirmSpActivity confirmWith(CashAdvanceApplySpActivity apply, String pin) {
        AppStart.touch(apply.findViewById(R.id.ca_tap_area_pin_input));
        PayPointsApp.settle();
        Intent toPin = shadowOf(apply).getNextStartedActivity();
        CashAdvancePasscodeInputSpActivity input = PayPointsApp.launch(CashAdvancePasscodeInputSpActivity.class, toPin);
        EditText field = input.findViewById(R.id.passcode_input_edit_text);
        field.setText(pin.substring(0, 3));
        assertEquals("\u2022\u2022\u2022", field.getLayout().getText().toString());
        field.append(pin.substring(3));
        assertTrue(input.isFinishing());
        shadowOf(apply).receiveResult(toPin, shadowOf(input).getResultCode(), null);
        PayPointsApp.settle();
        assertEquals("Card PIN\n" + pin + "\n", PayPointsApp.texts(apply.findViewById(R.id.ca_tap_area_pin_input)));
        assertEquals("\u2022\u2022\u2022\u2022", ((TextView) apply.findViewById(R.id.ca_tap_input_pin)).getLayout().getText().toString());
        AppStart.touch(apply.findViewById(R.id.goAheadButton));
        PayPointsApp.settle();
        CashAdvanceConfirmSpActivity confirm = PayPointsApp.launch(CashAdvanceConfirmSpActivity.class, shadowOf(apply).getNextStartedActivity());
        // the back button reads the apply screen's title whole
        assertEquals("Cash advance", confirm.getLeftButton().getText().toString());
        assertEquals(0, confirm.getLeftButton().getLayout().getEllipsisCount(0));
        assertEquals("Amount\n30,000\n", row(confirm, R.id.ca_text_selected_amount));
        assertTrue(row(confirm, R.id.ca_text_selected_date).matches("Transfer date\n\\d{4}/\\d{2}/\\d{2}\n"));
        assertEquals("Payment method\n1回払い\n", row(confirm, R.id.ca_text_selected_payment_method));
        assertTrue(row(confirm, R.id.ca_text_account_details).startsWith("Transfer account\nサンプル銀行 普通 ****567"));
        AppStart.touch(confirm.findViewById(R.id.goAheadButton));
        PayPointsApp.settleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null);
        return confirm;
    }

    /** The texts of the row that holds the value: its label and the value. */
    private static String row(Activity screen, int value) {
        return PayPointsApp.texts((View) screen.findViewById(value).getParent());
    }

    @Test
    public void anAdvanceWithThePinLowersWhatMayBeBorrowed() {
        CardJalroToSpActivity summary = app.summary(app.statementTab());
        CashAdvanceApplySpActivity apply = apply(summary);
        assertEquals("Available to borrow\n80,000\n", row(apply, R.id.ca_text_amount_limit));
        assertTrue(row(apply, R.id.ca_text_account_details).startsWith("Transfer account\nサンプル銀行 普通 ****567"));
        AppStart.touch(apply.findViewById(R.id.ca_tap_select_amount));
        PayPointsApp.settle();
        choose("30,000");
        PayPointsApp.settle();
        assertEquals("Amount\n30,000\n", row(apply, R.id.ca_text_selected_amount));
        ShadowDialog.reset();

        // a wrong PIN is refused, and the member goes back to the apply screen
        CashAdvanceConfirmSpActivity refused = confirmWith(apply, "9999");
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        // it reads as a wrong PIN (the stand-in's ESP02), not as a failed login
        String message = PayPointsApp.texts(error.getWindow().getDecorView());
        assertTrue(message, message.contains("The passcode is incorrect.") && !message.contains("Login failed"));
        // an error dialog's one button, OK, takes the first place
        error.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        PayPointsApp.settle();
        assertTrue(refused.isFinishing());
        ShadowDialog.reset();

        CashAdvanceConfirmSpActivity confirm = confirmWith(apply, "4321");
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(CashAdvanceDoneSpActivity.class.getName(), next.getComponent().getClassName());
        CashAdvanceDoneSpActivity done = PayPointsApp.launch(CashAdvanceDoneSpActivity.class, next);
        assertTrue(PayPointsApp.texts(done).contains("Your cash advance application has been received."));
        assertEquals("Amount\n30,000\n", row(done, R.id.ca_done_amount));
        assertTrue(row(done, R.id.ca_done_date).matches("Transfer date\n\\d{4}/\\d{2}/\\d{2}\n"));

        String texts = PayPointsApp.texts(apply(summary));
        assertTrue(texts, texts.contains("50,000"));
    }

    /** Taps the list row of the dialog on the screen that shows the text. */
    private static void choose(String text) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (String.valueOf(list.getItemAtPosition(i)).contains(text)) {
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
    }
}
