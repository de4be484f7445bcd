/*
 * Collects a PC and a mobile mail address, a smartphone-use switch and a list of mail magazine
 * items, all on one ListView. The address cells are list headers and the submit button is a
 * footer. onResume copies stored values from the shared registration logic, locking any address
 * already known, sorts the magazines by display order, then loads the mail notice behind a
 * progress overlay. submitForm validates the addresses, writes the inputs into the same logic and
 * starts register with this activity as listener. Each result callback dismisses the progress and
 * re-enables the done button, then either opens the done screen or shows a dialog that can pop
 * back to an earlier screen.
 */
package jp.co.renvelia.card_app.android.views.sp.enaviregistration;

import android.content.DialogInterface;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.KeyEventUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.data.enaviregistration.BelrifenRegistrationData;
import jp.co.renvelia.card_app.android.logic.enaviregistration.BelrifenRegistrationResultListener;
import jp.co.renvelia.card_app.android.logic.enaviregistration.BelrifenStatusListener;
import jp.co.renvelia.card_app.android.logic.enaviregistration.BelriFenRegistrationLogic;
import jp.co.renvelia.card_app.android.logic.task.LogicTask;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity;
import profile.SamplePageInfo;

public class CardRegistrationMailMagazineSpActivity extends BaseActivity implements TextView.OnEditorActionListener, View.OnClickListener, BelrifenStatusListener, BelrifenRegistrationResultListener {
	private MailMagazineAdapter mailMagazineAdapter;
	/**
	 * Package-private list taken from the logic in onResume, sorted there, and sent back through
	 * setMailTargets on submit.
	 */
	List<SamplePageInfo> mailMagazineItems;
	private TextView smartPhoneGuideLabel;
	private TextView smartPhoneSwitchLabel;
	private TextView mailPcGuide;
	private TextView mailMobileGuide;
	private View pcCell;
	private View mobileCell;
	private View smartPhoneSwitchCell;
	private ListView listView;
	private EditText pcAddressField;
	private EditText mobileAddressField;
	private SwitchCompat smartPhoneSwitch;
	private BelriFenRegistrationLogic registrationController;
	/**
	 * Held so the progress overlay's cancel action can stop the running register call.
	 */
	private LogicTask pendingTask;
	private Button doneButton;

	/**
	 * Divides the pixel size by the system font scale, undoing user font scaling. For example,
	 * 16sp at density 2 and scale 1.25 is 40px, and 40/1.25 gives 32px, the size at scale 1.0.
	 */
	private void applyFontScale(TextView textView) {
		float fontScale = Settings.System.getFloat(getContentResolver(), Settings.System.FONT_SCALE, 1.0f);
		float scaledTextSize = textView.getTextSize() / fontScale;
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledTextSize);
	}

	/**
	 * Looked up lazily from the activity and cached. The button lives in the footer view inflated
	 * in onCreate.
	 */
	private Button getDoneButton() {
		if (doneButton == null) {
			doneButton = (Button) this.findViewById(R.id.done_button);
		}
		return doneButton;
	}

	private void submitForm() {
		String pcEmail = pcAddressField.getText().toString();
		String mobileEmail = mobileAddressField.getText().toString();
		boolean useSmartPhoneEmail = smartPhoneSwitch.isChecked();

		// Only the two address strings are validated. On failure the method returns before the
		// done button is disabled, so the user can correct and resend.
		ValidationResult validationResult = registrationController.validateMailAddresses(pcEmail, mobileEmail);
		if (!validationResult.isValid()) {
			DialogUtils.showError(this, validationResult);
			return;
		}
		// Blocks a second submission. Every register callback below re-enables it, except
		// onBelrifenRegistrationResult.
		getDoneButton().setEnabled(false);
		registrationController.setPcMailAddress(pcEmail);
		registrationController.setMobileMailAddress(mobileEmail);
		registrationController.setUseForSmartPhone(useSmartPhoneEmail);
		registrationController.setMailTargets(mailMagazineItems);

		KeyEventUtils.KeyboardHelper.hide(this);
		// The overlay's cancel action stops the task. The null check covers a cancel that comes
		// before register has returned a task.
		showProgressOverlay(new Runnable() {
			public void run() {
				if (pendingTask != null) {
					pendingTask.cancel();
				}
			}
		});
		pendingTask = registrationController.register(this);
	}

	/**
	 * OK resets the shared registration logic and pops back to the login screen. objects[0] is
	 * this activity, passed in the button's Object array.
	 */
	private void showErrorDialog(ServiceErrorResult validationResult) {
		DialogUtils.showErrorWithButton(this, validationResult, new DialogUtils.DialogButton(R.string.common_ok, new Object[]{this}) {
			@Override
			public void onButtonClick(DialogInterface dialogInterface, Object[] objects) {
				BaseActivity baseActivity = (BaseActivity) objects[0];
				CardRegistrationMailMagazineSpActivity.this.getBelrifenRegistrationLogic().reset();
				baseActivity.popToActivity(LoginSpActivity.class);
			}
		}, false);
	}

	/**
	 * Handled the same way as onDeleteFailure: the error dialog leads back to login.
	 */
	public void onDeleteSuccess(ServiceErrorResult validationResult) {
		dismissProgress();
		getDoneButton().setEnabled(true);
		showErrorDialog(validationResult);
	}

	public void onDeleteFailure(ServiceErrorResult validationResult) {
		dismissProgress();
		getDoneButton().setEnabled(true);
		showErrorDialog(validationResult);
	}

	/**
	 * Reached from loadMailNotice in onResume. On failure, or when there is no notice, only the
	 * progress is dismissed, and the guide views keep the layout's visibility.
	 */
	public void onBelrifenRegistrationResult(ServiceErrorResult validationResult) {
		dismissProgress();

		if (validationResult != null && validationResult.isSuccess()) {
			BelrifenRegistrationData notice = registrationController.getMailNotice();
			if (notice != null) {
				final String mailMobileGuideText = notice.getExplainMailAddress();
				final String mailPcGuideText = notice.getExplainTop();

				// Both notice texts are parsed as HTML before they are shown.
				mailPcGuide.setText(Html.fromHtml(mailPcGuideText, Html.FROM_HTML_MODE_COMPACT));
				mailPcGuide.setVisibility(View.VISIBLE);

				mailMobileGuide.setText(Html.fromHtml(mailMobileGuideText, Html.FROM_HTML_MODE_COMPACT));
				mailMobileGuide.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * OK pops back to the password input screen, so the user re-enters from that point.
	 */
	public void onFailure(ServiceErrorResult validationResult) {
		dismissProgress();
		getDoneButton().setEnabled(true);
		DialogUtils.showErrorWithButtons(this, validationResult, new DialogUtils.DialogButton(R.string.common_ok, new Object[]{this}) {
			@Override
			public void onButtonClick(DialogInterface dialogInterface, Object[] objects) {
				BaseActivity baseActivity = (BaseActivity) objects[0];
				baseActivity.popToActivity(CardRegistrationBelriFenPasswordInputSpActivity.class);
			}
		}, null);
	}

	/**
	 * Success path of register: it moves on to the done screen.
	 */
	public void onFinish() {
		dismissProgress();
		getDoneButton().setEnabled(true);
		pushActivity(CardRegistrationDoneSpActivity.class);
	}

	/**
	 * OK pops back to the birth date parent input screen.
	 */
	public void onConfirm(ServiceErrorResult validationResult) {
		dismissProgress();
		getDoneButton().setEnabled(true);
		DialogUtils.showErrorWithButtons(this, validationResult, new DialogUtils.DialogButton(R.string.common_ok, new Object[]{this}) {
			@Override
			public void onButtonClick(DialogInterface dialogInterface, Object[] objects) {
				BaseActivity baseActivity = (BaseActivity) objects[0];
				baseActivity.popToActivity(CardRegistrationBirthDateParentInputSpActivity.class);
			}
		}, null);
	}

	public void onClick(View view) {
		// Only done_button is handled, and it is the single view given this listener in onCreate.
		switch (view.getId()) {
			case R.id.done_button:
				pcAddressField.clearFocus();
				mobileAddressField.clearFocus();
				submitForm();
				break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.card_registration_mail_magazine_sp);
		setTitle(R.string.card_registration_mail_magazine_title);
		setLeftButtonText(R.string.common_back);
		setRightButtonVisibility(View.GONE);

		// The same logic object the other screens use, so stored addresses and flags carry across
		// screens.
		registrationController = getBelrifenRegistrationLogic();

		// Five views are inflated without a parent. All of them end up as list headers or footers,
		// added in a fixed order.
		View mailPcAddressHeader = View.inflate(this, R.layout.card_registration_mail_magazine_sp_pc_mail_address_header, null);
		View mailMobileAddressHeader = View.inflate(this, R.layout.card_registration_mail_magazine_sp_fp_mail_address_header, null);
		View headerSpacer = View.inflate(this, R.layout.card_registration_mail_magazine_sp_header, null);
		View footerSpacer = View.inflate(this, R.layout.card_registration_mail_magazine_sp_footer, null);
		View done = View.inflate(this, R.layout.card_registration_mail_magazine_sp_submit, null);
		listView = findViewById(R.id.mail_magazine_listview);

		applyFontScale((TextView) mailPcAddressHeader.findViewById(R.id.mail_pc_cell_title));
		applyFontScale((TextView) mailMobileAddressHeader.findViewById(R.id.mail_mobile_cell_title));

		pcCell = mailPcAddressHeader.findViewById(R.id.mail_pc_cell);
		mobileCell = mailMobileAddressHeader.findViewById(R.id.mail_mobile_cell);

		mailPcGuide = (TextView) mailPcAddressHeader.findViewById(R.id.mail_pc_cell_guide);
		mailMobileGuide = (TextView) mailMobileAddressHeader.findViewById(R.id.mail_mobile_cell_guide);

		applyFontScale(mailPcGuide);
		applyFontScale(mailMobileGuide);

		smartPhoneSwitchCell = mailMobileAddressHeader.findViewById(R.id.smart_phone_switch_cell);
		smartPhoneSwitchLabel = mailMobileAddressHeader.findViewById(R.id.smart_phone_switch_cell_label);
		smartPhoneGuideLabel = mailMobileAddressHeader.findViewById(R.id.smart_phone_guide_label);

		pcAddressField = mailPcAddressHeader.findViewById(R.id.mail_pc_textfield);
		mobileAddressField = mailMobileAddressHeader.findViewById(R.id.mail_mobile_textfield);

		smartPhoneSwitch = (SwitchCompat) mailMobileAddressHeader.findViewById(R.id.mail_for_smart_phone_switch);
		// The switch starts from the stored flag. onResume locks it when the flag is true.
		smartPhoneSwitch.setChecked(registrationController.isUseForSmartPhone());
		done.findViewById(R.id.done_button).setOnClickListener(this);

		listView.addHeaderView(mailPcAddressHeader);
		listView.addHeaderView(mailMobileAddressHeader);

		// The spacers are added only when there are magazines. An empty list shows just the two
		// address headers and the done footer.
		if (!registrationController.getMailMagazines().isEmpty()) {
			listView.addHeaderView(headerSpacer);
			listView.addFooterView(footerSpacer);
		}

		// Added after the spacer footer, so the submit button is always the last row.
		listView.addFooterView(done);

		pcAddressField.setOnEditorActionListener(this);
		mobileAddressField.setOnEditorActionListener(this);
		mailMagazineAdapter = new MailMagazineAdapter(this);
		listView.setAdapter(mailMagazineAdapter);
	}

	public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		// GO, NEXT and DONE all close the keyboard and drop focus instead of moving to the other
		// field.
		if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
			KeyEventUtils.KeyboardHelper.hide(this);
			pcAddressField.clearFocus();
			mobileAddressField.clearFocus();
			return true;
		}
		return false;
	}

	protected void onResume() {
		super.onResume();
		trackScreen(Analytics.AnalyticsEvent.belrifenMailMagazine, Analytics.AnalyticsCategory.belrifenReg);

		String pcMailAddress = registrationController.getPcMailAddress();
		String mobileMailAddress = registrationController.getMobileMailAddress();
		boolean useForSmartPhone = registrationController.isUseForSmartPhone();

		int secondaryLabel = ContextCompat.getColor(this, R.color.secondary_label);
		int white = ContextCompat.getColor(this, R.color.rc_white_1);
		// A stored non-empty address is shown read-only and greyed on a white cell. An empty or
		// null address leaves the field editable.
		if (!StringUtils.isEmpty(pcMailAddress)) {
			pcAddressField.setText(pcMailAddress);
			pcAddressField.setEnabled(false);
			pcAddressField.setTextColor(secondaryLabel);
			pcCell.setBackgroundColor(white);
		}
		if (!StringUtils.isEmpty(mobileMailAddress)) {
			mobileAddressField.setText(mobileMailAddress);
			mobileAddressField.setEnabled(false);
			mobileAddressField.setTextColor(secondaryLabel);
			mobileCell.setBackgroundColor(white);
		}
		// Once the flag is true the switch is locked, and its guide label is hidden but keeps its
		// space.
		if (useForSmartPhone) {
			smartPhoneSwitch.setEnabled(false);
			smartPhoneSwitchLabel.setTextColor(secondaryLabel);
			smartPhoneSwitchCell.setBackgroundColor(white);
			smartPhoneGuideLabel.setVisibility(View.INVISIBLE);
		}

		mailMagazineItems = registrationController.getMailMagazines();
		// Ascending display order, so items with orders 3, 1, 2 are shown as 1, 2, 3.
		Collections.sort(mailMagazineItems, new ByDisplayOrderComparator());
		mailMagazineAdapter.setItems(mailMagazineItems);
		// Asks for a new layout pass after the adapter gets the sorted items.
		listView.requestLayout();

		// Runs on every resume, so the notice is fetched again each time the screen returns.
		// onBelrifenRegistrationResult dismisses this progress.
		showProgressOverlay();

		// The listener is this activity, and onBelrifenRegistrationResult dismisses the overlay
		// shown above.
		registrationController.loadMailNotice(this);
	}

	/**
	 * For isAZZ02 only the progress and done button are restored, with no dialog. Input errors get
	 * a plain dialog. All other errors use showErrorDialog, which resets and returns to login.
	 */
	public void onWarning(ServiceErrorResult validationResult) {
		dismissProgress();
		getDoneButton().setEnabled(true);
		if (validationResult.isAZZ02()) {
		} else if (validationResult.isInputError()) {
			DialogUtils.showError(this, validationResult);
		} else {
			showErrorDialog(validationResult);
		}
	}

	/**
	 * A mail address or selection error (E1524 or an input error): shown here, where it is put right.
	 */
	public void onSelect(ServiceErrorResult validationResult) {
		dismissProgress();
		getDoneButton().setEnabled(true);
		DialogUtils.showError(this, validationResult);
	}

	/**
	 * Orders items by getDisplayOrderValue, ascending. It compares rather than subtracts, so
	 * extreme values cannot overflow. A null on either side counts as equal.
	 */
	public class ByDisplayOrderComparator implements Comparator<SamplePageInfo> {
		public int compare(SamplePageInfo mailMagazineItem, SamplePageInfo mailMagazineItem2) {
			if (mailMagazineItem == null || mailMagazineItem2 == null) {
				return 0;
			}

			int order = mailMagazineItem.getDisplayOrderValue();
			int order2 = mailMagazineItem2.getDisplayOrderValue();

			if (order < order2) {
				return -1;
			}
			if (order > order2) {
				return 1;
			}
			return 0;
		}
	}
}
