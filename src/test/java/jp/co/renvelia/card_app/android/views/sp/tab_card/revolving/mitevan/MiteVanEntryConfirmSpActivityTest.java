package jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.mitevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import app.paypoints.PayPointsApp;
import app.start.StartApplication;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.LogicProvider;
import jp.co.renvelia.card_app.android.common.constants.EnteredStatus;
import jp.co.renvelia.card_app.android.logic.revolving.RevolvingSettingCallback;
import jp.co.renvelia.card_app.android.logic.revolving.RevolvingStatusCallback;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.views.sp.tab_others.setting.enavilinkage.revohub.RevolvingHubActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Automatic revolving (legacy): agreeing and confirming the entry turns it on, confirming the exit turns it off; each shows its completion. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MiteVanEntryConfirmSpActivityTest {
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

    private EnteredStatus status() {
        final EnteredStatus[] status = {null};
        ((LogicProvider) RuntimeEnvironment.getApplication()).getRevolvingDataLogic().requestInfo(new RevolvingStatusCallback() {
            public void onStatusResult(ServiceErrorResult result, EnteredStatus s) { status[0] = s; }
            public void onProgress(AsyncTaskState state, float progress) { }
            public void onTaskComplete(LogicTaskBase task) { }
            public void onError(Exception e) { }
        });
        PayPointsApp.settleUntil(() -> status[0] != null);
        return status[0];
    }

    /** The screens a screen started, by class name. */
    private static List<String> started(android.app.Activity screen) {
        List<String> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; ) {
            started.add(i.getComponent().getClassName());
        }
        return started;
    }

    @Test
    public void confirmingTheEntryTurnsAutomaticRevolvingOn() {
        assertEquals(EnteredStatus.NOT_ENTERED, status());
        MiteVanEntrySettingSpActivity setting = PayPointsApp.launch(MiteVanEntrySettingSpActivity.class, new Intent());
        // the links and the agreement read, each with its word
        String shown = PayPointsApp.texts(setting);
        assertTrue(shown, shown.contains("About revolving payments\nAbout automatic revolving\nI agree to the above\n"));
        setting.findViewById(R.id.auto_revo_setting_agreement_checkbox).performClick();
        setting.findViewById(R.id.auto_revolving_confirm_button).performClick();
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(MiteVanEntryConfirmSpActivity.class.getName(), next.getComponent().getClassName());
        MiteVanEntryConfirmSpActivity confirm = PayPointsApp.launch(MiteVanEntryConfirmSpActivity.class, next);
        confirm.findViewById(R.id.auto_revolving_submit_button).performClick();
        PayPointsApp.settleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        List<String> started = started(confirm);
        assertTrue(started.toString(), started.contains(MiteVanEntryCompleteSpActivity.class.getName()));
        assertEquals(EnteredStatus.ENTERED, status());
    }

    /** The revolving hub's automatic revolving cell asks for the status under the progress overlay, then opens the entry. */
    @Test
    public void theHubsCellOpensTheEntryOnceTheStatusHasCome() {
        RevolvingHubActivity hub = PayPointsApp.launch(RevolvingHubActivity.class, new Intent());
        hub.findViewById(R.id.revolving_hub_automatic_revolving_item_cell).performClick();
        assertTrue(hub.isProgressShowing());
        PayPointsApp.settleUntil(() -> shadowOf(hub).peekNextStartedActivity() != null);
        assertEquals(MiteVanEntrySettingSpActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        assertFalse(hub.isProgressShowing());
    }

    @Test
    public void confirmingTheExitTurnsAutomaticRevolvingOff() {
        final boolean[] entered = {false};
        ((LogicProvider) RuntimeEnvironment.getApplication()).getRevolvingDataLogic().requestSetting(new RevolvingSettingCallback() {
            public void onSettingResult(ServiceErrorResult result) { entered[0] = true; }
            public void onProgress(AsyncTaskState state, float progress) { }
            public void onTaskComplete(LogicTaskBase task) { }
            public void onError(Exception e) { }
        }, EnteredStatus.ENTERED);
        PayPointsApp.settleUntil(() -> entered[0]);
        assertEquals(EnteredStatus.ENTERED, status());

        MiteVanExitSettingSpActivity setting = PayPointsApp.launch(MiteVanExitSettingSpActivity.class, new Intent());
        // the exit link reads; the entry's links and agreement are not shown
        String shown = PayPointsApp.texts(setting);
        assertTrue(shown, shown.contains("About cancelling") && !shown.contains("About revolving payments") && !shown.contains("I agree"));
        setting.findViewById(R.id.auto_revolving_confirm_button).performClick();
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(MiteVanExitConfirmSpActivity.class.getName(), next.getComponent().getClassName());
        MiteVanExitConfirmSpActivity confirm = PayPointsApp.launch(MiteVanExitConfirmSpActivity.class, next);
        confirm.findViewById(R.id.auto_revolving_submit_button).performClick();
        PayPointsApp.settleUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        List<String> started = started(confirm);
        assertTrue(started.toString(), started.contains(MiteVanExitCompleteSpActivity.class.getName()));
        assertEquals(EnteredStatus.NOT_ENTERED, status());
    }
}
