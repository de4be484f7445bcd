/*
 * Shows a calendar list of household-account data and lets the user act on a chosen day. The list
 * is first drawn from the account item list already held by the billing logic, and is drawn again
 * when fetchSpecificDates reports back. Tapping a dated cell opens a dialog with three choices:
 * cancel, fetch that month's records for the result list screen, or start a new expense entry for
 * that day. Results of both fetches arrive in onFavoriteListResult, which tells them apart by
 * HhaApiMethod. Authentication errors go to AuthNavigator, with this activity passed as its
 * AuthenticationListener.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.search.calendar;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import datetime.DateTime;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.ActivityResultUtils;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationListener;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.CloudFavoriteListListener;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.RaldeVexCloudManager;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.enums.HhaApiMethod;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.logic.RaldeVexListLogic;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.common.AuthNavigator;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.secoundpassword.SecondPasswordSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.HhaRootSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.detail.manualentry.HhaManualentryDetailSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.amount.HhaInputAmountSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.search.resultlist.select.HhaSearchResultListSpActivity;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.raldevex.AccountItemList;

public class HhaCalendarSpActivity extends BaseActivity implements CloudFavoriteListListener, AuthenticationListener {

    private HhaCalendarAdapter calendarAdapter;
    private ListView calendarList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hha_calendar_sp);

        setupHeader();

        calendarAdapter = new HhaCalendarAdapter(this);

        calendarList = findViewById(R.id.hha_calendar_list);
        // Fills the list from the bottom, so when it is shorter than the screen its rows sit
        // against the lower edge.
        calendarList.setStackFromBottom(true);

        calendarList.setAdapter(calendarAdapter);

        // The first render uses data the billing logic already holds; no request is made here.
        refreshCalendarList(getHouseholdBilling().getAccountItemList());
    }

    @Override
    public void onLoginRequired() {
        openActivity(LoginSpActivity.class);
        finish();
    }

    @Override
    public void onAuthSuccess() {
        openActivity(SecondPasswordSpActivity.class);
        finish();
    }

    @Override
    public void onFavoriteListResult(ServiceErrorResult result, HhaApiMethod errorType) {
        hideLoading();
        // The pending flag is cleared before branching, so every outcome releases it, errors
        // included.
        getHouseholdCloudSync().setLoadPending(false);
        if (getAuthenticationLogic().isAuthError(result)) {
            AuthNavigator.handleLoginResult(this, getLogicProvider(), result, this);
        } else if (result.isSuccess()) {
            // The second check is a separate if, but errorType matches one value at a time, so at
            // most one of the two branches runs.
            if (errorType.equals(HhaApiMethod.GET_HHA_SPECIFIC_DATES)) {
                refreshCalendarList(getHouseholdBilling().getAccountItemList());
            } if (errorType.equals(HhaApiMethod.GET_HHA_LIST)) {
                openActivity(HhaSearchResultListSpActivity.class);
            }
        } else if (!DialogUtils.isDialogShowing(this)) {
            DialogUtils.showErrorData(this, result);
        }
    }

    private void refreshCalendarList(AccountItemList calendarData) {
        // The indicator is hidden here as well, so the initial draw in onCreate and a refetch both
        // leave it off.
        hideLoading();
        calendarAdapter.setData(calendarData);
        calendarAdapter.notifyDataSetChanged();
        // Selects the second-to-last row to scroll near the end; with 14 rows this selects
        // position 12.
        calendarList.setSelection(calendarList.getCount() - 2);
    }

    @Override
    public void onAuthFailure() { }

    protected void scrollToBottom() {
        // Uses the same target row as refreshCalendarList.
        calendarList.setSelection(calendarList.getCount() - 2);
    }

    private void setupHeader() {
        setTitle(R.string.household_calendar_title);
        setLeftButtonText(R.string.household_header_title_return);
        setRightButtonText(R.string.household_calendar_right_button_text);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reload the calendar unless a manual entry was just added
        boolean needsReload = true;
        // Only RESULT_OK mapped to ADD_MANUAL skips the reload; any other request code or result
        // code, cancel included, refetches the dates.
        if (resultCode == RESULT_OK) {
            // ADD_MANUAL is the value whose ordinal is sent as the request code when the expense
            // entry screen is pushed from the calendar dialog; DEFAULT_CODE is passed as the
            // second argument.
            switch (ActivityResultUtils.fromRequestCode(requestCode, HhaRootSpActivity.RequestCode.DEFAULT_CODE)) {
                case ADD_MANUAL:
                    needsReload = false;
                    openActivity(HhaManualentryDetailSpActivity.class);
                    break;
                default:
                    break;
            }
        }

        if (needsReload) {
            // The indicator shown next is hidden once onFavoriteListResult or refreshCalendarList
            // runs.
            getHouseholdBilling().fetchSpecificDates(this);
            showLoading();
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the indicator before leaving so it does not stay on screen over the previous
        // activity.
        if (isProgressShowing()) {
            hideLoading();
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, including each return from a child screen.
        sendAnalytics(Analytics.AnalyticsEvent.hhaListCalender, Analytics.AnalyticsCategory.household);
    }

    /**
     * Cells without DateTime in their tag are ignored.
     */
    public void onCalendarCellClicked(View view) {
        final DateTime rt = (DateTime)view.getTag();
        // Only a null tag returns early; the cast above expects every non-null tag to be a
        // DateTime.
        if (rt == null) {
            return;
        }
        sendAnalytics(Analytics.AnalyticsEvent.hhaListCalenderSelectInput, Analytics.AnalyticsCategory.household);
        // The adapter keeps the selected day, and the dialog buttons read it back from there when
        // they are pressed.
        calendarAdapter.setSelectedDay(rt);
        final String message =  rt.format(DateUtil.DatePattern.YYYY_MM_DD_SLASH.toString());
        DialogUtils.showOptionsDialogTitled(this, message, null, true,
                new DialogUtils.DialogButton(R.string.common_cancel, new Object[]{""}) {
                    @Override
                    public void onButtonClick(DialogInterface dialog, Object[] r) {
                        dialog.dismiss();
                    }
                }, null,
                new DialogUtils.DialogButton(R.string.household_search_calendar_dialog_list_result, new Object[0]) {
                    @Override
                    public void onButtonClick(DialogInterface dialog, Object[] r) {
                        HhaCalendarSpActivity.this.showLoading();
                        // The request covers the whole month of the selected day, using the
                        // year-month pattern; the view mode and target date are then stored on the
                        // shared cloud sync.
                        HhaCalendarSpActivity.this.getHouseholdCloudSync().fetchHouseholdList(calendarAdapter.getSelectedDay().format(DateUtil.DatePattern.YYYYMM.toString()), HhaCalendarSpActivity.this,false);
                        HhaCalendarSpActivity.this.getHouseholdCloudSync().setViewMode(RaldeVexCloudManager.ViewMode.HHA_CALENDAR);
                        HhaCalendarSpActivity.this.getHouseholdCloudSync().setTargetDate(calendarAdapter.getSelectedDay());
                        dialog.dismiss();
                    }
                },
                new DialogUtils.DialogButton(R.string.household_search_calendar_dialog_input_expenses, new Object[0]) {
                    @Override
                    public void onButtonClick(DialogInterface dialog, Object[] r) {
                        // The reset runs before the target date is set, so the new record starts
                        // from cleared state that carries only this day.
                        HhaCalendarSpActivity.this.getHouseholdCloudSync().resetForNewRecord();
                        HhaCalendarSpActivity.this.getHouseholdCloudSync().setTargetDate(calendarAdapter.getSelectedDay());
                        HhaCalendarSpActivity.this.getFeatureLogic().setScreen(RaldeVexListLogic.RaldeVexScreen.HHA_CALENDAR);
                        // Pushed for a result so that onActivityResult receives ADD_MANUAL and
                        // opens the manual entry detail screen instead of reloading.
                        HhaCalendarSpActivity.this.pushActivityForResult(HhaInputAmountSpActivity.class, HhaRootSpActivity.RequestCode.ADD_MANUAL.ordinal());
                        dialog.dismiss();
                    }
                }
        );
    }
}
