package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.detail.receipt.child;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.DrawableUtils;
import jp.co.renvelia.card_app.android.common.utils.KeyEventUtils;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.logic.RaldeVexListLogic;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.CloudFavoriteListListener;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.enums.HhaApiMethod;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountEntry;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.common.ApiErrorHandler2;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.detail.AbstractHouseholdDetailActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.detail.receipt.parent.HhaReceiptParentDetailSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.amount.HhaInputAmountSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.category.HhaInputCategorySpActivity;

/**
 * Edit screen for one child item of a receipt. Changes are written straight into the household
 * logic's editing item rather than into a copy.
 */
public class HhaReceiptChildDetailSpActivity extends AbstractHouseholdDetailActivity implements
        View.OnClickListener, TextView.OnEditorActionListener, CloudFavoriteListListener {
    private final int requestCode = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.household_receipt_edit_item);

        initHeader();
        bindViews();
        bindReceiptData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackEvent(Analytics.AnalyticsEvent.hhaListDetailReceiptEditItem, Analytics.AnalyticsCategory.household);
    }

    @Override
    public boolean isSaveEnabled() {
        return true;
    }

    //Headerの初期化
    private void initHeader() {
        // Header styles are set before the title and buttons are configured.
        setHeaderLeftStyle(0);
        setHeaderRightStyle(0);
        setTitle(R.string.household_receipt_child_detail_title);
        setHeaderRightButtonText(R.string.common_save);
        setHeaderRightButtonEnabled(true);
    }

    // Bind view member
    public void bindViews() {
        categoryLayout = (RelativeLayout) findViewById(R.id.itemcategory_area);
        categoryLayout.setOnClickListener(this);

        amountLayout = (RelativeLayout) findViewById(R.id.itemamount_area);
        amountLayout.setOnClickListener(this);

        usageNameEdit = (EditText) findViewById(R.id.usage_name_textview);
        usageNameEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // The name is copied into the editing item on every change, so the item always
                // holds the latest text even if no editor action fires.
                final AccountEntry item = getHouseholdLogic().getEditingItem();
                if (item != null) {
                    item.setName(editable.toString());
                }
            }
        });
        usageNameEdit.setOnEditorActionListener(this);

        categoryIconView = (ImageView) findViewById(R.id.category_icon);
        categoryText = (TextView) findViewById(R.id.category_textview);
        amountText = (TextView) findViewById(R.id.usage_amount_textview);
        final View deleteButton = findViewById(R.id.deleteButton);
        deleteButton.setOnClickListener(this);
    }

    // Bind receipt data
    private void bindReceiptData() {
        // set edit expenseItem
        final AccountEntry item = getHouseholdLogic().getEditingItem();
        if (item != null) {
            // The current screen is recorded only when there is an item to edit.
            getFeatureLogic().setScreen(RaldeVexListLogic.RaldeVexScreen.HHA_DETAIL_CHILD_RECEIPT);

            // Set member values
            usageNameEdit.setText(item.getName());
            // An item with no category shows the default label and icon instead.
            if(item.getCategory() == null) {
                categoryText.setText(R.string.hha_input_category_default);
                categoryIconView.setImageDrawable(DrawableUtils.getDrawableByName(this, "hh_icon_category_default_off"));
            } else {
                categoryText.setText(item.getCategory().getDisplayName());
                categoryIconView.setImageDrawable(DrawableUtils.getDrawableByName(this, item.getCategory().getIconName()));
            }
            amountText.setText(item.getAmountText());

            // Seeds the category logic with the item's category so the category picker opens on
            // the current choice.
            getCategoryLogic().setSelectedCategory(item.getCategory()); // カテゴリ用にセット
        }
    }

    @Override
    public void onClick(final View view) {
        final AccountEntry item = getHouseholdLogic().getEditingItem();

        switch(view.getId()) {
            // 明細削除
            case R.id.deleteButton:
                DialogUtils.showConfirmDialog(
                        HhaReceiptChildDetailSpActivity.this,
                        0,
                        R.string.household_receipt_child_confirm_delete_message,
                        true,
                        true,
                        DialogUtils.CANCEL_BUTTON,
                        new DialogUtils.DialogButton(R.string.common_delete) {
                            @Override
                            public void onButtonClick(final DialogInterface dialogInterface, final Object[] args) {

                                trackEvent(Analytics.AnalyticsEvent.hhaListDetailReceiptEditItemDelete, Analytics.AnalyticsCategory.household);

                                // getCallingActivity is non-null only when this screen was started
                                // for a result. When the parent receipt screen started it, the
                                // item is only removed from that receipt's in-memory child list.
                                // Otherwise it is deleted through the household logic.
                                if((getCallingActivity() != null) && HhaReceiptParentDetailSpActivity.class.getName().equals(getCallingActivity().getClassName())) {
                                    getHouseholdLogic().getEditingReceipt().getChildItems().remove(getHouseholdLogic().getEditingItem());
                                } else {
                                    getHouseholdLogic().deleteItem(getHouseholdLogic().getEditingItem());
                                }

                                dialogInterface.dismiss();
                                closeScreen();
                            }
                        }

                );
                break;
            // カテゴリー変更
            case R.id.itemcategory_area:
                // Loading is asynchronous and reports back through onHouseholdError, which opens
                // the category picker with request code 200 when there is no error.
                showProgress();
                getCategoryLogic().loadCategories(this);
                break;
            // 金額変更
            case R.id.itemamount_area:
                // The amount screen reads its target item from the household logic, so the item
                // must be set before the screen starts.
                getHouseholdLogic().setAmountInputItem(item);
                startScreen(HhaInputAmountSpActivity.class);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that handleResultIntent consumes skip all handling below.
        if(handleResultIntent(data)) {return;}
        if (resultCode == RESULT_OK) {
            // Code 200 is the category picker. Code 1 is the retry from the error dialog shown in
            // onHouseholdError.
            if (requestCode== 200){
                getHouseholdLogic().getEditingItem().setCategory(getCategoryLogic().getSelectedCategory());
            } else if(requestCode==1) {
                showProgress();
                getCategoryLogic().loadCategories(this);
            }
            // Rebinds after either result so the category and amount views reflect the edited
            // item.
            bindReceiptData();
        } else {
            if(requestCode==1) {
                // Cancelling the error dialog leaves for the home tab.
                navigateTo(HomeTabSpActivity.class, BaseActivity.TransitionType.FADE);
            }
        }
    }

    // Treat error if it occurred http connection
    @Override
    public void onHouseholdError(final ValidationResult validation, final HhaApiMethod errorType) {
        // Ends the busy state started by loadCategories before either branch runs.
        dismissProgress();
        getSessionState().setBusy(false);
        //ｈｔｔｐ通信エラーのコールバック関数
        boolean showedError = getCommonLogic().isErrorResult(validation);
        if (showedError) {
            // Request code 1 routes the dialog's result to the retry branch in onActivityResult.
            ApiErrorHandler2.showError(this, getContentLayout(),1,validation);
        } else {
            startScreenForResult(HhaInputCategorySpActivity.class, 200);
        }
    }

    @Override
    public void onCancelEdit() {
        final AccountEntry item = getHouseholdLogic().getEditingItem();

        final ValidationResult result = getHouseholdLogic().validateItem(item);

        // An invalid item always goes to saveItem.
        if (result.isValid()) {
            // When editing inside the parent receipt screen, nothing is saved here. Changes stay
            // in the parent's child list.
            if ((getCallingActivity() != null) && HhaReceiptParentDetailSpActivity.class.getName().equals(getCallingActivity().getClassName())) {
                super.onCancelEdit();
            } else {
                // If a similar item already exists, the screen closes without saving.
                final boolean existSimilar = getHouseholdLogic().existsSimilarItem(item);
                if (existSimilar) {
                    super.onCancelEdit();
                } else {
                    saveItem(result, item.getName());
                }
            }
        } else {
            saveItem(result, item.getName());
        }
    }

    @Override
    public boolean onEditorAction(final TextView view, final int actionId, final KeyEvent event) {
        if (KeyEventUtils.isEnterKeyEvent(event) || KeyEventUtils.isDoneAction(actionId)) {
            if (usageNameEdit.getId() == view.getId()) {
                updateUsageName(view.getText().toString());
            }
        }
        // Returning false leaves the default editor action to run as well.
        return false;
    }

}
