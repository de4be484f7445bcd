/*
 * Phone number input split across three fields. onResume loads the stored form data, replacing
 * null parts with empty strings, fills the fields, forces the keyboard visible and focuses the
 * first empty part. The right button, or any IME action, saves the number through savePhoneNumber
 * and then either goes back (REENTERING mode) or moves to the next screen. The number is carried
 * in the shared registration logic through its getBirthInfo and setBirthInfo methods.
 */
package jp.co.renvelia.card_app.android.views.sp.enaviregistration;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.enaviregistration.BelrifenFormData;
import jp.co.renvelia.card_app.android.logic.enaviregistration.BelriFenRegistrationLogic;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.enaviregistration.BelriFenRegistrationBaseActivity;

/***
 * 電話番号入力画面。
 *
 */
public class CardRegistrationTelephoneNumberInputSpActivity extends BelriFenRegistrationBaseActivity implements TextView.OnEditorActionListener {
	private EditText firstPhoneField;
	private EditText secondPhoneField;
	private EditText thirdPhoneField;
	private BelriFenRegistrationLogic registrationController;
	private BelrifenFormData phoneNumber;

	/**
	 * Same font scale undoing as the mail screen: the size is divided by the system scale, so a
	 * 1.25 scale has no effect.
	 */
	private void applyFontScale(TextView textView) {
		float fontScale = Settings.System.getFloat(getContentResolver(), Settings.System.FONT_SCALE, 1.0f);
		float scaledTextSize = textView.getTextSize() / fontScale;
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledTextSize);
	}

	/**
	 * The parts are written into phoneNumber before validation, so after a failure it holds the
	 * rejected text. Only a valid number is passed to setBirthInfo.
	 */
	private boolean savePhoneNumber() {
		phoneNumber.setFirstPart(firstPhoneField.getText().toString());
		phoneNumber.setSecondPart(secondPhoneField.getText().toString());
		phoneNumber.setThirdPart(thirdPhoneField.getText().toString());

		// A failed check shows a dialog and leaves the stored data in the logic unchanged.
		ServiceErrorResult validationResult = registrationController.validateBirthInfo(phoneNumber);
		if (!validationResult.isSuccess()) {
			DialogUtils.showError(this, validationResult);
			return false;
		}

		registrationController.setBirthInfo(phoneNumber);

		return true;
	}

	/**
	 * Skips the call when no view has focus, because a window token is needed. HIDE_NOT_ALWAYS
	 * leaves a keyboard that was opened explicitly.
	 */
	private void hideKeyboard() {
		View currentFocus = getCurrentFocus();
		if (currentFocus != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * Needs loadPhoneNumber first so no part is null. For example, parts "03", "", "" focus the
	 * second field. With both first parts filled, the third field gets focus with the cursor at
	 * its end.
	 */
	private void focusFirstEmptyField() {
		if (phoneNumber.getFirstPart().length() < 1) {
			firstPhoneField.requestFocus();
		} else if (phoneNumber.getSecondPart().length() < 1) {
			secondPhoneField.requestFocus();
		} else {
			thirdPhoneField.requestFocus();
			thirdPhoneField.setSelection(phoneNumber.getThirdPart().length());
		}
	}

	private void setInitialSoftInputState() {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	/**
	 * Forces the keyboard to show whenever the screen resumes, then places the cursor.
	 */
	private void showKeyboardAndFocus() {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		focusFirstEmptyField();
	}

	/**
	 * Replaces a null form or null parts with empty values so the length checks and setText calls
	 * never meet null.
	 */
	private void loadPhoneNumber() {
		phoneNumber = registrationController.getBirthInfo();
		if (phoneNumber == null) {
			phoneNumber = new BelrifenFormData();
		}
		if (phoneNumber.getFirstPart() == null) {
			phoneNumber.setFirstPart("");
		}
		if (phoneNumber.getSecondPart() == null) {
			phoneNumber.setSecondPart("");
		}
		if (phoneNumber.getThirdPart() == null) {
			phoneNumber.setThirdPart("");
		}
	}

	/**
	 * Stops when validation fails. In REENTERING mode it returns to the previous screen without
	 * hiding the keyboard; otherwise it hides the keyboard and advances.
	 */
	protected void onRightButtonClick() {
		if (!savePhoneNumber()) {
			return;
		}

		if (registrationController.getMode() == BelriFenRegistrationLogic.RegistrationMode.REENTERING) {
			goBack();
			return;
		}

		hideKeyboard();
		goToNextScreen();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.card_registration_telephone_number_input_sp);
		setTitle(R.string.card_registration_common_screen_title);
		setLeftButtonText(R.string.common_back);

		applyFontScale((TextView) findViewById(R.id.card_registration_telephone_number_input_detail));

		registrationController = getBelrifenRegistrationLogic();
		firstPhoneField = (EditText) findViewById(R.id.telephone_number_1_textfield);
		secondPhoneField = (EditText) findViewById(R.id.telephone_number_2_textfield);
		thirdPhoneField = (EditText) findViewById(R.id.telephone_number_3_textfield);
		// All three fields share one listener, so an action from any field submits the whole
		// number.
		firstPhoneField.setOnEditorActionListener(this);
		secondPhoneField.setOnEditorActionListener(this);
		thirdPhoneField.setOnEditorActionListener(this);
	}

	public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
			onRightButtonClick();
			return true;
		}
		return false;
	}

	protected void onResume() {
		super.onResume();
		trackScreen(Analytics.AnalyticsEvent.belrifenInputPhone, Analytics.AnalyticsCategory.belrifenReg);

		loadPhoneNumber();
		firstPhoneField.setText(phoneNumber.getFirstPart());
		secondPhoneField.setText(phoneNumber.getSecondPart());
		thirdPhoneField.setText(phoneNumber.getThirdPart());
		showKeyboardAndFocus();

		// The button label matches what onRightButtonClick does in each mode: done when going
		// back, next when advancing.
		if (registrationController.getMode() == BelriFenRegistrationLogic.RegistrationMode.REENTERING) {
			setRightButtonText(R.string.common_done);
		} else {
			setRightButtonText(R.string.common_next);
		}
	}
}
