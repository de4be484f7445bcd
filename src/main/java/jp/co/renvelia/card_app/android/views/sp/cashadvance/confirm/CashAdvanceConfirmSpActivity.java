/*
 * Shows the cash advance application held in the shared cash advance logic for a final check, and
 * submits it when the go-ahead button is tapped. onResume fills the views from that logic, onClick
 * starts the repayment task with this activity as callback, and onCashAdvanceUpdated sends the
 * outcome to the done screen, an error dialog or the authentication flow. When authentication is
 * needed, AuthNavigator calls back into the AuthenticationListener methods, which launch login or
 * the second password screen, and onActivityResult then either returns home or resubmits. The
 * go-ahead button is disabled while a request is in flight and re-enabled once a tap can be
 * accepted again.
 */
package jp.co.renvelia.card_app.android.views.sp.cashadvance.confirm;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationListener;
import jp.co.renvelia.card_app.android.logic.cashadvance.CashAdvanceUpdateCallback;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.common.AuthNavigator;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.secoundpassword.SecondPasswordSpActivity;
import jp.co.renvelia.card_app.android.views.sp.cashadvance.done.CashAdvanceDoneSpActivity;

public class CashAdvanceConfirmSpActivity extends BaseActivity implements View.OnClickListener, CashAdvanceUpdateCallback, AuthenticationListener {

    /**
     * Set in onClick from the chosen date and read in onCashAdvanceUpdated to pick the completion
     * event; a resubmission after the second password keeps the value from the last click.
     */
    Analytics.TransactionType transactionType = Analytics.TransactionType.realTime;
    Integer amount = 0;
    /**
     * Request codes that tell onActivityResult which launched screen has returned.
     */
    private static final int REQUEST_LOGIN = 1;
    private static final int REQUEST_SECOND_PASSWORD = 2;
    /**
     * View references start null and are filled on first use by the getters below.
     */
    private TextView selectedDateText = null;
    private TextView selectedAmountText = null;
    private TextView selectedPaymentMethodText = null;
    private LinearLayout offerRevoRateArea = null;
    private LinearLayout offerDateRangeArea = null;
    private TextView offerRevoRateText = null;
    private TextView offerRevoDurationText = null;
    private TextView accountDetailsText = null;
    private Button goAheadButton = null;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cash_advance_confirm_sp);

        setupToolbar();

        getGoAheadButton().setOnClickListener(this);
    }

    /**
     * Looks the view up once and caches it; this works only after setContentView in onCreate,
     * because before that findViewById returns null.
     */
    private TextView getAccountDetailsText() {
        if (accountDetailsText == null) {
            accountDetailsText = (TextView) this.findViewById(R.id.ca_text_account_details);
        }
        return accountDetailsText;
    }

    private Button getGoAheadButton() {
        if (goAheadButton == null) {
            goAheadButton = (Button) this.findViewById(R.id.goAheadButton);
        }
        return goAheadButton;
    }

    private LinearLayout getOfferDateRangeArea() {
        if (offerDateRangeArea == null) {
            offerDateRangeArea = (LinearLayout) this.findViewById(R.id.ca_area_offer_date_range);
        }
        return offerDateRangeArea;
    }

    private TextView getOfferRevoDurationText() {
        if (offerRevoDurationText == null) {
            offerRevoDurationText = (TextView) this.findViewById(R.id.ca_text_offer_revo_duration);
        }
        return offerRevoDurationText;
    }

    private LinearLayout getOfferRevoRateArea() {
        if (offerRevoRateArea == null) {
            offerRevoRateArea = (LinearLayout) this.findViewById(R.id.ca_area_offer_revo_rate);
        }
        return offerRevoRateArea;
    }

    private TextView getOfferRevoRateText() {
        if (offerRevoRateText == null) {
            offerRevoRateText = (TextView) this.findViewById(R.id.ca_text_offer_revo_rate);
        }
        return offerRevoRateText;
    }

    private TextView getSelectedAmountText() {
        if (selectedAmountText == null) {
            selectedAmountText = (TextView) this.findViewById(R.id.ca_text_selected_amount);
        }
        return selectedAmountText;
    }

    private TextView getSelectedDateText() {
        if (selectedDateText == null) {
            selectedDateText = (TextView) this.findViewById(R.id.ca_text_selected_date);
        }
        return selectedDateText;
    }

    private TextView getSelectedPaymentMethodText() {
        if (selectedPaymentMethodText == null) {
            selectedPaymentMethodText = (TextView) this.findViewById(R.id.ca_text_selected_payment_method);
        }
        return selectedPaymentMethodText;
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackScreen(Analytics.AnalyticsEvent.belnoNorConfirm,Analytics.AnalyticsCategory.belnoNor);
        // Refilled on every resume, so values changed on other screens of the flow appear when the
        // user comes back here.
        getSelectedPaymentMethodText().setText(getCashAdvanceLogic().getSelectedOptionName());
        getOfferRevoRateText().setText(getCashAdvanceLogic().getStatusText());
        getOfferRevoDurationText().setText(getCashAdvanceLogic().getOfferDateRange());
        getAccountDetailsText().setText(getCashAdvanceLogic().getAccountDetailsText());

        // If the stored date or amount cannot be formatted (NumberFormatException or
        // NullPointerException), the close dialog is shown instead; the lines after the catch
        // still run.
        try {
            getSelectedDateText().setText(getCashAdvanceLogic().getFormattedDate());
            getSelectedAmountText().setText(getCashAdvanceLogic().getFormattedAmount());
        } catch (NumberFormatException | NullPointerException ex) {
            showCloseDialog();
        }
        // Re-enabled on each resume because back, goBack and onClick all disable it before leaving
        // or submitting.
        getGoAheadButton().setEnabled(true);
        updateOfferVisibility();
    }

    private void setupToolbar() {
        setRightButtonsVisibility(View.GONE);
        setTitle(R.string.common_confirm);
        // 0 is the value of View.VISIBLE.
        setLeftButtonsVisibility(0);
        setLeftButtonText(R.string.cash_advance_apply_title);
    }

    // Shown when the entered values can no longer be displayed; leaves the flow.
    private void showCloseDialog() {
        // A generic system error is shown; OK clears every field in the cash advance logic and
        // restarts at the home tab, so no partial application is kept.
        final ValidationResult result = ValidationResult.createSystemError();
        DialogUtils.showDialog(
                this,
                result,
                new DialogUtils.DialogButton(R.string.common_ok) {
                    @Override
                    public void onButtonClick(final DialogInterface dialog, final Object... prms) {
                        getCashAdvanceLogic().resetFields();
                        startRootActivity(HomeTabSpActivity.class, BaseActivity.TransitionType.SET_TO_BOTTOM);
                    }
                },
                null);
    }

    @Override
    public void onLoginRequired() {
        // Fields and next screen are cleared before login because onActivityResult sends any
        // REQUEST_LOGIN result home; the application is then started over.
        getCashAdvanceLogic().resetFields();
        getAuthenticationLogic().setNextScreen(null);
        launchForResult(LoginSpActivity.class, REQUEST_LOGIN);
    }

    @Override
    public void onAuthSuccess() {
        // This class is recorded as the next screen before the second password screen opens; a
        // RESULT_OK from it resubmits the application in onActivityResult.
        getAuthenticationLogic().setNextScreen(this.getClass());
        launchForResult(SecondPasswordSpActivity.class, REQUEST_SECOND_PASSWORD);
    }

    @Override
    public void onAuthFailure() {
        // Failed authentication drops the whole application and returns to the home tab.
        getCashAdvanceLogic().resetFields();
        startRootActivity(HomeTabSpActivity.class, BaseActivity.TransitionType.SET_TO_BOTTOM);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while isProgressShowing() is true, so the screen is not left with a request in
        // flight.
        if (isProgressShowing()) {
            return;
        }
        // The button is disabled first so a tap during the transition cannot submit, and the
        // payment date in the shared logic is cleared before returning to the previous screen.
        getGoAheadButton().setEnabled(false);
        getCashAdvanceLogic().resetPaymentDate();
        super.onBackPressed();
    }

    @Override
    public void goBack() {
        // Same guard and cleanup as onBackPressed, for the toolbar back button.
        if (isProgressShowing()) {
            return;
        }
        getGoAheadButton().setEnabled(false);
        getCashAdvanceLogic().resetPaymentDate();
        super.goBack();
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.goAheadButton) {
            // Disabling the button and showing the overlay blocks a second submission; the overlay
            // also makes back presses return early until hideProgress runs.
            getGoAheadButton().setEnabled(false);
            showProgressOverlay();
            // A null date becomes "" before parsing. compareDays returning 0 means the date is
            // today, giving realTime; any other result gives oneTime, e.g. a date tomorrow is
            // logged as oneTime.
            if (DateUtil.compareDays(DateUtil.parseDateOnly(StringUtils.nullToEmpty(getCashAdvanceLogic().getDate())), DateUtil.nowDate()) == 0) {
                transactionType = Analytics.TransactionType.realTime;
            } else {
                transactionType = Analytics.TransactionType.oneTime;
            }
            amount = Integer.parseInt(getCashAdvanceLogic().getAmount());
            // The outcome arrives in onCashAdvanceUpdated, since this activity is passed as the
            // CashAdvanceUpdateCallback.
            getCashAdvanceLogic().buildRepaymentTask(this);
        }
    }

    @Override
    public void onCashAdvanceUpdated(final ServiceErrorResult result) {
        // The overlay is hidden before branching, so every outcome lets back navigation work
        // again.
        hideProgress();

        // Auth errors are checked before isSuccess; the button is re-enabled and this activity
        // handles the resulting login or second password callbacks.
        if (getAuthenticationLogic().isAuthError(result)) {
            getGoAheadButton().setEnabled(true);
            AuthNavigator.handleLoginResult(this, getLogicProvider(), result, this);
        } else if (result.isSuccess()) {
            // The completion event name is chosen by transactionType: realTime gives
            // cashingRealtimeComplete, anything else cashingOnetimeComplete.
            getRatService().trackEvent(transactionType == Analytics.TransactionType.realTime
                    ? Analytics.AnalyticsEvent.cashingRealtimeComplete.getValue() : Analytics.AnalyticsEvent.cashingOnetimeComplete.getValue(), Analytics.AnalyticsCategory.belnoNor);
            getFirebaseService().logBelnoNorComplete(transactionType);
            // The done screen shows the amount and date applied for: the finished application has cleared
            // them from the cash advance logic.
            startActivity(new Intent(this, CashAdvanceDoneSpActivity.class)
                    .putExtra(CashAdvanceDoneSpActivity.EXTRA_AMOUNT, getSelectedAmountText().getText())
                    .putExtra(CashAdvanceDoneSpActivity.EXTRA_DATE, getSelectedDateText().getText()));
        } else {
            getGoAheadButton().setEnabled(true);
            DialogUtils.showErrorWithButtons(
                    this,
                    result,
                    new DialogUtils.DialogButton(R.string.common_ok) {
                        @Override
                        public void onButtonClick(final DialogInterface dialog, final Object... prms) {
                            // Session errors, system errors and result code EZZ03 end the
                            // application and go home; any other error clears only the payment
                            // date and closes this screen so the previous one can be used to try
                            // again.
                            if (result.isSessionError() || result.isSystemError() || ResultCode.EZZ03.toString().equals(result.getResultCode())) {
                                getCashAdvanceLogic().resetFields();
                                startRootActivity(HomeTabSpActivity.class, BaseActivity.TransitionType.SET_TO_BOTTOM);
                            } else {
                                getCashAdvanceLogic().resetPaymentDate();
                                finishScreen();
                            }
                        }
                    },
                    null);
        }

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);

        switch (requestCode) {
            case REQUEST_LOGIN:
                // Any login result, including a cancel, returns to the home tab with all fields
                // cleared.
                getCashAdvanceLogic().resetFields();
                startRootActivity(HomeTabSpActivity.class, BaseActivity.TransitionType.SET_TO_BOTTOM);
                break;
            case REQUEST_SECOND_PASSWORD:
                // Only RESULT_OK resubmits; on any other result the button stays enabled from the
                // auth-error branch, so the user can tap again.
                if (resultCode == RESULT_OK) {
                    getGoAheadButton().setEnabled(false);
                    showProgressOverlay();
                    getCashAdvanceLogic().buildRepaymentTask(this);
                }
                break;
        }
    }

    private void updateOfferVisibility() {
        // Visible only when getEligible is exactly Boolean.TRUE (null counts as not eligible) and
        // the status text is non-empty; e.g. eligible true with empty status text hides both
        // areas.
        final int offerVisible = (Boolean.TRUE.equals(getCashAdvanceLogic().getEligible()) && !StringUtils.isEmpty(getCashAdvanceLogic().getStatusText())) ? View.VISIBLE : View.GONE;
        getOfferRevoRateArea().setVisibility(offerVisible);
        getOfferDateRangeArea().setVisibility(offerVisible);
    }
}
