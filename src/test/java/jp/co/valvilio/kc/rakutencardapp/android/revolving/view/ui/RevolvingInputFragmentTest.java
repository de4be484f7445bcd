package jp.co.valvilio.kc.rakutencardapp.android.revolving.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.databinding.FragmentRevolvingConfirmBinding;
import app.databinding.RevolvingCompleteFragmentBinding;
import app.databinding.RevolvingInputBinding;
import app.databinding.RevolvingInputCellListBinding;
import app.auth2.AuthApi;
import app.auth2.AuthRepository;
import app.banner.RevolvingRequestState;
import app.paypoints.PayPointsApp;
import app.screen.Screen;
import app.start.AppStart;
import app.start.StartApplication;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;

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
        // the screen asks the server for the campaign banner, then for the statement, whose bill it shows
        PayPointsApp.settleUntil(() -> app.shows("￥73,000"));
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The texts of the row that holds the label: the label and the value beside it. */
    private String row(String label) {
        return PayPointsApp.texts((View) PayPointsApp.shownText(app.activity.getWindow().getDecorView(), label).getParent());
    }

    /** Lets the assist pick the purchases for a bill within 10,000 yen and goes on to the confirm screen. */
    private void confirmAssistedPurchases() {
        RevolvingInputBinding binding = DataBindingUtil.getBinding(app.screen().requireView());
        assertTrue(app.texts(), app.shows("￥73,000"));
        // the month by its name, the amount field with its label, hint and unit, the buttons with their words
        assertTrue(app.texts(), app.shows("Assist amount for 5月") && app.shows("Simulation for 5月") && !app.shows("202405"));
        assertEquals("Amount, e.g. 10", String.valueOf(binding.amountInput.getHint()));
        assertEquals(binding.amountInput.getParent(), PayPointsApp.shownText(app.activity.getWindow().getDecorView(), "thousand yen").getParent());
        assertTrue(app.texts(), app.shows("Select with assist") && app.shows("\nNext\n") && !app.shows("\nOK\n"));
        // the campaign banner carries its arrow
        assertTrue(binding.limitLayout.isShown() && binding.amountIcon.isShown() && binding.amountIcon.getWidth() > 0);
        binding.amountInput.setText("10");
        binding.primaryButton.performClick();
        PayPointsApp.settle();
        // the two largest purchases leave a bill within 10,000 yen, once the server's assist has come
        PayPointsApp.settleUntil(() -> app.shows("￥68,000"));
        assertTrue(app.texts(), app.shows("￥68,000"));
        binding.cancelButton.performClick();
        PayPointsApp.settle();
        assertTrue(app.screen() instanceof RevolvingConfirmFragment);
        assertTrue(app.texts(), app.shows("Payment for 5月") && app.shows("Changes apply from 5月") && !app.shows("202405"));
        // each amount beside its label; the notes' asterisks carry no amount
        assertEquals("Before change\n￥73,000\n", row("Before change"));
        assertEquals("After change\n￥5,000\n", row("After change"));
        assertEquals("Total to switch\n￥68,000\n", row("Total to switch"));
        assertEquals("Total\n￥68,000\n", row("Total"));
        assertEquals("※\nA fee is charged on the revolving balance.\n", row("A fee is charged on the revolving balance."));
        // the month's header opens its purchases
        View header = PayPointsApp.shownText(app.activity.getWindow().getDecorView(), "Payment for 5月");
        while (!header.hasOnClickListeners()) {
            header = (View) header.getParent();
        }
        header.performClick();
        PayPointsApp.settle();
        FragmentRevolvingConfirmBinding confirm = DataBindingUtil.getBinding(app.screen().requireView());
        assertTrue(confirm.primaryRecyclerView.isShown() && confirm.primaryRecyclerView.getChildCount() > 0);
    }

    private void register() {
        FragmentRevolvingConfirmBinding confirm = DataBindingUtil.getBinding(app.screen().requireView());
        confirm.confirmButton.performClick();
        PayPointsApp.settle();
        // the complete screen sends the registration and shows the server's answer
        PayPointsApp.settleUntil(() -> app.screen() instanceof RevolvingCompleteFragment
                && ((RevolvingCompleteFragment) app.screen()).getAuthViewModel().getRegisterStatusLive().getValue() != null
                && ((RevolvingCompleteFragment) app.screen()).getAuthViewModel().getRegisterStatusLive().getValue().peekContent() == RevolvingRequestState.REVOLVING_REGISTER_DONE);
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
        // the links carry their words, the error panels' buttons stay hidden, the bar closes by its word
        RevolvingCompleteFragmentBinding complete = DataBindingUtil.getBinding(app.screen().requireView());
        assertTrue(complete.label37.isShown() && complete.label8.isShown() && complete.infoText.isShown());
        assertEquals("Change the payment course", String.valueOf(complete.label37.getText()));
        assertEquals("More about automatic revolving", String.valueOf(complete.label8.getText()));
        assertEquals("I have read the notes and agree", String.valueOf(complete.infoText.getText()));
        assertTrue(app.texts(), !app.shows("Change by chat") && !app.shows("\nStatement\n"));
        assertTrue(app.activity.getBinding().badgeText.isShown() && !app.activity.getBinding().closeIcon.isShown());
        // the server bills the switched purchases at the course amount from now on
        app.open(new Screen.RevolvingScreen(0, 1, null).getFlag());
        PayPointsApp.settleUntil(() -> app.shows("￥10,000"));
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
        assertTrue(app.texts(), app.shows("Change by chat") && app.shows("\nStatement\n"));
        // the cash advance of 20,000 yen stays in full on the bill
        app.open(new Screen.RevolvingScreen(0, 1, null).getFlag());
        PayPointsApp.settleUntil(() -> app.shows("￥30,000"));
        assertTrue(app.texts(), app.shows("￥30,000"));
    }

    /** The screen scrolls down to its last purchase, which shows whole below the assist and the simulation; a tap marks it. */
    @Test
    public void theScreenScrollsDownToItsLastPurchase() {
        RevolvingInputBinding binding = DataBindingUtil.getBinding(app.screen().requireView());
        assertEquals(binding.recyclerView.getAdapter().getItemCount(), binding.recyclerView.getChildCount());
        View last = binding.recyclerView.getChildAt(binding.recyclerView.getChildCount() - 1);
        binding.scrollContainer.fullScroll(View.FOCUS_DOWN);
        PayPointsApp.settle();
        Rect seen = new Rect();
        assertTrue(last.getGlobalVisibleRect(seen) && seen.height() == last.getHeight());
        // a tap on the purchase turns its box to the other look, in sight
        ImageView box = last.findViewById(R.id.revolvingInputCellListPayLumpSelectIcon);
        boolean selected = box.isSelected();
        Drawable look = box.getDrawable().getCurrent();
        AppStart.touch(last);
        PayPointsApp.settle();
        box = binding.recyclerView.getChildAt(binding.recyclerView.getChildCount() - 1).findViewById(R.id.revolvingInputCellListPayLumpSelectIcon);
        assertTrue(box.isSelected() != selected && box.getDrawable().getCurrent() != look);
        assertTrue(box.getGlobalVisibleRect(seen) && box.getWidth() > 0 && seen.height() == box.getHeight());
    }

    /** The assist's header closes the assist, amount and button with it, and opens it again; its icon shows the state. */
    @Test
    public void theAssistHeaderClosesAndOpensTheAssist() {
        RevolvingInputBinding binding = DataBindingUtil.getBinding(app.screen().requireView());
        View header = PayPointsApp.shownText(app.activity.getWindow().getDecorView(), "Revolving assist");
        while (!header.hasOnClickListeners()) {
            header = (View) header.getParent();
        }
        assertTrue(binding.amountInput.isShown() && binding.limitIcon.isShown() && binding.limitIcon.isSelected());
        header.performClick();
        PayPointsApp.settle();
        assertFalse(binding.amountInput.isShown() || binding.primaryButton.isShown() || binding.limitIcon.isSelected());
        assertTrue(binding.limitIcon.isShown() && binding.simulatorLayout.isShown());
        header.performClick();
        PayPointsApp.settle();
        assertTrue(binding.amountInput.isShown() && binding.primaryButton.isShown() && binding.limitIcon.isSelected());
    }

    /** Two purchases picked by hand, one after the other, leave the bill less both. */
    @Test
    public void twoPurchasesPickedByHandLeaveTheBillLessBoth() {
        RevolvingInputBinding binding = DataBindingUtil.getBinding(app.screen().requireView());
        for (String shop : new String[] {"ホテル", "書店"}) {
            for (int i = 0; i < binding.recyclerView.getChildCount(); i++) {
                if (PayPointsApp.texts(binding.recyclerView.getChildAt(i)).contains(shop)) {
                    RevolvingInputCellListBinding.bind(binding.recyclerView.getChildAt(i)).payLumpHelperLayer.performClick();
                    PayPointsApp.settle();
                }
            }
        }
        // 73,000 less 48,000 and 1,800
        assertTrue(String.valueOf(binding.simulatorSelectPrice.getText()), String.valueOf(binding.simulatorSelectPrice.getText()).contains("49,800"));
        assertTrue(String.valueOf(binding.simulatorBeforeChangePrice.getText()), String.valueOf(binding.simulatorBeforeChangePrice.getText()).contains("23,200"));
    }

    @Test
    public void anAssistAmountThatIsNoNumberIsRejectedAndSelectsNothing() {
        RevolvingInputBinding binding = DataBindingUtil.getBinding(app.screen().requireView());
        binding.amountInput.setText("abc");
        binding.primaryButton.performClick();
        PayPointsApp.settle();
        // the server refuses the amount in an alert; dialogs closed before it may precede it
        PayPointsApp.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertTrue(PayPointsApp.texts(error.getWindow().getDecorView()).contains("EZZ03"));
        assertFalse(binding.cancelButton.isEnabled());
    }
}
