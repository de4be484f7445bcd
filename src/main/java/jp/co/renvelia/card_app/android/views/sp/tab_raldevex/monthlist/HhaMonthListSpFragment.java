/*
 * Shows one month of household expense entries: a header with the month title, total, budget bar
 * and total colour, and a sortable list below it. Month changes from the buttons or swipes cancel
 * the pending task, disable the controls, step the current month held by getCloudSyncLogic() and
 * ask that logic to fetch the month's list. Every fetch reports back through onFavoriteListResult,
 * which either renders the month from cached data or, on an auth error, starts a login flow keyed
 * by a request code. onActivityResult retries the same fetch after login. The popup-menu items
 * fetch favourites, categories, budgets or dates, and the matching screen opens only when that
 * fetch's callback arrives. View references are looked up lazily by getters while a view exists
 * and are cleared in onDestroyView.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.monthlist;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.common.constants.AppConstants;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.NetworkUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.common.utils.ViewUtil;
import jp.co.renvelia.card_app.android.common.utils.ActivityResultUtils;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.raldevex.RaldeVexEntry;
import jp.co.renvelia.card_app.android.data.raldevex.RaldeVexSummary;
import jp.co.renvelia.card_app.android.logic.RaldeVexListLogic;
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationListener;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.CloudFavoriteListListener;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.RaldeVexCloudManager;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.enums.HhaApiMethod;
import jp.co.renvelia.card_app.android.logic.task.Cancelable;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountEntry;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountMonthSummary;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants;
import jp.co.renvelia.card_app.android.views.base.tab_raldevex.RaldeVexBaseFragment;
import jp.co.renvelia.card_app.android.views.common.ClickFeedbackHelper;
import jp.co.renvelia.card_app.android.views.common.LoginFlowHandler;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity;
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.secoundpassword.SecondPasswordSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.HhaRootSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.detail.cardstatement.HhaCardStatementDetailSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.detail.manualentry.HhaManualentryDetailSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.detail.receipt.child.HhaReceiptChildDetailSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.detail.receipt.parent.HhaReceiptParentDetailSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.search.calendar.HhaCalendarSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.search.conditionsetting.HhaSearchConditionSettingSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_others.raldevex.category.list.select.HhaCategoryListSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_others.raldevex.favoriteedit.FavoriteEditSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_others.raldevex.targetamountedit.HhaTargetAmountEditSpActivity;

/**
 * Serves as the listener for cloud fetch results, authentication events and the sort button, so
 * the logic objects and the view call back into this one fragment.
 */
public class HhaMonthListSpFragment
        extends RaldeVexBaseFragment
        implements CloudFavoriteListListener, AuthenticationListener, View.OnClickListener
{
    /**
     * Tag for the warning logged when a month-list fetch returns an error in onFavoriteListResult.
     */
    private static final String TAG = HhaMonthListSpFragment.class.getSimpleName();

    private final static int DEFAULT_REQUEST_CODE = 1;
    /**
     * View references below start null. Each is filled the first time its getter runs while
     * getView() is non-null, and all are reset to null in onDestroyView.
     */
    private View contentArea = null;
    private TextView dateValue = null;
    private TextView amountValue = null;
    private TextView budgetTitleLabel = null;
    private TextView budgetAmountLabel = null;
    private ProgressBar budgetStatusBar = null;
    private ViewGroup prevButtonLayout = null;
    private ViewGroup nextButtonLayout = null;
    private ViewGroup refreshButton = null;

    private ViewGroup expenseListLayout = null;
    private View sortButton;
    private TextView sortButtonLabel = null;

    /**
     * Cancelled and cleared by cancelTask, which runs before every reload through prepareReload
     * and again when the view is destroyed.
     */
    private Cancelable pendingTask = null;

    /**
     * Created lazily by getExpenseList over the list layout. It holds the list state that
     * loadCachedData fills and the render methods read.
     */
    private HhaExpenseListController expenseList = null;

    /**
     * Set in onAttach from the host activity's application object.
     */
    private RakutenCardApplication app = null;

    // indicate we are in load "current" month for viewing under background, do not show error msg
    private boolean suppressError = false;

    // indicate force refresh from server (mainly upon date change or force refresh from UI)
    boolean forceRefresh = false;

    /**
     * Called from onViewCreated, after the view is set, so every getter here finds its view. Each
     * handler routes into month navigation, refresh, sort, entry detail or swipe handling.
     */
    private void bindListeners() {
        // renderSummary shows this layout only while isOldestMonth() holds, which is the same
        // condition goNextMonth checks before it steps.
        getPrevButtonLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HhaMonthListSpFragment.this.goNextMonth();
            }
        });
        // Shown only while isLatestMonth() holds, matching the check in goPrevMonth, so a visible
        // button always leads to a month change.
        getNextButtonLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HhaMonthListSpFragment.this.goPrevMonth();
            }
        });
        getRefreshButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before requestData so fetchHouseholdList receives true. It stays true until
                // the month-list result comes back in onFavoriteListResult.
                HhaMonthListSpFragment.this.forceRefresh = true;
                HhaMonthListSpFragment.this.requestData();
            }
        });

        getSortButton().setOnClickListener(this);

        // A tapped row is passed to openEntryDetail, which chooses the detail screen from the
        // entry's type.
        getExpenseList().setItemSelectedListener(new HhaExpenseListController.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RaldeVexEntry item) {
                HhaMonthListSpFragment.this.openEntryDetail(item);
            }
        });
        // One listener instance serves both the content area and the list view, so a fling on
        // either one changes the month the same way.
        ClickFeedbackHelper.FlingListener flingListener = new ClickFeedbackHelper.FlingListener() {
            @Override
            public boolean onSwipe(float x, float y) {
                return HhaMonthListSpFragment.this.onSwipe(x, y);
            }
        };

        ClickFeedbackHelper.attachFlingListener(getContentArea(), flingListener);
        ClickFeedbackHelper.attachListFlingListener(getExpenseList().getListView(), flingListener);

    }

    /**
     * Returns false when offline and shows the EZZ01 message dialog first. Callers then skip their
     * fetch, so no request is sent and no callback arrives.
     */
    private boolean isNetworkAvailable() {
        boolean available = NetworkUtils.isNetworkAvailable(getContext());
        if (!available) {
            DialogUtils.showMessageDialog(getHostActivity(), ResultCode.EZZ01.toString());
        }

        return available;
    }

    /**
     * Only the horizontal component decides the direction, and the vertical value is ignored. For
     * example, x = -120 calls goPrevMonth, while x = 0 or x = 80 calls goNextMonth. It always
     * returns true, so the gesture counts as handled even when the month check inside refuses to
     * step.
     */
    private boolean onSwipe(float x, float y) {
        if (x < 0) {
            goPrevMonth();
        }
        else {
            goNextMonth();
        }
        return true;
    }

    /**
     * Picks a detail activity from the entry's runtime type and point count, and stores the entry
     * on the sync logic first so the detail screen can read it. When no branch matches,
     * targetActivityClass stays null and nothing opens.
     */
    private void openEntryDetail(RaldeVexEntry item) {
        Class<?> targetActivityClass = null;

        // Checked first, so an editable AccountEntry always goes to the receipt child detail and
        // never reaches the record branch.
        if (item.isEditable() && item instanceof AccountEntry) {
            getCloudSyncLogic().setCurrentDetail((AccountEntry) item);
            targetActivityClass = HhaReceiptChildDetailSpActivity.class;
        } else if (item instanceof jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry) {
            // The fully qualified name is needed because the imported data-layer RaldeVexEntry has
            // the same simple name as this model class.
            jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry record = (jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry) item;
            // reset when open detail screen
            getCloudSyncLogic().resetFlags();
            getCloudSyncLogic().setCurrentRecord(record);
            Integer pointCount = record.getPointCount();

            // The Integer is unboxed for each comparison with the input-method values. Card,
            // manual and receipt map to three different screens, and any other value opens
            // nothing.
            if (pointCount == AppConstants.InputMethod.CARD.getIntValue()) {
                targetActivityClass = HhaCardStatementDetailSpActivity.class;
            } else if (pointCount == AppConstants.InputMethod.MANUAL.getIntValue()) {
                // Only the manual-entry path records the session screen before opening its
                // activity.
                getSessionLogic().setScreen(RaldeVexListLogic.RaldeVexScreen.HHA_DETAIL_HAND);
                targetActivityClass = HhaManualentryDetailSpActivity.class;
            } else if (pointCount == AppConstants.InputMethod.RECEIPT.getIntValue()) {
                targetActivityClass = HhaReceiptParentDetailSpActivity.class;
            }
        }

        if (targetActivityClass != null) {
            getHostActivity().openActivity(targetActivityClass);
        }
    }

    /**
     * Steps back only while isLatestMonth() is true. The order matters: prepareReload cancels and
     * disables, the shared month is decremented, requestData fetches the new month key and
     * re-enables the controls, and showEmpty then blanks the header and list until the result
     * arrives.
     */
    private void goPrevMonth() {
        if (getCloudSyncLogic().isLatestMonth()) {
            this.prepareReload();
            getCloudSyncLogic().getCurrentMonth().decrementMonth();
            this.requestData();
            // Runs after the decrement, so resetSummaryViews shows the new month's title from
            // getCurrentMonthTitle while the fetch is still pending.
            this.showEmpty();
        }
    }

    /**
     * The category screen opens later, from the GET_HHA_CATEGORY_LIST result in
     * onFavoriteListResult, and only if the fetch did not fail with an auth error.
     */
    private void openCategoryList() {
        if (isNetworkAvailable()) {
            getHostActivity().hideProgress();
            getCloudFeatureLogic().fetchCategoriesFromCloud(this);
        }
    }

    /**
     * The calendar opens from the GET_HHA_SPECIFIC_DATES result rather than here.
     */
    private void openSpecificDates() {
        if (isNetworkAvailable()) {
            getHostActivity().hideProgress();
            getCloudCardLogic().fetchSpecificDates(this);
        }
    }

    /**
     * Opens the bulk-edit screen directly, with no fetch first.
     */
    private void openBulkEdit() {
        this.navigateToClass(HhaMonthListBulkEditActivity.class);
    }

    /**
     * Unlike the other popup fetches, this one has no connectivity check. The favourites screen
     * opens on the GET_HHA_FAVORITE_LIST result.
     */
    private void openFavoriteList() {
        getHostActivity().hideProgress();
        getCloudSettingLogic().fetchFavoriteList(this);
    }

    /**
     * Opens the search-condition screen directly, with no fetch first.
     */
    private void openSearchConditions() {
        this.navigateToClass(HhaSearchConditionSettingSpActivity.class);
    }

    /**
     * The budget-edit screen opens on the GET_HHA_BUDGET_LIST result.
     */
    private void openBudgetList() {
        if (isNetworkAvailable()) {
            getHostActivity().hideProgress();
            getRaldeVexLogic().fetchBudgetListAsync(this);
        }
    }

    /**
     * Records an analytics event, then offers five sort options.
     */
    private void showSortDialog() {
        getHostActivity().trackEvent(AnalyticsConstants.AnalyticsEvent2.hhaListSort, AnalyticsConstants.AnalyticsCategory.household);

        // Each action is built from a sort type's text resource. perform recovers the type from
        // that resource id through fromTextRes and passes it to applySort.
        class SortAction extends DialogUtils.DialogAction2 {
            SortAction(AppConstants.HhaSortType e) {
                super(e.getTextRes());
            }

            @Override
            public void perform(DialogInterface dialog, Object[] object) {
                int e = getTextResId();
                AppConstants.HhaSortType sort = AppConstants.HhaSortType.fromTextRes(e);
                HhaMonthListSpFragment.this.applySort(sort);
            }
        }

        DialogUtils.showAlertDialog(getHostActivity(),
                R.string.hha_sort_title, 0,
                true,
                DialogUtils.cancelButton,
                null,
                new SortAction(AppConstants.HhaSortType.DATE_DESCEND),
                new SortAction(AppConstants.HhaSortType.DATE_ASCEND),
                new SortAction(AppConstants.HhaSortType.AMOUNT_DESCEND),
                new SortAction(AppConstants.HhaSortType.AMOUNT_ASCEND),
                new SortAction(AppConstants.HhaSortType.NAME)
        );
    }

    private void goNextMonth() {
        if (getCloudSyncLogic().isOldestMonth()) {
            this.prepareReload();
            getCloudSyncLogic().getCurrentMonth().incrementMonth();
            this.requestData();
            this.showEmpty();
        }
    }

    /**
     * Sorts the current list state in place and saves the order on the sync logic, so later loads
     * in loadCachedData and updateFromData use it too. The label and list are then updated. The
     * list state must already exist, which loadCachedData ensures after the first load.
     */
    private void applySort(AppConstants.HhaSortType sort) {
        RaldeVexSummary summary = getExpenseList().getListState();
        summary.sort(sort);
        getCloudSyncLogic().setSortOrder(sort);
        getSortButtonLabel().setText(sort.getTextRes());
        getExpenseList().setListState(summary);
        getExpenseList().loadList(sort);
    }

    /**
     * Must run before the shared month changes, so a task still working on the old month is
     * cancelled. Controls stay disabled until requestData or onResume enables them again.
     */
    private void prepareReload() {
        cancelTask();
        setControlsEnabled(false);
    }

    /**
     * Loads the selected month's records and summary into the expense list state;
     * the "current" month is requested from the server instead.
     */
    private void loadCachedData() {
        // For the "current" key nothing is read from the cache. A server request starts with
        // suppressError set, so a background failure shows no dialog, and the list state is left
        // unchanged.
        String monthKey = DateUtil.formatHouseholdMonth(getCloudSyncLogic().getCurrentMonth());
        if ("current".equals(monthKey)) {
            this.suppressError = true;
            this.requestData();
            return;
        }

        // Both the month summary and its records are read from data already held by the sync
        // logic, keyed by the same month string.
        AccountMonthSummary scroller = getCloudSyncLogic().getMonthSummary(monthKey);
        List<jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry> items = getCloudSyncLogic().getRecordsByMonth(monthKey);

        RaldeVexSummary summary = getExpenseList().getListState();
        // Reuses the controller's existing state when there is one, and only creates a fresh
        // summary on the first load.
        if (summary == null) {
            summary = new RaldeVexSummary();
        }
        // When the records are null, the items, sorting and sort-button state are left as they
        // were, but the account summary below is still replaced.
        if (items != null) {
            // The records are copied into a new ArrayList, then sorted by the saved order, so
            // sorting never reorders the logic's own list.
            summary.setItems(new ArrayList<RaldeVexEntry>(items));
            summary.sort(getCloudSyncLogic().getSortOrder());
            // An empty month disables the sort button, and any other month enables it.
            if (CollectionUtils.isEmpty(items)) {
                getSortButton().setEnabled(false);
            } else {
                getSortButton().setEnabled(true);
            }
            getSortButtonLabel().setText(getCloudSyncLogic().getSortOrder().getTextRes());
        }
        summary.setAccount(scroller);
        getExpenseList().setListState(summary);
    }

    /**
     * Runs after a month-list result and on resume. It loads cached data into the list state,
     * restores each row's hidden and checked state, redraws the list in the saved order, logs the
     * screen, then renders the header or the empty state.
     */
    private void updateFromData() {
        loadCachedData();
        RaldeVexSummary summary = getExpenseList().getListState();
        summary.restoreHiddenState();
        summary.restoreCheckedState();
        expenseList.refreshList(getCloudSyncLogic().getSortOrder());
        trackScreen(summary);
        renderOrHide(summary);
    }

    /**
     * Re-enables the controls before the fetch rather than after its result. The month key comes
     * from the same shared month that goPrevMonth and goNextMonth change, and the result arrives
     * as GET_HHA_LIST in onFavoriteListResult.
     */
    private void requestData() {
        reloadHost();
        setControlsEnabled(true);

        String monthKey = DateUtil.formatHouseholdMonth(getCloudSyncLogic().getCurrentMonth());
        getCloudSyncLogic().fetchHouseholdList(monthKey, this, forceRefresh);
    }

    /**
     * The screen is logged only when the summary has non-empty month text. That text is put into
     * the hhaList analytics template through String.format.
     */
    private void trackScreen(RaldeVexSummary summary) {
        String screen = StringUtils.nullIfEmpty(summary.getMonthText());
        if (screen != null) {
            getHostActivity().trackScreen(String.format(AnalyticsConstants.AnalyticsEvent2.hhaList.getValue(), screen), AnalyticsConstants.AnalyticsCategory.household);
        }
    }

    /**
     * Re-bound on every setHostActivity call, so the popup menu of the current host always routes
     * to this fragment. Items without a case do nothing.
     */
    private void bindActivityActions(HhaRootSpActivity activity) {
        activity.setOnPopupItemSelectedListener(new HhaListPopupMenu.OnPopupItemSelectedListener() {
            @Override
            public void onItemSelected(HhaListPopupMenu.PopupItem item) {
                switch (item) {
                    case SEARCH:
                        HhaMonthListSpFragment.this.openSearchConditions();
                        break;
                    case DATE:
                        HhaMonthListSpFragment.this.openSpecificDates();
                        break;
                    case EDIT:
                        HhaMonthListSpFragment.this.openBulkEdit();
                        break;
                    case SETTING:
                        HhaMonthListSpFragment.this.openBudgetList();
                        break;
                    case CATEGORY:
                        HhaMonthListSpFragment.this.openCategoryList();
                        break;
                    case LIST:
                        HhaMonthListSpFragment.this.openFavoriteList();
                        break;
                }
            }
        });
    }

    /**
     * Fills the header from one summary; a null summary leaves it untouched.
     */
    private void renderSummary(RaldeVexSummary summary) {
        if (summary == null) {
            return;
        }
        // Blank month text falls back to the sync logic's current-month title, so the date label
        // is never left empty.
        getDateValue().setText(StringUtils.isBlank(summary.getMonthText()) ? getCloudSyncLogic().getCurrentMonthTitle() : summary.getMonthText());

        getAmountValue().setText(summary.getFormattedTotal());

        if (summary.hasAllowance()) {
            getBudgetTitleLabel().setText(R.string.household_budget);
            getBudgetAmountLabel().setText(summary.getFormattedAllowance());
            // The bar's own maximum is passed in, so the scaled amount is already in the bar's
            // range. With no allowance, the bar resets to 0 and the "none" text is shown instead.
            getBudgetStatusBar().setProgress(summary.scaleAmount(getBudgetStatusBar().getMax()));
        } else {
            getBudgetTitleLabel().setText(R.string.empty);
            getBudgetAmountLabel().setText(R.string.household_budget_none);
            getBudgetStatusBar().setProgress(0);
        }

        // The total turns red when the summary reports it is over the allowance, and stays black
        // otherwise, including when there is no allowance.
        int color = summary.isOverAllowance() ?
                ContextCompat.getColor(getContext(), R.color.rc_red_1) :
                ContextCompat.getColor(getContext(), R.color.rc_black_1);
        getAmountValue().setTextColor(color);

        RaldeVexCloudManager m = getCloudSyncLogic();
        // INVISIBLE keeps each button's space in the layout, so the header does not shift as
        // months change. The conditions match the checks in goNextMonth and goPrevMonth.
        getPrevButtonLayout().setVisibility(m.isOldestMonth() ? View.VISIBLE : View.INVISIBLE);
        getNextButtonLayout().setVisibility(m.isLatestMonth() ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * Draws the list in the saved sort order only when there is a summary. Otherwise it falls back
     * to the blank header and empty list.
     */
    private void renderOrHide(RaldeVexSummary summary) {
        if (summary != null) {
            renderSummary(summary);
            getExpenseList().loadList(getCloudSyncLogic().getSortOrder());
        }
        else {
            this.showEmpty();
        }
    }

    /**
     * Nulls the field after cancelling, so calling it again, for example from onDestroyView after
     * prepareReload, does nothing.
     */
    private void cancelTask() {
        if (pendingTask != null) {
            pendingTask.cancel();
            pendingTask = null;
        }
    }

    /**
     * Blanks every header value but keeps the month title. The buttons are disabled rather than
     * hidden here, using the same month checks as renderSummary.
     */
    private void resetSummaryViews() {
        RaldeVexCloudManager m = getCloudSyncLogic();
        getDateValue().setText(m.getCurrentMonthTitle());
        getAmountValue().setText(R.string.empty);
        getBudgetTitleLabel().setText(R.string.empty);
        getBudgetAmountLabel().setText(R.string.empty);
        getBudgetStatusBar().setProgress(0);

        ViewUtil.setEnabledRecursive(getPrevButtonLayout(), m.isOldestMonth());
        ViewUtil.setEnabledRecursive(getNextButtonLayout(), m.isLatestMonth());
    }

    /**
     * Used while a month is loading and when there is no summary. The empty list keeps the saved
     * sort order.
     */
    private void showEmpty() {
        resetSummaryViews();
        getExpenseList().resetList(getCloudSyncLogic().getSortOrder());
    }

    /**
     * Each getter returns null before a view exists, hence the null checks. Disabling also hides
     * the list container, so stale rows are not shown during a reload.
     */
    private void setControlsEnabled(boolean enabled) {
        if (getRefreshButton() != null) {
            getRefreshButton().setEnabled(enabled);
        }

        if (getExpenseList() != null) {
            getExpenseList().setContainerVisible(enabled);
        }
    }

    /**
     * When no view is attached, this returns the cached field, which is null after onDestroyView.
     * Otherwise it looks the view up once and caches it. The view getters below follow the same
     * pattern.
     */
    private TextView getAmountValue() {
        View view = getView();
        if (view == null) {
            return amountValue;
        } else if (amountValue == null) {
            amountValue = view.findViewById(R.id.hha_specific_amount_value);
        }
        return amountValue;
    }

    private TextView getBudgetAmountLabel() {
        View view = getView();
        if (view == null) {
            return budgetAmountLabel;
        } else if (budgetAmountLabel == null) {
            budgetAmountLabel = view.findViewById(R.id.hha_specific_budget_amount_label);
        }
        return budgetAmountLabel;
    }

    private ProgressBar getBudgetStatusBar() {
        View view = getView();
        if (view == null) {
            return budgetStatusBar;
        } else if (budgetStatusBar == null) {
            budgetStatusBar = view.findViewById(R.id.hha_specific_budget_status_bar);
        }
        return budgetStatusBar;
    }

    private TextView getBudgetTitleLabel() {
        View view = getView();
        if (view == null) {
            return budgetTitleLabel;
        } else if (budgetTitleLabel == null) {
            budgetTitleLabel = view.findViewById(R.id.hha_specific_budget_title_label);
        }
        return budgetTitleLabel;
    }


    /**
     * Read only by getExpenseList, as the container the controller wraps.
     */
    private ViewGroup getExpenseListLayout() {
        View view = getView();
        if (view == null) {
            return expenseListLayout;
        } else if (expenseListLayout == null) {
            expenseListLayout = view.findViewById(R.id.hha_specific_expense_list_layout);
        }
        return expenseListLayout;
    }

    /**
     * Returns null until a view exists, and is rebuilt for each new view because onDestroyView
     * clears the field.
     */
    private HhaExpenseListController getExpenseList() {
        if (expenseList == null && getView() != null) {
            expenseList = new HhaExpenseListController(getExpenseListLayout(), false, true);
        }
        return expenseList;
    }

    // View control methods

    private ViewGroup getNextButtonLayout() {
        View view = getView();
        if (view == null) {
            return nextButtonLayout;
        } else if (nextButtonLayout == null) {
            nextButtonLayout = view.findViewById(R.id.hha_specific_next_button_layout);
        }
        return nextButtonLayout;
    }

    private ViewGroup getPrevButtonLayout() {
        View view = getView();
        if (view == null) {
            return prevButtonLayout;
        } else if (prevButtonLayout == null) {
            prevButtonLayout = view.findViewById(R.id.hha_specific_prev_button_layout);
        }
        return prevButtonLayout;
    }

    private ViewGroup getRefreshButton() {
        View view = getView();
        if (view == null) {
            return refreshButton;
        } else if (refreshButton == null) {
            refreshButton = view.findViewById(R.id.hha_specific_refresh_button);
        }
        return refreshButton;
    }

    private View getContentArea() {
        View view = getView();
        if (view == null) {
            return contentArea;
        } else if (contentArea == null) {
            contentArea = view.findViewById(R.id.content_arealayout);
        }
        return contentArea;
    }

    /**
     * Same lazy lookup as the other getters, but it calls getView() twice instead of keeping a
     * local reference.
     */
    private View getSortButton() {
        if (sortButton == null && getView() != null) {
            sortButton = getView().findViewById(R.id.hha_specific_sort_button);
        }
        return sortButton;
    }

    private TextView getSortButtonLabel() {
        View view = getView();
        if (view == null) {
            return sortButtonLabel;
        } else if (sortButtonLabel == null) {
            sortButtonLabel = view.findViewById(R.id.hha_specific_sort_button_label);
        }
        return sortButtonLabel;
    }

    private TextView getDateValue() {
        View view = getView();
        if (view == null) {
            return dateValue;
        } else if (dateValue == null) {
            dateValue = view.findViewById(R.id.hha_specific_date_value);
        }
        return dateValue;
    }

    /* SP callbacks */

    @Override
    public void onLoginRequired() {
        // Opens the login screen directly when the auth logic reports that login is needed.
        navigateToClass(LoginSpActivity.class);
    }

    /* -------- Function call back methods ----------- */

    @Override
    public void onFavoriteListResult(ServiceErrorResult result, HhaApiMethod method) {
        refreshHost();

        View view = getView();
        if (view == null) {
            return;
        } else {
            setControlsEnabled(true);
        }

        // Each method starts the login flow with its own request code ordinal. onActivityResult
        // maps that number back to the RequestCode value and repeats the same fetch once login
        // succeeds.
        if (getAuthLogic().isAuthError(result)) {
            switch (method) {
                case GET_HHA_LIST:
                    LoginFlowHandler.startLoginFlow(getHostActivity(), getHostActivity().getApplication2(), HhaRootSpActivity.RequestCode.PREPARE_FOR_HHA_LIST.ordinal(), result);
                    break;

                case GET_HHA_FAVORITE_LIST:
                    LoginFlowHandler.startLoginFlow(getHostActivity(), getHostActivity().getApplication2(), HhaRootSpActivity.RequestCode.PREPARE_FOR_FAVORITE_LIST.ordinal(), result);
                    break;

                case GET_HHA_CATEGORY_LIST:
                    LoginFlowHandler.startLoginFlow(getHostActivity(), getHostActivity().getApplication2(), HhaRootSpActivity.RequestCode.PREPARE_FOR_CATEGORY_LIS.ordinal(), result);
                    break;

                case GET_HHA_BUDGET_LIST:
                    LoginFlowHandler.startLoginFlow(getHostActivity(), getHostActivity().getApplication2(), HhaRootSpActivity.RequestCode.PREPARE_FOR_BUDGET_LIST.ordinal(), result);
                    break;

                case GET_HHA_SPECIFIC_DATES:
                    LoginFlowHandler.startLoginFlow(getHostActivity(), getHostActivity().getApplication2(), HhaRootSpActivity.RequestCode.PREPARE_FOR_SPECIFIC_DATES.ordinal(), result);
                    break;
            }
        } else {

            switch (method) {
                case GET_HHA_LIST:
                    // Renders whatever cached data exists even when the fetch failed. The error
                    // dialog appears only when the error is not of the auth-family kind,
                    // suppressError is clear, and no dialog is already showing.
                    updateFromData();

                    if (!result.isAuthFamilyError() && !this.suppressError) {
                        LogFacade.warnTagged(TAG, "HhaMonthListSpFragment didGetHhaApiData failed:" + result.getDialogMessage(getHostActivity()));
                        if (!DialogUtils.isDialogShowing(getHostActivity())) {
                            DialogUtils.showErrorData(getHostActivity(), result);
                        }
                    }

                    this.forceRefresh = false; // サーバからデータを取得した後このフラッグを戻す
                    // Cleared here so the next load the user triggers reports its errors again.
                    this.suppressError = false;
                    break;

                case GET_HHA_FAVORITE_LIST:
                    navigateToClass(FavoriteEditSpActivity.class);
                    break;

                case GET_HHA_CATEGORY_LIST:
                    navigateToClass(HhaCategoryListSpActivity.class);
                    break;

                case GET_HHA_BUDGET_LIST:
                    navigateToClass(HhaTargetAmountEditSpActivity.class);
                    break;

                case GET_HHA_SPECIFIC_DATES:
                    navigateToClass(HhaCalendarSpActivity.class);
                    break;
            }
        }
    }

    @Override
    public void setHostActivity(HhaRootSpActivity activity) {
        // The superclass stores the host first, then the popup listener is bound to that host.
        super.setHostActivity(activity);
        // 更新popupitem listener
        bindActivityActions(activity);
    }

    @Override
    public void onAuthSuccess() {
        // A successful authentication moves on to the second-password screen.
        navigateToClass(SecondPasswordSpActivity.class);
    }

    /**
     * Authentication failure has no handling here.
     */
    @Override
    public void onAuthFailure() {
    }


    /**
     * On RESULT_OK the request code maps back to a RequestCode value, falling back to
     * DEFAULT_CODE, which has no case and does nothing. The ADD codes open new-entry screens. The
     * PREPARE codes hide progress and rerun the fetch that hit the auth error, whose result again
     * comes through onFavoriteListResult.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            HhaRootSpActivity.RequestCode result = ActivityResultUtils.fromRequestCode(requestCode, HhaRootSpActivity.RequestCode.DEFAULT_CODE);
            switch (result) {
                case ADD_MANUAL:
                    getHostActivity().openActivity(HhaManualentryDetailSpActivity.class);
                    break;
                case ADD_RECEIPT:
                    getHostActivity().openActivity(HhaReceiptParentDetailSpActivity.class);
                    break;

                case PREPARE_FOR_HHA_LIST:
                    getHostActivity().hideProgress();
                    this.requestData();
                    break;

                case PREPARE_FOR_FAVORITE_LIST:
                    getHostActivity().hideProgress();
                    getCloudSettingLogic().fetchFavoriteList(this);
                    break;

                case PREPARE_FOR_CATEGORY_LIS:
                    getHostActivity().hideProgress();
                    getCloudFeatureLogic().fetchCategoriesFromCloud(this);
                    break;

                case PREPARE_FOR_BUDGET_LIST:
                    getHostActivity().hideProgress();
                    getRaldeVexLogic().fetchBudgetListAsync(this);
                    break;

                case PREPARE_FOR_SPECIFIC_DATES:
                    getHostActivity().hideProgress();
                    getCloudCardLogic().fetchSpecificDates(this);
                    break;
            }
        }
        else {
            // Any result other than OK clears the current record and detail, so a cancelled detail
            // screen leaves no selection behind for the next one.
            getCloudSyncLogic().setCurrentRecord(null);
            getCloudSyncLogic().setCurrentDetail(null);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Read from the activity during attach, so the field is set before any view callback runs.
        app = (RakutenCardApplication) this.requireActivity().getApplication();
    }

    @Override
    public void onClick(View view) {
        // Only the sort button has this fragment as its click listener, but the id check keeps
        // other views from opening the dialog.
        if (view.getId() == R.id.hha_specific_sort_button) {
            showSortDialog();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.hha_monthlist_sp, container, false);
    }

    @Override
    public void onDestroyView() {
        // Cancels first so no pending task outlives the view. Every cached reference is then
        // cleared, so the next view is looked up fresh by the getters.
        this.cancelTask();

        this.contentArea = null;
        this.dateValue = null;
        this.amountValue = null;
        this.budgetTitleLabel = null;
        this.budgetAmountLabel = null;
        this.budgetStatusBar = null;

        this.prevButtonLayout = null;
        this.nextButtonLayout = null;
        this.refreshButton = null;
        this.expenseListLayout = null;

        this.sortButton = null;
        this.sortButtonLabel = null;
        this.pendingTask = null;
        this.expenseList = null;

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // prepareReload disables the controls first. Each branch then enables them again, either
        // through requestData or explicitly after rendering from held data. Nothing is loaded
        // while the app waits to resume (unlock or login in progress).
        if (!getLogicComponent().isResumeRequired()) {
            // prepare reload state which disable all
            this.prepareReload();

            // A pending load goes to the server with suppressError set, so a failure during resume
            // shows no dialog. Otherwise the held data is rendered right away and the controls are
            // enabled again.
            if (getCloudSyncLogic().isLoadPending()) {
                this.suppressError = true;
                this.requestData();
            } else {
                this.updateFromData();
                this.setControlsEnabled(true);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // super runs first, and getView() already returns the new view at this point, so
        // bindListeners can find every control.
        this.bindListeners();
    }
}
