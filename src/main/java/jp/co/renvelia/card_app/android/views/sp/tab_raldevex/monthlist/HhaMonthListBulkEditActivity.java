/*
 * Runs bulk editing of the household records for the month being shown: the user checks rows and
 * then deletes them or changes their category. The rows come from the cloud sync object into a
 * RaldeVexSummary held by a lazily built HhaExpenseListController, and the bulk bar's visibility
 * and button enablement follow that summary. Delete asks for confirmation first. Category change
 * first fetches categories from the cloud, then opens the category picker, and on RESULT_OK starts
 * the update. Each bulk operation stores its LogicTask so it can be cancelled from the progress
 * overlay, by a newer task, or in onDestroy, and its result arrives in onResultReceived, which
 * reloads the list.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.monthlist;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.KeyEventUtils;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.raldevex.RaldeVexEntry;
import jp.co.renvelia.card_app.android.data.raldevex.RaldeVexSummary;
import jp.co.renvelia.card_app.android.logic.ResultCallback;
import jp.co.renvelia.card_app.android.logic.RaldeVexListLogic;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.CloudFavoriteListListener;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.enums.HhaApiMethod;
import jp.co.renvelia.card_app.android.logic.task.LogicTask;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountMonthSummary;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.common.LoginFlowHandler;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.category.HhaInputCategorySpActivity;

public class HhaMonthListBulkEditActivity
        extends BaseActivity
        implements ResultCallback, CloudFavoriteListListener {
    /**
     * Request codes read in onActivityResult: 1 for returning from the login flow, 2 for returning
     * from the category picker.
     */
    private static final int REQUEST_REFRESH = 1;
    private static final int REQUEST_CATEGORY_INPUT = 2;

    // 画面状態
    private HhaExpenseListController monthListController = null;
    /**
     * Holds only the latest bulk delete or category update; prepareTask cancels any previous one
     * before a new one is stored.
     */
    private LogicTask task = null;

    // UI 要素（遅延評価。getter 経由でアクセス）
    private View selectAllLayout = null;
    /**
     * Each view is found on the first getter call and cached, so the getters must not run before
     * setContentView.
     */
    private View selectAllCheckbox = null;
    private ViewGroup bulkButtonsLayout = null;
    private View editCategoryButton = null;
    private View deleteButton = null;

    // -------------------------------------------------------------------------
    // データ更新・一括操作の開始
    // -------------------------------------------------------------------------

    /** ローディングを表示してクラウドからの取得を開始する（結果は onFavoriteListResult で受け取る）。 */
    private void refreshList() {
        // The loading started here is hidden in onFavoriteListResult. The selected category is
        // cleared before the fetch begins.
        showLoading();
        getHouseholdCloudData().setSelectedCategory(null);
        getHouseholdCloudData().fetchCategoriesFromCloud(this);
    }

    /** 一括削除の確認ダイアログを表示し、OK で一括削除を実行する。 */
    private void confirmBulkDelete() {
        // The count is taken when the dialog opens; for example, 3 checked rows give the format
        // argument "3".
        int count = this.getListController().getCheckedItems().size();
        String message = this.getString(R.string.household_delete_confirmation_message, String.valueOf(count));
        DialogUtils.showConfirmDialog(this, 0, message, true, true, DialogUtils.CANCEL_BUTTON,
                new DialogUtils.DialogButton(R.string.common_delete, new Object[0]) {
                    @Override
                    public void onButtonClick(DialogInterface dialog, Object[] args) {
                        deleteSelected();
                    }
                });
    }

    // -------------------------------------------------------------------------
    // 選択操作
    // -------------------------------------------------------------------------

    /** アイテムの選択状態をトグルする。 */
    private void toggleItemSelection(RaldeVexEntry item) {
        // Flips one row's checked flag; refreshSelection then redraws without reloading, so the
        // other selections are kept.
        item.setChecked(!item.isChecked());
        refreshSelection();
    }

    /** 全選択／全解除をトグルする。 */
    private void onSelectAllClicked() {
        this.getListController().toggleSelectAll();
        updateBulkBar();
    }

    // -------------------------------------------------------------------------
    // 一括編集バー表示制御
    // -------------------------------------------------------------------------

    /** 一覧の選択状態に応じて一括編集バーの表示・非表示を切り替える。 */
    private void updateBulkBar() {
        // A null or empty summary hides the bar and disables its buttons. Otherwise the select-all
        // box mirrors isAllChecked, and the buttons are enabled only when hasChecked is true; for
        // example, 2 of 5 rows checked gives an unselected box and enabled buttons.
        RaldeVexSummary state = this.getListController().loadList(getHouseholdCloudSync().getSortOrder());
        if (state == null || state.isEmpty()) {
            hideBulkBar();
        } else {
            showBulkBar(state);
        }
    }

    /** 一括編集バーを表示する。 */
    private void showBulkBar(RaldeVexSummary state) {
        getSelectAllLayout().setVisibility(View.VISIBLE);
        getSelectAllCheckbox().setSelected(state.isAllChecked());
        KeyEventUtils.setChildrenEnabled(this.getBulkButtonsLayout(), state.hasChecked());
    }

    /** 一括編集バーを非表示にし、一括操作ボタンを無効にする。 */
    private void hideBulkBar() {
        getSelectAllLayout().setVisibility(View.GONE);
        KeyEventUtils.setChildrenEnabled(this.getBulkButtonsLayout(), false);
    }

    /** 選択状態を再読み込みして一覧と一括編集バーの表示を更新する。 */
    private void refreshSelection() {
        // Unlike updateBulkBar, this reads the existing state without calling loadList and leaves
        // the select-all layout's visibility unchanged.
        RaldeVexSummary state = this.getListController().getListState();
        this.getListController().getListAdapter().notifyDataSetChanged();
        this.getSelectAllCheckbox().setSelected(state.isAllChecked());
        KeyEventUtils.setChildrenEnabled(this.getBulkButtonsLayout(), state.hasChecked());
    }

    /** 選択状態をリセットして一括編集バーを非表示にする。 */
    private void resetSelection() {
        // The layout is hidden and the buttons disabled whatever clearSelection leaves behind.
        getSelectAllLayout().setVisibility(View.GONE);
        this.getListController().clearSelection(getHouseholdCloudSync().getSortOrder());
        KeyEventUtils.setChildrenEnabled(this.getBulkButtonsLayout(), false);
    }

    // -------------------------------------------------------------------------
    // 一括操作（削除・カテゴリ変更）
    // -------------------------------------------------------------------------

    /** 選択済みレコードを一括削除する。 */
    private void deleteSelected() {
        // prepareTask runs before the new task is assigned, so the old task is cancelled and the
        // overlay's cancel action later finds this new one in the field.
        prepareTask();
        this.task = getHouseholdCloudSync().createSaveTask(this, this.getListController().getCheckedItems());
    }

    /** 選択済みレコードのカテゴリを一括変更する。 */
    private void updateCategory() {
        prepareTask();
        // Uses the checked items at the moment the picker returned OK; the activity itself
        // receives the result.
        this.task = getHouseholdCloudData().startRegistrationTask(this, this.getListController().getCheckedItems());
    }

    // -------------------------------------------------------------------------
    // LogicTask ライフサイクル管理
    // -------------------------------------------------------------------------

    /** 進行中の LogicTask をキャンセルし、キャンセル可能なローディングを表示する。 */
    private void prepareTask() {
        cancelTask();
        // The Runnable reads the task field when it runs instead of capturing a value now, because
        // the new task is stored only after prepareTask returns.
        this.showProgressOverlay(new Runnable() {
            @Override
            public void run() {
                LogicTask task = HhaMonthListBulkEditActivity.this.task;
                if (task != null) {
                    task.cancel();
                }
            }
        });
    }

    private void cancelTask() {
        // The null check lets this be called when nothing is running, as from onDestroy or before
        // the first bulk operation.
        if (this.task != null) {
            this.task.cancel();
            // Clearing the field means a later tap on the overlay's cancel finds nothing to cancel
            // again.
            this.task = null;
        }
    }

    // -------------------------------------------------------------------------
    // 選択状態の読み込み
    // -------------------------------------------------------------------------

    /**
     * 表示中の月のレコードと月情報をロジックから読み込み、新しい RaldeVexSummary としてリストコントローラーに設定する。
     */
    private void loadSelectionState() {
        // One month key is used for both the records and the month summary, so the two always
        // describe the same month.
        String monthKey = DateUtil.formatHouseholdMonth(getHouseholdCloudSync().getCurrentMonth());
        List records = getHouseholdCloudSync().getRecordsByMonth(monthKey);
        AccountMonthSummary targetCategory = getHouseholdCloudSync().getMonthSummary(monthKey);
        // A fresh state is built on every load. The records are copied into a new list so the
        // state does not share the logic's list. If records is null, the state gets neither
        // records nor a sort, but the month summary is still set.
        RaldeVexSummary state = new RaldeVexSummary(); // 新規生成、反映させる
        if (records != null) {
            state.setItems(new ArrayList(records));
            state.sort(getHouseholdCloudSync().getSortOrder());
        }
        state.setAccount(targetCategory);
        this.getListController().setListState(state);
    }

    // -------------------------------------------------------------------------
    // レイアウト初期化・リスナー設定
    // -------------------------------------------------------------------------

    /** リストコントローラーを遅延評価で取得する。 */
    private HhaExpenseListController getListController() {
        // monthListController is assigned before loadSelectionState, which itself calls
        // getListController; that nested call returns the new controller instead of building
        // another.
        if (this.monthListController == null) {
            ViewGroup listLayout = (ViewGroup) findViewById(R.id.hha_specific_expense_list_layout);
            this.monthListController = new HhaExpenseListController(listLayout, true, false);
            loadSelectionState();
        }
        return this.monthListController;
    }

    private View getSelectAllCheckbox() {
        if (this.selectAllCheckbox == null) {
            this.selectAllCheckbox = findViewById(R.id.household_account_selectall_checkbox);
        }
        return this.selectAllCheckbox;
    }

    private View getSelectAllLayout() {
        if (this.selectAllLayout == null) {
            this.selectAllLayout = findViewById(R.id.hha_specific_select_all_layout);
        }
        return this.selectAllLayout;
    }

    private ViewGroup getBulkButtonsLayout() {
        if (this.bulkButtonsLayout == null) {
            this.bulkButtonsLayout = (ViewGroup) findViewById(R.id.hha_specific_bulk_buttons_layout);
        }
        return this.bulkButtonsLayout;
    }

    private View getDeleteButton() {
        if (this.deleteButton == null) {
            this.deleteButton = findViewById(R.id.hha_specific_bulk_delete_button);
        }
        return this.deleteButton;
    }

    private View getEditCategoryButton() {
        if (this.editCategoryButton == null) {
            this.editCategoryButton = findViewById(R.id.hha_specific_bulk_edit_category_button);
        }
        return this.editCategoryButton;
    }

    /** 全要素のイベントリスナーを設定する。 */
    private void bindListeners() {
        this.getSelectAllLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectAllClicked();
            }
        });

        // This is the first getListController call during onCreate, so binding listeners also
        // builds the controller and loads the month's rows.
        this.getListController().setItemSelectedListener(new HhaExpenseListController.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RaldeVexEntry item) {
                toggleItemSelection(item);
            }
        });

        this.getEditCategoryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category button does not open the picker directly. It first syncs from the
                // cloud, and onFavoriteListResult then opens HhaInputCategorySpActivity. A
                // RESULT_OK from that screen runs updateCategory.
                refreshList();
            }
        });

        this.getDeleteButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmBulkDelete();
            }
        });
    }

    // -------------------------------------------------------------------------
    // コールバック
    // -------------------------------------------------------------------------

    @Override
    public void onResultReceived(ServiceErrorResult result) {
        // Both outcomes hide the loading and show the list container again. On success the state
        // is rebuilt from the sync object and the bar recomputed; on failure the selection is
        // reset and the bar hidden before the error dialog.
        hideLoading();
        this.getListController().setContainerVisible(true);
        if (result.isSuccess()) {
            this.loadSelectionState(); // リストを再読み込みする
            this.updateBulkBar();
        } else {
            this.resetSelection(); // 一括編集バーを隠す
            DialogUtils.showResultError(this, result);
        }
    }

    @Override
    public void onFavoriteListResult(ServiceErrorResult result, HhaApiMethod errorType) {
        hideLoading();
        // The pending-load flag is cleared whatever the outcome. Only results that isApiError
        // accepts start the login flow; any other result, successful or not, opens the category
        // picker.
        getHouseholdCloudSync().setLoadPending(false);
        if (getAuthenticationLogic().isApiError(result)) {
            LoginFlowHandler.startLoginFlow(this, getCardApplication(), REQUEST_REFRESH, result);
        } else {
            startScreenForResult(HhaInputCategorySpActivity.class, REQUEST_CATEGORY_INPUT);
        }
    }

    // -------------------------------------------------------------------------
    // Activity ライフサイクル
    // -------------------------------------------------------------------------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When shouldFinishForPopTo returns true, the result is already consumed and none of the
        // request codes are looked at.
        if (!shouldFinishForPopTo(data)) {
            // A non-OK return from the login flow goes to the home tab with a fade; a non-OK
            // return from the picker does nothing, so no category change starts.
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case REQUEST_REFRESH:
                        this.refreshList();
                        break;
                    case REQUEST_CATEGORY_INPUT:
                        this.updateCategory();
                        break;
                    default:
                        break;
                }
            } else {
                if (requestCode == REQUEST_REFRESH) {
                    startScreen(HomeTabSpActivity.class, TransitionType.FADE);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hha_monthlist_bulkedit_sp);
        setTitle(R.string.household_bulk_list_edit_header);
        setHeaderLeftButtonText(R.string.household_bulk_list_edit_header_title_return);
        setRightButtonsVisibility(View.GONE);
        // The screen is registered with the feature logic before the listeners are bound and the
        // bar is first drawn.
        getFeatureLogic().setScreen(RaldeVexListLogic.RaldeVexScreen.HHA_MONTH_LIST_BULK_EDIT);
        this.bindListeners();
        // The first draw of the bar uses the controller and state already built while
        // bindListeners ran.
        this.updateBulkBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackScreen(Analytics.AnalyticsEvent.hhaListEditAll, Analytics.AnalyticsCategory.household);
    }

    @Override
    protected void onDestroy() {
        // Any running bulk task is cancelled before the activity is torn down.
        this.cancelTask();
        super.onDestroy();
    }
}
