package jp.co.renvelia.card_app.android.views.sp.cashadvance.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import app.paypoints.PayPointsApp;
import app.start.StartApplication;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.LogicProvider;
import jp.co.renvelia.card_app.android.logic.cashadvance.CashAdvanceLoadCallback;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.views.sp.cashadvance.confirm.CashAdvanceConfirmSpActivity;
import jp.co.renvelia.card_app.android.views.sp.cashadvance.done.CashAdvanceDoneSpActivity;
import jp.co.renvelia.card_app.android.views.sp.cashadvance.input.CashAdvancePasscodeInputSpActivity;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Cash advance (legacy): apply with the card's PIN, confirm, and what may be borrowed drops by the amount. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CashAdvanceApplySpActivityTest {
    private PayPointsApp app;

    @Before
    public void setUp() throws Exception {
        app = PayPointsApp.legacy();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Loads the loan detail as the statement screens do before they open the apply screen. */
    private CashAdvanceApplySpActivity apply() {
        final boolean[] loaded = {false};
        ((LogicProvider) RuntimeEnvironment.getApplication()).getCashAdvanceLogic().register(new CashAdvanceLoadCallback() {
            public void onCashAdvanceLoaded(ServiceErrorResult e) { loaded[0] = true; }
            public void onProgress(AsyncTaskState state, float progress) { }
            public void onTaskComplete(LogicTaskBase task) { }
            public void onError(Exception e) { }
        });
        PayPointsApp.settleUntil(() -> loaded[0]);
        return PayPointsApp.launch(CashAdvanceApplySpActivity.class, new Intent());
    }

    @Test
    public void anAdvanceWithThePinLowersWhatMayBeBorrowed() {
        CashAdvanceApplySpActivity apply = apply();
        String texts = PayPointsApp.texts(apply);
        assertTrue(texts, texts.contains("サンプル銀行 普通 ****567") && texts.contains("80,000"));

        apply.findViewById(R.id.ca_tap_area_pin_input).performClick();
        Intent pin = shadowOf(apply).getNextStartedActivity();
        assertEquals(CashAdvancePasscodeInputSpActivity.class.getName(), pin.getComponent().getClassName());
        CashAdvancePasscodeInputSpActivity input = PayPointsApp.launch(CashAdvancePasscodeInputSpActivity.class, pin);
        ((EditText) input.findViewById(R.id.passcode_input_edit_text)).setText("4321");
        assertTrue(input.isFinishing());

        apply.findViewById(R.id.goAheadButton).performClick();
        Intent next = shadowOf(apply).getNextStartedActivity();
        assertEquals(CashAdvanceConfirmSpActivity.class.getName(), next.getComponent().getClassName());
        CashAdvanceConfirmSpActivity confirm = PayPointsApp.launch(CashAdvanceConfirmSpActivity.class, next);
        confirm.findViewById(R.id.goAheadButton).performClick();
        PayPointsApp.settleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        assertEquals(CashAdvanceDoneSpActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());

        texts = PayPointsApp.texts(apply());
        assertTrue(texts, texts.contains("70,000"));
    }
}
