/*
 * Lets the user edit a receipt whose line items are listed in a ListView, with an editable header
 * for date, name, payment type and tags and a footer of action buttons. Every screen works on the
 * shared current record from getHouseholdCloudSync(). onCreate clones that record as a backup and
 * recomputes its total, and onResume rebuilds the list and refills the header from the record.
 * Each edit writes straight into the record and then calls updateSaveButton, which compares the
 * record with the backup. New items go through the amount screen under request code 200, and
 * onActivityResult attaches the returned detail to the record.
 */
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
import jp.co.renvelia.card_app.android.common.constants.AppConstants;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.KeyEventUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.RaldeVexListLogic;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountEntry;
import jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.common.PermissionRequester;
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
    /**
     * Replaced with a new adapter on every onResume, so items changed on child screens show up
     * when this screen returns.
     */
    private HhaReceiptParentAdapter adapter;
    private ListView listView;
    /**
     * Hidden in onResume when the receipt has no receipt number, and shown when it has one.
     */
    private View deleteButton;
    /**
     * Starts disabled in createFooterView and is enabled in onResume only for a receipt without a
     * receipt number.
     */
    private HouseholdTextIconButton cameraButton;

    /**
     * Must run after setContentView, because the camera and bulk buttons are looked up on the
     * activity rather than on the inflated footer.
     */
    private View createFooterView() {
        View layout = View.inflate(this, R.layout.hha_receipt_parent_detail_sp_footer, null);

        TextView addItemButton = layout.findViewById(R.id.addItem);
        addItemButton.setOnClickListener(this);
        cameraButton = findViewById(R.id.cameraFooter);
        cameraButton.setOnClickListener(this);
        cameraButton.setEnabled(false);
        HouseholdTextIconButton bulkButton = findViewById(R.id.bulkAction);
        bulkButton.setOnClickListener(this);

        deleteButton = layout.findViewById(R.id.deleteButton);
        deleteButton.setOnClickListener(this);

        return layout;
    }

    /**
     * Fills inherited view fields that loadReceipt and onDateSet later write into, so it has to
     * run in onCreate before the first onResume.
     */
    private View createHeaderView() {
        View layout = View.inflate(this, R.layout.hha_receipt_parent_detail_sp_header, null);

        dateRow = layout.findViewById(R.id.usage_date_area);
        dateRow.setOnClickListener(this);
        dateLabel = layout.findViewById(R.id.usage_date_textview);

        inputField = layout.findViewById(R.id.usage_name_textview);
        inputField.addTextChangedListener(this);
        inputField.setOnEditorActionListener(this);

        amountLabel = layout.findViewById(R.id.usage_amount_textview);
        amountLabel.setEnabled(false);

        cashOption = layout.findViewById(R.id.payment_cash_area);
        cashOption.setOnClickListener(this);

        cardOption = layout.findViewById(R.id.payment_card_area);
        cardOption.setOnClickListener(this);

        otherOption = layout.findViewById(R.id.payment_other_area);
        otherOption.setOnClickListener(this);

        layout.findViewById(R.id.tag_area_cell).setOnClickListener(this);
        tagContainer = layout.findViewById(R.id.tags_container);
        emptyText = layout.findViewById(R.id.tag_cell_textview);

        return layout;
    }

    /**
     * Adds each item's amount as an int, for example items of 300 and 450 give 750, and an empty
     * list gives 0; the list itself must not be null.
     */
    private int sumAmounts(List<AccountEntry> items) {
        int total = 0;
        for (AccountEntry item : items) {
            total += item.getAmount().intValue();
        }
        return total;
    }

    /**
     * A receipt counts as new while its item id is null; this assumes a current record exists.
     */
    private boolean isNewReceipt() {
        return getHouseholdCloudSync().getCurrentRecord().getItemId() == null;
    }

    private void updateSaveButton() {
        // For a new receipt this matches isFormValid, which also returns true when the id is
        // null.
        if (isNewReceipt()) {
            // Save always enabled for new receipt
            setRightButtonsEnabled(true);
        } else {
            // An existing receipt can be saved only once it differs from the backup taken in
            // onCreate.
            setRightButtonsEnabled(isFormValid());
        }
    }

    private void loadReceipt() {
        RaldeVexEntry receipt = getHouseholdCloudSync().getCurrentRecord();
        if (receipt == null) {
            return;
        }

        // The screen is set before the fields are filled, and addItem sets the same value before
        // it opens the amount screen.
        getFeatureLogic().setScreen(RaldeVexListLogic.RaldeVexScreen.HHA_DETAIL_PARENT_RECEIPT);

        dateLabel.setText(receipt.getFormattedDate());
        // Setting the text fires afterTextChanged, which writes the same name back into the record
        // and refreshes the save button.
        inputField.setText(receipt.getName());
        amountLabel.setText(receipt.getTypeName());
        selectPaymentType(receipt.getPaymentType());
        showSelectedItems(tagContainer, receipt);

        setRightButtonsEnabled(isFormValid());
    }

    @Override
    public void afterTextChanged(Editable editable) {
        RaldeVexEntry receipt = getHouseholdCloudSync().getCurrentRecord();
        if (receipt == null) {
            return;
        }

        // The record is changed on each keystroke, so the backup clone is the only copy of the
        // name as it was before editing.
        receipt.setName(editable.toString());
        updateSaveButton();
    }

    @Override
    protected void finishCanceled() {
        // A new or changed receipt asks before leaving: "no" only closes the dialog and keeps the
        // screen, while "yes" tracks the reset, returns RESULT_CANCELED with an empty intent and
        // finishes.
        if (isFormValid())
            DialogUtils.showConfirm(this, 0,
                    R.string.household_detail_back_dialog_body, false,
                    new DialogUtils.ButtonAction(R.string.common_no) {
                        @Override
                        public void onClick(DialogInterface dialog, Object[] tags) {
                            dialog.dismiss();
                        }
                    },
                    new DialogUtils.ButtonAction(R.string.common_yes) {
                        @Override
                        public void onClick(DialogInterface dialog, Object[] tags) {
                            trackEvent(Analytics.AnalyticsEvent.hhaListDetailReceiptEditReset,
                                    Analytics.AnalyticsCategory.household);
                            dialog.dismiss();
                            setResult(RESULT_CANCELED, new Intent());
                            finishScreen();
                        }
                    });

        else super.finishCanceled();
    }

    @Override
    protected void onRightButtonClick() {
        RaldeVexEntry receipt = getHouseholdCloudSync().getCurrentRecord();
        // The same call validates and saves the record, and its result decides which branch runs.
        ServiceErrorResult validationResult = getHouseholdCloudSync().validateAndSave(receipt);
        if (validationResult.isAuthFamilyError()) {
            // The lower-cased RECEIPT input method is stored as a shared value before the
            // superclass handles the button.
            setSharedValue(AppConstants.InputMethod.RECEIPT
                    .toString().toLowerCase());
            super.onRightButtonClick();
        } else {
            // Any other result is shown to the user together with the receipt name.
            showValidationError(validationResult, receipt.getName());
        }
    }

    @Override
    public boolean isFormValid() {
        // A new receipt always needs to be saved
        if (getHouseholdCloudSync().getCurrentRecord().getItemId() == null)
            return true;
        else {
            // checkUnchanged reports through a ServiceErrorResult, so an invalid result means
            // the receipt differs from the backup.
            return !getHouseholdCloudSync().checkUnchanged(getRaldeVex()).isSuccess();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        // If the result says this screen should close as part of going back, nothing else runs.
        if (shouldFinishForPopTo(result)) return;

        if (resultCode == RESULT_OK) {
            // Code 200 is the request started by the addItem button.
            if (requestCode == 200) {
                // The amount screen has already written the amount into the current detail.
                AccountEntry item = getHouseholdCloudSync().getCurrentDetail();
                // The group id is copied again from the record, so for a new receipt it stays
                // null.
                item.setGroupId(getHouseholdCloudSync().getCurrentRecord().getItemId());
                getHouseholdCloudSync().getCurrentRecord().getSubItems().add(item);
            }

            // Runs for any OK result, including the camera request 300, which has no branch of its
            // own here.
            updateSaveButton();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        RaldeVexEntry receipt = getHouseholdCloudSync().getCurrentRecord();

        switch (id) {
            // Date
            case R.id.usage_date_area: {
                // The picker opens on the receipt's stored date, and the dialog is kept in
                // householdComponent so that onDateSet can read the selection.
                Calendar calendar = DateUtil.parseDateOnly(receipt.getDateText()).getCalendar();
                householdComponent = new BoundedDatePickerDialog(this, this, calendar);
                householdComponent.show();
                break;
            }
            // Payment
            case R.id.payment_cash_area: {
                AppConstants.PaymentMethod paymentType = AppConstants.PaymentMethod.CASH;
                // selectPaymentType updates the header's selection, and the next line stores the
                // same int in the record, so the view and the data stay in step.
                selectPaymentType(paymentType.getIntValue());
                receipt.setPaymentType(paymentType.getIntValue());

                updateSaveButton();
                break;
            }
            case R.id.payment_card_area: {
                AppConstants.PaymentMethod paymentType = AppConstants.PaymentMethod.CARD;
                selectPaymentType(paymentType.getIntValue());
                receipt.setPaymentType(paymentType.getIntValue());

                updateSaveButton();
                break;
            }
            case R.id.payment_other_area: {
                AppConstants.PaymentMethod paymentType = AppConstants.PaymentMethod.OTHERS;
                selectPaymentType(paymentType.getIntValue());
                receipt.setPaymentType(paymentType.getIntValue());

                updateSaveButton();
                break;
            }
            // Tag
            case R.id.tag_area_cell: {
                navigateTo(HhaInputTagSpActivity.class);
                break;
            }

            case R.id.addItem:
                // The new item is linked to this receipt both as its summary and through the group
                // id, and it becomes the current detail that the amount screen fills in.
                AccountEntry item = new AccountEntry();
                item.setSummary(receipt);
                item.setGroupId(receipt.getItemId());
                getHouseholdCloudSync().setCurrentDetail(item);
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
                // The camera screen opens once the camera permission is granted.
                PermissionRequester.forCamera(this).requestPermission(new PermissionRequester.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        openScreenForResult(
                                HhaReceiptCameraSpActivity.class,
                                300);
                    }

                    @Override
                    public void onDenied() {
                    }
                });
                break;

            case R.id.deleteButton:
                DialogUtils.showConfirmDialog(
                        this,
                        0,
                        R.string.household_detail_confirm_delete_message,
                        true, true, DialogUtils.DEFAULT_CANCEL_BUTTON,
                        new DialogUtils.ButtonAction(R.string.common_delete) {
                            @Override
                            public void onClick(DialogInterface dialog, Object[] tags) {
                                trackEvent(Analytics.AnalyticsEvent.hhaListDetailReceiptDelete,
                                        Analytics.AnalyticsCategory.household);
                                // The dialog is dismissed before finishScreen, after the delete
                                // event has been tracked.
                                getHouseholdCloudSync().saveCurrentRecord();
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

        setLeftButtonsVisibility(View.VISIBLE);
        setRightButtonsVisibility(View.VISIBLE);

        setTitle(R.string.household_detail_title);
        setLeftButtonText(R.string.common_cancel);
        setRightButtonText(R.string.common_save);

        // The header and footer are added here once, while onResume only swaps the adapter, so
        // they are not added twice.
        listView = findViewById(R.id.household_list_listlayout);
        listView.setOnItemClickListener(this);
        listView.setItemsCanFocus(true);
        listView.addHeaderView(createHeaderView());
        listView.addFooterView(createFooterView());

        // With no current record, neither the backup nor the total is set, and later calls that
        // read the record assume one exists.
        if (getHouseholdCloudSync().getCurrentRecord() != null) {
            // Keep a copy of the receipt as it was before editing
            setRaldeVex(getHouseholdCloudSync().getCurrentRecord().clone());

            // Sum totals
            RaldeVexEntry hha = getHouseholdCloudSync().getCurrentRecord();
            hha.setAmount(sumAmounts(hha.getSubItems()));
        }
    }

    @Override
    public void onDateSet(
            android.widget.DatePicker datePicker,
            int year,
            int month,
            int day) {

        RaldeVexEntry receipt = getHouseholdCloudSync().getCurrentRecord();

        // The picker's year, month and day arguments are ignored, and the date is read from the
        // dialog only when it reports a change.
        if (householdComponent != null && householdComponent.isDateChanged()) {
            dateLabel.setText(householdComponent.getFormattedDate());
            // The record stores the date in the compact form from DateUtil, and the label shows
            // the dialog's formatted text.
            receipt.setDateText(DateUtil.formatDateCompactValue(householdComponent.getSelectedDate()));
            updateSaveButton();
        }
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean isEnter = KeyEventUtils.isEnterKey(event);
        boolean isEnterAction = isEnter || KeyEventUtils.isDoneAction(actionId);

        // Only Enter or the Done action on the name field triggers checkInput, and returning false
        // leaves the event unconsumed.
        if (isEnterAction && inputField.getId() == view.getId()) {
            checkInput(view.getText().toString());
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RaldeVexEntry receipt = getHouseholdCloudSync().getCurrentRecord();

        switch (view.getId()) {
            // Clicks on the header or footer have other view ids and fall through without any
            // action.
            case R.id.hha_receipt_childlist_cell_layout:
                HhaReceiptParentAdapter.ReceiptItemViewHolder holder =
                        (HhaReceiptParentAdapter.ReceiptItemViewHolder) view.getTag();
                for (AccountEntry item : receipt.getSubItems()) {
                    boolean match = false;
                    // Saved items are matched by id and category, and unsaved items by a null id
                    // and category, so with two unsaved items of the same category the first one
                    // in the list is opened.
                    if (holder.getId() != null) {
                        // Compare holder to existing items
                        match = holder.getId().equals(item.getItemId())
                                && (holder.getCategory().equals(item.getType()));
                    } else {
                        // Compare holder to new items
                        match = (holder.getId() == null)
                                && (item.getItemId() == null)
                                && (holder.getCategory().equals(item.getType()));
                    }
                    if (match) {
                        // The record and the matched item become the shared current state before
                        // the child detail screen opens, and the return stops the loop at the
                        // first match.
                        getHouseholdCloudSync().setCurrentRecord(receipt);
                        getHouseholdCloudSync().setCurrentDetail(item);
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

        RaldeVexEntry receipt = getHouseholdCloudSync().getCurrentRecord();
        List<AccountEntry> list = receipt.getSubItems();
        // The adapter receives the record's own sub-item list, so items added in onActivityResult
        // appear once this runs again.
        adapter = new HhaReceiptParentAdapter(this, list, false);
        listView.setAdapter(adapter);
        loadReceipt();

        // With no items the save button stays off whatever isFormValid says, which overrides the
        // state that loadReceipt just set.
        if (list == null || list.isEmpty()) {
            setRightButtonsEnabled(false);
        } else {
            // The save button is decided before the total is recalculated, so this check still
            // sees the previous amount.
            updateSaveButton();
            receipt.setAmount(sumAmounts(list));
        }

        // An empty receipt number hides delete and enables the camera, so these two footer buttons
        // are never both usable.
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
