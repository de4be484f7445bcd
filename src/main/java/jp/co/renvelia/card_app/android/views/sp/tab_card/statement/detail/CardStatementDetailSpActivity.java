package jp.co.renvelia.card_app.android.views.sp.tab_card.statement.detail;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.constants.CardConstants;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.ResourceUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.common.utils.ViewUtils;
import jp.co.renvelia.card_app.android.data.ApiResult;
import jp.co.renvelia.card_app.android.logic.card.StatementSaveListener;
import jp.co.renvelia.card_app.android.models.cardstatement.CardInfo;
import jp.co.renvelia.card_app.android.models.cardstatement.CardStatement;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsTypes;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.common.CommonErrorHandler;
import jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.list.RevolvingListSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_card.statement.summary.IntroductionSummarySpWebActivity;
import viewdata.StatementDetailViewData;

/**
 * Detail screen for the current card statement held in the app model. It can step to the previous
 * or next statement, and it can save a statement or delete the saved copy. Numeric visibilities
 * throughout are Android's View.VISIBLE (0) and View.GONE (8).
 */
public class CardStatementDetailSpActivity extends BaseActivity implements View.OnClickListener, StatementSaveListener {
    private static final String DASH_PLACEHOLDER = "-";
    private static final int MAX_NOTE_COUNT = 5;
    private static final String NOTE_TEXT_VIEW_PREFIX = "card_statement_note_text_";
    private static final String NOTE_VIEW_PREFIX = "card_statement_note_";
    /**
     * Views are fetched lazily by the getters below and cached in these fields. If findViewById
     * returns null, the field stays null and the lookup is retried on the next call.
     */
    private TextView useNameText = null;
    private TextView amountText = null;
    private TextView saveButton = null;
    private ViewGroup usageAmountGroup = null;
    private TextView usageAmountLabel = null;
    private TextView usageAmountValue = null;
    private ViewGroup usageDateGroup = null;
    private TextView usageDateValue = null;
    private ViewGroup paymentMethodGroup = null;
    private TextView paymentMethodValue = null;
    private ViewGroup familyUsageDivisionGroup = null;
    private TextView familyUsageDivisionValue = null;
    private ViewGroup usageNameGroup = null;
    private TextView familyUsageNameView = null;
    private ViewGroup billFirstMonthGroup = null;
    private TextView billFirstMonthValue = null;
    private ViewGroup presentMonthBillGroup = null;
    private TextView presentMonthBillLabel = null;
    private TextView presentMonthBillValue = null;
    private ViewGroup presentMonthBillFeeGroup = null;
    private TextView presentMonthBillFeeValue = null;
    private ViewGroup nextMonthsPickupGroup = null;
    private TextView nextMonthsPickupLabel = null;
    private TextView nextMonthsPickupValue = null;
    private ViewGroup nextMonthsPickupFeeGroup = null;
    private TextView nextMonthsPickupFeeValue = null;
    private ViewGroup totalBillGroup = null;
    private TextView totalBillValue = null;
    private ViewGroup totalBillFeeGroup = null;
    private TextView totalBillFeeValue = null;
    private View unfixStatementHeader = null;
    private View revolvingItemCell = null;
    private View installmentItemCell = null;
    private View unfixStatementFooter = null;
    private View introductionSummaryItemCell = null;
    private ViewGroup statementContainer = null;
    private ImageButton previousStatementButton = null;
    private ImageButton nextStatementButton = null;

    private ViewGroup getPaymentMethodGroup() {
        if (this.paymentMethodGroup == null) {
            this.paymentMethodGroup = (ViewGroup) findViewById(R.id.card_statement_detail_payment_method);
        }
        return this.paymentMethodGroup;
    }

    private TextView getPaymentMethodValueView() {
        if (this.paymentMethodValue == null) {
            this.paymentMethodValue = (TextView) findViewById(R.id.card_statement_detail_payment_method_value);
        }
        return this.paymentMethodValue;
    }

    private ViewGroup getPresentMonthBillFeeGroup() {
        if (this.presentMonthBillFeeGroup == null) {
            this.presentMonthBillFeeGroup = (ViewGroup) findViewById(R.id.card_statement_detail_present_month_bill_fee);
        }
        return this.presentMonthBillFeeGroup;
    }

    private TextView getPresentMonthBillFeeValue() {
        if (this.presentMonthBillFeeValue == null) {
            this.presentMonthBillFeeValue = (TextView) findViewById(R.id.card_statement_detail_present_month_bill_fee_value);
        }
        return this.presentMonthBillFeeValue;
    }

    private TextView getPresentMonthBillLabel() {
        if (this.presentMonthBillLabel == null) {
            this.presentMonthBillLabel = (TextView) findViewById(R.id.card_statement_detail_present_month_bill_label);
        }
        return this.presentMonthBillLabel;
    }

    private ViewGroup getPresentMonthBillGroup() {
        if (this.presentMonthBillGroup == null) {
            this.presentMonthBillGroup = (ViewGroup) findViewById(R.id.card_statement_detail_present_month_bill);
        }
        return this.presentMonthBillGroup;
    }

    private TextView getPresentMonthBillValue() {
        if (this.presentMonthBillValue == null) {
            this.presentMonthBillValue = (TextView) findViewById(R.id.card_statement_detail_present_month_bill_value);
        }
        return this.presentMonthBillValue;
    }

    private ImageButton getPreviousStatementButton() {
        if (this.previousStatementButton == null) {
            this.previousStatementButton = (ImageButton) findViewById(R.id.statement_detail_right_button_image_button_previous_statement);
        }
        return this.previousStatementButton;
    }

    /**
     * The click listener is attached only here, the first time the button is found. Clicks on the
     * save button therefore depend on this getter having run; applySaveButtonState does that on
     * every refresh.
     */
    private TextView getSaveButton() {
        if (this.saveButton == null) {
            this.saveButton = (TextView) findViewById(R.id.card_statement_detail_save_button);
            TextView textView = this.saveButton;
            if (textView != null) {
                textView.setOnClickListener(this);
            }
        }
        return this.saveButton;
    }

    private ViewGroup getTotalBillFeeGroup() {
        if (this.totalBillFeeGroup == null) {
            this.totalBillFeeGroup = (ViewGroup) findViewById(R.id.card_statement_detail_total_bill_fee);
        }
        return this.totalBillFeeGroup;
    }

    private TextView getTotalBillFeeValue() {
        if (this.totalBillFeeValue == null) {
            this.totalBillFeeValue = (TextView) findViewById(R.id.card_statement_detail_total_bill_fee_value);
        }
        return this.totalBillFeeValue;
    }

    private ViewGroup getTotalBillGroup() {
        if (this.totalBillGroup == null) {
            this.totalBillGroup = (ViewGroup) findViewById(R.id.card_statement_detail_total_bill);
        }
        return this.totalBillGroup;
    }

    private TextView getTotalBillValue() {
        if (this.totalBillValue == null) {
            this.totalBillValue = (TextView) findViewById(R.id.card_statement_detail_total_bill_value);
        }
        return this.totalBillValue;
    }

    private View getUnfixStatementFooter() {
        if (this.unfixStatementFooter == null) {
            this.unfixStatementFooter = findViewById(R.id.card_statement_unfix_statement_info_footer);
        }
        return this.unfixStatementFooter;
    }

    private View getUnfixStatementHeader() {
        if (this.unfixStatementHeader == null) {
            this.unfixStatementHeader = findViewById(R.id.card_statement_unfix_statement_info_header);
        }
        return this.unfixStatementHeader;
    }

    private TextView getUsageAmountLabel() {
        if (this.usageAmountLabel == null) {
            this.usageAmountLabel = (TextView) findViewById(R.id.card_statement_detail_usage_amount_label);
        }
        return this.usageAmountLabel;
    }

    private ViewGroup getUsageAmountGroup() {
        if (this.usageAmountGroup == null) {
            this.usageAmountGroup = (ViewGroup) findViewById(R.id.card_statement_detail_usage_amount);
        }
        return this.usageAmountGroup;
    }

    private TextView getUsageAmountValue() {
        if (this.usageAmountValue == null) {
            this.usageAmountValue = (TextView) findViewById(R.id.card_statement_detail_usage_amount_value);
        }
        return this.usageAmountValue;
    }

    private ViewGroup getUsageDateGroup() {
        if (this.usageDateGroup == null) {
            this.usageDateGroup = (ViewGroup) findViewById(R.id.card_statement_detail_usage_date);
        }
        return this.usageDateGroup;
    }

    private TextView getUsageDateValue() {
        if (this.usageDateValue == null) {
            this.usageDateValue = (TextView) findViewById(R.id.card_statement_detail_usage_date_value);
        }
        return this.usageDateValue;
    }

    private TextView getUseNameView() {
        if (this.useNameText == null) {
            this.useNameText = (TextView) findViewById(R.id.card_statement_detail_use_name);
        }
        return this.useNameText;
    }

    /**
     * Expects getNextStatement() to be non-null. updateNavigationButtons disables the next button
     * when there is none.
     */
    private void showNextStatement() {
        getAppModel().setCurrentStatement(getAppModel().getNextStatement());
        getAppModel().onStatementDisplayed(getAppModel().getCurrentStatement());
        refreshStatementView();
    }

    /**
     * Expects getPreviousStatement() to be non-null. The previous button is disabled when there is
     * none.
     */
    private void showPreviousStatement() {
        getAppModel().setCurrentStatement(getAppModel().getPreviousStatement());
        getAppModel().onStatementDisplayed(getAppModel().getCurrentStatement());
        refreshStatementView();
    }

    /**
     * The approval status is checked before the save status. An unapproved statement hides the
     * button whatever its save status is.
     */
    private void applySaveButtonState(CardStatement statement) {
        int lightTextColor = ContextCompat.getColor(this, R.color.rc_rex_gray_2);
        int darkTextColor = ContextCompat.getColor(this, R.color.rc_black_1);
        Drawable borderedBackground = ContextCompat.getDrawable(this, R.drawable.common_white_round_with_border);
        Drawable redBackground = ContextCompat.getDrawable(this, R.drawable.common_red_button);
        if (statement.getApprovalStatus() == CardStatement.ApprovalStatus.UN_APPROVAL) {
            getSaveButton().setBackground(borderedBackground);
            getSaveButton().setTextColor(darkTextColor);
            getSaveButton().setText((CharSequence) null);
            getSaveButton().setVisibility(8);
            return;
        }
        // UN_SAVED and DELETED share the red style and differ only in title. SAVED uses the
        // bordered style with the delete title. Any other status hides the button.
        switch (statement.getSaveStatus()) {
            case UN_SAVED:
                getSaveButton().setBackground(redBackground);
                getSaveButton().setTextColor(lightTextColor);
                getSaveButton().setText(R.string.card_statement_detail_save_button_title_at_can_save_first);
                getSaveButton().setVisibility(0);
                return;
            case DELETED:
                getSaveButton().setBackground(redBackground);
                getSaveButton().setTextColor(lightTextColor);
                getSaveButton().setText(R.string.card_statement_detail_save_button_title_at_can_save_over_2nd);
                getSaveButton().setVisibility(0);
                return;
            case SAVED:
                getSaveButton().setBackground(borderedBackground);
                getSaveButton().setTextColor(darkTextColor);
                getSaveButton().setText(R.string.card_statement_detail_save_button_title_at_can_delete);
                getSaveButton().setVisibility(0);
                return;
            default:
                getSaveButton().setBackground(borderedBackground);
                getSaveButton().setTextColor(darkTextColor);
                getSaveButton().setText((CharSequence) null);
                getSaveButton().setVisibility(8);
                return;
        }
    }

    /**
     * Keeps each navigation button enabled only while a neighbouring statement exists, so the show
     * methods are not reached with a null statement.
     */
    private void updateNavigationButtons() {
        getPreviousStatementButton().setEnabled(getAppModel().getPreviousStatement() != null);
        getNextStatementButton().setEnabled(getAppModel().getNextStatement() != null);
    }

    /**
     * The same request serves both saving and deleting. onStatementSaveResult toggles the local
     * status by whether the statement was saved when the result arrives.
     */
    private void sendSaveRequest() {
        showLoading();
        getAppModel().requestStatementSave(this);
    }

    /**
     * Only reached for a SAVED statement. Confirming sends the save request, which deletes the
     * saved copy, and then dismisses the dialog. Cancel sends nothing.
     */
    private void showDeleteConfirmDialog() {
        DialogUtils.showConfirmDialog(this, 0, R.string.card_statement_delete_confirmation_text, true, true, DialogUtils.CANCEL_BUTTON, new DialogUtils.DialogButton(R.string.common_delete, new Object[0]) {
            @Override
            public void onButtonClick(DialogInterface dialogInterface, Object[] args) {
                CardStatementDetailSpActivity.this.sendSaveRequest();
                dialogInterface.dismiss();
            }
        });
    }

    /**
     * A null value hides the group (GONE) and any non-null value shows it, including an empty
     * string. With a null group only the text is set. The text view must not be null.
     */
    private void setFieldValue(String str, TextView textView, ViewGroup viewGroup) {
        if (viewGroup != null) {
            viewGroup.setVisibility(str != null ? 0 : 8);
        }
        textView.setText(str);
    }

    /**
     * Maps a usage-division code to its label. Null or unrecognised codes give an empty string,
     * which setFieldValue treats as non-null, so the row stays visible with blank text.
     */
    private void setUsageDivisionText(String str, TextView textView, ViewGroup viewGroup) {
        String label;
        if (CardConstants.UsageDivision.FAMILY.getCode().equals(str)) {
            label = CardConstants.UsageDivision.FAMILY.getLabel();
        } else if (CardConstants.UsageDivision.ETC.getCode().equals(str)) {
            label = CardConstants.UsageDivision.ETC.getLabel();
        } else if (!CardConstants.UsageDivision.OWN.getCode().equals(str)) {
            label = "";
        } else {
            label = CardConstants.UsageDivision.OWN.getLabel();
        }
        setFieldValue(label, textView, viewGroup);
    }

    /**
     * Rebuilds every field from fresh view data. It is called on create and on each navigation, so
     * each row is shown or hidden explicitly to override state left by the previous statement.
     */
    private void refreshStatementView() {
        StatementDetailViewData viewData = getAppModel().createStatementDetailViewData(this);
        List<CardInfo> cards = getAppModel().getCardList();
        setFieldValue(viewData.getUseName(), getUseNameView(), null);
        String amount;
        // A revolving member viewing a statement that is not fixed sees the display amount.
        // Everyone else sees the present-month bill amount.
        if (getAppModel().getMemberStatus().isRevolvingMember() && !getAppModel().isStatementFixed()) {
            amount = viewData.getDisplayAmount();
        } else {
            amount = viewData.getPresentMonthBillAmount();
        }
        // When the chosen amount compares equal to null under StringUtils.isSame, a dash is shown
        // in its place.
        if (StringUtils.isSame(amount, null)) {
            setFieldValue(DASH_PLACEHOLDER, getAmountView(), null);
        } else {
            setFieldValue(amount, getAmountView(), null);
        }
        if (viewData.hasUsageAmount()) {
            setFieldValue(viewData.getUsageAmountLabel(), getUsageAmountLabel(), null);
            setFieldValue(viewData.getUsageAmount(), getUsageAmountValue(), getUsageAmountGroup());
        } else {
            // The label and value are skipped entirely here, so they keep whatever text was last
            // set.
            getUsageAmountGroup().setVisibility(8);
        }
        applySaveButtonState(getAppModel().getCurrentStatement());
        setFieldValue(viewData.getUsageDate(), getUsageDateValue(), getUsageDateGroup());
        setFieldValue(viewData.getPaymentMethod(), getPaymentMethodValueView(), getPaymentMethodGroup());
        // Hidden up front. Only the family-card branch below shows it again.
        getUsageNameGroup().setVisibility(8);
        // The card list is used only when the statement has a card id and the list has entries.
        // Otherwise the division label comes from the statement's own usage-division code.
        if (viewData.getCardId() != null && !CollectionUtils.isEmpty(cards)) {
            // Find the card that was used for this statement
            CardInfo matchedCard = null;
            // The first card whose id equals the statement's card id wins. Any later duplicates
            // are ignored.
            for (CardInfo card : cards) {
                if (viewData.getCardId().equals(card.getCardId())) {
                    matchedCard = card;
                    break;
                }
            }
            if (matchedCard != null) {
                // A null card number counts as length 0, so the length checks below skip the
                // formatted text.
                int length;
                if (matchedCard.getCardNumber() != null) {
                    length = matchedCard.getCardNumber().length();
                } else {
                    length = 0;
                }
                if (CardConstants.UsageDivision.FAMILY.getCode().equals(matchedCard.getUsageDivision())) {
                    getUsageNameGroup().setVisibility(0);
                    // The formatted text gets both the number's length as a string and the full
                    // number. For a 16-character number, the arguments are "16" and that number.
                    if (length >= 4) {
                        setFieldValue(ResourceUtils.getFormattedString(this, R.string.card_statement_detail_family_card_usage_division_text, String.valueOf(length), matchedCard.getCardNumber()), getFamilyUsageDivisionValue(), getFamilyUsageDivisionGroup());
                    }
                    if (matchedCard.getUserName() != null) {
                        setFieldValue(ResourceUtils.getFormattedString(this, R.string.card_statement_detail_family_usage_name_text, matchedCard.getUserName()), getFamilyUsageNameView(), getUsageNameGroup());
                    }
                } else if (CardConstants.UsageDivision.ETC.getCode().equals(matchedCard.getUsageDivision())) {
                    if (length >= 4) {
                        setFieldValue(ResourceUtils.getFormattedString(this, R.string.card_statement_detail_etc_card_usage_division_text, String.valueOf(length), matchedCard.getCardNumber()), getFamilyUsageDivisionValue(), getFamilyUsageDivisionGroup());
                    }
                } else {
                    // A matched card that is neither family nor ETC falls back to the statement's
                    // usage-division code, as in the unmatched case.
                    setUsageDivisionText(viewData.getUsageDivision(), getFamilyUsageDivisionValue(), getFamilyUsageDivisionGroup());
                }
            } else {
                setUsageDivisionText(viewData.getUsageDivision(), getFamilyUsageDivisionValue(), getFamilyUsageDivisionGroup());
            }
        } else {
            setUsageDivisionText(viewData.getUsageDivision(), getFamilyUsageDivisionValue(), getFamilyUsageDivisionGroup());
        }
        setFieldValue(viewData.getBillFirstMonth(), getBillFirstMonthValue(), getBillFirstMonthGroup());
        setFieldValue(viewData.getPresentMonthBillAmount(), getPresentMonthBillValue(), getPresentMonthBillGroup());
        setFieldValue(viewData.getPresentMonthBillLabel(), getPresentMonthBillLabel(), null);
        setFieldValue(viewData.getPresentMonthBillFee(), getPresentMonthBillFeeValue(), getPresentMonthBillFeeGroup());
        setFieldValue(viewData.getNextMonthsPickupAmount(), getNextMonthsPickupValue(), getNextMonthsPickupGroup());
        setFieldValue(viewData.getNextMonthsPickupLabel(), getNextMonthsPickupLabel(), null);
        setFieldValue(viewData.getNextMonthsPickupFee(), getNextMonthsPickupFeeValue(), getNextMonthsPickupFeeGroup());
        setFieldValue(viewData.getTotalBill(), getTotalBillValue(), getTotalBillGroup());
        setFieldValue(viewData.getTotalBillFee(), getTotalBillFeeValue(), getTotalBillFeeGroup());
        // At most MAX_NOTE_COUNT note rows exist, with ids NOTE_VIEW_PREFIX/NOTE_TEXT_VIEW_PREFIX
        // plus 0–4. With 3 notes, rows 0–2 are shown. With 7 notes, only the first 5 appear. A
        // null list counts as 0 if CollectionUtils.size treats it so.
        int noteCount = Math.min(CollectionUtils.size(viewData.getNotes()), MAX_NOTE_COUNT);
        for (int i = 0; i < noteCount; i++) {
            // Rows are looked up by resource-id name. setVisibilitySafely and the null check
            // tolerate a row missing from the layout.
            ViewUtils.setVisibilitySafely(ViewUtils.findViewByIdName(this, NOTE_VIEW_PREFIX + i), 0);
            TextView noteText = (TextView) ViewUtils.findViewByIdName(this, NOTE_TEXT_VIEW_PREFIX + i);
            if (noteText != null) {
                noteText.setText((String) viewData.getNotes().get(i));
            }
        }
        // Hide the remaining note rows
        for (int i = noteCount; i < MAX_NOTE_COUNT; i++) {
            ViewUtils.setVisibilitySafely(ViewUtils.findViewByIdName(this, NOTE_VIEW_PREFIX + i), 8);
        }
        if (viewData.isUnfixedStatement()) {
            getUnfixStatementHeader().setVisibility(0);
            getUnfixStatementFooter().setVisibility(0);
        } else {
            getUnfixStatementHeader().setVisibility(8);
            getUnfixStatementFooter().setVisibility(8);
        }
        // The click listener is attached only when the cell is made visible. A hidden cell keeps
        // any listener from an earlier refresh but cannot be tapped.
        if (viewData.canChangeRevolving()) {
            getRevolvingItemCell().setVisibility(0);
            getRevolvingItemCell().setOnClickListener(this);
        } else {
            getRevolvingItemCell().setVisibility(8);
        }
        if (viewData.canChangeInstallment()) {
            getInstallmentItemCell().setVisibility(0);
            getInstallmentItemCell().setOnClickListener(this);
        } else {
            getInstallmentItemCell().setVisibility(8);
        }
        // Done on every refresh. Re-setting the same listener has no extra effect.
        getIntroductionSummaryItemCell().setOnClickListener(this);
        // The navigation methods also call onStatementDisplayed before refreshing, so a navigation
        // reports the current statement twice.
        getAppModel().onStatementDisplayed(getAppModel().getCurrentStatement());
        // Runs last so the buttons match the statement just shown. This needs the right-button
        // layout inflated in onCreate.
        updateNavigationButtons();
    }

    private TextView getAmountView() {
        if (this.amountText == null) {
            this.amountText = (TextView) findViewById(R.id.card_statement_detail_amount);
        }
        return this.amountText;
    }

    private ViewGroup getBillFirstMonthGroup() {
        if (this.billFirstMonthGroup == null) {
            this.billFirstMonthGroup = (ViewGroup) findViewById(R.id.card_statement_detail_bill_first_month);
        }
        return this.billFirstMonthGroup;
    }

    private TextView getBillFirstMonthValue() {
        if (this.billFirstMonthValue == null) {
            this.billFirstMonthValue = (TextView) findViewById(R.id.card_statement_detail_bill_first_month_value);
        }
        return this.billFirstMonthValue;
    }

    private View getInstallmentItemCell() {
        if (this.installmentItemCell == null) {
            this.installmentItemCell = findViewById(R.id.revolving_hub_change_installment_item_cell);
        }
        return this.installmentItemCell;
    }

    private View getRevolvingItemCell() {
        if (this.revolvingItemCell == null) {
            this.revolvingItemCell = findViewById(R.id.revolving_hub_change_revolving_item_cell);
        }
        return this.revolvingItemCell;
    }

    private ViewGroup getFamilyUsageDivisionGroup() {
        if (this.familyUsageDivisionGroup == null) {
            this.familyUsageDivisionGroup = (ViewGroup) findViewById(R.id.card_statement_detail_family_usage_division);
        }
        return this.familyUsageDivisionGroup;
    }

    private TextView getFamilyUsageDivisionValue() {
        if (this.familyUsageDivisionValue == null) {
            this.familyUsageDivisionValue = (TextView) findViewById(R.id.card_statement_detail_family_usage_division_value);
        }
        return this.familyUsageDivisionValue;
    }

    private ViewGroup getUsageNameGroup() {
        if (this.usageNameGroup == null) {
            this.usageNameGroup = (ViewGroup) findViewById(R.id.card_statement_detail_usage_name_Layout);
        }
        return this.usageNameGroup;
    }

    private TextView getFamilyUsageNameView() {
        if (this.familyUsageNameView == null) {
            this.familyUsageNameView = (TextView) findViewById(R.id.card_statement_detail_family_usage_name);
        }
        return this.familyUsageNameView;
    }

    private View getIntroductionSummaryItemCell() {
        if (this.introductionSummaryItemCell == null) {
            this.introductionSummaryItemCell = findViewById(R.id.card_statement_introduction_summary_item_cell);
        }
        return this.introductionSummaryItemCell;
    }

    private ImageButton getNextStatementButton() {
        if (this.nextStatementButton == null) {
            this.nextStatementButton = (ImageButton) findViewById(R.id.statement_detail_right_button_image_button_next_statement);
        }
        return this.nextStatementButton;
    }

    private ViewGroup getNextMonthsPickupFeeGroup() {
        if (this.nextMonthsPickupFeeGroup == null) {
            this.nextMonthsPickupFeeGroup = (ViewGroup) findViewById(R.id.card_statement_detail_next_months_pickup_fee);
        }
        return this.nextMonthsPickupFeeGroup;
    }

    private TextView getNextMonthsPickupFeeValue() {
        if (this.nextMonthsPickupFeeValue == null) {
            this.nextMonthsPickupFeeValue = (TextView) findViewById(R.id.card_statement_detail_next_months_pickup_fee_value);
        }
        return this.nextMonthsPickupFeeValue;
    }

    private TextView getNextMonthsPickupLabel() {
        if (this.nextMonthsPickupLabel == null) {
            this.nextMonthsPickupLabel = (TextView) findViewById(R.id.card_statement_detail_next_months_pickup_label);
        }
        return this.nextMonthsPickupLabel;
    }

    private ViewGroup getNextMonthsPickupGroup() {
        if (this.nextMonthsPickupGroup == null) {
            this.nextMonthsPickupGroup = (ViewGroup) findViewById(R.id.card_statement_detail_next_months_pickup);
        }
        return this.nextMonthsPickupGroup;
    }

    private TextView getNextMonthsPickupValue() {
        if (this.nextMonthsPickupValue == null) {
            this.nextMonthsPickupValue = (TextView) findViewById(R.id.card_statement_detail_next_months_pickup_value);
        }
        return this.nextMonthsPickupValue;
    }

    @Override
    public void onStatementSaveResult(ApiResult result) {
        hideLoading();
        if (result.isCommonError()) {
            CommonErrorHandler.handleError(this, getErrorDialogHost(), result, CommonErrorHandler.createDefaultListener(this));
        } else if (result.isSuccess()) {
            // Success flips the local status without reloading. A saved statement becomes DELETED,
            // and any other status becomes SAVED. It applies to whatever statement is current when
            // the result arrives.
            if (getAppModel().getCurrentStatement().isSaved()) {
                getAppModel().getCurrentStatement().setSaveStatus(CardStatement.SaveStatus.DELETED);
            } else {
                getAppModel().getCurrentStatement().setSaveStatus(CardStatement.SaveStatus.SAVED);
            }
            // Only the save button is redrawn. The rest of the screen is unaffected by saving.
            applySaveButtonState(getAppModel().getCurrentStatement());
        } else {
            DialogUtils.showErrorDialog(this, result);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_statement_detail_save_button:
                // Deleting a saved statement asks for confirmation first. Saving is sent at once
                // and is the only path that fires the save tracking events.
                if (getAppModel().getCurrentStatement().getSaveStatus() == CardStatement.SaveStatus.SAVED) {
                    showDeleteConfirmDialog();
                    return;
                } else {
                    sendSaveRequest();
                    getEventTracker().trackStatementSave();
                    getAnalyticsTracker().trackStatementSave();
                    return;
                }
            case R.id.card_statement_introduction_summary_item_cell:
                launchActivity(IntroductionSummarySpWebActivity.class);
                return;
            case R.id.revolving_hub_change_installment_item_cell:
                // This path records only the analytics event. The revolving path below also
                // records the event-tracker event.
                getAnalyticsTracker().trackInstallmentChange(AnalyticsTypes.InstallmentChangeSource.STATEMENT_DETAIL);
                launchActivity(ChangeInstallmentFromStatementDetailWebViewActivity.class);
                return;
            case R.id.revolving_hub_change_revolving_item_cell:
                getEventTracker().trackRevolvingChange();
                getAnalyticsTracker().trackRevolvingChange();
                launchActivity(RevolvingListSpActivity.class);
                return;
            case R.id.statement_detail_right_button_image_button_next_statement:
                showNextStatement();
                return;
            case R.id.statement_detail_right_button_image_button_previous_statement:
                showPreviousStatement();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.card_statement_detail_sp);
        // The shared right-button container is cleared and filled with the previous/next buttons.
        // This must happen before refreshStatementView, whose navigation update looks those
        // buttons up by id.
        this.statementContainer = getRightButtonContainer();
        ViewGroup viewGroup = this.statementContainer;
        viewGroup.removeAllViews();
        getLayoutInflater().inflate(R.layout.statement_detail_right_button_default, viewGroup);
        setTitle(R.string.card_statement_detail_title);
        refreshStatementView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Screen tracking runs on every resume, not only on first creation.
        trackScreen(AnalyticsTypes.ScreenName.statementDetail, AnalyticsTypes.ScreenCategory.statement);
    }
}
