/*
 * Runs the member login screen. It reads a user ID and password, lets the user pick manual, auto
 * or biometric login, and shows the privacy policy version and an optional banner. onCreate wires
 * the views to this activity as their listener, sets the starting login method, may start a
 * biometric prompt, and starts the privacy policy check. A login goes from the login button
 * through onLoginButtonClicked and doLogin to the authentication logic, which reports back through
 * the listener methods here. The shared state in this activity is loginMethod, privacyPolicyShown
 * and loginTask, while the retry count lives in the authentication logic.
 */
package jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.WebUrls;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.ImageLoader;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.logic.authentication.LoginType;
import jp.co.renvelia.card_app.android.logic.authentication.AuthResultListener;
import jp.co.renvelia.card_app.android.logic.authentication.AuthListener;
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationCallback;
import jp.co.renvelia.card_app.android.logic.authentication.LoginCallbacks;
import jp.co.renvelia.card_app.android.logic.authentication.LoginResultListener;
import jp.co.renvelia.card_app.android.logic.privacypolicy.PrivacyPolicyListener;
import jp.co.renvelia.card_app.android.logic.mynupoint.MynuPointListener;
import jp.co.renvelia.card_app.android.logic.task.LogicTask;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.common.ConfirmationCardApplicationStatusWebActivity;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.renvelia.card_app.android.views.common.BiometricPromptHelper;
import jp.co.renvelia.card_app.android.views.common.PrivacyPolicyPresenter;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.help.LoginHelpSpActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.secoundpassword.SecondPasswordSpActivity;
import jp.co.renvelia.card_app.android.views.sp.enaviregistration.CardRegistrationDoneSpWebActivity;
import jp.co.renvelia.card_app.android.views.sp.enaviregistration.CardRegistrationIntroductionSpActivity;
import jp.co.renvelia.card_app.android.views.sp.mynupoint.MynuPointSecondWebView;
import jp.co.renvelia.card_app.android.views.sp.tab_others.information.appagreement.SettingAppAgreementSpActivity;
import v5.ActionCallback;

public class LoginSpActivity extends BaseActivity implements LoginCallbacks, PrivacyPolicyListener,
                                                   View.OnClickListener, TextWatcher, TextView.OnEditorActionListener,
                                                   BiometricPromptHelper.BiometricPromptCallback,
                                                   View.OnFocusChangeListener,
                                                   AuthResultListener, AuthListener,
                                                   AuthenticationCallback, MynuPointListener,
                                                   LoginResultListener {

	private EditText          userIdField;
	private EditText          passwordField;
	private InputMethodManager inputMethodManager;
	private TextView          selectedLoginMethodView;
	private Button            changeMethodButton;
	private Button            answerRegistrationConfirmButton;
	private Button            loginButton;
	private View              userIdBorderLine;
	private View              passwordBorderLine;
	private Button            userIdClearButton;
	/**
	 * The currently chosen login method. It sets the method label, is passed to every login call
	 * and is logged with success and failure analytics.
	 */
	private LoginType loginMethod;
	/**
	 * Becomes true once showPrivacyPolicy has run. After that the login button may be enabled even
	 * if the saved policy is expired.
	 */
	private boolean           privacyPolicyShown = false;
	private LinearLayout privacyPolicyCell = null;
	private TextView     specialContractLinkView = null;
	private TextView     privacyPolicyLinkView = null;
	private TextView             privacyPolicyVersionText         = null;
	private ProgressBar          privacyPolicyProgress            = null;
	private LinearLayout         doNotHaveCardBannerLayout;
	private ImageView            doNotHaveCardBannerImageView;
	private ProgressBar          doNotHaveCardBannerProgress;
	private LinearLayout         assistLayout;
	private TextView             assistPageLinkView;
	private TextView             signUpCampaignLinkView;
	/**
	 * The most recent login task. The progress overlay's cancel action cancels whichever task this
	 * field holds at that moment.
	 */
	private LogicTask                      loginTask;
	/**
	 * Holds the post-login task that starts only when the user came from an announcement.
	 * onLoginFinished sets it back to null.
	 */
	private LogicTask                      pendingLoginTask                 = null;

	/**
	 * Finds the view on the first call and caches it in the field. This and the other cached
	 * getters follow the same pattern: a null lookup result is not kept as found, so the search
	 * runs again on the next call.
	 */
	private ProgressBar getPrivacyPolicyProgress() {
		if(privacyPolicyProgress == null) {
			privacyPolicyProgress = findViewById(R.id.rakuten_privacy_policy_progress);
		}
		return privacyPolicyProgress;
	}

	private TextView getPrivacyPolicyVersionText() {
		if(privacyPolicyVersionText == null) {
			privacyPolicyVersionText = findViewById(R.id.login_sp_text_privacy_policy_version_format);
		}
		return privacyPolicyVersionText;
	}

	@Override
	public void onRetryLogin() {
		// Runs the whole login again with the current field contents and the current loginMethod.
		doLogin();
	}

	private TextView getSpecialContractLinkView() {
		if(specialContractLinkView == null) {
			specialContractLinkView = findViewById(R.id.login_sp_link_rakuten_special_contract);
		}
		return specialContractLinkView;
	}

	private View getUserIdBorderLine() {
		if(userIdBorderLine == null) {
			userIdBorderLine = findViewById(R.id.login_user_id_border_line_view);
		}
		return userIdBorderLine;
	}

	/**
	 * Recomputes the login button, the clear button and the assist section from the current input.
	 * The login button is enabled only when both fields are non-empty and either the policy has
	 * been shown or the saved policy has not expired. For example, user ID "abc" with an empty
	 * password keeps it disabled.
	 */
	private void updateLoginButtonState() {
		boolean hasUserId = !StringUtils.isEmpty(
				getUserIdField().getText().toString());
		boolean hasPassword = !StringUtils.isEmpty(
				getPasswordField().getText().toString());
		boolean hasAcceptedPrivacyIfNeeded = privacyPolicyShown || !getPrivacyPolicy().isPolicyExpired();
		boolean enable =
				hasUserId && hasPassword && hasAcceptedPrivacyIfNeeded;
		// The clear button shows whenever the user ID field has any text, even if the password is
		// empty.
		if(hasUserId == true) {
			getUserIdClearButton().setVisibility(View.VISIBLE);
		} else {
			getUserIdClearButton().setVisibility(View.GONE);
		}
		getLoginButton().setEnabled(enable);
		// After at least one authorization failure the assist section stays visible. Otherwise it
		// is hidden.
		if(getAuthenticationLogic().getRetryCount() > 0) {
			assistLayout.setVisibility(View.VISIBLE);
		} else {
			assistLayout.setVisibility(View.GONE);
		}
	}

	private void openDefaultWebPage() {
		// Passing false as the external flag gives the in-app form of the templated URL.
		openUrl(getAuthenticationLogic().substituteTemplate(WebUrls.getDefaultPageUrl(), false));
	}

	/**
	 * Runs after a login that started from a banner tap. If the banner ID is empty, nothing
	 * happens and the user stays on this screen.
	 */
	private void openCardRegistrationOrWeb() {
		String data = getBelrifenRegistrationLogic().getBannerId();
		if(StringUtils.isEmpty(data) == true) {
			return;
		}
		// When the one-time-token check is true, the completion screen opens directly. Otherwise
		// the banner ID is used as the web path for the confirmation dialog.
		boolean registrationDone = getBelrifenRegistrationLogic().isNeedOneTimeToken();
		if(registrationDone == true) {
			startScreen(CardRegistrationDoneSpWebActivity.class);
		} else {
			showConfirmWebDialog(data, false);
		}
	}

	/**
	 * A next screen stored in the authentication logic wins over the home tab. onCreate clears it,
	 * so only a value set later redirects here.
	 */
	private void navigateToHome() {
		if(getAuthenticationLogic().getNextScreen() == null) {
			startScreenWithTransition(HomeTabSpActivity.class,
			                 BaseActivity.TransitionType.SET_TO_BOTTOM);
		} else {
			navigateTo(getAuthenticationLogic().getNextScreen());
		}
	}

	private void showConfirmWebDialog(String path, boolean isExternal) {
		// The full URL is the base URL plus the built path. It is then run through the
		// authentication template, using the external flag passed in.
		String url = WebUrls.getBaseUrl() + WebUrls.buildPath(path);
		String authUrl = getAuthenticationLogic().substituteTemplate(url, isExternal);
		// The activity and the URL travel in the button's argument array, and the click handler
		// reads them back by position: index 0 is the activity and index 1 is the URL.
		DialogUtils.DialogButton okButton = new DialogUtils.DialogButton(R.string.common_ok,
		                                                                 new Object[]{this, authUrl}) {
			@Override
			public void onButtonClick(DialogInterface dialog, Object[] args) {
				((BaseActivity)args[0]).openUrl((String)args[1]);
			}
		};
		DialogUtils.showDialog(this, R.string.belrifen_browser_confirmation_dialog_title,
		                       R.string.string_browser_alert_dialog_message_body, false,
		                       new DialogUtils.DialogButton(R.string.common_cancel, new Object[]{this}) {
			                       @Override
			                       public void onButtonClick(DialogInterface dialog, Object[] args) {
				                       // Cancelling does not leave the user on the login screen.
				                       // It continues to home or to the stored next screen.
				                       LoginSpActivity.this.navigateToHome();
			                       }
		                       }, okButton);
	}

	private Button getLoginButton() {
		if(loginButton == null) {
			loginButton = findViewById(R.id.login_button);
		}
		return loginButton;
	}

	private Button getChangeMethodButton() {
		if(changeMethodButton == null) {
			changeMethodButton = findViewById(R.id.login_sp_change_method_button);
		}
		return changeMethodButton;
	}

	private Button getAnswerRegistrationConfirmButton() {
		if(answerRegistrationConfirmButton == null) {
			answerRegistrationConfirmButton = findViewById(R.id.login_sp_answer_registration_confirm_button);
		}
		return answerRegistrationConfirmButton;
	}

	/**
	 * Both stores the method and updates its label. Values other than the three listed change only
	 * the field. The argument must not be null, because a switch on a null enum throws
	 * NullPointerException.
	 */
	private void setLoginMethod(LoginType loginMethod) {
		this.loginMethod = loginMethod;
		switch(loginMethod) {
			case MANUAL_LOGIN:
				getSelectedLoginMethodView()
						.setText(R.string.use_manual_login);
				break;
			case AUTO_LOGIN:
				getSelectedLoginMethodView()
						.setText(R.string.use_auto_login);
				break;
			case BIOMETRIC_LOGIN:
				getSelectedLoginMethodView()
						.setText(R.string.use_biometric_login);
				break;
		}
	}

	private TextView getSelectedLoginMethodView() {
		if(selectedLoginMethodView == null) {
			selectedLoginMethodView = findViewById(
					R.id.login_sp_selected_login_method_textview);
		}
		return selectedLoginMethodView;
	}

	private View getPasswordBorderLine() {
		if(passwordBorderLine == null) {
			passwordBorderLine = findViewById(R.id.login_pwd_border_line_view);
		}
		return passwordBorderLine;
	}

	private EditText getPasswordField() {
		if(passwordField == null) {
			passwordField = findViewById(R.id.login_pwd_value_textfield);
		}
		return passwordField;
	}

	/**
	 * Shows focus on a field's underline. A focused field gets the bold height and a red color. An
	 * unfocused field gets the minimum height and a gray color.
	 */
	private void setBorderLineHighlight(final View target,
	                                    boolean enabled) {
		final ViewGroup.LayoutParams borderLineLayoutParams = target
				.getLayoutParams();
		if(enabled == true) {
			borderLineLayoutParams.height = getResources().getDimensionPixelSize(
					R.dimen.login_password_border_line_bold_height);
			// Setting the changed layout params back on the view is what applies the new height.
			// Changing the height field alone does not lay the view out again.
			target.setLayoutParams(borderLineLayoutParams);
			int color = ContextCompat.getColor(this,
			                                          R.color.rc_red_6);
			target.setBackgroundColor(color);
		} else {
			borderLineLayoutParams.height = getResources().getDimensionPixelSize(
					R.dimen.common_minimum_distance);
			target.setLayoutParams(borderLineLayoutParams);
			int color = ContextCompat.getColor(this,R.color.system_gray_6);
			target.setBackgroundColor(color);
		}
	}

	private Button getUserIdClearButton() {
		if(userIdClearButton == null) {
			userIdClearButton = findViewById(R.id.login_user_id_value_clear_button);
		}
		return userIdClearButton;
	}

	private EditText getUserIdField() {
		if(userIdField == null) {
			userIdField = findViewById(R.id.login_user_id_value_textfield);
		}
		return userIdField;
	}

	@Override
	public void onBackPressed() {
		// The session, member and query caches are cleared before leaving. onDestroy does
		// the same.
		getCardApplication().getCacheStore().clear();
		getCardLogic().clearCache();
		getStatementLogic().clearCache();
		super.onBackPressed();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start,
	                              int count, int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
	                          int count) {}

	@Override
	public void afterTextChanged(Editable s) {
		updateLoginButtonState();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch(id) {
			// On a device reported as rooted, login goes ahead only if the user confirms in the
			// warning dialog. The dismiss button cancels it.
			case R.id.login_button:
				if(getAuthStatusLogic().isDeviceRootedByFile() == true) {
					DialogUtils.showDialog(this, 0,
					                    R.string.device_rooted_warning, false,
					                    DialogUtils.DISMISS_BUTTON,
					                    new DialogUtils.DialogButton(
							                    R.string.common_login, new Object[0]) {
						                    @Override
						                    public void onButtonClick(DialogInterface dialog,
						                                     Object[] args) {
							                    LoginSpActivity.this.onLoginButtonClicked();
						                    }
					                    });
				} else {
					onLoginButtonClicked();
				}
				break;
			case R.id.login_user_id_value_clear_button:
				getUserIdField().setText("");
				break;
			case R.id.login_sp_change_method_button:
				// The list shown depends on biometric availability. toCode turns the current
				// method into the preselected index, and fromCode turns the tapped index back into
				// a method using the same availability flag. Both must therefore match the order
				// that getLoginMethodNames builds.
				String[] loginMethodNames = getLoginMethodNames(
						getAuthStatusLogic()
								.isBiometricAvailable());
				int selectedIndex = LoginType.toCode(loginMethod,
				                                             getAuthStatusLogic().isBiometricAvailable());
				final List<Integer> selectedItems = new ArrayList<>();
				selectedItems.add(selectedIndex);
				new AlertDialog.Builder(this)
						.setTitle(R.string.login_change_method_dialog_title)
						.setSingleChoiceItems(loginMethodNames,
						                      selectedIndex,
						                      (dialog, which) -> {
							                      // Tapping an item applies the new method at once and
							                      // closes the dialog, with no separate confirm step.
							                      // The Cancel button has no listener and only closes
							                      // the dialog.
							                      selectedItems.clear();
							                      selectedItems.add(which);
							                      if(selectedItems.isEmpty() == false) {
								                      setLoginMethod(
										                      LoginType.fromCode(
												                      selectedItems.get(
														                      0),
												                      getAuthStatusLogic().isBiometricAvailable()));
							                      }
							                      dialog.dismiss();
						                      })
						.setCancelable(false)
						.setNegativeButton(
								getString(R.string.common_cancel), null)
						.show();
				break;
			case R.id.login_sp_answer_registration_confirm_button:
				openWebView(ConfirmationCardApplicationStatusWebActivity.class, null);
				break;
			case R.id.login_sp_link_rakuten_special_contract:
				startScreen(SettingAppAgreementSpActivity.class);
				break;
			case R.id.forget_userdata:
				openUrl(WebUrls.getForgotUserDataUrl());
				break;
			case R.id.login_sp_text_privacy_policy_link:
				openUrl(WebUrls.getPrivacyPolicyUrl());
				break;
			case R.id.sign_up_campaign_link:
				openUrl(WebUrls.getSignUpCampaignUrl());
				break;
			case  R.id.login_do_not_have_renvelia_banner_image_view:
				// Checks each link in the config chain for null and checks that the link URL is
				// non-empty, so a banner without a usable link does nothing when tapped.
				if(getAuthenticationLogic() == null || getAuthenticationLogic().getAppConfig() == null
						|| getAuthenticationLogic().getAppConfig().loginBanner == null || StringUtils
						.isEmpty(getAuthenticationLogic().getAppConfig().loginBanner.getLinkUrl()) == true) {
					break;
				}
				openUrl(
						getAuthenticationLogic().getAppConfig().loginBanner.getLinkUrl()
				);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_sp);
		setTitle(R.string.string_rakuten_member_login);
		setRightButtonTitle(getString(R.string.login_help_title));
		// Both fields share this activity as text watcher and focus listener. Every edit refreshes
		// the button state, and every focus change restyles the matching underline.
		getUserIdField().addTextChangedListener(this);
		getUserIdField().setOnFocusChangeListener(this);
		getUserIdClearButton().setOnClickListener(this);
		getPasswordField().addTextChangedListener(this);
		getPasswordField().setOnEditorActionListener(this);
		getPasswordField().setOnFocusChangeListener(this);
		getLoginButton().setOnClickListener(this);
		getChangeMethodButton().setOnClickListener(this);
		getAnswerRegistrationConfirmButton().setOnClickListener(this);
		getSpecialContractLinkView().setOnClickListener(this);
		getPrivacyPolicyLinkView().setOnClickListener(this);
		findViewById(R.id.forget_userdata)
				.setOnClickListener(this);
		signUpCampaignLinkView = findViewById(R.id.sign_up_campaign_link);
		signUpCampaignLinkView.setOnClickListener(this);
		doNotHaveCardBannerLayout = findViewById(R.id.login_do_not_have_renvelia_banner_layout);
		doNotHaveCardBannerImageView = findViewById(R.id.login_do_not_have_renvelia_banner_image_view);
		doNotHaveCardBannerImageView.setOnClickListener(this);
		doNotHaveCardBannerProgress = findViewById(R.id.login_do_not_have_renvelia_banner_image_progress);
		assistLayout = findViewById(R.id.login_assist_layout);
		assistLayout.setVisibility(View.GONE);
		assistPageLinkView =  findViewById(R.id.login_assist_page_link_view);
		assistPageLinkView.setOnClickListener(this);
		// Builds the assist message so that part of it is a tappable link that opens the login
		// assist page. It is drawn in the red_1 color and underlined.
		SpannableString ss = new SpannableString(
				getString(R.string.login_assist_message));
		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				openUrl(WebUrls.getLoginAssistUrl());
			}
			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				int color = ContextCompat.getColor(getBaseContext(),
									 R.color.rc_red_1);
				ds.setColor(color);
				ds.setUnderlineText(true);
			}
		};
		// Link part of the assist message
		ss.setSpan(clickableSpan, 13, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		assistPageLinkView.setText(ss);
		assistPageLinkView.setMovementMethod(LinkMovementMethod.getInstance());

		// With the Done action on the password field, onEditorAction only hides the keyboard. It
		// does not start a login.
		getPasswordField().setImeOptions(EditorInfo.IME_ACTION_DONE);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// Uses the saved login method when one exists and falls back to the default otherwise.
		setLoginMethod((getAuthenticationLogic().getSavedLoginMethod() != null)
				?  getAuthenticationLogic().getSavedLoginMethod() : getAuthenticationLogic().getDefaultLoginMethod());
		getAuthenticationLogic().setNextScreen(null);
		// The caller sees a cancelled result unless onLoginSucceeded later replaces it with
		// RESULT_OK.
		setResult(RESULT_CANCELED, new Intent());
		// The biometric prompt starts by itself only when the setting is on, the hardware is
		// available and auto biometric login is enabled. All three must hold.
		if(getAuthStatusLogic().isBiometricEnabledSetting() == true && getAuthStatusLogic().isBiometricAvailable() ==
				              true && getAuthenticationLogic().isAutoBiometricLoginEnabled()) {
			BiometricPromptHelper.startBiometricAuthentication(this, this);
		}
		// プライバシーポリシーの版を確認し、結果は onAccepted / onError で表示する
		PrivacyPolicyPresenter.start(this, getPrivacyPolicy());
	}

	@Override
	public boolean onEditorAction(TextView textView, int actionId,
	                              KeyEvent keyEvent) {
		// Only the Done action is consumed: the keyboard is hidden and the method returns true.
		// Other actions return false and get the default handling.
		if(actionId == EditorInfo.IME_ACTION_DONE) {
			InputMethodManager imm = (InputMethodManager)getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
			return true;
		}
		return false;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		final int id = v.getId();
		// Only the user ID and password fields have an underline to restyle. Focus changes on
		// other views are ignored.
		switch(id) {
			case R.id.login_user_id_value_textfield:
				setBorderLineHighlight(getUserIdBorderLine(), hasFocus);
				break;
			case R.id.login_pwd_value_textfield:
				setBorderLineHighlight(getPasswordBorderLine(), hasFocus);
				break;
		}
	}

	protected void onAfterCreateHook() {}

	@Override
	public void onPrivacyPolicyLoaded(ValidationResult result) {
		// The banner is shown only when the load succeeded and was not cancelled, the app config
		// and its login banner exist, and both the image and link URLs are non-empty. Otherwise
		// the banner is hidden and the sign-up link takes its place.
		if(result.isSuccess() == true && result.isCancelled() == false &&
				getAuthenticationLogic().getAppConfig() != null && getAuthenticationLogic().getAppConfig().loginBanner != null && !
						StringUtils.isEmpty(getAuthenticationLogic()
								.getAppConfig().loginBanner
								.getImageUrl())
				&& ! StringUtils
				.isEmpty(getAuthenticationLogic().getAppConfig().loginBanner
						.getLinkUrl())) {
			doNotHaveCardBannerLayout.setVisibility(View.VISIBLE);
			doNotHaveCardBannerImageView.setVisibility(View.VISIBLE);
			ImageLoader
					.getInstance()
					.load(
							getAuthenticationLogic().getAppConfig().loginBanner.getImageUrl(),
							doNotHaveCardBannerImageView,
							doNotHaveCardBannerProgress
					);
			signUpCampaignLinkView.setVisibility(View.GONE);
		} else {
			doNotHaveCardBannerLayout.setVisibility(View.GONE);
			doNotHaveCardBannerImageView.setVisibility(View.GONE);
			signUpCampaignLinkView.setVisibility(View.VISIBLE);
		}
		// The button state is refreshed here because privacyPolicyShown may have changed since the
		// last text edit.
		updateLoginButtonState();
	}

	@Override
	protected void onResume() {
		super.onResume();
		trackEvent(
				Analytics.AnalyticsEvent.login,
				Analytics.AnalyticsCategory.login
		);
		// A user who is already logged in and has the biometric setting off goes straight on.
		// Returning early skips the page-view tracking and the login button refresh.
		if(getAuthenticationLogic().isLoggedIn() &&
		                  ! getAuthStatusLogic().isBiometricEnabledSetting()) {
			navigateToHome();
			return;
		}
		updateLoginButtonState();
		// The pending flag is cleared before the login starts, so a later resume does not trigger
		// a second login.
		if(getBelrifenRegistrationLogic().isNotified() == true) {
			getBelrifenRegistrationLogic().clearPendingFlag();
			doLogin();
		}
		trackPageView(Analytics.AnalyticsEvent.login, Analytics.AnalyticsCategory.login);
	}

	public void onNoOp() {}

	public InputMethodManager getInputMethodManager() {
		if (inputMethodManager == null) {
			inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		}
		return inputMethodManager;
	}

	private void onLoginButtonClicked() {
		// If biometric login is chosen but not available, the prompt check runs instead of a
		// login. Every other case logs in with the typed credentials.
		if(loginMethod == LoginType.BIOMETRIC_LOGIN && ! getAuthStatusLogic().isBiometricAvailable()) {
			BiometricPromptHelper
					.checkBiometricPrompt(this, getCardApplication());
		} else {
			doLogin();
		}
	}

	/**
	 * Hides the keyboard, shows a cancellable progress overlay, resets the timer, and starts the
	 * login with the field text, the login method and the saved policy version. Results come back
	 * through this activity's listener methods.
	 */
	private void doLogin() {
		View currentFocusView = getCurrentFocus();
		if(currentFocusView != null) {
			getInputMethodManager().hideSoftInputFromWindow(
					currentFocusView.getWindowToken(),
					0);
		}
		// The lambda reads the loginTask field when cancel is pressed rather than capturing it
		// now, so it cancels the task assigned just below.
		showProgressOverlay(() -> {
			if(loginTask != null) {
				loginTask.cancel();
			}
		});
		resetTimer();
		loginTask = getAuthenticationLogic()
				.login(
						getUserIdField()
								.getText()
								.toString(),
						getPasswordField()
								.getText()
								.toString(),
						loginMethod,
						getPrivacyPolicy().getSavedVersion(),
						this
				);
	}

	/**
	 * Biometric prompt was cancelled; reported as a login error.
	 */
	@Override
	public void onCancel() {
		LogFacade.debugTagged("OnCancelListener", "onCancel");
		// The biometric flag is cleared, and the cancel goes through onLoginResult, so it is
		// handled like any other login result carrying that code.
		getAuthenticationLogic().setBiometricAuthenticated(false);
		onLoginResult(
				new ValidationResult(ResultCode.EAF01));
	}

	@Override
	public void onBiometricAuthComplete(ValidationResult result) {
		LogFacade.debugTagged("Biometric", "onCompleteBiometricAuthentication(RCResultState : " + result.getResultState() + ")");
		trackEvent(Analytics.AnalyticsEvent.loginBiometricAuth, Analytics.AnalyticsCategory.login);
		// A successful biometric check goes straight to onLoginSucceeded without calling doLogin.
		// A failure is passed to the authentication logic together with this activity as the
		// callback.
		if(result.isSuccess()){
			getAuthenticationLogic().setBiometricAuthenticated(true);
			onLoginSucceeded();
		} else {
			getAuthenticationLogic().handleBiometricFailure(this);
		}
	}

	@Override
	public void onLoginSucceeded() {
		hideLoading();
		// Marks the screen's result as OK for the caller. The retry count is then reset to 0, so
		// the assist section and the help dialog start over on the next failure.
		setResult(RESULT_OK, new Intent());
		getRatService().trackEvent(Analytics.AnalyticsEvent.login.getValue(), Analytics.AnalyticsCategory.login);
		getFirebaseService().logLogin(Analytics.LoginSource.login, loginMethod);
		getAuthenticationLogic().setRetryCount(0);
		// Only the first matching case runs, in this order: announcement, banner tap, add-on
		// service request, then home. Each flag is cleared before navigating so it cannot fire on
		// a later login.
		if(getMynuPointLogic().isFromAnnouncement() ==
			   true) {
			pendingLoginTask = getAuthenticationLogic().startPostLoginTask(this);
		} else if(getBelrifenRegistrationLogic().isBannerTapped()) {
			getBelrifenRegistrationLogic().setBannerTapped(false);
			openCardRegistrationOrWeb();
		} else if(getBelrifenRegistrationLogic().isAddOnServiceRequested()) {
			getBelrifenRegistrationLogic().setAddOnServiceRequested(false);
			openDefaultWebPage();
		} else {
			navigateToHome();
		}
	}

	@Override
	public void onLoginFinished(ValidationResult result ) {
		// The post-login task has ended. On success the point status is fetched next. On failure
		// the user still goes home.
		pendingLoginTask = null;
		if(result.isSuccess() == true) {
			getMynuPointLogic().fetchStatus(this);
		} else {
			navigateToHome();
		}
	}

	@Override
	public void onLoginSuccessNavigate(ValidationResult result) {
		// Order of precedence: the second hub web view when the result succeeded, was not
		// cancelled and a hub URL exists; then a non-blank redirect target; then home.
		if(result.isSuccess() && !result.isCancelled() && getMynuPointLogic().getMynuPointSecondHubUrl() != null) {
			startScreen(MynuPointSecondWebView.class);
		} else {
			if( ! StringUtils.isBlank(
					getMynuPointLogic().getRedirectTarget())) {
				openUrl(getMynuPointLogic().getRedirectTarget());
			} else {
				navigateToHome();
			}
		}
	}

	@Override
	public void onCardRegistrationIntro() {
		// Like the second password case below, this resets the retry count and hides the loading
		// view before moving to the next screen.
		getAuthenticationLogic().setRetryCount(0);
		hideLoading();
		getBelrifenRegistrationLogic().reset();
		startScreen(CardRegistrationIntroductionSpActivity.class);
	}

	@Override
	public void onSecondPasswordRequired() {
		// The retry count is reset before leaving, because reaching this step means the
		// credentials were accepted.
		getAuthenticationLogic().setRetryCount(0);
		hideLoading();
		sendSecondPasswordAnalytics();
		startScreen(SecondPasswordSpActivity.class);
	}

	@Override
	public void onLoginResult(ValidationResult result) {
		if(result.isReportable()) {
			getFirebaseService().logLoginFailure(Analytics.LoginSource.login, loginMethod, result.getResultCode());
		}

		// doLogin hid the keyboard, so it is shown again on the focused view to let the user
		// correct the input.
		if(getCurrentFocus() != null) {
			getInputMethodManager().showSoftInput(getCurrentFocus(),
			                                      0);
		}
		hideLoading();
		// Results are checked in this order: go home, fatal error, authorization error, then any
		// other result that was not cancelled. A cancelled result outside the earlier cases shows
		// nothing.
		if(result.isNavigateHome()) {
			navigateToHome();
		} else if(result.isFatal()) {
			handleFatalError();
		} else if(result.isAuthorizationError()) {
			// Every authorization failure shows the assist section. The first failure, with retry
			// count 0, raises the count to 1 and shows the standard error. Later failures find a
			// count above 0 and show the help-link dialog, and the count stays at 1. For example,
			// a wrong password twice gives a standard error and then the help dialog.
			assistLayout.setVisibility(View.VISIBLE);
			if(getAuthenticationLogic().getRetryCount() > 0) {
				trackEvent(
						Analytics.AnalyticsEvent.loginErrorPopupLink,
						Analytics.AnalyticsCategory.login
				);
				DialogUtils.showDialog(
					this,
					R.string.authorization_error_title,
					R.string.dialog_result_message_e0111_confirm,
					false,
					new DialogUtils.DialogButton(
							R.string.common_cancel, new Object[0]) {
						@Override
						public void onButtonClick(DialogInterface dialog,
						                 Object[] args) {
							dialog.dismiss();
						}
					},
					new DialogUtils.DialogButton(
							R.string.login_confirm_button_title, new Object[0]) {
						@Override
						public void onButtonClick(DialogInterface dialog,
						                 Object[] args) {
							openUrl(WebUrls.getLoginErrorHelpUrl());
							dialog.dismiss();
						}
					}
				);
			} else {
				getAuthenticationLogic().setRetryCount(getAuthenticationLogic().getRetryCount() + 1);
				trackEvent(
						Analytics.AnalyticsEvent.loginErrorMessage,
						Analytics.AnalyticsCategory.login
				);
				trackEvent(
						Analytics.AnalyticsEvent.loginErrorPopup,
						Analytics.AnalyticsCategory.login
				);

				DialogUtils.showError(
					this,
					result.getResultState()
				);
			}
		} else if( ! result.isCancelled()) {
			DialogUtils.showError(this, result.getResultState());
		}
	}

	/**
	 * 回復できないエラー(システムエラー)をダイアログで知らせる。
	 */
	private void handleFatalError() {
		DialogUtils.showErrorData(this, ServiceErrorResult.createDefaultError());
	}

	void sendSecondPasswordAnalytics() {
		// Logs the saved method, or the default one when none is saved, rather than the
		// loginMethod field currently selected on screen.
		LoginType method =
				null;
		if(getAuthenticationLogic().getSavedLoginMethod() != null) {
			method = getAuthenticationLogic()
					.getSavedLoginMethod();
		} else {
			method = getAuthenticationLogic()
					.getDefaultLoginMethod();
		}

		getFirebaseService().logLogin(Analytics.LoginSource.secondPassword, method);
		getRatService().trackEvent(Analytics.AnalyticsEvent.loginWithSecondPassword.getValue(), Analytics.AnalyticsCategory.login);
	}

	@Override
	public void onAccepted() {
		// The static text is shown in place of a version URL, and the banner is loaded as in
		// onError.
		showPrivacyPolicy(
				getString(R.string.login_rakuten_privacy_policy_static_text)
		);
		getAuthenticationLogic().loadBanner(this);
	}

	@Override
	public void onError(String url) {
		// The URL is passed as the text of the version view, and the banner loads just as in
		// onAccepted.
		showPrivacyPolicy(url);
		getAuthenticationLogic().loadBanner(this);
	}

	@Override
	public void onLoginError(final ValidationResult result,
	                         final ActionCallback callback) {
		// Shows a confirmation built from the result. Either button shows the loading view again
		// and sends the user's answer, with the given callback, back to the authentication logic,
		// which decides how the login continues.
		hideLoading();
		DialogUtils.showConfirmation(
			this,
			result,
			new DialogUtils.DialogButton(R.string.common_cancel, new Object[0]) {
				@Override
				public void onButtonClick(DialogInterface dialog, Object[] args) {
					dialog.dismiss();
					LoginSpActivity.this.showLoading();
					LoginSpActivity.this.getAuthenticationLogic().respondToConfirmation(false, callback);
				}
			},
			new DialogUtils.DialogButton(R.string.common_ok, new Object[0]) {
				@Override
				public void onButtonClick(DialogInterface dialog, Object[] args) {
					dialog.dismiss();
					LoginSpActivity.this.showLoading();
					LoginSpActivity.this.getAuthenticationLogic().respondToConfirmation(true, callback);
				}
			}
		);
	}

	@Override
	protected void onDestroy() {
		// Clears the same caches as onBackPressed, so leaving by either path discards them.
		getCardApplication().getCacheStore().clear();
		getCardLogic().clearCache();
		getStatementLogic().clearCache();
		super.onDestroy();
    }

	@Override
	protected void onRightButtonClick() {
		startScreen(LoginHelpSpActivity.class);
	}

	/**
	 * The order of this list is the index order used by the change-method dialog: with biometrics
	 * it is biometric, auto, manual; without them it is auto, manual.
	 */
	private String[] getLoginMethodNames(boolean isBiometricAuthAvailable) {
		String[] loginMethodNames;
		if(isBiometricAuthAvailable == true) {
			loginMethodNames = new String[]{
					getString(R.string.use_biometric_login),
					getString(R.string.use_auto_login),
					getString(R.string.use_manual_login)
			};
		} else {
			loginMethodNames = new String[]{
					getString(R.string.use_auto_login),
					getString(R.string.use_manual_login)
			};
		}
		return loginMethodNames;
	}

	private LinearLayout getPrivacyPolicyCell() {
		if(privacyPolicyCell == null) {
			privacyPolicyCell = findViewById(R.id.rakuten_privacy_policy_cell);
		}
		return privacyPolicyCell;
	}

	private TextView getPrivacyPolicyLinkView() {
		if(privacyPolicyLinkView == null) {
			privacyPolicyLinkView = findViewById(
					R.id.login_sp_text_privacy_policy_link);
		}
		return privacyPolicyLinkView;
	}

	/**
	 * The argument is what the version text view displays: the static text or the URL from
	 * onError. Setting privacyPolicyShown here does not refresh the button itself; the next text
	 * edit or onPrivacyPolicyLoaded does.
	 */
	private void showPrivacyPolicy(final String version) {
		getPrivacyPolicyVersionText().setText(version);
		getPrivacyPolicyCell().setVisibility(View.VISIBLE);
		getPrivacyPolicyProgress().setVisibility(View.GONE);
		privacyPolicyShown = true;
	}
}
