/*
 * Shows and edits one line item of a receipt, which is the shared current detail held by
 * getHouseholdCloudSync(), and keeps name and category edits on that object as they happen.
 * Category changes run in three steps: a category list request, then onFavoriteListResult, then
 * the picker, whose result comes back to onActivityResult under code 200. An auth failure starts
 * the login flow under code 1, which either retries the request or returns to the home tab. Delete
 * and save take two paths. When the parent receipt screen started this one, they work only on the
 * parent record's in-memory sub items; otherwise they go through the sync object's deleteDetail
 * and updateDetail.
 */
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
import jp.co.renvelia.card_app.android.common.utils.ResourceUtils;
import jp.co.renvelia.card_app.android.common.utils.KeyEventUtils;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.RaldeVexListLogic;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.CloudFavoriteListListener;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.enums.HhaApiMethod;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountEntry;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.common.LoginFlowHandler;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.detail.AbstractHouseholdDetailActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.detail.receipt.parent.HhaReceiptParentDetailSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.amount.HhaInputAmountSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.category.HhaInputCategorySpActivity;

public class HhaReceiptChildDetailSpActivity extends AbstractHouseholdDetailActivity implements
        View.OnClickListener, TextView.OnEditorActionListener, CloudFavoriteListListener {
    private final int requestCode = 1;

    /**
     * bindViews must run before bindReceiptData, because bindReceiptData writes into the view
     * fields that bindViews assigns.
     */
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

    /**
     * Always true; the real check is validateDetail in onRightButtonClick.
     */
    @Override
    public boolean isFormValid() {
        return true;
    }

    //Headerの初期化
    private void initHeader() {
        setLeftButtonsVisibility(0);
        setRightButtonsVisibility(0);
        setTitle(R.string.household_receipt_child_detail_title);
        setHeaderRightButtonText(R.string.common_save);
        setHeaderRightButtonEnabled(true);
    }

    // Bind view member
    public void bindViews() {
        categoryRow = (RelativeLayout) findViewById(R.id.itemcategory_area);
        categoryRow.setOnClickListener(this);

        amountRow = (RelativeLayout) findViewById(R.id.itemamount_area);
        amountRow.setOnClickListener(this);

        inputField = (EditText) findViewById(R.id.usage_name_textview);
        inputField.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Copies every change into the current detail's name, so the typed text is kept
            // without a save step. The setText call in bindReceiptData also fires this, writing
            // back the same name. With no current detail, the text is simply not stored.
            @Override
            public void afterTextChanged(final Editable editable) {
                final AccountEntry item = getHouseholdCloudSync().getCurrentDetail();
                if (item != null) {
                    item.setName(editable.toString());
                }
            }
        });
        inputField.setOnEditorActionListener(this);

        iconImage = (ImageView) findViewById(R.id.category_icon);
        categoryLabel = (TextView) findViewById(R.id.category_textview);
        amountLabel = (TextView) findViewById(R.id.usage_amount_textview);
        final View deleteButton = findViewById(R.id.deleteButton);
        deleteButton.setOnClickListener(this);
    }

    // Bind receipt data
    private void bindReceiptData() {
        // set edit expenseItem
        final AccountEntry item = getHouseholdCloudSync().getCurrentDetail();
        if (item != null) {
            getFeatureLogic().setScreen(RaldeVexListLogic.RaldeVexScreen.HHA_DETAIL_CHILD_RECEIPT);

            // Set member values
            inputField.setText(item.getName());
            // An item without a type gets the default category label and the default icon instead
            // of a lookup by type.
            if(item.getType() == null) {
                categoryLabel.setText(R.string.hha_input_category_default);
                iconImage.setImageDrawable(ResourceUtils.getDrawableByName(this, "hh_icon_category_default_off"));
            } else {
                categoryLabel.setText(item.getType().getCategoryKey());
                iconImage.setImageDrawable(ResourceUtils.getDrawableByName(this, item.getType().getDefaultIconName()));
            }
            amountLabel.setText(item.getTypeName());

            // Seeds the shared selected category with the item's type. After the picker returns
            // with code 200, onActivityResult copies that shared value back onto the item.
            getHouseholdCloudData().setSelectedCategory(item.getType()); // カテゴリ用にセット
        }
    }

    @Override
    public void onClick(final View view) {
        // Read before the switch but used only by the amount branch, which puts it back as the
        // current detail before opening the amount screen.
        final AccountEntry item = getHouseholdCloudSync().getCurrentDetail();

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
                                // item is removed from the parent's in-memory list and saved later
                                // with the parent.
                                if((getCallingActivity() != null) && HhaReceiptParentDetailSpActivity.class.getName().equals(getCallingActivity().getClassName())) {
                                    getHouseholdCloudSync().getCurrentRecord().getSubItems().remove(getHouseholdCloudSync().getCurrentDetail());
                                } else {
                                    getHouseholdCloudSync().deleteDetail(getHouseholdCloudSync().getCurrentDetail());
                                }

                                dialogInterface.dismiss();
                                closeScreen();
                            }
                        }

                );
                break;
            // カテゴリー変更
            case R.id.itemcategory_area:
                // The picker opens only after the list request reports back through
                // onFavoriteListResult.
                showProgressOverlay();
                getHouseholdCloudData().requestCategoryList(this);
                break;
            // 金額変更
            case R.id.itemamount_area:
                getHouseholdCloudSync().setCurrentDetail(item);
                startScreen(HhaInputAmountSpActivity.class);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early when shouldFinishForPopTo says the result is a pop request, so none of the
        // branches below run.
        if(shouldFinishForPopTo(data)) {return;}
        if (resultCode == RESULT_OK) {
            // Code 200 is the category picker. This assumes a current detail still exists, because
            // it is dereferenced without a check.
            if (requestCode== 200){
                getHouseholdCloudSync().getCurrentDetail().setType(getHouseholdCloudData().getSelectedCategory());
            } else if(requestCode==1) {
                showProgressOverlay();
                getHouseholdCloudData().requestCategoryList(this);
            }
            // Runs for every OK result, so the views show the new type or any other change to the
            // current detail.
            bindReceiptData();
        } else {
            // Cancelling the login flow leaves the household screens for the home tab. Other
            // cancelled results change nothing.
            if(requestCode==1) {
                navigateTo(HomeTabSpActivity.class, BaseActivity.TransitionType.FADE);
            }
        }
    }

    // Treat error if it occurred http connection
    @Override
    public void onFavoriteListResult(final ServiceErrorResult validation, final HhaApiMethod errorType) {
        dismissProgress();
        setLoadingState(false);
        //ｈｔｔｐ通信エラーのコールバック関数
        boolean showedError = getAuthenticationLogic().isAuthError(validation);
        if (showedError) {
            // Request code 1 sends the login result to the retry branch in onActivityResult.
            LoginFlowHandler.startLoginFlow(this, getApplication2(), 1, validation);
        } else {
            startScreenForResult(HhaInputCategorySpActivity.class, 200);
        }
    }

    @Override
    protected void onRightButtonClick() {
        final AccountEntry item = getHouseholdCloudSync().getCurrentDetail();

        final ServiceErrorResult result = getHouseholdCloudSync().validateDetail(item);

        // An invalid item always goes to showValidationError.
        if (result.isAuthFamilyError()) {
            // When called from the parent screen, the edits already live on the shared detail
            // object, so this only closes through the base class without writing to the database.
            if ((getCallingActivity() != null) && HhaReceiptParentDetailSpActivity.class.getName().equals(getCallingActivity().getClassName())) {
                super.onRightButtonClick();
            } else {
                // The item is written to the database; the screen closes once that succeeds.
                final boolean saved = getHouseholdCloudSync().updateDetail(item);
                if (saved) {
                    super.onRightButtonClick();
                } else {
                    // A failed update is shown as the default error, together with the item's
                    // name.
                    showValidationError(ServiceErrorResult.createDefaultError(), item.getName());
                }
            }
        } else {
            showValidationError(result, item.getName());
        }
    }

    @Override
    public boolean onEditorAction(final TextView view, final int actionId, final KeyEvent event) {
        // Either a hardware enter key or the IME done action triggers the check on the name field.
        if (KeyEventUtils.isEnterKeyEvent(event) || KeyEventUtils.isDoneAction(actionId)) {
            if (inputField.getId() == view.getId()) {
                checkInput(view.getText().toString());
            }
        }
        // Returning false leaves the event unconsumed, so the system's default handling of the key
        // or action still runs.
        return false;
    }

}
