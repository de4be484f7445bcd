/*
 * Shows up to four agreement sections and lets the user tick a checkbox for each. Each section's
 * title and content pair is visible only when the shared registration logic marks it required.
 * onCreate binds the views and obtains the logic. onResume refills the checkboxes and visibility
 * from logic every time the screen comes back, so anything ticked but not confirmed is replaced by
 * the stored values. The next button checks the two blocking agreements, copies each required
 * checkbox into logic and moves to the mail magazine screen, while row cells toggle checkboxes and
 * look cells open document URLs in an external browser.
 */
package jp.co.renvelia.card_app.android.views.sp.enaviregistration;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.WebUrls;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.logic.enaviregistration.BelriFenRegistrationLogic;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants.AnalyticsCategory;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants.AnalyticsEvent;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;

/**
 * Agreement step of registration. Up to four sections (belrifen, private, mail, web) are shown, each
 * only when logic marks it required. Checkbox states are written back to logic before moving on.
 */
public class CardRegistrationAgreementSpActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Registration state shared across the flow, taken from the base activity in onCreate; it
	 * decides which sections appear and holds the agreed flags read in onResume and written on
	 * next.
	 */
	private BelriFenRegistrationLogic logic;

	/**
	 * Each section keeps a title layout and a content layout that onResume shows or hides
	 * together, plus the checkbox whose state gets stored.
	 */
	private LinearLayout belrifenTitleLayout;
	private LinearLayout belrifenContentLayout;
	private CheckBox belrifenAgreeCheckBox;

	private LinearLayout privateTitleLayout;
	private LinearLayout privateContentLayout;
	private CheckBox privateAgreeCheckBox;

	private LinearLayout mailTitleLayout;
	private LinearLayout mailContentLayout;
	private CheckBox mailAgreeCheckBox;

	private LinearLayout webTitleLayout;
	private LinearLayout webContentLayout;
	private CheckBox webAgreeCheckBox;
	/**
	 * Body text of the web section, filled in onResume either from logic or from a fallback string
	 * resource.
	 */
	private TextView webAgreementText;

	/*
	 * 決定ボタン処理
	 * （BaseActivity/abstract method）
	 */
	@Override
	protected void onRightButtonClick() {
		// All four states are read up front; a hidden section's checkbox still holds the value
		// last loaded from logic.
		boolean belrifenAgreed = belrifenAgreeCheckBox.isChecked();
		boolean privateAgreed = privateAgreeCheckBox.isChecked();
		boolean mailAgreed = mailAgreeCheckBox.isChecked();
		boolean webAgreed = webAgreeCheckBox.isChecked();

		// Only the belrifen and private agreements block progress. Belrifen is checked first, so if both
		// are unchecked only the belrifen error dialog appears.
		if (logic.isBelrifenAgreeRequired() && !belrifenAgreed) {
			DialogUtils.showErrorDialog(this, R.string.card_registration_belrifen_agreement_error_title, R.string.card_registration_belrifen_agreement_error_message);
			return;
		}

		if (logic.isPrivateAgreeRequired() && !privateAgreed) {
			DialogUtils.showErrorDialog(this, R.string.card_registration_personal_agreement_error_title, R.string.card_registration_personal_agreement_error_message);
			return;
		}

		// Only required sections are written, so flags for hidden sections keep whatever logic
		// already holds. Mail and web are stored ticked or not, since in this method they never
		// stop the user from moving on.
		if (logic.isBelrifenAgreeRequired()) {
			logic.setBelrifenAgreed(belrifenAgreed);
		}
		if (logic.isPrivateAgreeRequired()) {
			logic.setPrivateAgreed(privateAgreed);
		}
		if (logic.isMailAgreeRequired()) {
			logic.setMailAgreed(mailAgreed);
		}
		if (logic.isWebAgreeRequired()) {
			logic.setWebAgreed(webAgreed);
		}
		navigateTo(CardRegistrationMailMagazineSpActivity.class);

	}

	/*
	 * ((non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick (android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// Tapping anywhere on an agree row acts like tapping its checkbox, because performClick
		// toggles it and fires its listeners; look rows open the section's document, and any other
		// id is ignored.
		switch (v.getId()) {
		case R.id.belrifen_agree_cell:
			belrifenAgreeCheckBox.performClick();
			break;
		case R.id.private_agree_cell:
			privateAgreeCheckBox.performClick();
			break;
		case R.id.mail_agree_cell:
			mailAgreeCheckBox.performClick();
			break;
		case R.id.web_agree_cell:
			webAgreeCheckBox.performClick();
			break;
		case R.id.belrifen_look_cell:
			openExternalBrowser(WebUrls.getBelrifenUrl());
			break;
		case R.id.private_look_cell:
			openExternalBrowser(WebUrls.getPrivateUrl());
			break;
		case R.id.mail_look_cell:
			openExternalBrowser(WebUrls.getMailUrl());
			break;
		case R.id.web_look_cell:
			openExternalBrowser(WebUrls.getWebUrl());
			break;
		default:
			break;
		}
	}

	/*
	 * （非 Javadoc）
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.card_registration_agreement_sp);

		setTitle(R.string.card_registration_agreement_title);
		setBackButtonLabel(R.string.common_back);
		setNextButtonLabel(R.string.common_next);

		// Must be set before onResume, which reads it for every checkbox and every section.
		logic = getBelrifenRegistrationLogic();

		// This activity is the single listener for all eight cells; onClick tells them apart by
		// view id.
		findViewById(R.id.belrifen_agree_cell).setOnClickListener(this);
		findViewById(R.id.private_agree_cell).setOnClickListener(this);
		findViewById(R.id.mail_agree_cell).setOnClickListener(this);
		findViewById(R.id.web_agree_cell).setOnClickListener(this);
		findViewById(R.id.belrifen_look_cell).setOnClickListener(this);
		findViewById(R.id.private_look_cell).setOnClickListener(this);
		findViewById(R.id.mail_look_cell).setOnClickListener(this);
		findViewById(R.id.web_look_cell).setOnClickListener(this);

		belrifenAgreeCheckBox = (CheckBox) findViewById(R.id.belrifen_agree_checkbox);
		privateAgreeCheckBox = (CheckBox) findViewById(R.id.private_agree_checkbox);
		mailAgreeCheckBox = (CheckBox) findViewById(R.id.mail_agree_checkbox);
		webAgreeCheckBox = (CheckBox) findViewById(R.id.web_agree_checkbox);

		belrifenTitleLayout = (LinearLayout) findViewById(R.id.belrifen_title_layout);
		belrifenContentLayout = (LinearLayout) findViewById(R.id.belrifen_content_layout);

		privateTitleLayout = (LinearLayout) findViewById(R.id.private_title_layout);
		privateContentLayout = (LinearLayout) findViewById(R.id.private_content_layout);

		mailTitleLayout = (LinearLayout) findViewById(R.id.mail_title_layout);
		mailContentLayout = (LinearLayout) findViewById(R.id.mail_content_layout);

		webTitleLayout = (LinearLayout) findViewById(R.id.web_title_layout);
		webContentLayout = (LinearLayout) findViewById(R.id.web_content_layout);
		webAgreementText = (TextView) findViewById(R.id.web_agreement_text);
	}

	/*
	 * （非 Javadoc）
	 * 
	 * @see android. app .Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Logged on each resume, including a return from the next screen.
		trackEvent(AnalyticsEvent.belrifenAgreement, AnalyticsCategory.belrifenReg);

		// Restoring here rather than in onCreate makes the boxes match stored choices after
		// returning from later screens; a box ticked but not confirmed with next is reset.
		boolean belrifenAgreed = logic.isBelrifenAgreed();
		boolean privateAgreed = logic.isPrivateAgreed();
		boolean mailAgreed = logic.isMailAgreed();
		boolean webAgreed = logic.isWebAgreed();

		belrifenAgreeCheckBox.setChecked(belrifenAgreed);
		privateAgreeCheckBox.setChecked(privateAgreed);
		mailAgreeCheckBox.setChecked(mailAgreed);
		webAgreeCheckBox.setChecked(webAgreed);

		// A section that is not required becomes GONE, so it takes no space, and the checks in
		// onRightButtonClick skip it as well.
		if (logic.isBelrifenAgreeRequired()) {
			belrifenTitleLayout.setVisibility(View.VISIBLE);
			belrifenContentLayout.setVisibility(View.VISIBLE);
		} else {
			belrifenTitleLayout.setVisibility(View.GONE);
			belrifenContentLayout.setVisibility(View.GONE);
		}

		if (logic.isPrivateAgreeRequired()) {
			privateTitleLayout.setVisibility(View.VISIBLE);
			privateContentLayout.setVisibility(View.VISIBLE);
		} else {
			privateTitleLayout.setVisibility(View.GONE);
			privateContentLayout.setVisibility(View.GONE);
		}

		if (logic.isMailAgreeRequired()) {
			mailTitleLayout.setVisibility(View.VISIBLE);
			mailContentLayout.setVisibility(View.VISIBLE);
		} else {
			mailTitleLayout.setVisibility(View.GONE);
			mailContentLayout.setVisibility(View.GONE);
		}

		if (logic.isWebAgreeRequired()) {
			// An empty text from logic falls back to the bundled subtitle; getWebAgreementText is
			// called again for the non-empty case.
			if (StringUtils.isEmpty(logic.getWebAgreementText())) {
				webAgreementText.setText(R.string.card_registration_agreement_web_subtitle);
			} else {
				webAgreementText.setText(logic.getWebAgreementText());
			}
			webTitleLayout.setVisibility(View.VISIBLE);
			webContentLayout.setVisibility(View.VISIBLE);
		} else {
			webTitleLayout.setVisibility(View.GONE);
			webContentLayout.setVisibility(View.GONE);
		}
	}
}
