package jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.confirm;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.constants.SortConstants;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils.DialogButton;
import jp.co.renvelia.card_app.android.common.utils.KeyEventUtils;
import jp.co.renvelia.card_app.android.common.utils.MessageFormatter;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ApiResult;
import jp.co.renvelia.card_app.android.data.card.revolving.RevolvingStatement;
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationListener;
import jp.co.renvelia.card_app.android.logic.card.CardListener2;
import jp.co.renvelia.card_app.android.models.revolving.RevolvingItem;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseSpActivity;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.renvelia.card_app.android.views.common.ApiErrorHandler;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.secoundpassword.SecondPasswordSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.done.RevolvingDoneSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.list.RevolvingListAdapter;

/**
 * Confirmation screen for revolving payment changes. It shows a balance simulator and the checked
 * items grouped by month, and sends the registration when the register button is pressed.
 */
public class RevolvingConfirmSpActivity extends BaseSpActivity implements View.OnClickListener, CardListener2, AuthenticationListener {

    private static final int ZERO_VALUE = 0;
    private TextView simulatorTitle;
    private TextView afterValueView;
    private int roundedTotal;
    private LinearLayout simulatorArea;
    private Boolean registerPressed;

    /**
     * Adds up the revolving amount of checked items only. Null amounts are skipped, but any other
     * value that is not a number throws NumberFormatException. For example, checked "1000.5" and
     * "200" plus an unchecked "300" gives 1200.5.
     */
    private float sumItemAmounts(List<RevolvingItem> items) {
        float total = 0f;
        for (RevolvingItem item : items) {
            if (item.isChecked() && item.getRevolvingAmount() != null) {
                total += Float.parseFloat(item.getRevolvingAmount());
            }
        }
        return total;
    }

    private void bindSimulatorViews() {
        // Called from onCreate right after setContentView, so these views exist by now.
        simulatorArea = (LinearLayout) findViewById(R.id.revolving_confirm_revosimulator_arealayout);
        simulatorTitle = (TextView) findViewById(R.id.revosimulator_title);

        String thisMonthText = getString(R.string.revolving_credit_list_this_month_header_text_prefix);
        String formatText = String.format(getString(R.string.revolving_credit_revosimulator_format), thisMonthText);
        simulatorTitle.setText(formatText);
        simulatorArea.setVisibility(View.VISIBLE);

        // The balance must be a plain integer string here and in updateAfterAmount. The two
        // parsers throw on anything else, and updateAfterAmount also needs it to fit in an int.
        String currentAmount = getCurrentAmount();
        String beforeValue = StringUtils.formatAmount(Long.parseLong(currentAmount));

        TextView beforeValueView = (TextView) findViewById(R.id.before_value);
        beforeValueView.setText(beforeValue);

        // afterValueView must be assigned before the updateAfterAmount call below, which writes to
        // it. Until then it shows the unchanged balance.
        afterValueView = (TextView) findViewById(R.id.after_value);
        afterValueView.setText(beforeValue);

        RevolvingStatement revolvingInformation = getRevolvingLogic().getSortedStatement(SortConstants.SortOrder.DATE_ASCEND);
        // This replaces the title set above with the statement's own month name, using the generic
        // this-month text when that name is null.
        String monthText = revolvingInformation.getCurrentMonthName() != null ? revolvingInformation.getCurrentMonthName() : getString(R.string.revolving_credit_list_this_month_header_text_prefix);
        String formatTextValue = String.format(getString(R.string.revolving_credit_revosimulator_format), monthText);
        simulatorTitle.setText(formatTextValue);

        updateAfterAmount();
    }

    private String getCurrentAmount() {
        // An empty balance falls back to the statement's default balance.
        String currentAmount = getRevolvingLogic().getRevolvingStatement().getBalance();
        return StringUtils.isEmpty(currentAmount) ? getRevolvingLogic().getRevolvingStatement().getDefaultBalance() : currentAmount;
    }

    /**
     * The total is taken from the statement held by the revolving logic, not from any list passed
     * in. Shopping and cashing are summed together for the chosen month.
     */
    private float sumAmountForPeriod(RevolvingItem.Period period) {
        RevolvingStatement revolvingStatement = getRevolvingLogic().getRevolvingStatement();
        List<RevolvingItem> shopping;
        List<RevolvingItem> cashing;
        if (period == RevolvingItem.Period.CURRENT_MONTH) {
            shopping = revolvingStatement.getCurrentShoppingItems();
            cashing = revolvingStatement.getCurrentCashingItems();
        } else {
            shopping = revolvingStatement.getNextShoppingItems();
            cashing = revolvingStatement.getNextCashingItems();
        }
        float totalShopping = sumItemAmounts(shopping);
        float totalCashing = sumItemAmounts(cashing);
        return totalShopping + totalCashing;
    }

    // Shows the balance left after the selected current-month items, never below zero.
    private void updateAfterAmount() {
        RevolvingStatement revolvingInformation = getRevolvingLogic().getRevolvingStatement();
        // Only current-month items are subtracted, using their payment amount. Following-month
        // items never change this value. For example, a balance of 50000 with checked payments of
        // 30000 and 25000 gives -5000, which shows as 0.
        int currentAmount = Integer.parseInt(getCurrentAmount());

        for (RevolvingItem item : revolvingInformation.getCurrentShoppingItems()) {
            if (item.isChecked()) {
                int amount = StringUtils.isEmpty(item.getPaymentAmount()) ? ZERO_VALUE : Integer.parseInt(item.getPaymentAmount());
                currentAmount -= amount;
            }
        }

        for (RevolvingItem item : revolvingInformation.getCurrentCashingItems()) {
            if (item.isChecked()) {
                int amount = StringUtils.isEmpty(item.getPaymentAmount()) ? ZERO_VALUE : Integer.parseInt(item.getPaymentAmount());
                currentAmount -= amount;
            }
        }

        if (currentAmount < 0) {
            currentAmount = ZERO_VALUE;
        }

        String convertedAmount = StringUtils.formatAmount(currentAmount);
        afterValueView.setText(convertedAmount);
    }

    @Override
    public void openLogin() {
        openActivity(LoginSpActivity.class);
    }

    @Override
    public void handleApiError(ApiResult apiError) {
        // Progress is hidden first so that every branch below, including one matching none of the
        // cases, leaves no spinner.
        hideProgress();

        // Authentication errors are checked before the fatal and success flags, so they always go
        // to ApiErrorHandler.
        if (getCommonLogic().isAuthenticationError(apiError)) {
            ApiErrorHandler.handle(this, getScreenId(), apiError, this);
        } else if (apiError.isFatalError()) {
            DialogUtils.showErrorDialog(this, apiError, null,
                    new DialogButton(R.string.common_ok, new Object[0]) {
                        @Override
                        public void onButtonClick(DialogInterface dialog, Object[] tag) {
                            dialog.dismiss();
                            returnToActivity(HomeTabSpActivity.class, TransitionType.SET_TO_BOTTOM);
                        }
                    }
            );
        } else if (apiError.isSuccess()) {
            // roundedTotal is set by buildConfirmList during onCreate. It is stored before the
            // store is reset and the card cache is cleared for the done screen.
            getRevolvingStore().setRegisteredAmount(roundedTotal);
            getRevolvingStore().reset();
            getCardCache().clear();
            openActivityAndFinish(RevolvingDoneSpActivity.class);
        }
    }

    @Override
    public void openSecondPassword() {
        openActivity(SecondPasswordSpActivity.class);
    }

    /**
     * Row order is: summary, current-month shopping and cashing, then a following-month header
     * with shopping and cashing sub-headers. A null statement returns an empty list and leaves
     * roundedTotal unchanged.
     */
    public List<RevolvingItem> buildConfirmList(RevolvingStatement revolvingInformation) {
        List<RevolvingItem> confirmList = new ArrayList<>();
        if (revolvingInformation == null) {
            return confirmList;
        }

        String thisMonthText = revolvingInformation.getCurrentMonthName() != null
                ? revolvingInformation.getCurrentMonthName()
                : getString(R.string.revolving_credit_list_this_month_header_text_prefix);
        String nextMonthText = revolvingInformation.getNextMonthName() != null
                ? revolvingInformation.getNextMonthName()
                : getString(R.string.revolving_credit_list_next_month_header_text_prefix);

        // These filtered lists only decide which rows and headers appear. The totals below use the
        // unfiltered lists through sumAmountForPeriod.
        List<RevolvingItem> thisMonthShoppingList = getRevolvingLogic().filterItems(revolvingInformation.getCurrentShoppingItems());
        List<RevolvingItem> nextMonthShoppingList = getRevolvingLogic().filterItems(revolvingInformation.getNextShoppingItems());
        List<RevolvingItem> thisMonthCashingList = getRevolvingLogic().filterItems(revolvingInformation.getCurrentCashingItems());
        List<RevolvingItem> nextMonthCashingList = getRevolvingLogic().filterItems(revolvingInformation.getNextCashingItems());

        String thisMonthSummaryTitle = thisMonthText + getString(R.string.confirm_current_month_revo_total);
        float totalThisMonth = sumAmountForPeriod(RevolvingItem.Period.CURRENT_MONTH);
        String thisMonthSummaryAmount = StringUtils.formatDecimal(totalThisMonth, StringUtils.AMOUNT_FORMAT);

        String nextMonthSummaryTitle = nextMonthText + getString(R.string.confirm_next_month_revo_total);
        float totalNextMonth = sumAmountForPeriod(RevolvingItem.Period.FOLLOWING_MONTH);
        String nextMonthSummaryAmount = StringUtils.formatDecimal(totalNextMonth, StringUtils.AMOUNT_FORMAT);

        float totalAllAmount = totalThisMonth + totalNextMonth;
        String totalAllAmountStr = StringUtils.formatDecimal(totalAllAmount, StringUtils.AMOUNT_FORMAT);

        // Math.round rounds half up. For example, 1234.5 plus 100.0 gives 1335. A float holds
        // whole numbers exactly only up to 16,777,216.
        roundedTotal = Math.round(totalAllAmount);

        confirmList.add(RevolvingItem.createSummary(
                thisMonthSummaryTitle,
                nextMonthSummaryTitle,
                thisMonthSummaryAmount,
                nextMonthSummaryAmount,
                totalAllAmountStr)
        );

        // A header is added whenever its filtered list is non-empty, even if none of its items is
        // checked.
        if (!CollectionUtils.isNullOrEmpty(thisMonthShoppingList) || !CollectionUtils.isNullOrEmpty(thisMonthCashingList)) {
            String thisSectionTitle = String.format(MessageFormatter.loadFormat(this, R.string.current_month_section_header_text), thisMonthText);

            if (!CollectionUtils.isNullOrEmpty(thisMonthShoppingList)) {
                confirmList.add(RevolvingItem.createSectionHeader(
                        thisSectionTitle + getString(R.string.confirm_pay_method_section_header_shopping_text),
                        RevolvingItem.Period.CURRENT_MONTH));

                for (RevolvingItem info : thisMonthShoppingList) {
                    if (!info.isChecked())
                        continue;

                    confirmList.add(info);
                }
            }

            if (!CollectionUtils.isNullOrEmpty(thisMonthCashingList)) {
                confirmList.add(RevolvingItem.createSectionHeader(
                        thisSectionTitle + getString(R.string.confirm_pay_method_section_header_caching_text),
                        RevolvingItem.Period.CURRENT_MONTH));

                for (RevolvingItem info : thisMonthCashingList) {
                    if (!info.isChecked())
                        continue;

                    confirmList.add(info);
                }
            }
        }

        if (!CollectionUtils.isNullOrEmpty(nextMonthShoppingList) || !CollectionUtils.isNullOrEmpty(nextMonthCashingList)) {
            // The following month gets one section header, with sub-headers per payment method.
            // The current month instead joins the month title into each method header.
            String nextSectionTitle = String.format(MessageFormatter.loadFormat(this, R.string.following_month_section_header_text), nextMonthText);
            confirmList.add(RevolvingItem.createSectionHeader(nextSectionTitle, RevolvingItem.Period.FOLLOWING_MONTH));

            if (!CollectionUtils.isNullOrEmpty(nextMonthShoppingList)) {
                confirmList.add(RevolvingItem.createSubSectionHeader(
                        getString(R.string.pay_method_section_header_shopping_text),
                        RevolvingItem.Period.FOLLOWING_MONTH));

                for (RevolvingItem info : nextMonthShoppingList) {
                    if (!info.isChecked())
                        continue;

                    confirmList.add(info);
                }
            }

            if (!CollectionUtils.isNullOrEmpty(nextMonthCashingList)) {
                confirmList.add(RevolvingItem.createSubSectionHeader(
                        getString(R.string.pay_method_section_header_caching_text),
                        RevolvingItem.Period.FOLLOWING_MONTH));

                for (RevolvingItem info : nextMonthCashingList) {
                    if (!info.isChecked())
                        continue;

                    confirmList.add(info);
                }
            }
        }

        return confirmList;
    }

    @Override
    public void openHome() {
        returnToActivity(HomeTabSpActivity.class, TransitionType.FADE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.register_button) {
            // This is set before the request so that onPause, which fires while later screens
            // open, keeps the session timer running.
            this.registerPressed = Boolean.TRUE;
            getSessionTimer().start();
            showProgress();
            getRevolvingLogic().registerRevolving(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.revolving_confirm_list_sp);
        setTitle(R.string.revolving_credit_confirm_title);
        // The header type value is passed to BaseSpActivity as it is.
        setHeaderType(4);
        bindSimulatorViews();

        ListView confirmListView = (ListView) findViewById(R.id.confirm_list);
        if (confirmListView != null) {
            List<RevolvingItem> confirmList = buildConfirmList(getRevolvingLogic().getRevolvingStatement());
            confirmListView.setAdapter(new RevolvingListAdapter(this, confirmList, false, KeyEventUtils.fromContext(this)));
        }

        Button registerButton = (Button) findViewById(R.id.register_button);
        if (registerButton != null) {
            registerButton.setOnClickListener(this);
        }
        // registerPressed is a Boolean that onPause unboxes, so it must be non-null before the
        // first pause.
        this.registerPressed = Boolean.FALSE;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The timer is stopped only if registration was never started from this screen.
        if (!this.registerPressed) {
            getSessionTimer().stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackScreen(Analytics.AnalyticsEvent.atoRevolvingConfirm, Analytics.AnalyticsCategory.atoRevolving);
        // The timer restarts on every resume, matching the stop in onPause.
        getSessionTimer().start();
    }

}
