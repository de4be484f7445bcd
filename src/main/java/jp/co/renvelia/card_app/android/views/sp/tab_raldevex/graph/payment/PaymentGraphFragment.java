/*
 * Shows household spending as a horizontally scrolling bar graph, one bar per month or per week,
 * with legends per payment method and two user-chosen category overlays drawn in red and gray.
 * onResume and refreshGraph start a request through the graph logic. On success,
 * onFavoriteListResult calls requestGraphData, which asks for monthly or weekly data. That data
 * comes back through onRefreshStarted (monthly) or onRefreshFinished (weekly) into applyGraphData,
 * which rebuilds mItems, hands them to barGraphView and scrolls to the selected date. The
 * inherited householdQuery holds the selected period, monthlyMode picks which period is in use,
 * and isLoading keeps scroll handling from overlapping a rebuild.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.graph.payment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import datetime.DateTime;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.component.HouseholdTextIconButton;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.ResourceUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.common.utils.ViewUtil;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.raldevex.HouseholdStatement;
import jp.co.renvelia.card_app.android.data.raldevex.HouseholdEntry;
import jp.co.renvelia.card_app.android.logic.RefreshCallback;
import jp.co.renvelia.card_app.android.logic.card.CardLogic;
import jp.co.renvelia.card_app.android.logic.common.AppScreen;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.CloudFavoriteListListener;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.RaldeVexGraphLogic;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.enums.HhaApiMethod;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountItem;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants.AnalyticsCategory;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants.AnalyticsEvent2;
import jp.co.renvelia.card_app.android.views.base.HhaGraphHorizontalScrollView;
import jp.co.renvelia.card_app.android.views.common.AuthNavigator;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.HhaRootSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.graph.BaseHouseholdGraphFragment;
import jp.co.renvelia.card_app.android.views.sp.tab_others.raldevex.category.list.select.HhaCategoryListSpSelectActivity;

/**
 * Registers itself in findViews as the scroll view's listener and the bar graph's listener, and in
 * onCreateView as the host's refresh listener, so scroll, bar and data callbacks all arrive here
 * on one object.
 */
public class PaymentGraphFragment extends BaseHouseholdGraphFragment implements HhaGraphHorizontalScrollView.ScrollViewListener, RefreshCallback, BarListener, HhaRootSpActivity.RefreshListener, CloudFavoriteListListener {
    private HhaGraphHorizontalScrollView scrollView;
    private HhaBarGraphView barGraphView;
    private HouseholdTextIconButton redCategoryButton;
    private HouseholdTextIconButton grayCategoryButton;
    private View contentView;
    /**
     * Both dates are reset to the start of the current month and week in findViews and replaced by
     * a bar's date in onBarSelected. Only the one matching monthlyMode is copied into
     * householdQuery.
     */
    DateTime monthlyDate;
    DateTime weeklyDate;

    /**
     * Maps a bar's budget and spending to the badge icon, headline text and tracking name shown in
     * the summary dialog; the tracking name becomes, for example, "household:summary:nobudget".
     */
    private enum BudgetStatus {
        GOOD(R.drawable.hh_img_badge_good, R.string.household_chart_summary_title1_good, "good"),
        BAD(R.drawable.hh_img_badge_bad, R.string.household_chart_summary_title1_bad, "bad"),
        NONE(R.drawable.hh_img_badge_none, R.string.household_chart_summary_title1_none, "nobudget");

        private int iconRes;
        private int titleRes;
        private String trackingName;
        private static final String SUMMARY_TRACKING_PREFIX = "household:summary:";

        BudgetStatus(int iconRes, int titleRes, String key) {
            this.iconRes = iconRes;
            this.titleRes = titleRes;
            this.trackingName = SUMMARY_TRACKING_PREFIX + key;
        }

        /**
         * A budget of zero or less gives NONE whatever was spent, and spending equal to the budget
         * still counts as GOOD. For example, budget 50000 with 50000 spent gives GOOD, 50001 gives
         * BAD, and budget 0 gives NONE.
         */
        public static BudgetStatus fromAmounts(float budget, int amounts) {
            if (budget <= 0) {
                return NONE;
            }
            if (amounts <= budget) {
                return GOOD;
            }
            return BAD;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getTitleRes() {
            return titleRes;
        }

        public String getTrackingName() {
            return trackingName;
        }
    }

    /**
     * Names the two category buttons; the click handlers in findViews pair RED with category index
     * 0 and GRAY with index 1, matching the order of the logic's payment category list.
     */
    enum CategoryFlagColor {
        RED,
        GRAY;
    }

    /**
     * Holds one bar per entry of the last applied statement, in entry order; applyGraphData clears
     * and refills it, and findDateIndex searches it by day.
     */
    private List<BarData> mItems = new ArrayList<>();

    /**
     * Placeholder button text for a category slot with nothing chosen; filled from resources in
     * findViews.
     */
    String selectCategoryText = "";
    /**
     * Set in onAttach and cleared in onDetach, which is why applyGraphData checks it for null
     * before looking up colors.
     */
    Context context = null;
    private RakutenCardApplication app = null;
    private static final String SCREEN_TRACKING_NAME = "household:graph:paymentmethod";
    private static final String APP_PREFIX = "app:";

    private CardLogic getCardLogic() {
        return getHostActivity().getCardLogic();
    }

    /**
     * Only read or written inside the synchronized setLoading and tryBeginLoad, so the
     * check-and-set for scroll handling happens as one step.
     */
    private boolean isLoading;

    public PaymentGraphFragment() {
        setAnalyticsLabel(SCREEN_TRACKING_NAME);
    }

    /**
     * Builds the content of the summary dialog for one bar; the close button dismisses the dialog
     * passed in, and building the view also records a screen view named after the budget status.
     */
    private View createSummaryView(BarData item, Dialog dialog) {
        View retValue = View.inflate(getHostActivity(), R.layout.hha_graph_payment_summary, null);
        retValue.findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        BudgetStatus status = BudgetStatus.fromAmounts(item.getBudget(), item.getSpent());
        ImageView statusImageView = (ImageView) retValue.findViewById(R.id.status_imageview);
        statusImageView.setImageResource(status.getIconRes());

        TextView note1TextView = (TextView) retValue.findViewById(R.id.note1_label);
        note1TextView.setText(status.getTitleRes());

        TextView note2TextView = (TextView) retValue.findViewById(R.id.note2_label);
        // Shows the month number of the selected query date followed by a localized suffix string.
        note2TextView.setText(String.format(Locale.getDefault(), "%d%s", householdQuery.getMonth(), ResourceUtils.getString2(getHostActivity(), R.string.household_chart_summary_text09)));

        TextView currentAmountTextView = (TextView) retValue.findViewById(R.id.currentAmount_textview);
        currentAmountTextView.setText(StringUtils.formatAmount(item.getSpent()));
        // Black is set first so a reused text color never carries over; only BAD switches it to
        // red.
        currentAmountTextView.setTextColor(ContextCompat.getColor(context, R.color.rc_black_1));
        if (status == BudgetStatus.BAD) {
            int red = ContextCompat.getColor(context, R.color.system_red);
            currentAmountTextView.setTextColor(red);
        }

        TextView commentTextView = (TextView) retValue.findViewById(R.id.comment_textview);
        // The comment comes from the goal edit box as it is now, not from the bar's own memo, and
        // an empty comment hides the row completely.
        String comment = goalEditText.getText().toString();
        if (StringUtils.isEmpty(comment)) {
            commentTextView.setVisibility(View.GONE);
        } else {
            commentTextView.setVisibility(View.VISIBLE);
            commentTextView.setText(comment);
        }

        TextView budgetLabelTextView = (TextView) retValue.findViewById(R.id.budget_label_textview);
        TextView budgetValueTextView = (TextView) retValue.findViewById(R.id.budget_value_textview);
        // INVISIBLE, not GONE, hides the label but keeps its space, so the budget value does not
        // shift in the layout.
        if (status == BudgetStatus.NONE) {
            budgetLabelTextView.setVisibility(View.INVISIBLE);
            budgetValueTextView.setText(getString(R.string.household_chart_summary_budget_empty));
        } else {
            budgetLabelTextView.setVisibility(View.VISIBLE);
            budgetValueTextView.setText(StringUtils.formatAmount((int) item.getBudget()));
        }

        ProgressBar targetProgress = (ProgressBar) retValue.findViewById(R.id.target_progress);
        // The division is done in float because the budget is a float; 30000 spent against a 40000
        // budget gives 75, and 60000 against 40000 gives 150, which ProgressBar clamps to its
        // maximum. A budget of zero or less yields 0 instead of dividing by zero.
        int progress = item.getBudget() > 0 ? (int) (item.getSpent() / item.getBudget() * 100) : 0;
        targetProgress.setProgress(progress);

        // Legend amounts per payment method: 1 = card, 0 = cash, 2 = other
        TextView cardLegendTextView = (TextView) retValue.findViewById(R.id.card_legend_value);
        // Legend amounts are truncated to whole numbers before formatting.
        cardLegendTextView.setText(StringUtils.formatAmount((int) item.getLegendAmount(1)));

        TextView cashLegendTextView = (TextView) retValue.findViewById(R.id.cash_legend_value);
        cashLegendTextView.setText(StringUtils.formatAmount((int) item.getLegendAmount(0)));

        TextView otherLegendTextView = (TextView) retValue.findViewById(R.id.other_legend_value);
        otherLegendTextView.setText(StringUtils.formatAmount((int) item.getLegendAmount(2)));

        // Produces names such as "app:household:summary:bad", one tracking call each time a
        // summary is built.
        getHostActivity().trackScreen(APP_PREFIX + status.getTrackingName(), AnalyticsCategory.household);

        return retValue;
    }


    /**
     * Matches by calendar day, not exact time, and returns the first matching bar. An empty list,
     * or a date with no matching bar, yields 0 (the second case also logs a warning), so the
     * caller scrolls to the first bar.
     */
    private int findDateIndex(DateTime sourceDateTime) {
        if (mItems.isEmpty()) {
            return 0;
        }

        int index = 0;
        for (BarData item : mItems) {
            if (DateUtil.compareDays(sourceDateTime, item.getDate()) == 0) {
                return index;
            }
            ++index;
        }

        LogFacade.warnFormat("getIndexFromCalendarDateTime", "illegal dateTime: date(%s), size(%d)", sourceDateTime.toString(), mItems.size());
        return 0;
    }

    /**
     * Shows the chosen category's key on the matching button, records the choice in the graph
     * logic, then reloads so the overlay reflects the new category.
     */
    private void updateCategory(CategoryFlagColor flagColor, AccountItem item) {
        if (flagColor == CategoryFlagColor.RED) {
            redCategoryButton.setText(item.getCategoryKey());
        } else {
            grayCategoryButton.setText(item.getCategoryKey());
        }

        RaldeVexGraphLogic logic = getCloudLogic();
        logic.selectGraphCategory(item);

        refreshGraph();
    }

    private RaldeVexGraphLogic getCloudLogic() {
        return getHostActivity().getHouseholdSync();
    }

    /**
     * Compares against lastSavedGoal rather than the edit box, so passing the saved comment again
     * leaves the box alone, including any text the user typed but has not saved.
     */
    private void updateComment(String comment) {
        if (!lastSavedGoal.equals(comment)) {
            lastSavedGoal = comment;
            goalEditText.setText(comment);
        }
    }

    /**
     * Needs exactly two payment categories (red at index 0, gray at index 1) and two matching
     * group lists in the statement; if either check fails it logs and returns before mItems is
     * touched.
     */
    private void applyGraphData(HouseholdStatement householdStatement) {
        setLoading(true);

        List<AccountItem> categoryList = getCloudLogic().getGraphPaymentCategoryList();
        if (categoryList == null || categoryList.size() != 2) {
            LogFacade.errorTagged("HhaGraphPayment", "fatal error: categoryList");
            return;
        }

        AccountItem categoryRedModel = categoryList.get(0);
        AccountItem categoryGrayModel = categoryList.get(1);

        if (categoryRedModel == null || categoryGrayModel == null) {
            LogFacade.errorTagged("HhaGraphPayment", "fatal error: categoryModel");
            return;
        }

        // An empty category turns off its overlay flag and shows the placeholder text; otherwise
        // the overlay is drawn and the button shows the category key.
        if (getCloudLogic().isEmptyCategory(categoryRedModel)) {
            barGraphView.setShouldDrawCategoryRedFlag(false);
            redCategoryButton.setText(selectCategoryText);
            redCategoryButton.updateAppearance();
        } else {
            barGraphView.setShouldDrawCategoryRedFlag(true);
            redCategoryButton.setText(categoryRedModel.getCategoryKey());
        }
        if (getCloudLogic().isEmptyCategory(categoryGrayModel)) {
            barGraphView.setShouldDrawCategoryGrayFlag(false);
            grayCategoryButton.setText(selectCategoryText);
            grayCategoryButton.updateAppearance();
        } else {
            barGraphView.setShouldDrawCategoryGrayFlag(true);
            grayCategoryButton.setText(categoryGrayModel.getCategoryKey());
        }
        // Colors need a context, which is null once the fragment is detached.
        if (context != null) {
            redCategoryButton.setTemporaryTextColor(ContextCompat.getColor(context, R.color.system_pink));
            grayCategoryButton.setTemporaryTextColor(ContextCompat.getColor(context, R.color.system_gray));
        }

        // The two group lists run parallel to getEntries() and are read below with i - 1, so each
        // must be at least as long as the entry list whenever its category is set.
        List<HouseholdEntry> categoryResultRedEntries = householdStatement.getGroups().get(0);
        List<HouseholdEntry> categoryResultGrayEntries = householdStatement.getGroups().get(1);
        if (categoryResultRedEntries == null || categoryResultGrayEntries == null) {
            LogFacade.errorTagged("HhaGraphPayment", "fatal error: categoryData");
            return;
        }

        mItems.clear();
        int i = 0;
        for (HouseholdEntry entry : householdStatement.getEntries()) {
            BarData item;
            // Ratio, remaining and budget are truncated to int in that fixed order for the bar
            // view.
            int[] data = new int[]{(int)entry.getRatio(), (int)entry.getRemaining(), (int)entry.getBudget()};
            DateTime date = entry.getDate();
            int month = date.getMonth();
            int day = date.getDayOfMonth();
            int amount = (int) entry.getAmount();

            // A March entry dated the 15th is labelled "3" in monthly mode and "3/15" in weekly
            // mode.
            String dateStr = monthlyMode ? month + "" : month + "/" + day;
            String dayStr = "";

            // The year label is shown on the first bar and on the first week of January
            if (i == 0 || (month == 1 && day <= 7)) {
                dayStr = date.getYear() + "";
            }
            // Incremented before the group lookups below, so i - 1 is the index of the current
            // entry.
            ++i;

            item = new BarData(data, amount, dateStr);
            item.setDate(date);
            item.setDayLabel(dayStr);
            String memo = entry.getMemo();
            item.setMemo(memo);
            // The memo for any entry on the selected day is pushed into the comment box, while the
            // selected flag below needs an exact match of the stored time in milliseconds.
            if (DateUtil.compareDays(date, householdQuery) == 0) {
                updateComment(memo);
            }

            if (householdQuery.getDate().getTime() == date.getDate().getTime()) {
                item.setSelected(true);
            }

            if (!getCloudLogic().isEmptyCategory(categoryRedModel)) {
                HouseholdEntry redEntry = categoryResultRedEntries.get(i - 1);
                item.setRedSpent((int) redEntry.getSpent());
                item.setRedAmount((int) redEntry.getAmount());
            }
            if (!getCloudLogic().isEmptyCategory(categoryGrayModel)) {
                HouseholdEntry grayEntry = categoryResultGrayEntries.get(i - 1);
                item.setGraySpent((int) grayEntry.getSpent());
                item.setGrayAmount((int) grayEntry.getAmount());
            }

            mItems.add(item);
        }

        // The statement total goes to the view as a float, used for the total line.
        barGraphView.setData(mItems, (float) householdStatement.getTotal());

        // Posting delays the scroll until the UI queue gets to it, after the new data is set.
        // isLoading stays true until then, so tryBeginLoad ignores any scroll event in between.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                setLoading(false);
                onCalendarDateSelected(householdQuery);
            }
        });
    }

    /**
     * Reloads the host, then asks for graph data with this fragment as listener when the logic is
     * ready. Otherwise it feeds a null-error result straight into onFavoriteListResult under the
     * graph-data method.
     */
    private void refreshGraph() {
        reloadHost();
        if (getCloudLogic().isGraphReady()) {
            getCloudLogic().requestGraphData(this);
        } else {
            onFavoriteListResult(ServiceErrorResult.createNullError(), HhaApiMethod.GET_HHA_GRAPH_DATA);
        }
    }

    private synchronized void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    /**
     * Which slot is being edited was already stored through setGraphCategoryIndex by the button's
     * click handler before this opens the category picker.
     */
    private void openCategoryList(CategoryFlagColor flagColor) {
        getHostActivity().openActivity(HhaCategoryListSpSelectActivity.class);
    }


    private void showSummaryDialog(BarData item) {
        // Uses a transparent fullscreen style so the summary layout supplies all of the visible
        // frame.
        final Dialog dialog = new Dialog(getActivity(), R.style.dialog_style_transparent_fullscreen);
        View view = createSummaryView(item, dialog);
        dialog.setContentView(view);
        dialog.show();
    }

    // Returns false while a scroll update is already being processed
    private synchronized boolean tryBeginLoad() {
        // Checking and setting in one synchronized call means two overlapping scroll callbacks
        // cannot both get past this point.
        if (isLoading) {
            return false;
        }
        isLoading = true;
        return true;
    }

    /**
     * Chooses the monthly or weekly refresh call; monthly data later arrives in onRefreshStarted
     * and weekly data in onRefreshFinished.
     */
    private void requestGraphData() {
        reloadHost();
        if (monthlyMode) {
            getCloudLogic().refreshMonthlyGraphView(this);
        } else {
            getCloudLogic().refreshWeeklyGraphView(this);
        }
    }

    @Override
    public void onFavoriteListResult(ServiceErrorResult result, HhaApiMethod method) {
        refreshHost();
        getCardLogic().setForceRefresh(false);
        if (getAuthLogic().isAuthError(result)) {
            AuthNavigator.handleLoginResult(getHostActivity(), getHostActivity().getLogicProvider(), result, AuthNavigator.createLoginCallback(getHostActivity()));
        } else if (!result.isSuccess()) {
            DialogUtils.DialogAction2 retry = new DialogUtils.DialogAction2(R.string.common_ok, new Object[0]) {
                @Override
                public void perform(DialogInterface dialog, Object... args) {
                    requestGraphData();
                }
            };
            DialogUtils.showErrorWithButtons(getHostActivity(), result, null, retry);
        } else {
            requestGraphData();
        }
    }

    @Override
    public void onRefreshStarted(ServiceErrorResult result) {
        refreshHost();
        if (!result.isSuccess()) {
            DialogUtils.showErrorData(getHostActivity(), result);
            return;
        }
        applyGraphData(getCloudLogic().getMonthlyGraphData());
    }

    @Override
    protected void findViews() {
        super.findViews();

        View root = getView();
        if (root == null) {
            return;
        }

        scrollView = (HhaGraphHorizontalScrollView) root.findViewById(R.id.payment_graph_area);
        scrollView.setScrollViewListener(this);

        HhaGraphOverlayView overlayView = (HhaGraphOverlayView) root.findViewById(R.id.graph_payment_left_overlay_view);
        barGraphView = (HhaBarGraphView) root.findViewById(R.id.hha_graph_payment_view);
        barGraphView.setLeftOverlayView(overlayView);
        barGraphView.setHhaBarGraphListener(this);

        redCategoryButton = (HouseholdTextIconButton) root.findViewById(R.id.graph_payment_select_category_red);
        redCategoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCloudLogic().setGraphCategoryIndex(0);
                openCategoryList(CategoryFlagColor.RED);
            }
        });

        grayCategoryButton = (HouseholdTextIconButton) root.findViewById(R.id.graph_payment_select_category_gray);
        grayCategoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCloudLogic().setGraphCategoryIndex(1);
                openCategoryList(CategoryFlagColor.GRAY);
            }
        });

        selectCategoryText = getString(R.string.household_chart_category_select);

        monthlyDate = new DateTime();
        weeklyDate = new DateTime();

        // Moves the dates back in place, to the first day of the month and to the start of the
        // week.
        DateUtil.truncateToMonthStart(monthlyDate);
        DateUtil.toWeekStart(weeklyDate);

        if (monthlyMode) {
            householdQuery.setTime(monthlyDate.getDate());
        } else {
            householdQuery.setTime(weeklyDate.getDate());
        }
    }

    @Override
    protected boolean isEditable() {
        return getChartType() == AppScreen.BAR_GRAPH;
    }

    @Override
    protected void onCalendarDateSelected(DateTime date) {
        super.onCalendarDateSelected(date);

        int selectedIndex = findDateIndex(date);
        int dx = barGraphView.getScrollOffsetForIndex(selectedIndex);
        scrollView.scrollTo(dx, 0);
        barGraphView.invalidate();
        scrollView.scrollBy(1, 0);
    }

    @Override
    public void onRefreshFinished(ServiceErrorResult result) {
        refreshHost();
        if (!result.isSuccess()) {
            DialogUtils.showErrorData(getHostActivity(), result);
            return;
        }
        applyGraphData(getCloudLogic().getWeeklyGraphData());
    }

    @Override
    protected void selectMonthlyGraph() {
        super.selectMonthlyGraph();

        barGraphView.setShouldDrawBarFlag(true);
        barGraphView.setShouldDrawOverBudgetBackgroundFlag(true);
        barGraphView.setShouldDrawTargetIconFlag(true);
        barGraphView.setShouldDrawTargetIconFlag(true);
        barGraphView.setShouldDrawTargetLineFlag(true);
        barGraphView.setShouldDrawTotalLineFlag(true);

        reloadHost();
        getCloudLogic().refreshMonthlyGraphView(this);
    }

    @Override
    public void onBarSelected(BarData item) {
        if (monthlyMode) {
            monthlyDate = item.getDate();
            householdQuery.setTime(monthlyDate.getDate());
            getHostActivity().sendAnalyticsEvent(AnalyticsEvent2.hhaGraphPaymentMethodMonthSelectMonth, AnalyticsCategory.household);
        } else {
            weeklyDate = item.getDate();
            householdQuery.setTime(weeklyDate.getDate());
            getHostActivity().sendAnalyticsEvent(AnalyticsEvent2.hhaGraphPaymentMethodWeekSelectWeek, AnalyticsCategory.household);
        }

        updateComment(item.getComment());
    }

    @Override
    protected void selectWeeklyGraph() {
        super.selectWeeklyGraph();

        barGraphView.setShouldDrawBarFlag(true);
        // Weekly mode hides the budget overlays but keeps the bars and the total line, then
        // requests weekly data.
        barGraphView.setShouldDrawOverBudgetBackgroundFlag(false);
        barGraphView.setShouldDrawTargetIconFlag(false);
        barGraphView.setShouldDrawTargetIconFlag(false);
        barGraphView.setShouldDrawTargetLineFlag(false);
        barGraphView.setShouldDrawTotalLineFlag(true);

        reloadHost();
        getCloudLogic().refreshWeeklyGraphView(this);
    }

    @Override
    public void refresh() {
        onResume();
    }

    @Override
    public void onBarClicked(BarData item) {
        showSummaryDialog(item);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        app = (RakutenCardApplication) requireActivity().getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registers before inflating, so host refresh events reach this fragment as soon as its
        // view exists.
        getHostActivity().setRefreshListener(this);
        return inflater.inflate(R.layout.hha_graph_payment_sp, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isEditable()) { return; }
        updateButtonStates(BaseHouseholdGraphFragment.GraphType.GRAPH_PAYMENT);
        if (monthlyMode) {
            updateButtonStates(BaseHouseholdGraphFragment.GraphType.GRAPH_MONTHLY);
        } else {
            updateButtonStates(BaseHouseholdGraphFragment.GraphType.GRAPH_WEEKLY);
        }
        refreshGraph();
    }

    @Override
    protected boolean saveComment(String comment) {
        if (super.saveComment(comment)) {
            refreshGraph();
            return true;
        }
        return false;
    }

    @Override
    public void onScrollChanged2(int scrollX, int scrollY, int oldX, int oldY) {
        if (getActivity() == null) {
            return;
        }
        ViewUtil.KeyboardUtil.hideKeyboard(getActivity());
        if (tryBeginLoad()) {
            barGraphView.handleScroll(scrollX);
            setLoading(false);
        }
    }
}
