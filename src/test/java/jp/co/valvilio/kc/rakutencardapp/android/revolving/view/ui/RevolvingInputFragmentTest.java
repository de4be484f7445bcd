package jp.co.valvilio.kc.rakutencardapp.android.revolving.view.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.databinding.DataBindingUtil;

import app.databinding.RevolvingInputBinding;
import app.paypoints.PayPointsApp;
import app.screen.Screen;
import app.start.StartApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Switching purchases to revolving payment: the assist picks purchases from the server's statement, the confirm screen lists them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class RevolvingInputFragmentTest {
    private PayPointsApp app;

    @Before
    public void setUp() throws Exception {
        app = PayPointsApp.start();
        app.open(new Screen.RevolvingScreen(0, 1, null).getFlag());
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void assistSelectsPurchasesAndTheConfirmScreenListsThem() {
        RevolvingInputBinding binding = DataBindingUtil.getBinding(app.screen().requireView());
        assertTrue(app.texts(), app.shows("￥73,000"));
        binding.amountInput.setText("10");
        binding.primaryButton.performClick();
        PayPointsApp.settle();
        // the two largest purchases leave a bill within 10,000 yen
        assertTrue(app.texts(), app.shows("￥68,000"));
        binding.cancelButton.performClick();
        PayPointsApp.settle();
        assertTrue(app.screen() instanceof RevolvingConfirmFragment);
        assertTrue(app.texts(), app.shows("￥68,000"));
    }

    @Test
    public void anAssistAmountThatIsNoNumberIsRejectedAndSelectsNothing() {
        RevolvingInputBinding binding = DataBindingUtil.getBinding(app.screen().requireView());
        binding.amountInput.setText("abc");
        binding.primaryButton.performClick();
        PayPointsApp.settle();
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertTrue(PayPointsApp.texts(error.getWindow().getDecorView()).contains("EZZ03"));
        assertFalse(binding.cancelButton.isEnabled());
    }
}
