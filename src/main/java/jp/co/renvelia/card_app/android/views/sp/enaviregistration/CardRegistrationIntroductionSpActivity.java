/*
 * Introduction screen of the registration flow, where four clickable views lead to the brand
 * choice screen, an explanation web page, a status web view or a leave prompt. onClick detaches
 * every listener before acting, so one tap can start only one transition. The listeners are
 * attached again in onResume, or by the leave dialog's continue button. The back key also opens
 * the leave prompt. Leaving resets the shared registration logic and the home tab state, then
 * moves to the home tab.
 */
package jp.co.renvelia.card_app.android.views.sp.enaviregistration;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.logic.common.AppScreen;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.common.ConfirmationCardApplicationStatusWebActivity;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;

/***
 * ナビ！ID未登録ユーザの説明画面
 */
public class CardRegistrationIntroductionSpActivity extends BaseActivity implements View.OnClickListener {

	private Button registerButton;
	private Button afterButton;
	private TextView explanationLink;
	private TextView loginAnswerLink;

	/**
	 * Detaches all four views, so a second tap cannot fire another transition or dialog until
	 * bindClickListeners runs again.
	 */
	private void unbindClickListeners() {
		registerButton.setOnClickListener(null);
		afterButton.setOnClickListener(null);
		explanationLink.setOnClickListener(null);
		loginAnswerLink.setOnClickListener(null);
	}

	/**
	 * Needs the four fields set in onCreate first. It is called from onResume and from the leave
	 * dialog's continue button.
	 */
	private void bindClickListeners() {
		registerButton.setOnClickListener(this);
		afterButton.setOnClickListener(this);
		explanationLink.setOnClickListener(this);
		loginAnswerLink.setOnClickListener(this);
	}

	/***
	 * 戻る・後で登録ボタン押下時にホーム画面に遷移するかどうかを確認するダイアログを表示する。
	 */
	private void showLeaveDialog() {
		// The leave prompt is tracked as its own analytics event, separate from the screen event
		// sent in onResume.
		trackScreen(Analytics.AnalyticsEvent.belrifenIntroError, Analytics.AnalyticsCategory.belrifenReg);
		// Two buttons: the first leaves for home, the second stays on this screen.
		DialogUtils.showConfirmDialog(CardRegistrationIntroductionSpActivity.this, 0, R.string.card_registration_introduction_after_dialog_message, false, new DialogUtils.DialogButton(R.string.card_registration_introduction_after_dialog_no_login, new Object[0]) {
			@Override
			public void onButtonClick(DialogInterface dialogInterface, Object[] objects) {
				dialogInterface.dismiss();
				// エナビロジックを初期化
				getBelrifenRegistrationLogic().reset();
				// ホームタブの状態を初期化する
				getGeneralLogic().setHomeScreen(AppScreen.STORE_SP);

				// Runs only after the registration logic and home screen state are reset, so the
				// home tab starts from the store screen.
				transitionTo(HomeTabSpActivity.class, TransitionType.SET_TO_BOTTOM);
			}
		}, new DialogUtils.DialogButton(R.string.card_registration_introduction_after_dialog_continue, new Object[0]) {
			@Override
			public void onButtonClick(DialogInterface dialogInterface, Object[] objects) {
				dialogInterface.dismiss();
				// Restores the taps that onClick removed before opening this dialog. Without it
				// the screen stays unresponsive until the next resume.
				bindClickListeners();
			}
		});
	}

	public boolean dispatchKeyEvent(KeyEvent keyEvent) {
		// Back opens the leave prompt instead of closing, and returning true keeps the activity
		// from finishing. Up events still reach super.
		if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			showLeaveDialog();
			return true;
		}
		return super.dispatchKeyEvent(keyEvent);
	}

	public void onClick(View view) {
		// Unbinding before the switch also covers ids not listed below, which leave all views
		// unbound until onResume.
		unbindClickListeners();

		switch (view.getId()) {
			case R.id.after_button:
				showLeaveDialog();
				break;
			case R.id.register_button:
				pushActivity(CardRegistrationBrandChoiceSpActivity.class);
				break;
			case R.id.link_to_explanation_about_belrifen:
				pushActivity(ExplainAboutBelrifenSpWebActivity.class);
				break;
			case R.id.login_answer_registration_confirm:
				openWebView(ConfirmationCardApplicationStatusWebActivity.class, null);
				break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.card_registration_introduction_sp);
		setTitle(R.string.card_registration_introduction_title);
		// 4 is View.INVISIBLE, so both header buttons are hidden but keep their space.
		setLeftButtonVisibility(4);
		setRightButtonVisibility(4);

		this.registerButton = (Button) getWindow().findViewById(R.id.register_button);
		this.afterButton = (Button) getWindow().findViewById(R.id.after_button);
		this.explanationLink = (TextView) getWindow().findViewById(R.id.link_to_explanation_about_belrifen);
		this.loginAnswerLink = (TextView) getWindow().findViewById(R.id.login_answer_registration_confirm);
	}

	protected void onResume() {
		super.onResume();
		trackScreen(Analytics.AnalyticsEvent.belrifenIntro, Analytics.AnalyticsCategory.belrifenReg);
		// Rebinding here restores taps after returning from any pushed screen, since onClick
		// unbound them before leaving.
		bindClickListeners();

		setButtonsEnabled(true);
	}
}
