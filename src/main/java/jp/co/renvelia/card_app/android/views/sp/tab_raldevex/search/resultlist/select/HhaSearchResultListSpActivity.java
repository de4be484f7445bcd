/*
 * Lists household entries for the current view mode (one date's records in calendar mode, the
 * stored search results in tag mode) and lets the user sort them. An edit mode adds per-row and
 * select-all checkboxes, and checked rows can be deleted or given a new category in bulk.
 * reloadList builds a new adapter from the cloud sync object each time edit mode flips or a list
 * reload succeeds, and the check flags stay on the entry objects themselves. A category change
 * runs through a category fetch (onFavoriteListResult), then the category screen, then a
 * registration task whose outcome reaches onResultReceived; an auth error sends the user through
 * the login flow first. currentScreen records which analytics screen onResume reports.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.search.resultlist.select;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.constants.AppConstants;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.KeyEventUtils;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.ListCallback;
import jp.co.renvelia.card_app.android.logic.ResultCallback;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.CloudFavoriteListListener;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.RaldeVexCloudManager;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.enums.HhaApiMethod;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountEntry;
import jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.common.LoginFlowHandler;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.category.HhaInputCategorySpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.monthlist.HhaMonthListAdapter;

public class HhaSearchResultListSpActivity extends BaseActivity
        implements View.OnClickListener, HhaMonthListAdapter.OnAccessoryClickListener, ResultCallback, ListCallback, CloudFavoriteListListener {

    /**
     * These two request codes tell apart, in onActivityResult, the category picker and the login
     * flow.
     */
    protected final static int REQUEST_CODE_INPUT_CATEGORY = 200;
    private static final int REQUEST_CODE_AUTH = 1;
    private LinearLayout selectAllLayout;
    private LinearLayout noResultLayout;
    private CheckBox selectAllCheckBox;
    private ListView editListView;
    private HhaSearchResultListAdapter listAdapter;
    private ViewGroup bulkButtonsLayout = null;
    /**
     * Controls the select-all row, bulk button visibility, the adapter's selection mode and
     * whether cell clicks toggle checks; the edit button flips it and onListLoaded sets it back to
     * false.
     */
    private boolean editMode = false;

    /**
     * Set by reloadList and reported in onResume; the sort screen is tracked separately when the
     * sort button is clicked.
     */
    private Analytics.AnalyticsEvent currentScreen = SCREEN_TAG_RESULT;
    private static final Analytics.AnalyticsEvent SCREEN_TAG_RESULT = Analytics.AnalyticsEvent.hhaListSearchTagResult;
    private static final Analytics.AnalyticsEvent SCREEN_TAG_RESULT_EDIT = Analytics.AnalyticsEvent.hhaListSearchTagResultEdit;
    private static final Analytics.AnalyticsEvent SCREEN_TAG_RESULT_SORT = Analytics.AnalyticsEvent.hhaListSearchTagResultSort;
    private static final Analytics.AnalyticsEvent SCREEN_TAG_NO_RESULT = Analytics.AnalyticsEvent.hhaListSearchTagNoResult;

    /**
     * Copies the select-all checkbox's current state to every row, so the checkbox must already
     * hold the wanted state; the row-layout click case flips it before calling.
     */
    private void applySelectAll() {
        for (jp.co.renvelia.card_app.android.data.raldevex.RaldeVexEntry item : listAdapter.getItems()) {
            item.setChecked(selectAllCheckBox.isChecked());
        }
        listAdapter.setItems(listAdapter.getItems());
        listAdapter.notifyDataSetChanged();

        // Checking all rows enables the bulk buttons and clearing all rows disables them.
        updateBulkButtons();
    }

    private void showSortDialog() {
        // Each button stores only its text resource, and the sort type is recovered from that
        // resource with fromTextRes, so each HhaSortType needs its own text.
        class SortButton extends DialogUtils.DialogButton {
            SortButton(AppConstants.HhaSortType order) { super(order.getTextRes()); }
            @Override public void onButtonClick(DialogInterface dlg, Object[] args) {
                AppConstants.HhaSortType order = AppConstants.HhaSortType.fromTextRes(getTextResId());
                HhaSearchResultListSpActivity.this.sortItems(order);
            }
        }
        // Offers five orders; choosing one calls sortItems with that order.
        DialogUtils.showListDialog(HhaSearchResultListSpActivity.this,
                R.string.hha_sort_title, 0, true,
                DialogUtils.DEFAULT_LISTENER, null,
                new SortButton(AppConstants.HhaSortType.DATE_DESCEND),
                new SortButton(AppConstants.HhaSortType.DATE_ASCEND),
                new SortButton(AppConstants.HhaSortType.AMOUNT_DESCEND),
                new SortButton(AppConstants.HhaSortType.AMOUNT_ASCEND),
                new SortButton(AppConstants.HhaSortType.NAME));
    }

    /**
     * Stops at the first checked row; with no rows, or none checked, hasSelectedItem stays false
     * and the bulk buttons are disabled.
     */
    private void updateBulkButtons() {
        boolean hasSelectedItem = false;
        for (jp.co.renvelia.card_app.android.data.raldevex.RaldeVexEntry item : listAdapter.getItems()) {
            if (item.isChecked()) {
                hasSelectedItem = true;
                break;
            }
        }

        // 編集モードの時のみ表示する。
        if (editMode) {
            getBulkButtonsLayout().setVisibility(View.VISIBLE);
        } else {
            getBulkButtonsLayout().setVisibility(View.GONE);
        }
        // 選択中の項目がある場合のみ下記ボタンを有効にする。
        KeyEventUtils.setChildrenEnabled(getBulkButtonsLayout(), hasSelectedItem);
    }

    /**
     * Looked up once and cached, since updateBulkButtons runs on every reload and on every cell
     * click.
     */
    private ViewGroup getBulkButtonsLayout() {
        if (bulkButtonsLayout == null) {
            bulkButtonsLayout = findViewById(R.id.hha_specific_bulk_buttons_layout);
        }

        return bulkButtonsLayout;
    }

    private void setupHeader() {
        setHeaderLeftButtonVisibility(View.VISIBLE);
        setHeaderRightButtonVisibility(View.GONE);
        setTitle(R.string.household_search_result_header);
        ViewGroup headerRightLayout = getRightView();
        // With a root given, inflate attaches the layout to that new FrameLayout and returns the
        // FrameLayout, so it is the wrapper holding the sort and edit buttons that goes into the
        // header's right area.
        View rightLayout = getLayoutInflater().inflate(R.layout.hha_search_edit_list_right_header_area, new FrameLayout(this));
        ImageButton sortBtn = rightLayout.findViewById(R.id.hha_search_edit_list_sort_button);
        sortBtn.setOnClickListener(this);
        ImageButton editBtn = rightLayout.findViewById(R.id.hha_search_edit_list_edit_button);
        editBtn.setOnClickListener(this);
        headerRightLayout.addView(rightLayout);
    }

    private void initViews() {
        selectAllLayout = findViewById(R.id.selectAll_arealayout);
        selectAllCheckBox = findViewById(R.id.selectAll_checkbox);
        selectAllCheckBox.setOnClickListener(this);
        // Both the checkbox and its surrounding row take clicks; onClick treats them differently
        // because a checkbox click has already flipped the checkbox.
        findViewById(R.id.selectAll_LinearLayout).setOnClickListener(this);

        noResultLayout = findViewById(R.id.house_search_no_result_layout);

        findViewById(R.id.hha_specific_bulk_edit_category_button).setOnClickListener(this);
        findViewById(R.id.hha_specific_bulk_delete_button).setOnClickListener(this);

        // Must come after the lookups above, because reloadList uses selectAllLayout,
        // selectAllCheckBox and noResultLayout.
        reloadList();
    }

    /**
     * Returns true for an empty list, because no unchecked row is found.
     */
    private boolean areAllSelected() {
        for (jp.co.renvelia.card_app.android.data.raldevex.RaldeVexEntry item : listAdapter.getItems()) {
            if (!item.isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sorts the list returned by getItems with the cloud manager's comparator, then passes it back
     * to the adapter before the redraw.
     */
    private void sortItems(AppConstants.HhaSortType order) {
        final List<jp.co.renvelia.card_app.android.data.raldevex.RaldeVexEntry> list = listAdapter.getItems();
        Collections.sort(list, new RaldeVexCloudManager.SortComparator(order));
        listAdapter.setItems(list);
        listAdapter.notifyDataSetChanged();
    }

    private void reloadList() {
        // Entering edit mode always starts with select-all unchecked; the check flags on the
        // entries are not cleared here.
        if (editMode) {
            selectAllLayout.setVisibility(View.VISIBLE);
            selectAllCheckBox.setChecked(false);
            currentScreen = SCREEN_TAG_RESULT_EDIT;
        }
        else {
            selectAllLayout.setVisibility(View.GONE);
            currentScreen = SCREEN_TAG_RESULT;
        }

        editListView = findViewById(R.id.hha_edit_list);

        List<jp.co.renvelia.card_app.android.data.raldevex.RaldeVexEntry> list = new ArrayList<>();
        // Calendar mode copies the target date's records into a new list and tag mode uses
        // getResultList as returned; any other view mode keeps the empty list and shows the
        // no-result layout.
        if (getHouseholdCloudSync().getViewMode().equals(RaldeVexCloudManager.ViewMode.HHA_CALENDAR)) {
            list = new ArrayList<>(getHouseholdCloudSync().getRecordsByDate(getHouseholdCloudSync().getTargetDate()));
        } else if (getHouseholdCloudSync().getViewMode().equals(RaldeVexCloudManager.ViewMode.HHA_TAG)) {
            list = getHouseholdCloudSync().getResultList();
        }

        // A new adapter is built on every reload, with its selection mode matching editMode and
        // this activity as its toggle listener.
        listAdapter = new HhaSearchResultListAdapter(this, list, false, null);
        listAdapter.setSelectionMode(editMode);
        listAdapter.setToggleListener(this);
        editListView.setAdapter(listAdapter);
        updateBulkButtons();

        // An empty list overrides the screen chosen above, so an empty list in edit mode is also
        // reported as the no-result screen.
        if (list.isEmpty()) {
            currentScreen = SCREEN_TAG_NO_RESULT;
            noResultLayout.setVisibility(View.VISIBLE);
        } else {
            noResultLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFavoriteListResult(ServiceErrorResult result, HhaApiMethod errorType) {
        hideLoading();
        getHouseholdCloudSync().setLoadPending(false);
        if (getAuthManager().isAuthError(result)) {
            LoginFlowHandler.startLoginFlow(HhaSearchResultListSpActivity.this, getCardApplication(),
                    REQUEST_CODE_AUTH, result);
        } else {
            startScreenForResult(HhaInputCategorySpActivity.class, REQUEST_CODE_INPUT_CATEGORY);
        }
    }

    @Override
    public void onListLoaded(ServiceErrorResult result) {
        // On success, edit mode is turned off and the list is rebuilt from the sync object.
        if (result.isSuccess()) {
            listAdapter.notifyDataSetChanged();
            editMode = false;
            reloadList();
            updateBulkButtons();
        } else {
            DialogUtils.showErrorDialog(HhaSearchResultListSpActivity.this, result);
        }
    }

    @Override
    public void onResultReceived(ServiceErrorResult result) {
        if (result.isSuccess()) {
            // Calendar lists refresh directly; tag search lists reload through fetchListForTag,
            // which is given this activity as its callback.
            if ( getHouseholdCloudSync().getViewMode().equals(RaldeVexCloudManager.ViewMode.HHA_CALENDAR) ) {
                List<jp.co.renvelia.card_app.android.data.raldevex.RaldeVexEntry> items = new ArrayList<>(getHouseholdCloudSync().getRecordsByDate(getHouseholdCloudSync().getTargetDate()));
                listAdapter.setItems(items);
                listAdapter.notifyDataSetChanged();
            } else {
                getHouseholdCloudSync().fetchListForTag(this);
            }
        }
        else {
            DialogUtils.showMessageDialog(this, result.getDialogMessage(this), null,
                    new DialogUtils.DialogButton(R.string.common_ok) {
                        @Override public void onButtonClick(DialogInterface dlg, Object[] args) {
                            dlg.dismiss();
                        }
                    });
        }
        // Runs on both success and failure, so select-all is unchecked after every result.
        selectAllCheckBox.setChecked(false);
    }

    @Override
    public void onAccessoryClick(RaldeVexEntry tag) {
        // Flips the entry's hidden flag, then rebuilds the rows from the adapter's current items.
        tag.setHidden(!tag.isHidden());

        List<jp.co.renvelia.card_app.android.data.raldevex.RaldeVexEntry> list = getFlattenedItems();
        listAdapter.setItems(list);
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps only items of the dao RaldeVexEntry type and puts each one's AccountEntry sub-items
     * right after it when its isHidden is true; items of any other type are left out. For example,
     * [A (isHidden true, sub-items a1 and a2), B] becomes [A, a1, a2, B].
     */
    public List<jp.co.renvelia.card_app.android.data.raldevex.RaldeVexEntry> getFlattenedItems() {
        List<jp.co.renvelia.card_app.android.data.raldevex.RaldeVexEntry> originals = listAdapter.getItems();
        List<jp.co.renvelia.card_app.android.data.raldevex.RaldeVexEntry> flattened = new ArrayList<>();
        for (jp.co.renvelia.card_app.android.data.raldevex.RaldeVexEntry item : originals) {
            if (item instanceof RaldeVexEntry) {
                RaldeVexEntry tag = (RaldeVexEntry) item;
                flattened.add(tag);
                if (tag.isHidden()) {
                    for (AccountEntry child : tag.getSubItems()) {
                        flattened.add(child);
                    }
                }
            }
        }
        return flattened;
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (shouldFinishForPopTo(data)) {
            return;
        }

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_AUTH:
                    // After a successful login, repeats the category fetch that the bulk category
                    // button makes, so the flow continues at onFavoriteListResult.
                    getHouseholdCloudData().setSelectedCategory(null);
                    showLoading();
                    getHouseholdCloudData().fetchCategoriesFromCloud(this);
                    break;
                 case REQUEST_CODE_INPUT_CATEGORY:
                    // Registers the chosen category for the checked rows; this activity is given
                    // to the task, and the outcome arrives in onResultReceived.
                    getHouseholdCloudData().startRegistrationTask(this, listAdapter.getSelectedItems());
                    listAdapter.notifyDataSetChanged();
                    selectAllCheckBox.setChecked(false);
                    break;
            }
        } else if (requestCode == REQUEST_CODE_AUTH) {
            // Cancelling the login leaves these screens for the home tab with a fade transition.
            navigateTo(HomeTabSpActivity.class, BaseActivity.TransitionType.FADE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Flipping edit mode rebuilds the adapter, so the select-all row, bulk buttons and
            // selection mode change together.
            case R.id.hha_search_edit_list_edit_button:
                editMode = !editMode;
                reloadList();
                break;
            // The checkbox has already toggled itself by the time this click arrives, so only the
            // rows are updated.
            case R.id.selectAll_checkbox:
                applySelectAll();
                break;
            case R.id.hha_search_edit_list_sort_button:
                showSortDialog();
                trackScreen(SCREEN_TAG_RESULT_SORT, Analytics.AnalyticsCategory.household);
                break;
            case R.id.selectAll_LinearLayout:
                selectAllCheckBox.setChecked(!selectAllCheckBox.isChecked());
                applySelectAll();
                break;
            case R.id.hha_specific_bulk_edit_category_button:
                getHouseholdCloudData().setSelectedCategory(null);
                showLoading();
                getHouseholdCloudData().fetchCategoriesFromCloud(this);
                break;
            case R.id.hha_specific_bulk_delete_button:
                final List<jp.co.renvelia.card_app.android.data.raldevex.RaldeVexEntry> selected = listAdapter.getSelectedItems();
                // The checked rows are captured once, before the dialog, so the count shown and
                // the rows passed to the save task come from the same list.
                DialogUtils.showConfirmDialog(this, 0, getString(R.string.household_delete_confirmation_message, String.valueOf(selected.size())), true, true,
                        DialogUtils.DEFAULT_LISTENER,
                        new DialogUtils.DialogButton(R.string.common_delete) {
                            @Override public void onButtonClick(DialogInterface dialog, Object[] args) {
                                // The save task is given this activity, and reloadList redraws
                                // right away without waiting for the task to finish.
                                getHouseholdCloudSync().createSaveTask(HhaSearchResultListSpActivity.this, selected);
                                reloadList();
                                dialog.dismiss();
                            }
                        });
                break;
            // Cell clicks toggle a check only in edit mode; the cell's view tag holds the entry it
            // shows.
            case R.id.hha_search_edit_list_cell_layout:
                if (!editMode) {
                    return;
                }
                RaldeVexEntry tag = (RaldeVexEntry) v.getTag();
                tag.setChecked(!tag.isChecked());
                for (jp.co.renvelia.card_app.android.data.raldevex.RaldeVexEntry item : listAdapter.getItems()) {
                    if (item == tag) {
                        item.setChecked(tag.isChecked());
                        break;
                    }
                }
                // Select-all follows the rows: it becomes checked when the last unchecked row is
                // checked, and it unchecks as soon as any row is unchecked.
                selectAllCheckBox.setChecked(areAllSelected());
                updateBulkButtons();
                break;
            // Child cells work the same way, with an AccountEntry as the view tag.
            case R.id.hha_search_edit_list_child_cell_layout:
                if (!editMode) {
                    return;
                }
                AccountEntry child = (AccountEntry) v.getTag();
                child.setChecked(!child.isChecked());
                selectAllCheckBox.setChecked(areAllSelected());
                updateBulkButtons();
                break;
        }
        // Every path redraws here except the two early returns for cell clicks outside edit mode.
        listAdapter.notifyDataSetChanged();
    }

    /**
     * currentScreen is reset here; reloadList, run through initViews, may then change it before
     * onResume reports it.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hha_search_edit_list_sp);
        currentScreen = SCREEN_TAG_RESULT;
        setupHeader();
        initViews();
    }

    @Override protected void onResume() {
        super.onResume();
        // Reports the screen chosen by the latest reloadList each time the activity comes back to
        // the foreground.
        trackScreen(currentScreen, Analytics.AnalyticsCategory.household);
    }
}
