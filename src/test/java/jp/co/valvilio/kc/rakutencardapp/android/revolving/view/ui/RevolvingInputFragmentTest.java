package jp.co.valvilio.kc.rakutencardapp.android.revolving.view.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.databinding.DataBindingUtil;

import app.databinding.FragmentRevolvingConfirmBinding;
import app.databinding.RevolvingCompleteFragmentBinding;
import app.databinding.RevolvingInputBinding;
import app.auth2.AuthApi;
import app.auth2.AuthRepository;
import app.paypoints.PayPointsApp;
import app.screen.Screen;
import app.start.StartApplication;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import networking.CardApiClients;
import repository.RevolvingRegisterRepository;
import retrofit2.Retrofit;
import revolvingapi.RevolvingRegisterApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Switching purchases to revolving payment: the assist picks purchases from the server's statement, the confirm screen lists them, the register switches them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    /** Lets the assist pick the purchases for a bill within 10,000 yen and goes on to the confirm screen. */
    private void confirmAssistedPurchases() {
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

    private void register() {
        FragmentRevolvingConfirmBinding confirm = DataBindingUtil.getBinding(app.screen().requireView());
        confirm.confirmButton.performClick();
        PayPointsApp.settle();
        assertTrue(app.screen() instanceof RevolvingCompleteFragment);
    }

    @Test
    public void assistSelectedPurchasesAreSwitchedAndBilledAtTheCourseAmount() {
        confirmAssistedPurchases();
        register();
        assertTrue(app.texts(), app.shows("Your revolving total is ￥68,000."));
        assertTrue(app.texts(), app.shows("サンプル銀行 本店"));
        // the automatic revolving button says what it does
        assertTrue(app.texts(), app.shows("Sign up for automatic revolving") && !app.shows("\nOK\n"));
        // the server bills the switched purchases at the course amount from now on
        app.open(new Screen.RevolvingScreen(0, 1, null).getFlag());
        assertTrue(app.texts(), app.shows("￥10,000"));
    }

    @Test
    public void aPurchaseSwitchedElsewhereMeanwhileMakesTheRegisterShowTheOverError() throws Exception {
        confirmAssistedPurchases();
        // the hotel's 48,000 yen are switched from another device before the member registers
        Retrofit other = CardApiClients.INSTANCE.retrofit();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                new AuthRepository(other.create(AuthApi.class)).login("0", "0", "1", "1", "pass1234", "", "member01", c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                new RevolvingRegisterRepository(other.create(RevolvingRegisterApi.class)).register(List.of("S0502"), c));
        register();
        RevolvingCompleteFragmentBinding complete = DataBindingUtil.getBinding(app.screen().requireView());
        assertTrue(complete.noticeContainerLayout.isShown());
        assertFalse(complete.bottomLayout.isShown());
        assertTrue(app.texts(), complete.retryButton.isShown() && app.shows("Close") && !app.shows("\nOK\n"));
        // the cash advance of 20,000 yen stays in full on the bill
        app.open(new Screen.RevolvingScreen(0, 1, null).getFlag());
        assertTrue(app.texts(), app.shows("￥30,000"));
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
