/*
 * Shows and edits one household entry that came from a card statement. The statement's columns sit
 * in a collapsible section above editable date, name, category and tag rows. Every edit goes
 * straight into the sync helper's current record. A clone taken in onCreate is the baseline that
 * isFormValid compares against, both to enable saving and to decide whether leaving needs
 * confirmation. Choosing a category first requests the category list and then opens the picker
 * with request code 200. An auth error instead starts the login flow with REQUEST_CODE_EDIT, whose
 * OK result repeats the request. Saving runs in the background and reports back to onSyncResult.
 */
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

import datetime.DateTime;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.component.BoundedDatePickerDialog;
import jp.co.renvelia.card_app.android.common.constants.AppConstants;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.ResourceUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.common.utils.ViewUtil;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.RaldeVexListLogic;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.CloudFavoriteListListener;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.CloudSyncListener;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.enums.HhaApiMethod;
import jp.co.renvelia.card_app.android.models.raldevex.dao.HouseholdSubItem;
import jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry;
import jp.co.renvelia.card_app.android.models.raldevex.dao.ReceiptDetail;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.common.LoginFlowHandler;
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.detail.AbstractHouseholdDetailActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.category.HhaInputCategorySpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.tag.HhaInputTagSpActivity;

public class HhaCardStatementDetailSpActivity extends AbstractHouseholdDetailActivity implements View.OnClickListener,
        TextView.OnEditorActionListener, DatePickerDialog.OnDateSetListener,
        CloudFavoriteListListener, CloudSyncListener {

    /**
     * This code is also handed to LoginFlowHandler, so its result comes back here. OK retries the
     * category fetch, and anything else returns to the home tab.
     */
    private static final int REQUEST_CODE_EDIT = 1;
    /**
     * Number of note rows; bindViews and showCardNotes both cap at 5, the same count, so their
     * indexes stay inside noteTexts.
     */
    private static final int MAX_NOTE_COUNT = 5;

    /**
     * The statement columns section, opened and closed by the card toggle row, with
     * toggleIndicator showing its state.
     */
    private LinearLayout cardStatementExpandable;
    private TextView statementUsageDate;
    private TextView installmentTypeText;
    private TextView paymentTypeText;
    private TextView feeText;
    private TextView specialAmountText;
    private TextView remainingPaymentText;
    private TextView billedAmountText;
    private TextView cardNameText;
    /**
     * Filled by bindViews for the notes present at startup; slots past that count stay null.
     */
    private TextView[] noteTexts = new TextView[MAX_NOTE_COUNT];
    private ImageView toggleIndicator;
    private TextView usageNameText;
    /**
     * Set when a background save starts and cleared only when onSyncResult reports a failure, so
     * repeated taps on save start one request at a time.
     */
    private boolean isSaving = false;

    /**
     * Both bar buttons are shown, since 0 is View.VISIBLE, and they are labelled save and cancel.
     */
    private void setupToolbar() {

        setLeftButtonVisibility(0);
        setRightButtonVisibility(0);

        setTitle(R.string.household_detail_title);
        setRightButtonText(R.string.common_save);
        setLeftButtonText(R.string.common_cancel);
    }

    /**
     * Looks up every view, wires the listeners, then fills the views through refreshDetail, so it
     * must run after setContentView. The current record must be non-null by the time
     * getRelatedItems is called.
     */
    private void bindViews() {

        ViewUtil.setClickListenerSafe(findViewById(R.id.household_detail_card_toggle), this);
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

        dateRow = findViewById(R.id.usage_date_area);
        ViewUtil.setClickListenerSafe(dateRow, this);
        categoryRow = findViewById(R.id.category_name_area);
        ViewUtil.setClickListenerSafe(categoryRow, this);
        amountRow = findViewById(R.id.usage_amount_area);
        cashOption = findViewById(R.id.payment_cash_area);
        cardOption = findViewById(R.id.payment_card_area);
        otherOption = findViewById(R.id.payment_other_area);
        ViewUtil.setClickListenerSafe(findViewById(R.id.tag_area_cell), this);
        tagContainer = findViewById(R.id.tags_container);
        dateLabel = findViewById(R.id.usage_date_textview);
        inputField = findViewById(R.id.usage_name_textview);
        // Each text change writes the text into the current record's name and re-checks the record
        // against the snapshot, so the save button follows edits as they happen.
        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                RaldeVexEntry householdInputItem = getHouseholdCloudSync().getCurrentRecord();
                if (householdInputItem != null) {
                    householdInputItem.setName(editable.toString());

                    setRightButtonEnabled(isFormValid());
                }
            }
        });
        inputField.setOnEditorActionListener(this);
        categoryLabel = findViewById(R.id.category_textview);
        amountLabel = findViewById(R.id.usage_amount_textview);
        amountLabel.setTextColor(ContextCompat.getColor(this,
                R.color.secondary_label));
        emptyText = findViewById(R.id.tag_cell_textview);
        iconImage = findViewById(R.id.category_icon);

        ViewUtil.setClickListenerSafe(findViewById(R.id.deleteButton), this);

        ViewUtil.setVisibilitySafe(findViewById(R.id.toggle_area),
                View.GONE);

        RaldeVexEntry householdInputItem = getHouseholdCloudSync().getCurrentRecord();
        getFeatureLogic().setScreen(RaldeVexListLogic.RaldeVexScreen.HHA_DETAIL_CARD);

        List<HouseholdSubItem> householdCardDetailItemModelList = householdInputItem.getRelatedItems();
        // The note section is shown only when there are related items. With seven items, for
        // example, rows card_statement_note_0 to card_statement_note_4 are made visible and their
        // text views are stored in noteTexts.
        if (householdCardDetailItemModelList != null && householdCardDetailItemModelList.size() > 0) {
            cardStatementSpecificNote.setVisibility(View.VISIBLE);

            int size = Math.min(CollectionUtils.sizeOf(householdCardDetailItemModelList), 5);
            ViewUtil.setVisibilitySafe(cardStatementSpecificNote,
                    size == 0 ? View.GONE : View.VISIBLE);

            for (int i = 0; i < size; i++) {
                ViewUtil.findViewByName(this, "card_statement_note_" + i).setVisibility(View.VISIBLE);
                noteTexts[i] = (TextView) ViewUtil.findViewByName(this, "card_statement_note_text_" + i);
            }
        }

        // Runs after the note loop because refreshDetail ends in showCardNotes, which writes into
        // noteTexts.
        refreshDetail();
    }

    /**
     * Copies the current record into the views and does nothing when there is no record. The
     * statement block is filled only when a detail is present. The date, name, category, icon,
     * amount, payment type, tags and notes are filled either way, and the save button state is
     * recomputed.
     */
    private void refreshDetail() {

        RaldeVexEntry householdInputItem = getHouseholdCloudSync().getCurrentRecord();
        if (householdInputItem != null) {
            if (householdInputItem.getDetail() != null) {

                // The statement's columns arrive in ReceiptDetail's fields as SpecificPaymentInfoDao
                // pairs them: usage date, family usage division, pay method name, fee, present
                // month bill, next months' pick-up, first month's bill, card name and use name.
                ReceiptDetail cardDetailItemModel = householdInputItem.getDetail();
                String rawUsageDate = cardDetailItemModel.getReceiptDate();

                // Inserts slashes after the year and month digits
                String formattedUsageDate;
                if (!StringUtils.isEmpty(rawUsageDate)) {
                    // Takes up to four leading digits, then up to two more after a slash, then the
                    // rest after another slash. For example, 12345678 becomes 1234/56/78, 123456
                    // becomes 1234/56 and 12 stays 12.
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

                AppConstants.CardHolderType fmlkbnEnum = AppConstants.CardHolderType.fromCode(cardDetailItemModel.getStoreName());
                // An unknown usage division code shows as blank.
                installmentTypeText.setText(fmlkbnEnum != null ? getString(fmlkbnEnum.getLabelRes()) : "");

                paymentTypeText.setText(cardDetailItemModel.getCardNo());
                feeText.setText(cardDetailItemModel.getMemo1Text());
                specialAmountText.setText(cardDetailItemModel.getMemo2Text());
                remainingPaymentText.setText(cardDetailItemModel.getCategoryText());

                // An empty label1 shows as a dash, while the other columns are shown as they
                // arrive, empty values included.
                billedAmountText.setText(StringUtils.isEmpty(cardDetailItemModel.getLabel1()) ? "-" : cardDetailItemModel.getLabel1());
                cardNameText.setText(cardDetailItemModel.getLabel2());
                usageNameText.setText(cardDetailItemModel.getBranch());
            }
            dateLabel.setText(householdInputItem.getFormattedDate());
            inputField.setText(householdInputItem.getName());
            categoryLabel.setText(householdInputItem.getType().getCategoryKey());
            iconImage.setImageDrawable(ResourceUtils.getDrawableByName(this,
                    householdInputItem.getType().getDefaultIconName()));
            amountLabel.setText(householdInputItem.getTypeName());

            selectPaymentType(householdInputItem.getPaymentType());
            showSelectedItems(tagContainer, householdInputItem);
            showCardNotes(householdInputItem.getRelatedItems());
            setRightButtonEnabled(isFormValid());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hha_details_sp);

        setupToolbar();
        bindViews();

        // One snapshot is taken per screen. isFormValid, the save button and the back prompt all
        // compare against it.
        if (getHouseholdCloudSync().getCurrentRecord() != null) {
            setRaldeVex(getHouseholdCloudSync().getCurrentRecord().clone());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (shouldFinishForPopTo(data)) {
            return;
        }

        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                // An OK result from the login flow started in onFavoriteListResult. The overlay
                // stays up until the repeated category request reports back.
                case REQUEST_CODE_EDIT:
                    showProgressOverlay();
                    getHouseholdCloudData().requestCategoryList(this);
                    break;
                // 200 is the code used to open the category picker. The chosen category is copied
                // into the current record before the views are refreshed.
                case 200:
                    getHouseholdCloudSync().getCurrentRecord().setType(getHouseholdCloudData().getSelectedCategory());
                    refreshDetail();
                    setRightButtonEnabled(isFormValid());
                    break;
                // Any other OK result redraws the views from the current record and re-checks the
                // save state.
                default:
                    refreshDetail();
                    setRightButtonEnabled(isFormValid());
                    break;
            }
        } else {
            if (requestCode == REQUEST_CODE_EDIT) {
                startRootActivity(HomeTabSpActivity.class, BaseActivity.TransitionType.FADE);
            }
        }
    }

    @Override
    public void onClick(View view) {

        RaldeVexEntry householdInputItem = getHouseholdCloudSync().getCurrentRecord();
        switch (view.getId()) {
            case R.id.usage_date_area: {

                // The current record is read once above and assumed non-null here. An unparsable
                // stored date opens no picker. The dialog is kept in householdComponent so that
                // onDateSet can read the chosen value from it.
                DateTime calendarCellData = DateUtil.parseDateOnly(householdInputItem.getDateText());

                if (calendarCellData != null) {
                    Calendar targetCalendar = calendarCellData.getCalendar();
                    householdComponent = new BoundedDatePickerDialog(this,
                            this, targetCalendar);
                    householdComponent.show();
                }
                break;
            }
            case R.id.category_name_area: {

                showProgressOverlay();
                getHouseholdCloudData().requestCategoryList(this);
                break;
            }
            case R.id.household_detail_card_toggle: {

                // Flips the statement section between VISIBLE and GONE and swaps the arrow icon to
                // match; an INVISIBLE section is left alone.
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
                pushActivity(HhaInputTagSpActivity.class);
                break;
            }
            case R.id.deleteButton: {
                // Nothing happens unless the dialog's delete button is pressed. On that press, the
                // event is logged and the dialog is dismissed before the feature logic refreshes
                // and the screen closes.
                DialogUtils.showConfirmDialog(this,
                        0,
                        R.string.household_detail_confirm_delete_message,
                        true,
                        true,
                        DialogUtils.CANCEL_BUTTON,
                        new DialogUtils.ButtonAction(R.string.common_delete) {
                            @Override
                            public void onClick(DialogInterface dialogInterface, Object[] params) {
                                trackEvent(Analytics.AnalyticsEvent.hhaListDetailDelete,
                                        Analytics.AnalyticsCategory.household);
                                getHouseholdCloudSync().saveCurrentRecord();
                                dialogInterface.dismiss();
                                getFeatureLogic().refresh();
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

        RaldeVexEntry householdInputItem = getHouseholdCloudSync().getCurrentRecord();
        // The picker's own year, month and day arguments are not used; the date comes from
        // householdComponent instead. It is written only when the dialog reports a change: the
        // record gets DateUtil's compact form, while the label shows the display form.
        if (householdComponent != null && householdComponent.isDateChanged()) {
            dateLabel.setText(householdComponent.getFormattedDate());
            householdInputItem.setDateText(DateUtil.formatDateCompactValue(householdComponent.getSelectedDate()));
            setRightButtonEnabled(isFormValid());
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Enter or the Done action on the name field runs checkInput on its text. Returning false
        // leaves the event unconsumed, so the framework's default handling still runs.
        if (ViewUtil.isEnterKey(event) || ViewUtil.isImeActionDone(actionId)) {
            if (inputField.getId() == v.getId()) {
                checkInput(v.getText().toString());
            }
        }

        return false;
    }

    @Override
    public void onFavoriteListResult(ServiceErrorResult dataValidationResult,
                             HhaApiMethod cloudErrorType) {
        // Arrives after requestCategoryList, called either from the category row or from a login
        // retry. The overlay shown before the request is hidden in every case.
        hideProgress();
        setLoadingState(false);

        if (getAuthenticationLogic().isAuthError(dataValidationResult)) {
            LoginFlowHandler.startLoginFlow(this, getApplication2(), REQUEST_CODE_EDIT,
                    dataValidationResult);
        } else {
            launchForResult(HhaInputCategorySpActivity.class,
                    200);
        }
    }

    @Override
    public void onSyncResult(ServiceErrorResult dataValidationResult) {
        // When isAuthFamilyError is true, the screen finishes with RESULT_OK and sets the
        // lower-cased card input method name as the shared value. Otherwise isSaving is cleared so
        // that save can be tried again, and the error is shown with the entry's name.
        if (dataValidationResult.isAuthFamilyError()) {
            setResult(RESULT_OK, new Intent());
            setSharedValue(AppConstants.InputMethod.CARD.toString().toLowerCase());
            finishScreen();
        } else {
            isSaving = false;
            showValidationError(dataValidationResult,
                    getHouseholdCloudSync().getCurrentRecord().getName());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, so returning from the category or tag screens counts again.
        trackEvent(Analytics.AnalyticsEvent.hhaListDetail,
                Analytics.AnalyticsCategory.household);
    }

    @Override
    protected void finishCanceled() {

        // isFormValid is true when the record differs from the snapshot, so only changed entries
        // get the discard prompt. No keeps the screen open, and Yes finishes with RESULT_CANCELED.
        if (isFormValid()) {
            DialogUtils.showConfirmDialog(this,
                    0,
                    R.string.household_detail_back_dialog_body,
                    false,
                    new DialogUtils.ButtonAction(R.string.common_no) {
                        @Override
                        public void onClick(DialogInterface dialogInterface, Object[] params) {
                            dialogInterface.dismiss();
                        }
                    },
                    new DialogUtils.ButtonAction(R.string.common_yes) {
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
            super.finishCanceled();
        }
    }

    @Override
    protected void onRightButtonClick() {
        // Ignored while a save is already in flight.
        if (!isSaving) {
            isSaving = true;

            getHouseholdCloudSync()
                    .saveCurrentRecordInBackground(this);
        }
    }

    @Override
    public boolean isFormValid() {
        // Any difference from the snapshot makes checkUnchanged fail, which counts as changed.
        return !getHouseholdCloudSync().checkUnchanged(getRaldeVex()).isSuccess();
    }

    /**
     * Writes each of the first five notes into its bound row as the code, followed by a space and
     * the formatted name when the name is not empty. A note with code A and an empty name shows
     * just A. The rows bound by bindViews must cover the count used here.
     */
    public void showCardNotes(List<HouseholdSubItem> cardNotes) {

        int size = Math.min(CollectionUtils.sizeOf(cardNotes), 5);

        HouseholdSubItem cardNote;
        String noteText;
        String noteValue;
        for (int i = 0; i < size; i++) {
            cardNote = cardNotes.get(i);
            // SpecificNoteTable stores the label in code and the value in name.
            noteText = cardNote.getCode();
            noteValue = cardNote.getName();

            if (!StringUtils.isEmpty(noteValue)) {
                noteText = noteText + " " + StringUtils.format(noteValue);
            }
            noteTexts[i].setText(noteText);
        }
    }
}
