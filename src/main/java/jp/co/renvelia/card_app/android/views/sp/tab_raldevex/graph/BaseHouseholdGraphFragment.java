/*
 * Shared base for the household graph fragments. After the view is created, it finds the period
 * buttons, the graph-type buttons and the goal field, then wires them so that taps switch between
 * monthly and weekly mode or ask the host activity to show the bar or pie screen. The fields
 * monthlyMode, periodSuffix and selectedPeriodLabel are shared state: the period picker reads the
 * mode, and the analytics call reads the label and suffix. The analytics call sends nothing until
 * a subclass sets a label and reports itself editable. Finishing the goal field validates the
 * text, then either shows a dialog or writes the goal into the month's cloud record and resets the
 * graph data.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.graph;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import datetime.DateTime;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.component.HouseholdTextIconButton;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.constants.AppConstants;
import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.common.utils.ViewUtil;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.raldevex.HouseholdDate;
import jp.co.renvelia.card_app.android.logic.common.AppScreen;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.RaldeVexGraphLogic;
import jp.co.renvelia.card_app.android.models.raldevex.dao.CloudRecord;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants;
import jp.co.renvelia.card_app.android.views.base.tab_raldevex.RaldeVexBaseFragment;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.HhaRootSpActivity;

/**
 * Base fragment for the household account graph screens: monthly/weekly switching,
 * graph type tabs and the goal comment input.
 */
public abstract class BaseHouseholdGraphFragment extends RaldeVexBaseFragment implements TextView.OnEditorActionListener {

    protected static final String LOG_TAG = BaseHouseholdGraphFragment.class.getSimpleName();

    /**
     * Analytics names are built as prefix, then period label, then period suffix, then an optional
     * picker suffix. For example, label "graph" in weekly mode with the picker open gives
     * "app:graph:week:selectweek".
     */
    private static final String ANALYTICS_PREFIX = "app:";
    private static final String MONTH_SUFFIX = ":month";
    private static final String WEEK_SUFFIX = ":week";
    private static final String SELECT_MONTH_SUFFIX = ":selectmonth";
    private static final String SELECT_WEEK_SUFFIX = ":selectweek";

    /**
     * Chooses both which list of dates the period picker offers and how each date is formatted;
     * only switchGraphPeriod changes it.
     */
    protected boolean monthlyMode = true;

    /**
     * Holds the label set through setAnalyticsLabel; while it is blank, trackAnalyticsEvent sends
     * nothing.
     */
    protected String selectedPeriodLabel = "";
    protected String periodSuffix = MONTH_SUFFIX;
    /**
     * Formatted to a year-month key in saveComment to pick the monthly record that the goal is
     * stored in.
     */
    protected HouseholdDate householdQuery = new HouseholdDate();

    protected ImageView editAccessoryIcon;

    /**
     * Text of the last goal that saved successfully; saveComment returns early without touching
     * the cloud when the same text is submitted again.
     */
    protected String lastSavedGoal = "";

    /**
     * Supplies the monthly and weekly date lists for the picker and the graph data reset after a
     * goal save.
     */
    private RaldeVexGraphLogic getCloudLogic() {
        return getHostActivity().getHouseholdSync();
    }

    /**
     * Returns false here, so the calendar and monthly listeners are never registered and
     * trackAnalyticsEvent never sends unless a subclass overrides this.
     */
    protected boolean isEditable() {
        return false;
    }

    /**
     * Set the state of four graph report buttons.
     */
    protected void updateButtonStates(GraphType graphType) {

        // The selected button gets state 2 and its sibling gets state 0. Each branch touches only
        // one pair, so the period pair and the graph-type pair keep their states independently of
        // each other.
        if (graphType == GraphType.GRAPH_WEEKLY)
        {
            monthReportButton.setButtonState(0);
            weekReportButton.setButtonState(2);
        }
        else if (graphType == GraphType.GRAPH_MONTHLY)
        {
            monthReportButton.setButtonState(2);
            weekReportButton.setButtonState(0);
        }
        else if (graphType == GraphType.GRAPH_PAYMENT)
        {
            paymentReportButton.setButtonState(2);
            categoryReportButton.setButtonState(0);
        }
        else if (graphType == GraphType.GRAPH_CATEGORY)
        {
            paymentReportButton.setButtonState(0);
            categoryReportButton.setButtonState(2);
        }
    }

    /**
     * GRAPH_MONTHLY and GRAPH_WEEKLY drive the period pair of buttons; GRAPH_PAYMENT and
     * GRAPH_CATEGORY drive the graph-type pair.
     */
    public enum GraphType {
        // Monthly graph
        GRAPH_MONTHLY,
        // Weekly graph
        GRAPH_WEEKLY,
        // Payment graph
        GRAPH_PAYMENT,
        // Category graph
        GRAPH_CATEGORY
    }

    protected HouseholdTextIconButton paymentReportButton;
    protected HouseholdTextIconButton categoryReportButton;
    protected HouseholdTextIconButton weekReportButton;
    protected HouseholdTextIconButton monthReportButton;
    protected EditText goalEditText;

    /**
     * Dereferences the button and goal fields that findViews assigns, which is why onViewCreated
     * calls findViews first.
     */
    protected void bindClickListeners() {

        monthReportButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                selectMonthlyGraph();
            }
        });

        weekReportButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                selectWeeklyGraph();
            }
        });

        paymentReportButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                selectBarGraph();
                // Payment and category taps send fixed screen names directly instead of going
                // through trackAnalyticsEvent, so they are sent even without a period label or
                // editable mode.
                getHostActivity().trackScreen(ANALYTICS_PREFIX + "payment", AnalyticsConstants.AnalyticsCategory.household);
            }
        });

        categoryReportButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                showPieGraph();
                getHostActivity().trackScreen(ANALYTICS_PREFIX + "category", AnalyticsConstants.AnalyticsCategory.household);
            }
        });

        goalEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

        // The calendar tap opens the period picker and the monthly tap switches back to monthly
        // mode. onResume registers the calendar listener again.
        if (isEditable()) {

            HhaRootSpActivity activity = getHostActivity();
            if ( activity != null ) {
                activity.setOnCalendarClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        showPeriodPicker();
                    }
                });
                activity.setOnMonthlyClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        // Switch back to the monthly graph
                        switchGraphPeriod(true);
                    }
                });
            }
        }
    }

    /**
     * Validate budget-goal input.
     */
    private ServiceErrorResult validateComment(String goalAmount) {

        ServiceErrorResult errorResult = new ServiceErrorResult();
        errorResult.resetError();

        // An empty goal is reported with EHI11 and returns here, so the length check never sees
        // it.
        if (StringUtils.isEmpty(goalAmount)) {

            errorResult.setResultCode(ResultCode.EHI11);
            return errorResult;
        }

        // Confirm the goal doesn't exceed fifty characters
        if (goalAmount.length() > 50) {

            // A goal of 51 characters gets EHI05, while one of exactly 50 returns the reset result
            // unchanged.
            errorResult.setResultCode(ResultCode.EHI05);
        }
        return errorResult;
    }

    /**
     * Register click listener for calendar.
     */
    private void setCalendarClickListener() {

        HhaRootSpActivity baseActivity = getHostActivity();

        // Without a host activity there is nowhere to register the listener, so nothing happens.
        if (baseActivity != null) {

            baseActivity.setOnCalendarClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    showPeriodPicker();
                }
            });
        }
    }

    /**
     * Switches between the monthly and the weekly graph.
     */
    private void switchGraphPeriod(final boolean isMonthlyMode) {

        // Stored first so that the next period picker uses the matching date list and display
        // format.
        monthlyMode = isMonthlyMode;

        if (isMonthlyMode) {

            // change period suffix to month.
            periodSuffix = MONTH_SUFFIX;

            // Sent after periodSuffix has changed, so the page view carries the newly chosen
            // period.
            trackAnalyticsEvent(null);
            updateButtonStates(GraphType.GRAPH_MONTHLY);
        }
        else {

            // Update period suffix to week
            periodSuffix = WEEK_SUFFIX;

            trackAnalyticsEvent(null);
            updateButtonStates(GraphType.GRAPH_WEEKLY);
        }
    }

    /**
     * Shows the given graph screen in the host activity and hides the keyboard.
     */
    private void showChart(final AppScreen chartScreen) {

        HhaRootSpActivity baseActivity = getHostActivity();

        // Without a host activity no screen is switched, but the keyboard below is still hidden.
        if (baseActivity != null) {
            baseActivity.showScreen(chartScreen);
        }

        // Hide the keyboard after clicking on graph type
        ViewUtil.KeyboardUtil.hideKeyboard(getActivity());
    }


    // Sends the page view for the current period, with an optional suffix
    private void trackAnalyticsEvent(String event) {

        // All three conditions must hold; otherwise the call is dropped without sending anything.
        if ((getHostActivity() != null) && !StringUtils.isBlank(selectedPeriodLabel) && isEditable()) {

            StringBuilder sendData = new StringBuilder();

            sendData.append(selectedPeriodLabel)
                    .append(periodSuffix);

            if (event != null) {
                sendData.append(event);
            }

            // The prefix goes in front only after the other parts are appended, so label "graph"
            // in monthly mode with no event gives "app:graph:month".
            sendData.insert(0, ANALYTICS_PREFIX);

            getHostActivity().trackScreen(sendData.toString(), AnalyticsConstants.AnalyticsCategory.household);
        }
    }

    /**
     * Returns null when no host activity is attached, so callers must check the result.
     */
    protected AppScreen getChartType() {

        final HhaRootSpActivity baseActivity = getHostActivity();

        if (baseActivity != null) {
            return  baseActivity.getCurrentScreen();
        }

        return null;
    }

    protected void findViews() {
        View v = getView();
        // Returns before any lookup when the fragment's view does not exist yet, leaving every
        // view field unassigned.
        if (v == null) {
            return;
        }

        monthReportButton = (HouseholdTextIconButton) v.findViewById(R.id.graph_month_report);
        weekReportButton = (HouseholdTextIconButton) v.findViewById(R.id.graph_week_report);
        paymentReportButton = (HouseholdTextIconButton) v.findViewById(R.id.graph_payment_report);
        categoryReportButton = (HouseholdTextIconButton) v.findViewById(R.id.graph_category_report);
        editAccessoryIcon = (ImageView) v.findViewById(R.id.edit_accessory);

        // All four buttons start at state 0; updateButtonStates later marks the selected one.
        monthReportButton.setButtonState(0);
        weekReportButton.setButtonState(0);
        paymentReportButton.setButtonState(0);
        categoryReportButton.setButtonState(0);

        goalEditText = (EditText) v.findViewById(R.id.goal_edit_text);
        // Hide the edit icon while the goal has text
        goalEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checked on every change, so the edit icon comes back as soon as the field is
                // emptied.
                if (goalEditText.getText().length() > 0) {
                    editAccessoryIcon.setVisibility(View.GONE);
                }
                else {
                    editAccessoryIcon.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        // Routes the goal field's IME actions to onEditorAction in this fragment.
        goalEditText.setOnEditorActionListener(this);

    }

    /**
     * Called when calendar date is selected.
     */
    protected void onCalendarDateSelected(final DateTime selectedDate) {
        // Each period picker option calls this with its own date; here it only logs that date.
        LogFacade.debugTagged(LOG_TAG, "onDateSelectedFromCalendar::" + selectedDate.toString());
    }

    protected void showPieGraph() {
        showChart(AppScreen.PIE_GRAPH);
    }

    @Override
    public void setHostActivity(HhaRootSpActivity chHostActivity) {
        super.setHostActivity(chHostActivity);
    }

    /**
     * Executed when the monthly graph tab is selected.
     */
    protected void selectMonthlyGraph() {
        switchGraphPeriod(true);

    }

    /**
     * Shows the bar graph.
     */
    protected void selectBarGraph() {
        showChart(AppScreen.BAR_GRAPH);
    }

    /**
     * Executed when the weekly graph tab is selected.
     */
    protected void selectWeeklyGraph() {
        switchGraphPeriod(false);
    }

    // ==============================
    // Life-cycle event
    // ==============================

    @Override
    public boolean onEditorAction(TextView targetView, final int actionId, KeyEvent event) {

        // Save the goal when editing of the goal field finishes
        if ((ViewUtil.isEnterKey(event) || ViewUtil.isImeActionDone(actionId))
                && goalEditText.getId() == targetView.getId()) {
            saveComment(targetView.getText().toString());
        }

        // Returning false leaves the event unconsumed, so the editor's default handling for the
        // action still runs after the save attempt.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Send each graph's action name
        trackAnalyticsEvent(null);

        // Registered again on each resume, in addition to the registration done in
        // bindClickListeners.
        if (isEditable()) {
            setCalendarClickListener();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // findViews must run before bindClickListeners, which dereferences the fields that
        // findViews assigns.
        findViews();
        bindClickListeners();
    }

    // ==============================
    // Data access method
    // ==============================

    protected void setAnalyticsLabel(String label) {
        // Normalized before storing; trackAnalyticsEvent skips sending while this is blank.
        selectedPeriodLabel = StringUtils.normalizeString(label);
    }

    public void handleSaveResult(ServiceErrorResult errorResult, String goalText) {

        // Empty goal: show the EHI11 message
        if (errorResult.getResultCode().equals(ResultCode.EHI11.toString())) {

            String formattedGoal = StringUtils.formatForDisplay(goalText);
            String result = String.format(getResources().getString(R.string.dialog_result_message_ehi11),
                    formattedGoal);

            DialogUtils.showAlertMessage(getHostActivity(),
                    R.string.dialog_result_title_ehi11,
                    result);
        }
        else {
            // Trim the goal to 50 characters
            if ( errorResult.getResultCode().equals( ResultCode.EHI05.name() )) {
                // validateComment sets EHI05 only for text longer than 50 characters. For example,
                // a 60-character goal keeps its first 50 in the field before the error is shown.
                String adjustedGoal = goalText.substring(0, 50);
                goalEditText.setText( adjustedGoal );
            }

            DialogUtils.showErrorData(getHostActivity(), errorResult);
        }
    }


    protected void showPeriodPicker() {

        final List<DateTime> dates;

        // Monthly mode offers the monthly dates formatted as yyyy/MM; weekly mode offers the
        // weekly dates formatted as yyyy/MM/dd followed by a tilde.
        if (this.monthlyMode) {
            dates = getCloudLogic().getMonthlyDates();
        }
        else {
            dates = getCloudLogic().getWeeklyDates();
        }

        final DialogUtils.DialogAction2 actionCancel = new DialogUtils.DialogAction2(R.string.common_cancel, new Object[0]) {
            @Override
            public void perform(DialogInterface dialog, Object[] context) {
                dialog.dismiss();
            }
        };

        // One option per date; an empty date list gives an empty options array, leaving only the
        // cancel action.
        final DialogUtils.DialogAction2[] actions = new DialogUtils.DialogAction2[dates.size()];

        // List the periods newest first
        for (int i = actions.length - 1, j = 0; i >= 0; i--, j++) {
            // i walks the list from its end while j fills actions from the front, so dates [a, b,
            // c] become options c, b, a.
            final DateTime date = dates.get(i);

            final String displayText = (this.monthlyMode) ?
                    date.format("yyyy/MM") :
                    date.format("yyyy/MM/dd ~");

            actions[j] = new DialogUtils.DialogAction2(displayText, new Object[]{date}) {
                @Override
                public void perform(DialogInterface dialog, Object[] params) {
                    // Each option captures its own date, so the chosen period reaches
                    // onCalendarDateSelected directly.
                    onCalendarDateSelected(date);
                }
            };
        }

        DialogUtils.showOptionsDialogTitled(getHostActivity(), "", null, true, actionCancel, null,
                actions);

        // Sent after the dialog is requested, with :selectmonth or :selectweek appended to the
        // current period name.
        trackAnalyticsEvent((this.monthlyMode) ? SELECT_MONTH_SUFFIX : SELECT_WEEK_SUFFIX);
    }

    protected boolean saveComment(String goalAmount) {

        // When isAuthFamilyError() is false on the validation result, the result goes to
        // handleSaveResult for its dialog and the method returns false.
        ServiceErrorResult errorResult = validateComment(goalAmount);

        final boolean isAuthError = errorResult.isAuthFamilyError();

        if (!isAuthError) {

            // Handle returned result object
            handleSaveResult(errorResult, goalAmount);
            return false;
        }

        // Submitting the text that was last saved counts as success without touching the cloud
        // record.
        if (lastSavedGoal.equals(goalAmount)) {
            return true;
        }
        else {

            // The query date is formatted as year-month to identify which monthly record to load
            // or create.
            final String month = DateUtil.formatWithPattern(DateUtil.DatePattern.YYYYMM, this.householdQuery);

            CloudRecord targetComment = getCloudSyncLogic().loadOrCreateMonthlySummary(month);

            if (targetComment == null) {
                LogFacade.errorTagged(LOG_TAG, "updateTargetComment() fatal error " + "[query]" + " month=[" + month + "]");
                return false;
            }

            // The goal text is written into the record's icon key field.
            targetComment.setIconKey(goalAmount);

            // A record whose status is not ADD is marked UPDATE, so a record still in the ADD
            // state keeps it.
            if (targetComment.getStatus() != AppConstants.EditAction.ADD.getValue()) {
                targetComment.setEntryType(AppConstants.EditAction.UPDATE.getValue());
            }

            // Success is the save result's isAuthFamilyError() value, the same test applied to the
            // validation result above.
            final boolean isSuccess = getCloudSyncLogic().saveMonthlySummary(targetComment).isAuthFamilyError();

            if (isSuccess) {
                // Re-fetch all graph data when renewing goal point
                getCloudLogic().resetGraphData();
            }

            // Set only when the update succeeded, so saving the same text again stops at the
            // equality check above.
            if (isSuccess) {
                lastSavedGoal = goalAmount;
            }

            return isSuccess;
        }
    }

}
