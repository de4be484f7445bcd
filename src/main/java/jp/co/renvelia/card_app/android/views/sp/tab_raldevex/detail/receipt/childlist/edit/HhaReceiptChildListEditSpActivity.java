/*
 * Bulk editor for the line items of the current receipt record. It lets the user check rows, give
 * every checked row one category, or delete the checked rows. The adapter edits the record's live
 * sub-item list in place, and clones taken at start are the only copy of the prior state. Cancel
 * puts the clones back through finishCanceled; Done clears the check flags and stores the
 * adapter's list. Category assignment follows the same flow as the single-item screen: a category
 * list request, then onFavoriteListResult, then the picker or the login flow, and finally
 * onActivityResult.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.detail.receipt.childlist.edit;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.ResourceUtils;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.RaldeVexListLogic;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.CloudFavoriteListListener;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.enums.HhaApiMethod;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountEntry;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.common.LoginFlowHandler;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.detail.receipt.parent.HhaReceiptParentAdapter;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.category.HhaInputCategorySpActivity;

/**
 * 明細リスト編集画面SPアクティビティ
 */
public class HhaReceiptChildListEditSpActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, CloudFavoriteListListener {

    /**
     * Passed to LoginFlowHandler so that its dialog result comes back to the retry branch of
     * onActivityResult.
     */
    protected static final int REQUEST_CODE_ERROR = 1;
    /**
     * Result code of the category picker started from onFavoriteListResult.
     */
    protected static final int REQUEST_CODE_CATEGORY = 200;

    /**
     * 全選択チェックボックス
     */
    private CheckBox allCheckBox;

    /**
     * 明細リスト編集リスト
     */
    private ListView listView;

    /**
     * 明細リスト編集Adapter
     */
    private HhaReceiptParentAdapter adapter;

    /**
     * 元明細リスト
     */
    private List<AccountEntry> originalItems;

    /**
     * Toolbar setup comes before bindViews, and the list is built inside bindViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hha_receipt_childlist_sp);

        setupToolbar();

        bindViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackEvent(Analytics.AnalyticsEvent.hhaListDetailReceiptEditItemAll, Analytics.AnalyticsCategory.household);
    }

    /**
     * Toolbarセットアップ
     */
    private void setupToolbar(){
        setLeftButtonsVisibility(0);
        setRightButtonsVisibility(0);
        setTitle(R.string.household_header_title_hha_receipt_childlist_sp);
        setHeaderRightButtonText(R.string.common_done);
        setHeaderLeftButtonText(R.string.common_cancel);
    }

    /**
     * The footer image and its text label are registered in pairs, and onClick treats each pair as
     * one target. The select-all box and its whole container row are both clickable.
     */
    private void bindViews(){
        allCheckBox = (CheckBox) findViewById(R.id.itemAllcheck_checkbox);
        allCheckBox.setOnClickListener(this);
        findViewById(R.id.household_receipt_childlist_checkAllContainer).setOnClickListener(this);
        findViewById(R.id.household_receipt_childlist_footer_image_category).setOnClickListener(this);
        findViewById(R.id.household_receipt_childlist_footer_textView).setOnClickListener(this);
        findViewById(R.id.household_receipt_childlist_footer_image_delete).setOnClickListener(this);
        findViewById(R.id.household_receipt_childlist_footer_textView_delete).setOnClickListener(this);

        setupList();
    }

    private void setupList() {
        listView = (ListView) findViewById(R.id.household_receiptChildlist_sp);

        // The adapter works on this live list, so edits reach the receipt at once. The clones keep
        // the state from before editing so finishCanceled can bring it back.
        List<AccountEntry> items = getHouseholdCloudSync().getCurrentRecord().getSubItems();
        originalItems = new ArrayList<>();
        for (AccountEntry item : items) {
            originalItems.add(item.clone());
        }

        getFeatureLogic().setScreen(RaldeVexListLogic.RaldeVexScreen.HHA_DETAIL_CHILD_RECEIPT_LIST);
        adapter = new HhaReceiptParentAdapter(this,items, false);
        // Edit mode is turned on before the adapter is attached to the ListView.
        adapter.setEditMode(true);

        listView.setAdapter(adapter);
        // The empty message view shows in place of the list whenever the adapter holds no items.
        listView.setEmptyView(findViewById(R.id.empty_message_layout));

        listView.setOnItemClickListener(this);
    }

    @Override
    public void onFavoriteListResult(final ServiceErrorResult validation,final  HhaApiMethod errorType) {
        dismissProgress();

        setLoadingState(false);

        //ｈｔｔｐ通信エラーのコールバック関数
        boolean showedError = getAuthenticationLogic().isAuthError(validation);
        if (showedError) {
            LoginFlowHandler.startLoginFlow(this, getApplication2(), REQUEST_CODE_ERROR, validation);
        } else {
            // カテゴリ編集画面へ遷移
            startScreenForResult(HhaInputCategorySpActivity.class, REQUEST_CODE_CATEGORY);
        }
    }

    @Override
    protected void finishCanceled(){
        // Discards every edit, including check flags, category changes and removals, by swapping
        // the clones in for the live list.
        getHouseholdCloudSync().getCurrentRecord().setSubItems(originalItems);

        super.finishCanceled();
    }

    @Override
    protected void onRightButtonClick(){
        // ボタン表示を非選択に戻す
        List<AccountEntry> items = adapter.getItems();
        for (AccountEntry item : items) {
            item.setChecked(false);
        }
        adapter.notifyDataSetChanged();

        // 元データを更新
        getHouseholdCloudSync().getCurrentRecord().setSubItems(items);
        super.onRightButtonClick();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(shouldFinishForPopTo(data)) {return;}
        if (resultCode == RESULT_OK) {
            if (requestCode== REQUEST_CODE_CATEGORY){
                // 選択した明細に対してカテゴリのセットを行う
                List<AccountEntry> userSelectItems = adapter.getItems();
                for (AccountEntry item : userSelectItems) {
                    if (item.isChecked()) {
                        item.setType(getHouseholdCloudData().getSelectedCategory());
                    }
                    item.setChecked(false);// 非選択に戻す
                }

                // The overlay may still be up from the list request, so it is dismissed only if it
                // is showing.
                if(isProgressShowing()) {
                    dismissProgress();
                }

                allCheckBox.setChecked(false);
                adapter.notifyDataSetChanged();
            } else if(requestCode==REQUEST_CODE_ERROR) {
                // Clears the shared selection again before retrying, like the footer category
                // button does.
                getHouseholdCloudData().setSelectedCategory(null);
                showProgressOverlay();
                getHouseholdCloudData().requestCategoryList(this);
            }
        } else {
            if(requestCode==REQUEST_CODE_ERROR) {
                // ホームタブ画面へ遷移
                navigateTo(HomeTabSpActivity.class, TransitionType.FADE);
            }
        }
    }

    @Override
    public void onClick(final View view) {
        switch(view.getId()){
            // チェックボックス
            case R.id.itemAllcheck_checkbox:
                toggleAllItems();
                break;
            case R.id.household_receipt_childlist_checkAllContainer:
                // A click on the container row does not reach the box, so the box is flipped here
                // by hand before the state is spread.
                allCheckBox.setChecked(!allCheckBox.isChecked());
                toggleAllItems();
                break;
            case R.id.receipt_hha_edit_item_checkbox:
                final CheckBox cb = (CheckBox) view;
                // Items are matched by item id against the item in the checkbox tag. Only the
                // first match is updated, and every item id must be non-null.
                for (AccountEntry item : adapter.getItems()) {
                    // The row checkbox's tag holds the row's item, and its checked state is copied
                    // onto the matching list entry.
                    AccountEntry vt =  (AccountEntry)cb.getTag();
                    if (item.getItemId().equals(vt.getItemId())) {
                        item.setChecked(cb.isChecked());
                        break;
                    }
                }
                break;
            case R.id.household_receipt_childlist_footer_image_category:
            case R.id.household_receipt_childlist_footer_textView:
                // カテゴリ選択へ遷移
                getHouseholdCloudData().setSelectedCategory(null);
                showProgressOverlay();
                getHouseholdCloudData().requestCategoryList(this);
                break;
            case R.id.household_receipt_childlist_footer_image_delete:
            case R.id.household_receipt_childlist_footer_textView_delete:
                DialogUtils.showConfirmMessageDialog(
                        HhaReceiptChildListEditSpActivity.this,
                        0,
                        ResourceUtils.getFormattedString(HhaReceiptChildListEditSpActivity.this, R.string.household_delete_confirmation_message, adapter.getCheckedItems().size()),
                        true,
                        true,
                        DialogUtils.CANCEL_BUTTON,
                        new DialogUtils.DialogButton(R.string.household_input_tag_delete_button) {
                            @Override
                            public void onButtonClick(final DialogInterface dialogInterface, final Object[] args) {
                                trackEvent(Analytics.AnalyticsEvent.hhaListDetailReceiptEditItemAllDelete, Analytics.AnalyticsCategory.household);

                                // The removal works on the live adapter list itself, so the
                                // record's sub items change at once, even before the write-back
                                // below.
                                List<AccountEntry> items = adapter.getItems();
                                List<AccountEntry> checkedItems = adapter.getCheckedItems();
                                for (AccountEntry item : checkedItems) {
                                    items.remove(item);
                                }
                                // When nothing is left, the select-all row is hidden and the empty
                                // message takes its place.
                                if(items.isEmpty()){
                                    findViewById(R.id.household_receipt_childlist_checkAllContainer).setVisibility(View.GONE);
                                }

                                // 元データを更新
                                getHouseholdCloudSync().getCurrentRecord().setSubItems(items);
                                adapter.setItems(items);
                                // Setting the adapter again makes the ListView rebuild its rows
                                // from the shortened list.
                                listView.setAdapter(adapter);
                            }
                        });
        }
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id){
        // Only clicks on the row cell layout count; the cell's tag must hold the adapter's view
        // holder.
        if (view.getId() == R.id.hha_receipt_childlist_cell_layout) {
            HhaReceiptParentAdapter.ReceiptItemViewHolder holder =
                    (HhaReceiptParentAdapter.ReceiptItemViewHolder) view.getTag();

            holder.getCheckBox().setChecked(!holder.getCheckBox().isChecked());
            // The row's checkbox is flipped in the view, and its new state is written to the
            // adapter at the same position, so the view and the data agree.
            adapter.setItemChecked(position, holder.getCheckBox().isChecked());

            // The select-all box follows the rows: 3 checked out of 3 sets it, 2 out of 3 clears
            // it.
            if(adapter.getCheckedItems().size() == adapter.getCount()) {
                allCheckBox.setChecked(true);
            } else {
                allCheckBox.setChecked(false);
            }
        }
    }

    // 全選択
    private void toggleAllItems() {
        // 全てのリストアイテムを全選択チェックボックスの状態に
        List<AccountEntry> items = adapter.getItems();
        for (AccountEntry item : items) {
            item.setChecked(allCheckBox.isChecked());
        }
        adapter.notifyDataSetChanged();
    }
}
