package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.detail.receipt.parent;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.component.BoundedDatePickerDialog;
import jp.co.renvelia.card_app.android.common.component.HouseholdTextIconButton;
import jp.co.renvelia.card_app.android.common.constants.SortConstants;
import jp.co.renvelia.card_app.android.common.utils.DateUtils;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.KeyEventUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.logic.RaldeVexListLogic;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountEntry;
import jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.detail.AbstractHouseholdDetailActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.detail.receipt.child.HhaReceiptChildDetailSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.detail.receipt.childlist.edit.HhaReceiptChildListEditSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.amount.HhaInputAmountSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.receiptcamera.HhaReceiptCameraSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.tag.HhaInputTagSpActivity;

/**
 * 親品目リスト画面.
 */
public class HhaReceiptParentDetailSpActivity extends AbstractHouseholdDetailActivity
        implements View.OnClickListener, DatePickerDialog.OnDateSetListener, AdapterView.OnItemClickListener,
        TextWatcher, TextView.OnEditorActionListener {
    private HhaReceiptParentAdapter adapter;
    private ListView listView;
    private View deleteButton;
    private HouseholdTextIconButton cameraButton;

    private View createFooterView() {
        View layout = View.inflate(this, R.layout.hha_receipt_parent_detail_sp_footer, null);

        TextView addItemButton = layout.findViewById(R.id.addItem);
        addItemButton.setOnClickListener(this);
        cameraButton = findViewById(R.id.cameraFooter);
        cameraButton.setOnClickListener(this);
        // The camera stays disabled until onResume checks the receipt number.
        cameraButton.setEnabled(false);
        HouseholdTextIconButton bulkButton = findViewById(R.id.bulkAction);
        bulkButton.setOnClickListener(this);

        deleteButton = layout.findViewById(R.id.deleteButton);
        deleteButton.setOnClickListener(this);

        return layout;
    }

    private View createHeaderView() {
        View layout = View.inflate(this, R.layout.hha_receipt_parent_detail_sp_header, null);

        usageDateArea = layout.findViewById(R.id.usage_date_area);
        usageDateArea.setOnClickListener(this);
        usageDateTextView = layout.findViewById(R.id.usage_date_textview);

        usageNameEditText = layout.findViewById(R.id.usage_name_textview);
        usageNameEditText.addTextChangedListener(this);
        usageNameEditText.setOnEditorActionListener(this);

        usageAmountTextView = layout.findViewById(R.id.usage_amount_textview);
        usageAmountTextView.setEnabled(false);

        paymentCashArea = layout.findViewById(R.id.payment_cash_area);
        paymentCashArea.setOnClickListener(this);
        paymentCashView = layout.findViewById(R.id.payment_cash_view);

        paymentCardArea = layout.findViewById(R.id.payment_card_area);
        paymentCardArea.setOnClickListener(this);
        paymentCardView = layout.findViewById(R.id.payment_card_view);

        paymentOtherArea = layout.findViewById(R.id.payment_other_area);
        paymentOtherArea.setOnClickListener(this);
        paymentOthersView = layout.findViewById(R.id.payment_others_view);

        tagAreaCell = layout.findViewById(R.id.tag_area_cell);
        tagAreaCell.setOnClickListener(this);
        tagsContainer = layout.findViewById(R.id.tags_container);
        tagCellTextView = layout.findViewById(R.id.tag_cell_textview);

        return layout;
    }

    /**
     * Each amount is added as its int value. An empty list gives 0.
     */
    private int sumAmounts(List<AccountEntry> items) {
        int total = 0;
        for (AccountEntry item : items) {
            total += item.getAmount().intValue();
        }
        return total;
    }

    private boolean isNewReceipt() {
        return getLogic().getReceipt().getId() == null;
    }

    private void updateSaveButton() {
        // For a new receipt this matches hasUnsavedChanges, which also returns true when the id is
        // null.
        if (isNewReceipt()) {
            // Save always enabled for new receipt
            setSaveEnabled(true);
        } else {
            setSaveEnabled(hasUnsavedChanges());
        }
    }

    private void loadReceipt() {
        RaldeVexEntry receipt = getLogic().getReceipt();
        if (receipt == null) {
            return;
        }

        getFeatureLogic().setScreen(RaldeVexListLogic.RaldeVexScreen.HHA_DETAIL_PARENT_RECEIPT);

        usageDateTextView.setText(receipt.getDisplayDate());
        usageNameEditText.setText(receipt.getName());
        usageAmountTextView.setText(receipt.getAmountText());
        setPaymentMethod(receipt.getPaymentMethod());
        renderTags(tagsContainer, receipt);

        // Reflects whether the loaded values differ from the backup taken in onCreate.
        setSaveEnabled(hasUnsavedChanges());
    }

    @Override
    public void afterTextChanged(Editable editable) {
        RaldeVexEntry receipt = getLogic().getReceipt();
        if (receipt == null) {
            return;
        }

        // Every keystroke writes the name into the receipt. setText in loadReceipt also passes
        // through here.
        receipt.setName(editable.toString());
        updateSaveButton();
    }

    @Override
    protected void handleBackPressed() {
        // A new receipt always counts as unsaved, so Back always asks first. "Yes" discards edits
        // and returns RESULT_CANCELED. "No" keeps the user here.
        if (hasUnsavedChanges())
            DialogUtils.showConfirm(this, 0,
                    R.string.household_detail_back_dialog_body, false,
                    new DialogUtils.DialogButton(R.string.common_no, new Object[0]) {
                        @Override
                        public void onClick(DialogInterface dialog, Object[] tags) {
                            dialog.dismiss();
                        }
                    },
                    new DialogUtils.DialogButton(R.string.common_yes, new Object[0]) {
                        @Override
                        public void onClick(DialogInterface dialog, Object[] tags) {
                            trackEvent(Analytics.AnalyticsEvent.hhaListDetailReceiptEditReset,
                                    Analytics.AnalyticsCategory.household);
                            dialog.dismiss();
                            setResult(RESULT_CANCELED, new Intent());
                            finishScreen();
                        }
                    });

        else super.handleBackPressed();
    }

    @Override
    public void saveReceipt() {
        RaldeVexEntry receipt = getLogic().getReceipt();
        ValidationResult validationResult = getLogic().validateReceipt(receipt);
        // Only a valid receipt is saved, and saving ends the whole flow, not just this screen. An
        // invalid one stays here and the error names the receipt.
        if (validationResult.isValid()) {
            super.saveReceipt();
            getAnalyticsHelper().setScreenName(SortConstants.SortType.RECEIPT
                    .toString().toLowerCase());
            getFlowController().finishFlow();
        } else {
            showValidationError(validationResult, receipt.getName());
        }
    }

    @Override
    public boolean hasUnsavedChanges() {
        // A new receipt always needs to be saved
        if (getLogic().getReceipt().getId() == null)
            return true;
        else {
            // isReceiptUnchanged reports through a ValidationResult, so an invalid result means
            // the receipt differs from the backup.
            return !getLogic().isReceiptUnchanged(getOriginalReceipt()).isValid();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        // If the base class consumes the result intent, nothing else runs for this result.
        if (handleResultIntent(result)) return;

        if (resultCode == RESULT_OK) {
            // Request code 200 is the amount screen opened from the "add item" footer. The new
            // item gets the entered amount and the receipt's id before it joins the child list.
            if (requestCode == 200) {
                AccountEntry item = getLogic().getNewItem();
                item.setAmount(getInputLogic().getAmountValue());
                item.setReceiptId(getLogic().getReceipt().getReceiptId());
                getLogic().getReceipt().getChildItems().add(item);
            }

            // This runs for every OK result, including the camera screen's code 300.
            updateSaveButton();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        RaldeVexEntry receipt = getLogic().getReceipt();

        switch (id) {
            // Date
            case R.id.usage_date_area: {
                Calendar calendar = DateUtils.calendarOf(receipt.getUsageDate()).toCalendar();
                datePickerDialog = new BoundedDatePickerDialog(this, this, calendar);
                datePickerDialog.show();
                break;
            }
            // Payment
            case R.id.payment_cash_area: {
                SortConstants.PaymentType paymentType = SortConstants.PaymentType.CASH;
                setPaymentMethod(paymentType.getLabel());
                // The view and the receipt get the same payment label, so the change check sees
                // the new type.
                receipt.setPaymentType(paymentType.getLabel());

                updateSaveButton();
                break;
            }
            case R.id.payment_card_area: {
                SortConstants.PaymentType paymentType = SortConstants.PaymentType.CARD;
                setPaymentMethod(paymentType.getLabel());
                receipt.setPaymentType(paymentType.getLabel());

                updateSaveButton();
                break;
            }
            case R.id.payment_other_area: {
                SortConstants.PaymentType paymentType = SortConstants.PaymentType.OTHERS;
                setPaymentMethod(paymentType.getLabel());
                receipt.setPaymentType(paymentType.getLabel());

                updateSaveButton();
                break;
            }
            // Tag
            case R.id.tag_area_cell: {
                navigateTo(HhaInputTagSpActivity.class);
                break;
            }

            case R.id.addItem:
                AccountEntry item = new AccountEntry();
                // The new item is linked to this receipt. Its parent id is null while the receipt
                // itself has no id.
                item.setParentReceipt(receipt);
                item.setParentId(receipt.getId());
                getLogic().setCurrentItem(item);
                getFeatureLogic()
                        .setScreen(RaldeVexListLogic.RaldeVexScreen.HHA_DETAIL_PARENT_RECEIPT);
                startScreenForResult(
                        HhaInputAmountSpActivity.class,
                        200);
                break;

            case R.id.bulkAction:
                navigateTo(HhaReceiptChildListEditSpActivity.class);
                break;

            case R.id.cameraFooter:
                openScreenForResult(
                        HhaReceiptCameraSpActivity.class,
                        300);
                break;

            case R.id.deleteButton:
                DialogUtils.showConfirmDialog(
                        this,
                        0,
                        R.string.household_detail_confirm_delete_message,
                        true, true, DialogUtils.DEFAULT_CANCEL_BUTTON,
                        new DialogUtils.DialogButton(R.string.common_delete, new Object[0]) {
                            @Override
                            public void onClick(DialogInterface dialog, Object[] tags) {
                                trackEvent(Analytics.AnalyticsEvent.hhaListDetailReceiptDelete,
                                        Analytics.AnalyticsCategory.household);
                                // The receipt is deleted and the screen closes without setting a
                                // result.
                                getLogic().deleteReceipt();
                                dialog.dismiss();
                                finishScreen();
                            }
                        });
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hha_receipt_parent_detail_sp);

        setNavigationVisibility(View.VISIBLE);
        setMenuVisibility(View.VISIBLE);

        setTitle(R.string.household_detail_title);
        setLeftButtonText(R.string.common_cancel);
        setRightButtonText(R.string.common_save);

        listView = findViewById(R.id.household_list_listlayout);
        listView.setOnItemClickListener(this);
        listView.setItemsCanFocus(true);
        // Header and footer are added here, once, before onResume first calls setAdapter. Older
        // ListView versions reject addHeaderView after an adapter is set.
        listView.addHeaderView(createHeaderView());
        listView.addFooterView(createFooterView());

        if (getLogic().getReceipt() != null) {
            // Keep a copy of the receipt as it was before editing
            backupReceipt(getLogic().getReceipt().clone());

            // Sum totals
            RaldeVexEntry hha = getLogic().getReceipt();
            hha.setTotal(sumAmounts(hha.getChildItems()));
        }
    }

    @Override
    public void onDateSet(
            android.widget.DatePicker datePicker,
            int year,
            int month,
            int day) {

        RaldeVexEntry receipt = getLogic().getReceipt();

        // The picker's own arguments are ignored. The date is read from the dialog, and nothing
        // changes unless it reports a pick.
        if (datePickerDialog != null && datePickerDialog.isPicked()) {
            usageDateTextView.setText(datePickerDialog.getFormattedDate());
            receipt.setUsageDate(DateUtils.parseDate(datePickerDialog.getSelectedDate()));
            updateSaveButton();
        }
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean isEnter = KeyEventUtils.isEnterKey(event);
        // A hardware Enter key and the IME done action both save the name.
        boolean isEnterAction = isEnter || KeyEventUtils.isDoneAction(actionId);

        if (isEnterAction && usageNameEditText.getId() == view.getId()) {
            saveName(view.getText().toString());
        }
        // Returning false leaves the default IME handling in place after the name is saved.
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RaldeVexEntry receipt = getLogic().getReceipt();

        switch (view.getId()) {
            case R.id.hha_receipt_childlist_cell_layout:
                HhaReceiptParentAdapter.ReceiptItemViewHolder holder =
                        (HhaReceiptParentAdapter.ReceiptItemViewHolder) view.getTag();
                for (AccountEntry item : receipt.getChildItems()) {
                    boolean match = false;
                    // A row with an id matches only the item with the same id and category. A row
                    // without an id matches the first unsaved item of the same category, so two
                    // unsaved items sharing a category both open the first one. The holder's
                    // category must not be null.
                    if (holder.getId() != null) {
                        // Compare holder to existing items
                        match = holder.getId().equals(item.getId())
                                && (holder.getCategory().equals(item.getCategory()));
                    } else {
                        // Compare holder to new items
                        match = (holder.getId() == null)
                                && (item.getId() == null)
                                && (holder.getCategory().equals(item.getCategory()));
                    }
                    if (match) {
                        getLogic().setCurrentReceipt(receipt);
                        getLogic().setCurrentItem(item);
                        navigateTo(HhaReceiptChildDetailSpActivity.class);
                        return;
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        trackEvent(Analytics.AnalyticsEvent.hhaListDetailReceipt,
                Analytics.AnalyticsCategory.household);

        RaldeVexEntry receipt = getLogic().getReceipt();
        List<AccountEntry> list = receipt.getChildItems();
        // The adapter is rebuilt on every resume so edits made on child screens show up.
        adapter = new HhaReceiptParentAdapter(this, list, false);
        listView.setAdapter(adapter);
        loadReceipt();

        // This overrides the save state loadReceipt just set. An empty child list disables Save
        // even for a new receipt. Otherwise the total is recomputed from the children, e.g. items
        // of 300 and 1200 give 1500.
        if (list == null || list.isEmpty()) {
            setSaveEnabled(false);
        } else {
            updateSaveButton();
            receipt.setTotal(sumAmounts(list));
        }

        // "New" here means an empty receipt number, not the null id that isNewReceipt checks.
        // Delete is hidden and the camera is enabled only while no receipt number exists.
        boolean newReceipt = StringUtils.isEmpty(receipt.getReceiptNo());
        deleteButton.setVisibility(newReceipt ? View.GONE : View.VISIBLE);
        cameraButton.setEnabled(newReceipt);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Do nothing
    }
}
