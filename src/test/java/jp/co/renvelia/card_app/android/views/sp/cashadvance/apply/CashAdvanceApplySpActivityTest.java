package jp.co.renvelia.card_app.android.views.sp.cashadvance.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import app.paypoints.PayPointsApp;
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
 * Cash advance (legacy, E5), from the month's summary: an amount is chosen and applied for with the card's PIN (a wrong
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
        return PayPointsApp.launch(CashAdvanceApplySpActivity.class, shadowOf(summary).getNextStartedActivity());
    }

    /** Enters the PIN on its own screen and goes on to the confirm screen, whose button sends the application. */
    private CashAdvanceConfirmSpActivity confirmWith(CashAdvanceApplySpActivity apply, String pin) {
        apply.findViewById(R.id.ca_tap_area_pin_input).performClick();
        CashAdvancePasscodeInputSpActivity input = PayPointsApp.launch(CashAdvancePasscodeInputSpActivity.class, shadowOf(apply).getNextStartedActivity());
        ((EditText) input.findViewById(R.id.passcode_input_edit_text)).setText(pin);
        assertTrue(input.isFinishing());
        apply.findViewById(R.id.goAheadButton).performClick();
        CashAdvanceConfirmSpActivity confirm = PayPointsApp.launch(CashAdvanceConfirmSpActivity.class, shadowOf(apply).getNextStartedActivity());
        String texts = PayPointsApp.texts(confirm);
        assertTrue(texts, texts.contains("30,000") && !texts.contains("null"));
        confirm.findViewById(R.id.goAheadButton).performClick();
        PayPointsApp.settleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null);
        return confirm;
    }

    @Test
    public void anAdvanceWithThePinLowersWhatMayBeBorrowed() {
        CardJalroToSpActivity summary = app.summary(app.statementTab());
        CashAdvanceApplySpActivity apply = apply(summary);
        String texts = PayPointsApp.texts(apply);
        assertTrue(texts, texts.contains("サンプル銀行 普通 ****567") && texts.contains("80,000"));
        apply.findViewById(R.id.ca_tap_select_amount).performClick();
        PayPointsApp.settle();
        choose("30,000");
        PayPointsApp.settle();
        ShadowDialog.reset();

        // a wrong PIN is refused, and the member goes back to the apply screen
        CashAdvanceConfirmSpActivity refused = confirmWith(apply, "9999");
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        // an error dialog's one button, OK, takes the first place
        error.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        PayPointsApp.settle();
        assertTrue(refused.isFinishing());
        ShadowDialog.reset();

        CashAdvanceConfirmSpActivity confirm = confirmWith(apply, "4321");
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(CashAdvanceDoneSpActivity.class.getName(), next.getComponent().getClassName());
        texts = PayPointsApp.texts(PayPointsApp.launch(CashAdvanceDoneSpActivity.class, next));
        assertTrue(texts, texts.contains("30,000") && texts.contains("Your cash advance application has been received.") && !texts.contains("null"));

        texts = PayPointsApp.texts(apply(summary));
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
