package jp.co.valvilio.kc.rakutencardapp.android.autorevo.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.Navigation;

import app.databinding.MiteVanEntryConfirmBinding;
import app.databinding.MiteVanEntryInputBinding;
import app.paypoints.PayPointsApp;
import app.screen.Screen;
import app.start.StartApplication;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.SharedViewModel;
import jp.co.valvilio.kc.rakutencardapp.android.home.view.ui.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Automatic revolving: the entry goes on only once the member ticks the agreement, which shows its word; confirming turns it on and shows the completed screen.
 * A confirm page that can't be reached shows the load error, which leads home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MiteVanEntryInputFragmentTest {
    private PayPointsApp app;

    @Before
    public void setUp() throws Exception {
        app = PayPointsApp.start();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private String status() {
        SharedViewModel shared = app.activity.getSharedViewModel();
        Object held = shared.getMiteVanLive().getValue();
        shared.fetchMiteVan();
        PayPointsApp.settle();
        // the server's answer takes the held status's place
        PayPointsApp.settleUntil(() -> shared.getMiteVanLive().getValue() != held);
        return shared.getMiteVanLive().getValue().getData().getAutoRevoStatus();
    }

    private int destination() {
        return Navigation.findNavController(app.activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    @Test
    public void agreeingAndConfirmingTurnsAutomaticRevolvingOn() {
        assertEquals("0", status());
        app.open(new Screen.MiteVanEntryInputScreen(0, null, 3, null).getFlag());
        MiteVanEntryInputBinding input = DataBindingUtil.getBinding(app.screen().requireView());
        assertFalse(input.actionButton.isEnabled());
        // the agreement the member taps: in sight, with its word beside the box
        assertTrue(input.itemLayout.isShown() && input.itemLayout.getHeight() > 0);
        assertNotNull(PayPointsApp.shownText(input.itemLayout, app.activity.getString(R.string.auto_revolving_agreement_text)));
        input.itemLayout.performClick();
        assertTrue(input.actionButton.isEnabled());
        input.actionButton.performClick();
        PayPointsApp.settle();
        assertEquals(R.id.navigation_auto_revolving_entry_confirm, destination());

        MiteVanEntryConfirmBinding confirm = MiteVanEntryConfirmBinding.bind(app.screen().requireView());
        confirm.confirmButton.performClick();
        PayPointsApp.settle();
        PayPointsApp.settleUntil(() -> destination() == R.id.navigation_auto_revolving_entry_completed);
        assertEquals(R.id.navigation_auto_revolving_entry_completed, destination());
        assertTrue(app.screen() instanceof MiteVanEntryCompletedFragment);
        assertEquals("1", status());
    }

    @Test
    public void anUnreachableConfirmPageShowsTheLoadErrorThatLeadsHome() {
        app.open(new Screen.MiteVanEntryInputScreen(0, null, 3, null).getFlag());
        // the confirm page's check fails on another thread
        PayPointsApp.settleUntil(() -> ShadowDialog.getLatestDialog() != null && app.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(app.activity.getString(R.string.auto_revolving_webview_load_error_dialog_message)));
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(app.texts(error.getWindow().getDecorView()).contains(app.activity.getString(R.string.auto_revolving_webview_load_error_dialog_message)));
        ((AlertDialog) error).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PayPointsApp.settle();
        // home, under the pop-ups it opens
        assertTrue(app.screen() instanceof HomeFragment);
    }
}
