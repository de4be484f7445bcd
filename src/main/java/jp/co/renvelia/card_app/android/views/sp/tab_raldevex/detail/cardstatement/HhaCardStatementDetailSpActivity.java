package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.detail.cardstatement;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Calendar;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.component.BoundedDatePickerDialog;
import jp.co.renvelia.card_app.android.common.constants.HhaConstants;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.DateUtils;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.DrawableUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.common.utils.ViewUtils;
import jp.co.renvelia.card_app.android.data.DataValidationResult;
import jp.co.renvelia.card_app.android.logic.RaldeVexListLogic;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.CloudFavoriteListListener;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.CloudUpdateCallback;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.enums.HhaApiMethod;
import jp.co.renvelia.card_app.android.models.raldevex.dao.CardDetailItem;
import jp.co.renvelia.card_app.android.models.raldevex.dao.CardNoteItem;
import jp.co.renvelia.card_app.android.models.raldevex.dao.HouseholdInputItem;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.common.ErrorDialogHelper;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.detail.AbstractHouseholdDetailActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.category.HhaInputCategorySpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.tag.HhaInputTagSpActivity;

/**
 * Detail and edit screen for a household-account entry that came from a card statement. The
 * statement fields are read-only. Name, date, category and tags edit the shared editing item.
 * Changes are measured against the clone taken in onCreate.
 */
public class HhaCardStatementDetailSpActivity extends AbstractHouseholdDetailActivity implements View.OnClickListener,
        TextView.OnEditorActionListener, DatePickerDialog.OnDateSetListener,
        CloudFavoriteListListener, CloudUpdateCallback {

    /**
     * This code is also handed to ErrorDialogHelper, so its result comes back here. OK retries the
     * category fetch, and anything else returns to the home tab.
     */
    private static final int REQUEST_CODE_EDIT = 1;
    /**
     * This sizes noteTexts. The note loops cap at a literal 5 and must stay in step with it.
     */
    private static final int MAX_NOTE_COUNT = 5;

    private LinearLayout cardStatementExpandable;
    private TextView statementUsageDate;
    private TextView installmentTypeText;
    private TextView paymentTypeText;
    private TextView feeText;
    private TextView specialAmountText;
    private TextView remainingPaymentText;
    private TextView billedAmountText;
    private TextView cardNameText;
    private TextView[] noteTexts = new TextView[MAX_NOTE_COUNT];
    private ImageView toggleIndicator;
    private TextView usageNameText;
    private boolean isSaving = false;

    private void setupToolbar() {

        // 0 is View.VISIBLE.
        setLeftButtonVisibility(0);
        setRightButtonVisibility(0);

        setTitle(R.string.household_detail_title);
        setRightButtonText(R.string.common_save);
        setLeftButtonText(R.string.common_cancel);
    }

    private void bindViews() {

        ViewUtils.setOnClickListener((ViewGroup) findViewById(R.id.household_detail_card_toggle), this);
        toggleIndicator = findViewById(R.id.explist_indicator);
        cardStatementExpandable = findViewById(R.id.card_statement_expandable);
        LinearLayout cardStatementSpecificNote = findViewById(R.id.card_statement_specific_note);

        statementUsageDate = findViewById(R.id.card_statement_usedate);
        installmentTypeText = findViewById(R.id.card_statement_fmlkbn);
        paymentTypeText = findViewById(R.id.card_statement_paykbn);
        feeText = findViewById(R.id.card_statement_tesgk);
        specialAmountText = findViewById(R.id.card_statement_tseigk);
        remainingPaymentText = findViewById(R.id.card_statement_yseizn);
        billedAmountText = findViewById(R.id.card_statement_syoseikyu);
        cardNameText = findViewById(R.id.card_statement_cardname);
        usageNameText = findViewById(R.id.household_detail_card_meisai_usenm);

        usageDateArea = findViewById(R.id.usage_date_area);
        ViewUtils.setOnClickListener(usageDateArea, this);
        categoryNameArea = findViewById(R.id.category_name_area);
        ViewUtils.setOnClickListener(categoryNameArea, this);
        usageAmountArea = findViewById(R.id.usage_amount_area);
        paymentCashArea = findViewById(R.id.payment_cash_area);
        paymentCardArea = findViewById(R.id.payment_card_area);
        paymentOtherArea = findViewById(R.id.payment_other_area);
        tagArea = findViewById(R.id.tag_area_cell);
        ViewUtils.setOnClickListener(tagArea, this);
        tagsContainer = findViewById(R.id.tags_container);
        tagIcon = findViewById(R.id.tag_cell_icon);
        usageDate = findViewById(R.id.usage_date_textview);
        usageNameInput = findViewById(R.id.usage_name_textview);
        // Every keystroke is written into the editing item, and the save button is re-evaluated
        // right away.
        usageNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                HouseholdInputItem householdInputItem = getHouseholdLogic().getEditingItem();
                if (householdInputItem != null) {
                    householdInputItem.setName(editable.toString());

                    setRightButtonEnabled(isDataChanged());
                }
            }
        });
        usageNameInput.setOnEditorActionListener(this);
        categoryText = findViewById(R.id.category_textview);
        usageAmountText = findViewById(R.id.usage_amount_textview);
        usageAmountText.setTextColor(ContextCompat.getColor(this,
                R.color.secondary_label));
        paymentCashView = findViewById(R.id.payment_cash_view);
        paymentCardView = findViewById(R.id.payment_card_view);
        paymentOthersView = findViewById(R.id.payment_others_view);
        tagText = findViewById(R.id.tag_cell_textview);
        categoryIcon = findViewById(R.id.category_icon);

        ViewUtils.setOnClickListener(findViewById(R.id.deleteButton), this);

        toggleArea = findViewById(R.id.toggle_area);
        ViewUtils.setVisibility(toggleArea,
                View.GONE);

        // Expects an editing item to be present here, because its card notes are read directly.
        HouseholdInputItem householdInputItem = getHouseholdLogic().getEditingItem();
        getFeatureLogic().setScreen(RaldeVexListLogic.RaldeVexScreen.HHA_DETAIL_CARD);

        List<CardNoteItem> householdCardDetailItemModelList = householdInputItem.getCardNotes();
        if (householdCardDetailItemModelList != null && householdCardDetailItemModelList.size() > 0) {
            cardStatementSpecificNote.setVisibility(View.VISIBLE);

            // At most 5 note rows are shown, found by the names card_statement_note_0 to
            // card_statement_note_4. Only these rows get a TextView in noteTexts, so showCardNotes
            // must not index past this count.
            int size = Math.min(CollectionUtils.sizeOf(householdCardDetailItemModelList), 5);
            ViewUtils.setVisibility(cardStatementSpecificNote,
                    size == 0 ? View.GONE : View.VISIBLE);

            for (int i = 0; i < size; i++) {
                ViewUtils.findViewByName(this, "card_statement_note_" + i).setVisibility(View.VISIBLE);
                noteTexts[i] = (TextView) ViewUtils.findViewByName(this, "card_statement_note_text_" + i);
            }
        }

        // This runs after noteTexts is filled, because showCardNotes writes into those views.
        refreshDetail();
    }

    private void refreshDetail() {

        HouseholdInputItem householdInputItem = getHouseholdLogic().getEditingItem();
        if (householdInputItem != null) {
            if (householdInputItem.getCardDetail() != null) {

                CardDetailItem cardDetailItemModel = householdInputItem.getCardDetail();
                String rawUsageDate = cardDetailItemModel.getUsageDate();

                // Inserts slashes after the year and month digits
                String formattedUsageDate;
                // For example, "12345678" becomes "1234/56/78" and "123456" becomes "1234/56".
                // Input of 4 characters or fewer is kept as it is.
                if (!StringUtils.isEmpty(rawUsageDate)) {
                    formattedUsageDate = "" + rawUsageDate.substring(0, Math.min(4, rawUsageDate.length()));
                    if (rawUsageDate.length() > 4) {
                        formattedUsageDate = formattedUsageDate + "/" + rawUsageDate.substring(4, Math.min(6, rawUsageDate.length()));
                    }
                    if (rawUsageDate.length() > 6) {
                        formattedUsageDate = formattedUsageDate + "/" + rawUsageDate.substring(6);
                    }
                } else {
                    formattedUsageDate = "";
                }
                statementUsageDate.setText(formattedUsageDate);

                HhaConstants.InstallmentType fmlkbnEnum = HhaConstants.InstallmentType.fromCode(cardDetailItemModel.getInstallmentCode());
                // An unknown installment code shows as blank.
                installmentTypeText.setText(fmlkbnEnum != null ? fmlkbnEnum.getLabel() : "");

                paymentTypeText.setText(cardDetailItemModel.getPaymentType());
                feeText.setText(cardDetailItemModel.getFee());
                specialAmountText.setText(cardDetailItemModel.getSpecialAmount());
                remainingPaymentText.setText(cardDetailItemModel.getRemainingPayment());

                // An empty billed amount shows as "-".
                billedAmountText.setText(StringUtils.isEmpty(cardDetailItemModel.getBilledAmount()) ? "-" : cardDetailItemModel.getBilledAmount());
                cardNameText.setText(cardDetailItemModel.getCardName());
                usageNameText.setText(cardDetailItemModel.getUsageName());
            }
            // The editable fields are filled even when the entry has no card detail.
            usageDate.setText(householdInputItem.getUsageDateText());
            usageNameInput.setText(householdInputItem.getName());
            categoryText.setText(householdInputItem.getCategory().getName());
            categoryIcon.setImageDrawable(DrawableUtils.getDrawable(this,
                    householdInputItem.getCategory().getIconName()));
            usageAmountText.setText(householdInputItem.getAmountText());

            setupPaymentTypes(householdInputItem.getPaymentItems());
            setupTagItems(tagsContainer, householdInputItem);
            showCardNotes(householdInputItem.getCardNotes());
            setRightButtonEnabled(isDataChanged());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hha_details_sp);

        setupToolbar();
        bindViews();

        // One snapshot is taken per screen. isDataChanged, the save button and the back prompt all
        // compare against it.
        if (getHouseholdLogic().getEditingItem() != null) {
            setOriginalItem(getHouseholdLogic().getEditingItem().clone());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results handled by the common handler stop here.
        if (handleCommonResult(data)) {
            return;
        }

        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                // Refetches categories. The category picker is then opened from onSaveResult with
                // request code 200.
                case REQUEST_CODE_EDIT:
                    showProgress();
                    getCategoryLogic().fetchCategories(this);
                    break;
                // Result from the category picker: the chosen category is copied into the editing
                // item before the redraw.
                case 200:
                    getHouseholdLogic().getEditingItem().setCategory(getCategoryLogic().getSelectedCategory());
                    refreshDetail();
                    setRightButtonEnabled(isDataChanged());
                    break;
                // Other OK results, such as the tag screen, only need a redraw.
                default:
                    refreshDetail();
                    setRightButtonEnabled(isDataChanged());
                    break;
            }
        } else {
            // Cancelling the error dialog for REQUEST_CODE_EDIT returns to the home tab and clears
            // the screens above it.
            if (requestCode == REQUEST_CODE_EDIT) {
                launchClearingTop(HomeTabSpActivity.class, BaseActivity.TransitionType.FADE);
            }
        }
    }

    @Override
    public void onClick(View view) {

        HouseholdInputItem householdInputItem = getHouseholdLogic().getEditingItem();
        switch (view.getId()) {
            case R.id.usage_date_area: {

                // No picker opens if the stored date does not parse. The dialog is kept in a field
                // for onDateSet.
                n6.a_2 calendarCellData = DateUtils.parseDate(householdInputItem.getUsageDate());

                if (calendarCellData != null) {
                    Calendar targetCalendar = calendarCellData.p();
                    datePickerDialog = new BoundedDatePickerDialog(this,
                            this, targetCalendar);
                    datePickerDialog.show();
                }
                break;
            }
            case R.id.category_name_area: {

                showProgress();
                getCategoryLogic().fetchCategories(this);
                break;
            }
            case R.id.household_detail_card_toggle: {

                // Only VISIBLE and GONE toggle; an INVISIBLE section is left as it is.
                switch (cardStatementExpandable.getVisibility()) {

                    case View.VISIBLE:
                        cardStatementExpandable.setVisibility(View.GONE);
                        toggleIndicator.setImageResource(R.drawable.hh_icon_list_show);
                        break;
                    case View.GONE:
                        cardStatementExpandable.setVisibility(View.VISIBLE);
                        toggleIndicator.setImageResource(R.drawable.hh_icon_list_hide);
                        break;
                    default:
                        break;
                }
                break;
            }
            case R.id.tag_area_cell: {
                launch(HhaInputTagSpActivity.class);
                break;
            }
            case R.id.deleteButton: {
                DialogUtils.showActionDialog(this,
                        0,
                        R.string.household_detail_confirm_delete_message,
                        true,
                        true,
                        DialogUtils.CANCEL_BUTTON,
                        new DialogUtils.DialogButton(R.string.common_delete, new Object[0]) {
                            @Override
                            public void onClick(DialogInterface dialogInterface, Object[] params) {
                                // Order: track, delete the entry, dismiss, refresh the list, then
                                // close.
                                trackEvent(Analytics.AnalyticsEvent.hhaListDetailDelete,
                                        Analytics.AnalyticsCategory.household);
                                getHouseholdLogic().deleteEditingItem();
                                dialogInterface.dismiss();
                                getHouseholdListLogic().refresh();
                                finishScreen();
                            }
                        });
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        HouseholdInputItem householdInputItem = getHouseholdLogic().getEditingItem();
        // Reads the date from the dialog, not from the callback arguments, and only when the
        // dialog reports a date was set.
        if (datePickerDialog != null && datePickerDialog.isDateSet()) {
            usageDate.setText(datePickerDialog.getDateText());
            householdInputItem.setUsageDate(DateUtils.toDateString(datePickerDialog.getSelectedDate()));
            setRightButtonEnabled(isDataChanged());
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (ViewUtils.isEnterKey(event) || ViewUtils.isDoneAction(actionId)) {
            if (usageNameInput.getId() == v.getId()) {
                commitUsageName(v.getText().toString());
            }
        }

        // Returning false leaves the default editor action to run.
        return false;
    }

    @Override
    public void onSaveResult(DataValidationResult dataValidationResult,
                             HhaApiMethod cloudErrorType) {
        hideProgress();
        getHouseholdListLogic().setLoading(false);

        // On error the dialog uses REQUEST_CODE_EDIT, so its outcome returns through
        // onActivityResult. On success the category picker opens.
        if (getCommonLogic().isErrorResult(dataValidationResult)) {
            ErrorDialogHelper.show(this, getScreenId(), REQUEST_CODE_EDIT,
                    dataValidationResult);
        } else {
            launchForResult(HhaInputCategorySpActivity.class,
                    200);
        }
    }

    @Override
    public void onUpdateResult(DataValidationResult dataValidationResult) {
        // On success the list is notified with "card" and the screen closes with RESULT_OK. On
        // failure isSaving is cleared so the user can save again.
        if (dataValidationResult.isSuccess()) {
            setResult(RESULT_OK, new Intent());
            getUpdateLogic().notifyUpdated(HhaConstants.SourceType.CARD.toString().toLowerCase());
            finishScreen();
        } else {
            isSaving = false;
            showAddTagError(dataValidationResult,
                    getHouseholdLogic().getEditingItem().getName());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackEvent(Analytics.AnalyticsEvent.hhaListDetail,
                Analytics.AnalyticsCategory.household);
    }

    @Override
    protected void onBackRequested() {

        // Unsaved changes need confirmation. "Yes" drops them and closes with RESULT_CANCELED.
        if (isDataChanged()) {
            DialogUtils.showConfirmDialog(this,
                    0,
                    R.string.household_detail_back_dialog_body,
                    false,
                    new DialogUtils.DialogButton(R.string.common_no, new Object[0]) {
                        @Override
                        public void onClick(DialogInterface dialogInterface, Object[] params) {
                            dialogInterface.dismiss();
                        }
                    },
                    new DialogUtils.DialogButton(R.string.common_yes, new Object[0]) {
                        @Override
                        public void onClick(DialogInterface dialogInterface, Object[] params) {
                            trackEvent(Analytics.AnalyticsEvent.hhaListDetailEditReset,
                                    Analytics.AnalyticsCategory.household);
                            dialogInterface.dismiss();
                            setResult(RESULT_CANCELED, new Intent());
                            finishScreen();
                        }
                    });
        } else {
            super.onBackRequested();
        }
    }

    @Override
    public void onSaveRequested() {
        // Blocks repeat taps while an update is in flight. The flag is cleared only on a failed
        // update; a successful one closes the screen.
        if (!isSaving) {
            isSaving = true;

            getHouseholdLogic()
                    .updateItem(this);
        }
    }

    @Override
    public boolean isDataChanged() {
        // Any difference from the snapshot makes compare fail, which counts as changed.
        return !getHouseholdLogic().compare(getOriginalItem()).isSuccess();
    }

    public void showCardNotes(List<CardNoteItem> cardNotes) {

        // Only the first 5 notes are written, into the rows prepared in bindViews.
        int size = Math.min(CollectionUtils.sizeOf(cardNotes), 5);

        CardNoteItem cardNote;
        String noteText;
        String noteValue;
        for (int i = 0; i < size; i++) {
            cardNote = cardNotes.get(i);
            noteText = cardNote.getLabel();
            noteValue = cardNote.getValue();

            // The value is appended after a space only when it is non-empty, so a label-only note
            // shows just the label.
            if (!StringUtils.isEmpty(noteValue)) {
                noteText = noteText + " " + StringUtils.format(noteValue);
            }
            noteTexts[i].setText(noteText);
        }
    }
}
