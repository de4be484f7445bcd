package jp.co.valvilio.kc.rakutencardapp.android.belnonor.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.databinding.DataBindingUtil;

import app.databinding.BelnoNorCompleteBinding;
import app.databinding.BelnoNorConfirmBinding;
import app.databinding.BelnoNorEntryBinding;
import app.databinding.PasscodeInputBinding;
import app.paypoints.PayPointsApp;
import app.start.StartApplication;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.home.view.ui.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Net cashing from a link to its entry, through the pass code and confirm screens: the server checks the card's pass code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BelnoNorConfirmFragmentTest {
    private PayPointsApp app;

    @Before
    public void setUp() throws Exception {
        app = PayPointsApp.start();
        app.activity.openDeepLink("rakutencard://openview/net-cashing/");
        BelnoNorEntryFragmentTest.assertEntryShowsWhatMayBeBorrowed(app);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Chooses 20,000 yen, enters the pass code on its own screen, from the entry's field, and goes on to the confirm screen. */
    private void confirmWith(String passCode) {
        BelnoNorEntryBinding entry = DataBindingUtil.getBinding(app.screen().requireView());
        entry.amountInput.requestFocus();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        PayPointsApp.settle();
        assertTrue(app.texts(), app.shows("20,000"));
        entry.fourthInput.requestFocus();
        PayPointsApp.settle();
        assertTrue(String.valueOf(app.screen()), app.screen() instanceof BelnoNorPassCodeInputFragment);
        PasscodeInputBinding input = DataBindingUtil.getBinding(app.screen().requireView());
        // the binding's title, description and error (the forgot link) are the screen's views of those names
        assertTrue(input.passcodeTitle.getId() == R.id.passcodeTitle && input.passcodeDescription.getId() == R.id.passcodeDescription
                && input.passcodeError.getId() == R.id.passcodeForgot);
        input.passcodeInput.setText(passCode);
        PayPointsApp.settle();
        assertTrue(String.valueOf(app.screen()), app.screen() instanceof BelnoNorEntryFragment);
        entry.submitButton.performClick();
        PayPointsApp.settle();
        assertTrue(String.valueOf(app.screen()), app.screen() instanceof BelnoNorConfirmFragment);
        BelnoNorConfirmBinding confirm = DataBindingUtil.getBinding(app.screen().requireView());
        // the step tracker reads the member's way, the steps in their order; each value reads under the entry screen's label for it
        assertTrue(app.texts(), app.shows("Entry\nConfirm\nComplete\n") && app.shows("Amount to borrow\n20,000 yen\nTransfer date\n")
                && app.shows("How to repay\n1回払い\nTransfer to\n普通 ****567\n"));
        confirm.confirmButton.performClick();
        PayPointsApp.settle();
        // the server's answer: the complete screen, or its error over this one
        PayPointsApp.settleUntil(() -> app.screen() instanceof BelnoNorCompleteFragment
                || ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theRightPassCodeBooksTheCashAdvance() {
        confirmWith("4321");
        assertTrue(String.valueOf(app.screen()), app.screen() instanceof BelnoNorCompleteFragment);
        // the complete screen shows its icon's picture
        BelnoNorCompleteBinding complete = DataBindingUtil.getBinding(app.screen().requireView());
        assertTrue(complete.imageView.isShown() && complete.imageView.getDrawable() != null
                && complete.imageView.getDrawable().getIntrinsicWidth() > 0 && complete.imageView.getWidth() > 0);
        // no advertisement comes with the booking, so no page loads and the web view's progress bar doesn't spin
        assertFalse(complete.webView.getProgressBar().isShown());
        // what may be borrowed next is 20,000 yen less than the 80,000 before
        app.activity.openDeepLink("rakutencard://openview/net-cashing/");
        PayPointsApp.settle();
        // the entry opens with the server's answer
        PayPointsApp.settleUntil(() -> app.screen() instanceof BelnoNorEntryFragment);
        assertTrue(app.texts(), app.shows("60,000"));
    }

    @Test
    public void backLeavesTheCompleteScreen() {
        confirmWith("4321");
        assertTrue(String.valueOf(app.screen()), app.screen() instanceof BelnoNorCompleteFragment);
        assertFalse(app.activity.getBinding().navigationButton.isShown());
        // the device's back leaves the whole flow for the screen that opened it, and the next entry shows the limit after the booking
        app.activity.getOnBackPressedDispatcher().onBackPressed();
        PayPointsApp.settle();
        assertTrue(String.valueOf(app.screen()), app.screen() instanceof HomeFragment);
        app.activity.openDeepLink("rakutencard://openview/net-cashing/");
        PayPointsApp.settle();
        // the entry opens with the server's answer
        PayPointsApp.settleUntil(() -> app.screen() instanceof BelnoNorEntryFragment);
        assertTrue(app.texts(), app.shows("You can borrow up to\n60,000") && !app.shows("80,000"));
    }

    @Test
    public void aWrongPassCodeIsRejected() {
        confirmWith("1111");
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        // the stand-in answers a wrong pass code with the wrong passcode code (ESP02), shown with its message
        String texts = PayPointsApp.texts(error.getWindow().getDecorView());
        assertTrue(texts, texts.contains("The passcode is incorrect.") && !texts.contains("Login failed"));
        assertTrue(String.valueOf(app.screen()), app.screen() instanceof BelnoNorConfirmFragment);

        // the error shows once: after OK and back on the entry, the member books with the right pass code
        ((androidx.appcompat.app.AlertDialog) error).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.activity.getOnBackPressedDispatcher().onBackPressed();
        PayPointsApp.settle();
        assertTrue(String.valueOf(app.screen()), app.screen() instanceof BelnoNorEntryFragment);
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
        confirmWith("4321");
        assertTrue(String.valueOf(app.screen()), app.screen() instanceof BelnoNorCompleteFragment);
    }
}
