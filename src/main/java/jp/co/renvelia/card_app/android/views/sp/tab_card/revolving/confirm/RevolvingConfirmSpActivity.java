/*
 * Shows the confirmation screen for revolving payment registration. onCreate first fills a
 * simulator area with the current billing amount before and after subtracting the selected
 * current-month items. It then builds the list rows from the card logic's revolving data: a totals
 * row, then month and payment-kind headers, each followed by its selected items. Pressing register
 * sends the revolving request with this activity as callback, and onCardActivated routes the
 * result to login, an error dialog or the done screen. afterValueView is assigned in
 * bindSimulatorViews, which must run before updateAfterAmount writes to it.
 */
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
import jp.co.renvelia.card_app.android.common.constants.AppConstants;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils.DialogButton;
import jp.co.renvelia.card_app.android.common.utils.KeyEventUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.card.revolving.RevolvingStatementData;
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationListener;
import jp.co.renvelia.card_app.android.logic.card.CardActivateCallback;
import jp.co.renvelia.card_app.android.models.revolving.RevolvingStatementItem;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.renvelia.card_app.android.views.common.AuthNavigator;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.secoundpassword.SecondPasswordSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.done.RevolvingDoneSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.list.RevolvingListAdapter;

public class RevolvingConfirmSpActivity extends BaseActivity implements View.OnClickListener, CardActivateCallback, AuthenticationListener {

    /**
     * Used both as the amount for an item whose revolving amount is empty and as the floor of the
     * after value.
     */
    private static final int ZERO_VALUE = 0;
    private TextView simulatorTitle;
    private TextView afterValueView;
    /**
     * Written by buildConfirmList: the sum of both months rounded by Math.round, so 1500.4 + 300.2
     * = 1800.6 gives 1801.
     */
    private int roundedTotal;
    private LinearLayout simulatorArea;
    /**
     * Set to FALSE at the end of onCreate and to TRUE when the register button is clicked.
     */
    private Boolean registerPressed;

    /**
     * Adds the parsed amounts of selected items whose amount is not null; for example, selected
     * 1200 and 800.5 plus unselected 500 give 2000.5. Only null is skipped here, whereas
     * updateAfterAmount counts an empty amount as zero.
     */
    private float sumItemAmounts(List<RevolvingStatementItem> items) {
        float total = 0f;
        for (RevolvingStatementItem item : items) {
            if (item.isSelected() && item.getRevolvingAmount() != null) {
                total += Float.parseFloat(item.getRevolvingAmount());
            }
        }
        return total;
    }

    /**
     * The title is set twice: first with the fixed this-month text, then with the current month
     * from the date-sorted data when that month is present.
     */
    private void bindSimulatorViews() {
        simulatorArea = (LinearLayout) findViewById(R.id.revolving_confirm_revosimulator_arealayout);
        simulatorTitle = (TextView) findViewById(R.id.revosimulator_title);

        String thisMonthText = getString(R.string.revolving_credit_list_this_month_header_text_prefix);
        String formatText = String.format(getString(R.string.revolving_credit_revosimulator_format), thisMonthText);
        simulatorTitle.setText(formatText);
        simulatorArea.setVisibility(View.VISIBLE);

        String currentAmount = getCurrentAmount();
        // The same amount string is parsed as a long here but as an int in updateAfterAmount.
        String beforeValue = StringUtils.formatAmount(Long.parseLong(currentAmount));

        TextView beforeValueView = (TextView) findViewById(R.id.before_value);
        beforeValueView.setText(beforeValue);

        afterValueView = (TextView) findViewById(R.id.after_value);
        // Both values start at the current amount; updateAfterAmount, called at the end of this
        // method, then replaces the after value.
        afterValueView.setText(beforeValue);

        // This sorted data is used only for its current-month label.
        RevolvingStatementData revolvingInformation = getCardLogic().getSortedRevolving(AppConstants.HhaSortType.DATE_ASCEND);
        String monthText = revolvingInformation.getCurrentMonth() != null ? revolvingInformation.getCurrentMonth() : getString(R.string.revolving_credit_list_this_month_header_text_prefix);
        String formatTextValue = String.format(getString(R.string.revolving_credit_revosimulator_format), monthText);
        simulatorTitle.setText(formatTextValue);

        updateAfterAmount();
    }

    /**
     * Uses the current-month total including fees, or the billing amount when StringUtils.isEmpty
     * reports that total as empty.
     */
    private String getCurrentAmount() {
        String currentAmount = getCardLogic().getRevolvingData().getCurrentMonthTotalIncludingFeeAmount();
        return StringUtils.isEmpty(currentAmount) ? getCardLogic().getRevolvingData().getBillingAmount() : currentAmount;
    }

    /**
     * CURRENT_MONTH selects the current-month shopping and cashing lists, and every other period
     * selects the following-month lists; only selected items are summed.
     */
    private float sumAmountForPeriod(RevolvingStatementItem.BillingMonth period) {
        RevolvingStatementData revolvingStatement = getCardLogic().getRevolvingData();
        List<RevolvingStatementItem> shopping;
        List<RevolvingStatementItem> cashing;
        if (period == RevolvingStatementItem.BillingMonth.CURRENT_MONTH) {
            shopping = revolvingStatement.getCurrentMonthStatementList();
            cashing = revolvingStatement.getCurrentMonthCaStatementList();
        } else {
            shopping = revolvingStatement.getFollowingMonthStatementList();
            cashing = revolvingStatement.getFollowingMonthCaStatementList();
        }
        float totalShopping = sumItemAmounts(shopping);
        float totalCashing = sumItemAmounts(cashing);
        return totalShopping + totalCashing;
    }

    // Shows the balance left after the selected current-month items, never below zero.
    private void updateAfterAmount() {
        RevolvingStatementData revolvingInformation = getCardLogic().getRevolvingData();
        // Only current-month selections are subtracted. For example, 50000 less selected shopping
        // 12000 and cashing 8000 shows 30000, and selections worth 60000 give -10000, which is
        // shown as 0.
        int currentAmount = Integer.parseInt(getCurrentAmount());

        for (RevolvingStatementItem item : revolvingInformation.getCurrentMonthStatementList()) {
            if (item.isSelected()) {
                int amount = StringUtils.isEmpty(item.getRevolvingAmount()) ? ZERO_VALUE : Integer.parseInt(item.getRevolvingAmount());
                currentAmount -= amount;
            }
        }

        for (RevolvingStatementItem item : revolvingInformation.getCurrentMonthCaStatementList()) {
            if (item.isSelected()) {
                int amount = StringUtils.isEmpty(item.getRevolvingAmount()) ? ZERO_VALUE : Integer.parseInt(item.getRevolvingAmount());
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
    public void onLoginRequired() {
        openActivity(LoginSpActivity.class);
    }

    @Override
    public void onCardActivated(ServiceErrorResult apiError) {
        hideProgress();

        if (getAuthenticationLogic().isLoginRequired(apiError)) {
            // Passing this as the listener makes the outcome arrive in onAuthSuccess or
            // onAuthFailure.
            AuthNavigator.handleLoginResult(this, getLogicProvider(), apiError, this);
        } else if (apiError.isNotAuthFamily()) {
            DialogUtils.showErrorWithButtons(this, apiError,
                    new DialogButton(R.string.common_ok, new Object[0]) {
                        @Override
                        public void onButtonClick(DialogInterface dialog, Object[] tag) {
                            dialog.dismiss();
                            // The OK button closes the dialog and returns to the home tab.
                            returnToScreen(HomeTabSpActivity.class, TransitionType.SET_TO_BOTTOM);
                        }
                    }, null
            );
        } else if (apiError.isSuccess()) {
            // The card cache is cleared so the statements are read again after the change; the
            // done screen shows the registration result the card logic holds.
            getCardLogic().clearCache();
            navigateTo(RevolvingDoneSpActivity.class);
            // finish takes this screen off the back stack, so going back from the done screen
            // skips it.
            finish();
        }
    }

    @Override
    public void onAuthSuccess() {
        // Reached after login succeeds through AuthNavigator; the second-password screen comes
        // next.
        openActivity(SecondPasswordSpActivity.class);
    }

    /**
     * A null argument gives an empty list. Otherwise the list holds the totals row, then this
     * month's rows, then next month's. The totals come from sumAmountForPeriod, which reads the
     * card logic's revolving data rather than the argument; onCreate passes that same data. This
     * method also sets roundedTotal as a side effect.
     */
    public List<RevolvingStatementItem> buildConfirmList(RevolvingStatementData revolvingInformation) {
        List<RevolvingStatementItem> confirmList = new ArrayList<>();
        if (revolvingInformation == null) {
            return confirmList;
        }

        // When the data has no month name, both labels fall back to fixed string resources.
        String thisMonthText = revolvingInformation.getCurrentMonth() != null
                ? revolvingInformation.getCurrentMonth()
                : getString(R.string.revolving_credit_list_this_month_header_text_prefix);
        String nextMonthText = revolvingInformation.getFollowingMonth() != null
                ? revolvingInformation.getFollowingMonth()
                : getString(R.string.revolving_credit_list_next_month_header_text_prefix);

        // The loops below still skip any item whose isSelected is false.
        List<RevolvingStatementItem> thisMonthShoppingList = getCardLogic().filterSelectedRevolving(revolvingInformation.getCurrentMonthStatementList());
        List<RevolvingStatementItem> nextMonthShoppingList = getCardLogic().filterSelectedRevolving(revolvingInformation.getFollowingMonthStatementList());
        List<RevolvingStatementItem> thisMonthCashingList = getCardLogic().filterSelectedRevolving(revolvingInformation.getCurrentMonthCaStatementList());
        List<RevolvingStatementItem> nextMonthCashingList = getCardLogic().filterSelectedRevolving(revolvingInformation.getFollowingMonthCaStatementList());

        String thisMonthSummaryTitle = thisMonthText + getString(R.string.confirm_current_month_revo_total);
        float totalThisMonth = sumAmountForPeriod(RevolvingStatementItem.BillingMonth.CURRENT_MONTH);
        String thisMonthSummaryAmount = StringUtils.formatDecimal(totalThisMonth, StringUtils.AMOUNT_FORMAT);

        String nextMonthSummaryTitle = nextMonthText + getString(R.string.confirm_next_month_revo_total);
        float totalNextMonth = sumAmountForPeriod(RevolvingStatementItem.BillingMonth.FOLLOWING_MONTH);
        String nextMonthSummaryAmount = StringUtils.formatDecimal(totalNextMonth, StringUtils.AMOUNT_FORMAT);

        // For example, a this-month total of 1000.5 and a next-month total of 250 give a grand
        // total of 1250.5.
        float totalAllAmount = totalThisMonth + totalNextMonth;
        String totalAllAmountStr = StringUtils.formatDecimal(totalAllAmount, StringUtils.AMOUNT_FORMAT);

        roundedTotal = Math.round(totalAllAmount);

        confirmList.add(RevolvingStatementItem.createConfirmTotal(
                thisMonthSummaryTitle,
                nextMonthSummaryTitle,
                thisMonthSummaryAmount,
                nextMonthSummaryAmount,
                totalAllAmountStr)
        );

        // A month's section appears only when at least one of its shopping or cashing lists is
        // non-empty. This month puts the month title into each payment-kind header.
        if (!CollectionUtils.isEmpty(thisMonthShoppingList) || !CollectionUtils.isEmpty(thisMonthCashingList)) {
            String thisSectionTitle = String.format(getString(R.string.current_month_section_header_text), thisMonthText);

            if (!CollectionUtils.isEmpty(thisMonthShoppingList)) {
                confirmList.add(RevolvingStatementItem.createConfirmMonthHeader(
                        thisSectionTitle + getString(R.string.confirm_pay_method_section_header_shopping_text),
                        RevolvingStatementItem.BillingMonth.CURRENT_MONTH));

                for (RevolvingStatementItem info : thisMonthShoppingList) {
                    if (!info.isSelected())
                        continue;

                    confirmList.add(info);
                }
            }

            if (!CollectionUtils.isEmpty(thisMonthCashingList)) {
                confirmList.add(RevolvingStatementItem.createConfirmMonthHeader(
                        thisSectionTitle + getString(R.string.confirm_pay_method_section_header_caching_text),
                        RevolvingStatementItem.BillingMonth.CURRENT_MONTH));

                for (RevolvingStatementItem info : thisMonthCashingList) {
                    if (!info.isSelected())
                        continue;

                    confirmList.add(info);
                }
            }
        }

        // Next month uses one month header followed by separate payment-kind headers. An example
        // list is: totals, "this month shopping" header, its items, the "next month" header, the
        // "shopping" header, then its items.
        if (!CollectionUtils.isEmpty(nextMonthShoppingList) || !CollectionUtils.isEmpty(nextMonthCashingList)) {
            String nextSectionTitle = String.format(getString(R.string.following_month_section_header_text), nextMonthText);
            confirmList.add(RevolvingStatementItem.createConfirmMonthHeader(nextSectionTitle, RevolvingStatementItem.BillingMonth.FOLLOWING_MONTH));

            if (!CollectionUtils.isEmpty(nextMonthShoppingList)) {
                confirmList.add(RevolvingStatementItem.createPayMethodHeader(
                        getString(R.string.pay_method_section_header_shopping_text),
                        RevolvingStatementItem.BillingMonth.FOLLOWING_MONTH));

                for (RevolvingStatementItem info : nextMonthShoppingList) {
                    if (!info.isSelected())
                        continue;

                    confirmList.add(info);
                }
            }

            if (!CollectionUtils.isEmpty(nextMonthCashingList)) {
                confirmList.add(RevolvingStatementItem.createPayMethodHeader(
                        getString(R.string.pay_method_section_header_caching_text),
                        RevolvingStatementItem.BillingMonth.FOLLOWING_MONTH));

                for (RevolvingStatementItem info : nextMonthCashingList) {
                    if (!info.isSelected())
                        continue;

                    confirmList.add(info);
                }
            }
        }

        return confirmList;
    }

    @Override
    public void onAuthFailure() {
        // A failed authentication fades back to the home tab.
        returnToScreen(HomeTabSpActivity.class, TransitionType.FADE);
    }

    @Override
    public void onClick(View view) {
        // Only the register button is handled; this activity is its click listener.
        if (view.getId() == R.id.register_button) {
            // Set before the request; it marks that registration was started from this screen.
            this.registerPressed = Boolean.TRUE;
            showProgressOverlay();
            // Passing this makes the result arrive in onCardActivated.
            getCardLogic().sendRevolvingRequest(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.revolving_confirm_list_sp);
        setTitle(R.string.revolving_credit_confirm_title);
        // The header's right buttons are hidden (View.INVISIBLE).
        setRightButtonsVisibility(View.INVISIBLE);
        // Runs before the list is built; the simulator reads the current selection state through
        // updateAfterAmount.
        bindSimulatorViews();

        ListView confirmListView = (ListView) findViewById(R.id.confirm_list);
        // The list and the button are wired only when the layout contains them.
        if (confirmListView != null) {
            List<RevolvingStatementItem> confirmList = buildConfirmList(getCardLogic().getRevolvingData());
            confirmListView.setAdapter(new RevolvingListAdapter(this, confirmList, false, KeyEventUtils.fromContext(this)));
        }

        Button registerButton = (Button) findViewById(R.id.register_button);
        if (registerButton != null) {
            registerButton.setOnClickListener(this);
        }
        // registerPressed must be non-null before it is read.
        this.registerPressed = Boolean.FALSE;
    }

    @Override
    protected void onPause() {
        // Adds nothing beyond the superclass.
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records the screen view each time the activity resumes, including on return from other
        // screens.
        trackScreen(Analytics.AnalyticsEvent.atoRevolvingConfirm, Analytics.AnalyticsCategory.atoRevolving);
    }

}
