/*
 * Collects a four-character entry on a 12-key keypad and closes itself with RESULT_OK as soon as
 * the fourth character is typed, handing the entry to the shared cash advance logic. The
 * underlined PIN enquiry link runs LoginRequiredAction; the login and second password screens it
 * may need are both started under one request code, and a RESULT_OK from either runs the same
 * action again. Back navigation clears the payment date in the shared logic before leaving.
 */
package jp.co.renvelia.card_app.android.views.sp.cashadvance.input;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.WebUrls;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.common.LoginRequiredAction;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.secoundpassword.SecondPasswordSpActivity;

public class CashAdvancePasscodeInputSpActivity extends BaseActivity implements TextWatcher, View.OnClickListener, LoginRequiredAction.LoginRequiredListener, View.OnKeyListener {
    /**
     * Reaching this length in onTextChanged completes the screen; no submit button is used.
     */
    private static final int PASSCODE_LENGTH = 4;

    /**
     * Shared by the login and second password launches, so onActivityResult cannot tell them apart
     * and retries the link action after either succeeds.
     */
    private static final int REQUEST_PASSCODE = 1;

    private EditText passcodeInput;
    private TextView pinEnquiryLink;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cash_advance_passcode_input);
        setTitle(R.string.ca_card_pin_common_text);
        setRightButtonsVisibility(View.GONE);
        setBackButtonVisibility(View.GONE);

        // Requests the numeric 12-key keypad for the field.
        getPasscodeInput().setRawInputType(Configuration.KEYBOARD_12KEY);
        getPasscodeInput().addTextChangedListener(this);
        getPasscodeInput().requestFocus();
        // The key listener lets onKey stop Enter before it reaches the field.
        getPasscodeInput().setOnKeyListener(this);

        TextView textView = getPinEnquiryLink();
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textView.setOnClickListener(this);
    }

    private EditText getPasscodeInput() {
        if (passcodeInput == null) {
            passcodeInput = (EditText) this.findViewById(R.id.passcode_input_edit_text);
        }
        return passcodeInput;
    }

    private TextView getPinEnquiryLink() {
        if (pinEnquiryLink == null) {
            pinEnquiryLink = (TextView) this.findViewById(R.id.ca_link_pin_enquiry);
        }
        return pinEnquiryLink;
    }

    @Override
    public void onLoginRequired() {
        // Login is opened for a result; a RESULT_OK returns to onActivityResult, which repeats the
        // link action.
        startForResult(LoginSpActivity.class, REQUEST_PASSCODE);
    }

    @Override
    public void onAuthSuccess() {
        startForResult(SecondPasswordSpActivity.class, REQUEST_PASSCODE);
    }

    @Override
    public void onAuthFailure() {
        // Closes without calling setResult, so the caller receives RESULT_CANCELED.
        finishScreen();
    }

    @Override
    public void onBackPressed() {
        // The payment date in the shared logic is cleared so a later visit starts without it.
        getCashAdvanceLogic().resetPaymentDate();
        super.onBackPressed();
    }

    @Override
    public void goBack() {
        getCashAdvanceLogic().resetPaymentDate();
        super.goBack();
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.ca_link_pin_enquiry) {
            LoginRequiredAction.execute(this, getLogicProvider(), WebUrls.getPinEnquiryUrl(), false, this);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);

        switch (requestCode) {
            case REQUEST_PASSCODE:
                if (RESULT_OK == resultCode) {
                    LoginRequiredAction.execute(this, getLogicProvider(), WebUrls.getPinEnquiryUrl(), false, this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(final String enteredPasscode, final boolean paymentPasswordFlag) {
        openExternalBrowser(enteredPasscode);
    }

    // Swallows the Enter key so the field is not submitted.
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returns false for every other key, so digits and delete still reach the field.
        return (keyCode == KeyEvent.KEYCODE_ENTER);
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // Checked on each change: typing 1, 2, 3 does nothing, and the fourth digit makes the
        // length 4 and finishes the screen; text that jumps from 3 to 5 characters, as a paste
        // can, never triggers this.
        if (s.length() == PASSCODE_LENGTH) {
            getCashAdvanceLogic().setPaymentDate(s.toString());
            setResult(Activity.RESULT_OK);
            finishScreen();
        }
    }

    @Override
    public void afterTextChanged(final Editable s) {

    }
}
