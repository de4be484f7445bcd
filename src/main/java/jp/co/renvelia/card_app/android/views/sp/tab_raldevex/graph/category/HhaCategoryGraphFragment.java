/*
 * Shows one period's spending per category as a pie graph with a legend, a category list and a
 * total, in monthly or weekly mode. Loading starts in onResume or refresh through loadGraphData
 * and the cloud graph logic; the login-data callbacks hand the fetched summary to updateGraph,
 * which rebuilds the slice lists and pushes them to both adapters, the graph view and the labels.
 * Previous, next, calendar and mode actions start further logic tasks, which are kept in a set
 * until they complete and are cancelled on pause. onCreateView must inflate the summary header
 * before findViews wires it into the list.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.graph.category;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import datetime.DateTime;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.ResourceUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.common.utils.ViewUtil;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.raldevex.CategoryTotal;
import jp.co.renvelia.card_app.android.data.raldevex.HouseholdSummary;
import jp.co.renvelia.card_app.android.logic.LoginCallbackWithResult;
import jp.co.renvelia.card_app.android.logic.card.CardLogic;
import jp.co.renvelia.card_app.android.logic.common.AppScreen;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.CloudFavoriteListListener;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.RaldeVexGraphLogic;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.enums.HhaApiMethod;
import jp.co.renvelia.card_app.android.logic.task.LogicTask;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountItem;
import jp.co.renvelia.card_app.android.views.common.AuthNavigator;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.HhaRootSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.graph.BaseHouseholdGraphFragment;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.graph.GraphStyleConstants;

/**
 * Graph fragment for household graph (spendings per category).
 */
public class HhaCategoryGraphFragment extends BaseHouseholdGraphFragment implements LoginCallbackWithResult, HhaRootSpActivity.RefreshListener, AbsListView.OnScrollListener, CloudFavoriteListListener {

    private static final String SCREEN_TAG = "household:graph:category";
    /**
     * Only the first nine categories get their own slice; the tenth and any later ones are
     * combined into one "other" slice, so there are at most ten slices.
     */
    private static final int MAX_CATEGORIES = 10;
    /**
     * Every slice in summary order, for the category list; nonEmptyCategories keeps only slices
     * with a positive amount, for the pie graph and legend.
     */
    private List<PieSlice> categories = new ArrayList<>();
    private List<PieSlice> nonEmptyCategories = new ArrayList<>();

    private ListView categoryList;
    private HhaPieGraphView graphView;
    private TextView yearLabel;
    private TextView monthLabel;
    private TextView expenseLabel;
    private View summaryView;
    private GridView legendsGrid;
    private LegendAdapter legendAdapter;
    private CategoryListAdapter categoryAdapter;
    private View previousButton;
    private View nextButton;
    /**
     * Logic tasks started here that have not completed; each one still in the set is cancelled in
     * onPause.
     */
    private HashSet<LogicTask> tasks = new HashSet<>();
    /**
     * Set in onAttach and cleared in onDetach; updateGraph resolves palette colors only while it
     * is set.
     */
    private Context context = null;
    private RakutenCardApplication application = null;

    public HhaCategoryGraphFragment() {
        setScreenName(SCREEN_TAG);
    }

    /*
     * Cloud service
     */
    private void loadPreviousPeriod() {
        // Moves one month or one week back, depending on the current mode, and tracks the returned
        // task.
        addTask(monthlyMode ? getCloudLogic().previousMonthlyGraph(this) : getCloudLogic().previousWeeklyGraph(this));
    }

    private void loadNextPeriod() {
        addTask(monthlyMode ? getCloudLogic().nextMonthlyGraph(this) : getCloudLogic().nextWeeklyGraph(this));
    }

    /**
     * Rebuilds the slices from a summary and refreshes every view from them; a null summary leaves
     * everything as it was.
     */
    private void updateGraph(final HouseholdSummary summary) {
        if (summary == null) {
            return;
        }

        // The shown period follows the summary's date, and the year and month labels below read
        // from this query.
        householdQuery.setTime(summary.getDate().getDate());

        categories.clear();
        nonEmptyCategories.clear();

        // Sums every category's total, including those merged into "other", for the expense label.
        int sum = 0;
        int colorIndex = 0;
        for (int i = 0; i < summary.getItems().size(); i++) {
            CategoryTotal category = summary.getItems().get(i);
            sum += category.getTotal();

            // With 12 categories, indices 0 to 8 get their own slices and palette colors 0 to 8,
            // index 9 starts the "other" slice with color 9, and indices 10 and 11 are added into
            // it.
            if (i < MAX_CATEGORIES - 1) {
                PieSlice slice = new PieSlice();
                // Without a context the slice keeps its default black.
                if (context != null) {
                    slice.setColor(ContextCompat.getColor(context, GraphStyleConstants.ChartPalette[colorIndex]));
                }

                if (category.getCategory() != null) {
                    AccountItem categoryItem = category.getCategory();
                    slice.setLabel(categoryItem.getCategoryKey());
                    slice.setIcon(categoryItem.getIconBitmap(getActivity()));
                }

                slice.setAmount((int) category.getTotal());
                slice.setBudget((int) category.getLimit());
                categories.add(slice);

                if (slice.getAmount() > 0) {
                    nonEmptyCategories.add(slice);
                }
                colorIndex++;
            } else if (i == MAX_CATEGORIES - 1) {
                PieSlice slice = new PieSlice();
                slice.setLabel(ResourceUtils.getString2(getActivity(), R.string.household_chart_other_legend_label));
                if (context != null) {
                    slice.setColor(ContextCompat.getColor(context, GraphStyleConstants.ChartPalette[colorIndex]));
                }
                slice.setAmount((int) category.getTotal());
                categories.add(slice);

                if (slice.getAmount() > 0) {
                    nonEmptyCategories.add(slice);
                }
            } else {
                // Remaining categories are merged into the "other" slice
                PieSlice slice = categories.get(colorIndex);
                // A merged slice spans several categories, so its budget is set to 0, which hides
                // the over-budget marker in its row.
                slice.setBudget(0);
                slice.setAmount(slice.getAmount() + (int) category.getTotal());
            }
        }

        // Update goal
        if (!lastSavedGoal.equals(summary.getLabel())) {
            lastSavedGoal = summary.getLabel();
            goalEditText.setText(summary.getLabel());
        }

        // Update views
        categoryAdapter.setItems(categories);
        // The list shows all slices, including zero amounts; the legend and graph get only the
        // non-empty ones.
        legendAdapter.setItems(nonEmptyCategories);
        yearLabel.setText(String.valueOf(householdQuery.getYear()));
        // Monthly mode shows the month number at a large size; weekly mode shows month/day, for
        // example 3/5 for March 5, at a smaller size.
        if (monthlyMode) {
            monthLabel.setTextSize(33f);
            monthLabel.setText(String.valueOf(householdQuery.getMonth()));
        } else {
            monthLabel.setText(String.format("%d/%d", householdQuery.getMonth(), householdQuery.getDayOfMonth()));
            monthLabel.setTextSize(18f);
        }
        expenseLabel.setText(StringUtils.formatNumber(sum));
        graphView.setEntries(nonEmptyCategories);

        // Each arrow is shown only when the logic reports another period in that direction for the
        // current mode; GONE also removes its space from the layout.
        if (monthlyMode) {
            if (getCloudLogic().hasNextMonthly()) {
                nextButton.setVisibility(View.VISIBLE);
            } else {
                nextButton.setVisibility(View.GONE);
            }
            if (getCloudLogic().hasPreviousMonthly()) {
                previousButton.setVisibility(View.VISIBLE);
            } else {
                previousButton.setVisibility(View.GONE);
            }
        } else {
            if (getCloudLogic().hasNextWeeklyDate()) {
                nextButton.setVisibility(View.VISIBLE);
            } else {
                nextButton.setVisibility(View.GONE);
            }
            if (getCloudLogic().hasPreviousWeek()) {
                previousButton.setVisibility(View.VISIBLE);
            } else {
                previousButton.setVisibility(View.GONE);
            }
        }
    }

    private RaldeVexGraphLogic getCloudLogic() {
        return getHostActivity().getLogicProvider().getRaldeVexGraphLogic();
    }

    /*
     * Internal methods
     */
    private void addTask(LogicTask task) {
        // A null task is ignored, so a logic call that starts nothing leaves the set unchanged.
        if (task != null) {
            tasks.add(task);
        }
    }

    /**
     * Loads the monthly or weekly graph depending on the current mode.
     */
    private void fetchGraphData() {
        reloadHost();
        LogicTask task;
        if (monthlyMode) {
            updateButtonStates(GraphType.GRAPH_MONTHLY);
            task = getCloudLogic().loadMonthlyGraphTask(this);
        } else {
            updateButtonStates(GraphType.GRAPH_WEEKLY);
            task = getCloudLogic().loadWeeklyGraphTask(this);
        }
        addTask(task);
    }

    private CardLogic getCardService() {
        return getHostActivity().getLogicProvider().getCardLogic();
    }

    // ######### CloudFavoriteListListener and related methods #########

    @Override
    public void onFavoriteListResult(ServiceErrorResult result, HhaApiMethod method) {
        // Also reached from loadGraphData with a created null error when the graph is not ready. A
        // result that needs login goes to the login flow and nothing reloads; an error that is not
        // a family-auth error shows a dialog whose OK button reloads the graph; a family-auth
        // error reloads at once.
        refreshHost();
        getCardService().setForceRefresh(false);
        if (getAuthLogic().isLoginRequired(result)) {
            AuthNavigator.handleLoginResult(getHostActivity(), getHostActivity().getLogicProvider(), result, AuthNavigator.createLoginCallback(getHostActivity()));
            return;
        }

        if (!result.isAuthFamilyError()) {
            DialogUtils.DialogAction2 data = new DialogUtils.DialogAction2(R.string.common_ok, new Object[0]) {
                @Override
                public void perform(DialogInterface dialog, Object... arguments) {
                    fetchGraphData();
                }
            };
            DialogUtils.showErrorWithButtons(getHostActivity(), result, null, data);
        } else {
            fetchGraphData();
        }
    }

    // ######### Overridden methods #########

    @Override
    protected void findViews() {
        // Base views come first; the summary views below come from the header inflated in
        // onCreateView, so that must already have run.
        super.findViews();
        categoryReportButton.setButtonState(2);
        graphView = (HhaPieGraphView) summaryView.findViewById(R.id.graph_category_view);
        yearLabel = (TextView) summaryView.findViewById(R.id.year_label);
        monthLabel = (TextView) summaryView.findViewById(R.id.month_label);
        expenseLabel = (TextView) summaryView.findViewById(R.id.expense_value);
        expenseLabel.setText("");

        // Without a root view, the list, adapters and arrows stay null, and later uses such as
        // updateGraph or bindClickListeners would throw a NullPointerException.
        View view = getView();
        if (view == null) {
            return;
        }
        categoryList = (ListView) view.findViewById(R.id.category_list);
        // The summary scrolls as the list's first row and cannot be selected.
        categoryList.addHeaderView(summaryView, null, false);
        categoryAdapter = new CategoryListAdapter(getHostActivity());
        categoryList.setAdapter(categoryAdapter);
        categoryList.setOnScrollListener(this);
        legendsGrid = (GridView) summaryView.findViewById(R.id.legends_grid_view);
        legendAdapter = new LegendAdapter(getHostActivity());
        legendsGrid.setAdapter(legendAdapter);
        previousButton = summaryView.findViewById(R.id.previous);
        nextButton = summaryView.findViewById(R.id.next);
    }

    @Override
    public void onTaskComplete(LogicTaskBase task) {
        super.onTaskComplete(task);
        // Completed tasks leave the set, so onPause cancels only unfinished ones.
        tasks.remove(task);
    }

    @Override
    protected boolean isEditable() {
        // onResume loads data and sets buttons only while the chart type is the pie graph.
        return getChartType() == AppScreen.PIE_GRAPH;
    }

    @Override
    protected void onCalendarDateSelected(DateTime d) {
        super.onCalendarDateSelected(d);
        // Jumps to the chosen date in the current mode.
        LogicTask task = monthlyMode ? getCloudLogic().moveMonthlyGraphTo(this, d) : getCloudLogic().moveWeeklyGraphTo(this, d);
        addTask(task);
    }

    @Override
    public void onLoginDataLoaded(ServiceErrorResult result) {
        refreshHost();
        // isAZZ02 results are only logged, a not-family-auth result shows an error, and anything
        // else draws the weekly range held by the logic.
        if (result.isAZZ02()) {
            LogFacade.debugTagged(getClass().getSimpleName(), "task is canceled");
        } else if (result.isNotAuthFamily()) {
            DialogUtils.showErrorData(getHostActivity(), result);
        } else {
            updateGraph(getCloudLogic().getWeeklyGraphRange());
        }
    }

    @Override
    public void onLoginDataRefreshed(ServiceErrorResult result) {
        refreshHost();
        // Same handling as onLoginDataLoaded, but draws the monthly range.
        if (result.isAZZ02()) {
            LogFacade.debugTagged(getClass().getSimpleName(), "task is canceled");
        } else if (result.isNotAuthFamily()) {
            DialogUtils.showErrorData(getHostActivity(), result);
        } else {
            updateGraph(getCloudLogic().getMonthlyGraphRange());
        }
    }

    @Override
    protected boolean saveComment(String comment) {
        // A saved comment reloads the graph data; a failed save changes nothing here.
        if (super.saveComment(comment)) {
            loadGraphData();
            return true;
        }
        return false;
    }

    @Override
    protected void selectMonthlyGraph() {
        super.selectMonthlyGraph();
        // After the base handling, the monthly graph is loaded and its task tracked.
        addTask(getCloudLogic().loadMonthlyGraphTask(this));
    }

    @Override
    protected void selectWeeklyGraph() {
        super.selectWeeklyGraph();
        addTask(getCloudLogic().loadWeeklyGraphTask(this));
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();
        // The arrows are assigned in findViews, so findViews must run before this or these calls
        // throw.
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPreviousPeriod();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNextPeriod();
            }
        });
    }

    // ######### RefreshListener and related methods #########

    @Override
    public void refresh() {
        // A refresh reruns the whole resume path, including the editable check and the data load.
        onResume();
    }

    // ######### Base lifecycle methods #########

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        this.context = context;
        application = (RakutenCardApplication)requireActivity().getApplication();
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(final LayoutInflater inflater, final @Nullable ViewGroup container, final @Nullable Bundle savedInstanceState) {
        getHostActivity().setRefreshListener(this);
        // The summary is inflated without a parent because findViews later adds it to the list as
        // a header, which is why the lint warning about a null root is suppressed.
        summaryView = inflater.inflate(R.layout.hha_graph_category_summary, null);
        return inflater.inflate(R.layout.hha_graph_category_sp, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        context = null;
    }

    @Override
    public void onPause() {
        // Every task still in the set is cancelled on pause; tasks leave the set only through
        // onTaskComplete.
        for (LogicTask task : tasks) {
            task.cancel();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isEditable()) {
            return;
        }

        // Marks the category graph button before loading.
        updateButtonStates(GraphType.GRAPH_CATEGORY);
        loadGraphData();
    }

    // ######### OnScrollListener methods #########

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Any change of scroll state hides the soft keyboard.
        ViewUtil.KeyboardUtil.hideKeyboard(getActivity());
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    // ######### Internal methods #########

    private void loadGraphData() {
        reloadHost();
        // When the logic reports the graph ready, data is requested with this fragment as
        // listener; otherwise a null error goes through onFavoriteListResult, which shows an error
        // or reloads.
        if (getCloudLogic().isGraphReady()) {
            getCloudLogic().requestGraphData(this);
        } else {
            onFavoriteListResult(ServiceErrorResult.createNullError(), HhaApiMethod.GET_HHA_GRAPH_DATA);
        }
    }
}
