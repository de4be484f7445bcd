package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.auth2.AuthScreens;
import app.databinding.FragmentGooglePayOtpValidateBinding;
import app.databinding.GooglePayCvvValidateBinding;
import app.databinding.GooglePayOtpGenerateBinding;
import app.databinding.SettingsFragmentBinding;
import app.menu.SignedInApp;
import app.screen.Screen;
import app.start.StartApplication;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Adding the card to the wallet from the settings: with no card in the wallet the unregistered
 * screen offers to add it; after the contactless consent the one-time code is sent, a wrong code
 * is refused, the right one leads to the security code, and the card is handed to the wallet and ends on the
 * registered screen. The code fields carry their hints, the security code is hidden. The wallet's screens read the wallet's title; the unregistered one shows it beside its picture, with
 * the add button's word.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class GooglePayUnregisteredFragmentTest {
    private SignedInApp app;

    @After
    public void stop() {
        app.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void settingsWalletRowAddsTheCardAfterTheOneTimeCodeAndTheSecurityCode() throws Exception {
        app = SignedInApp.start(true);
        app.open(new Screen.Setting().getFlag());
        SettingsFragmentBinding settings = DataBindingUtil.getBinding(app.screen().requireView());
        settings.containerRow3.performClick();
        SignedInApp.settle();
        // the wallet's answer chooses the screen
        AuthScreens.await(() -> app.screen() instanceof GooglePayUnregisteredFragment);
        assertEquals(GooglePayUnregisteredFragment.class, app.screen().getClass());

        View add = app.screen().requireView().findViewById(R.id.google_pay_add_button);
        // the button shows with the server's registration status
        AuthScreens.await(add::isShown);
        assertTrue(add.isShown());
        // the screen's title, beside its picture, and the add button's word
        TextView title = app.screen().requireView().findViewById(R.id.google_pay_title);
        assertTrue(title.isShown());
        assertEquals(app.activity.getString(R.string.google_pay_title), title.getText().toString());
        assertTrue(((ImageView) app.screen().requireView().findViewById(R.id.google_pay_icon)).getDrawable() != null);
        assertTrue(app.shows(app.activity.getString(R.string.google_pay_default_button_text)));
        add.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedInApp.settle();
        assertEquals(GooglePayOtpGenerateFragment.class, app.screen().getClass());

        ((GooglePayOtpGenerateBinding) DataBindingUtil.getBinding(app.screen().requireView())).generateButton.performClick();
        SignedInApp.settle();
        AuthScreens.await(() -> app.screen() instanceof GooglePayOtpValidateFragment);
        assertEquals(GooglePayOtpValidateFragment.class, app.screen().getClass());
        String code = app.server.lastSms("09012345678");
        FragmentGooglePayOtpValidateBinding otp = DataBindingUtil.getBinding(app.screen().requireView());
        assertEquals(app.activity.getString(R.string.google_pay_validate_otp_input_hint), String.valueOf(otp.otpInput.getHint()));
        otp.otpInput.setText(code.equals("000000") ? "111111" : "000000");
        otp.cancelButton.performClick();
        SignedInApp.settle();
        // the server's refusal empties the field
        AuthScreens.await(() -> otp.otpInput.getText().length() == 0);
        assertEquals(GooglePayOtpValidateFragment.class, app.screen().getClass());
        assertEquals("", String.valueOf(otp.otpInput.getText()));

        otp.otpInput.setText(code);
        otp.cancelButton.performClick();
        SignedInApp.settle();
        AuthScreens.await(() -> app.screen() instanceof GooglePayCvvValidateFragment);
        assertEquals(GooglePayCvvValidateFragment.class, app.screen().getClass());
        assertEquals(app.activity.getString(R.string.google_pay_title), app.activity.getBinding().tabTitle.getText().toString());
        GooglePayCvvValidateBinding cvv = DataBindingUtil.getBinding(app.screen().requireView());
        // the security code field says what it takes and hides what is typed
        assertEquals(app.activity.getString(R.string.google_pay_validate_cvv_input_hint), String.valueOf(cvv.inputField.getHint()));
        assertTrue(cvv.inputField.getTransformationMethod() instanceof PasswordTransformationMethod);
        cvv.inputField.setText("123");
        cvv.submitButton.performClick();
        SignedInApp.settle();
        AuthScreens.await(() -> app.screen() instanceof GooglePayRegisteredFragment);
        assertEquals(GooglePayRegisteredFragment.class, app.screen().getClass());
        assertTrue(app.shows(app.activity.getString(R.string.google_pay_registered_title)));
        assertTrue(app.shows(app.activity.getString(R.string.google_pay_open_wallet_message)));
        assertEquals(app.activity.getString(R.string.google_pay_title), app.activity.getBinding().tabTitle.getText().toString());

        // The wallet holds the card now: the settings' wallet row opens the registered screen.
        app.open(new Screen.Setting().getFlag());
        ((SettingsFragmentBinding) DataBindingUtil.getBinding(app.screen().requireView())).containerRow3.performClick();
        SignedInApp.settle();
        AuthScreens.await(() -> app.screen() instanceof GooglePayRegisteredFragment);
        assertEquals(GooglePayRegisteredFragment.class, app.screen().getClass());
        assertEquals(app.activity.getString(R.string.google_pay_title), app.activity.getBinding().tabTitle.getText().toString());
    }
}
