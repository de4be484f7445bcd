/*
 * Shows the detail screen for one card statement. refreshStatementView takes a CardStatementDetail
 * and the used-card list from the card logic and writes each value into a view, hiding any row
 * whose value is null. The selected statement lives in the card logic, so previous and next
 * navigation only move that selection within the filtered list and then redraw. The save button
 * toggles a household import: a click sends requestHouseholdUpdate with this activity as the
 * callback, and onCardLimitChanged flips the statement's save state and restyles the button. Views
 * are found with findViewById and cached in fields, so the content view must be set before any
 * refresh, as onCreate does.
 */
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
import jp.co.renvelia.card_app.android.common.constants.AppConstants.CardHolderType;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.ResourceUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.common.utils.ViewUtil;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.card.CardLimitCallback;
import jp.co.renvelia.card_app.android.models.cardstatement.UsedCardInfo;
import jp.co.renvelia.card_app.android.models.cardstatement.UsageDetail;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.common.AuthNavigator;
import jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.list.RevolvingListSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_card.statement.summary.IntroductionSummarySpWebActivity;
import app.cardstatement.detail.CardStatementDetail;

/**
 * Handles clicks on the save button, the revolving, installment and introduction cells and the
 * statement navigation buttons, and receives the household update result through
 * CardLimitCallback.
 */
public class CardStatementDetailSpActivity extends BaseActivity implements View.OnClickListener, CardLimitCallback {
    /**
     * Shown in the amount view when the chosen amount text compares equal to null.
     */
    private static final String DASH_PLACEHOLDER = "-";
    /**
     * The layout holds note rows numbered from 0. At most this many item lines are shown, and any
     * further lines are dropped.
     */
    private static final int MAX_NOTE_COUNT = 5;
    /**
     * Each note view name is this prefix plus the row index, for example
     * card_statement_note_text_0 up to card_statement_note_text_4, and is looked up by name rather
     * than by a generated id.
     */
    private static final String NOTE_TEXT_VIEW_PREFIX = "card_statement_note_text_";
    private static final String NOTE_VIEW_PREFIX = "card_statement_note_";
    /**
     * Every view field starts null and is filled on first use by its getter. A lookup that finds
     * nothing leaves the field null, so the next call searches again.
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
    /**
     * Set in onCreate from getRightView, then cleared and refilled with the right-side button
     * layout.
     */
    private ViewGroup statementContainer = null;
    private ImageButton previousStatementButton = null;
    private ImageButton nextStatementButton = null;

    /**
     * All view accessors below share this pattern: look the view up once with findViewById, cache
     * it in the field, and return the cached view on later calls.
     */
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
     * Registers this activity as the click listener only on the lookup that first finds the
     * button, so repeated calls do not register it again.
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
     * The statement offset places away from the current one in the card logic's filtered list, or
     * null at either end.
     */
    private UsageDetail getNeighbourStatement(int offset) {
        // The list is read fresh from the card logic on each call, so a changed filter takes
        // effect at the next navigation or refresh.
        List<UsageDetail> statements = getCardLogic().getFilteredStatements();
        if (statements == null) {
            return null;
        }
        // indexOf returns -1 when the selected statement is not in the list, which makes index
        // equal to offset minus 1.
        int index = statements.indexOf(getCardLogic().getSelectedStatement()) + offset;
        // The index - offset check rejects that not-found case, so a selection missing from the
        // list has no neighbour. Example: with three statements and the selection at index 2,
        // offset 1 gives 3, past the end, so the result is null; offset -1 gives 1, the middle
        // statement.
        return (index >= 0 && index < statements.size() && index - offset >= 0) ? statements.get(index) : null;
    }

    private void showNextStatement() {
        // Moves the selection one place later in the filtered list, marks it read, then redraws
        // every field from the new selection.
        getCardLogic().setSelectedStatement(getNeighbourStatement(1));
        getCardLogic().markStatementAsRead(getCardLogic().getSelectedStatement());
        refreshStatementView();
    }

    private void showPreviousStatement() {
        // Same steps as showNextStatement, but with offset -1.
        getCardLogic().setSelectedStatement(getNeighbourStatement(-1));
        getCardLogic().markStatementAsRead(getCardLogic().getSelectedStatement());
        refreshStatementView();
    }

    /**
     * Styles the save button from two flags. A statement whose save target flag is UN_APPROVAL
     * always hides the button, whatever its save state.
     */
    private void applySaveButtonState(UsageDetail statement) {
        int lightTextColor = ContextCompat.getColor(this, R.color.rc_rex_gray_2);
        int darkTextColor = ContextCompat.getColor(this, R.color.rc_black_1);
        Drawable borderedBackground = ContextCompat.getDrawable(this, R.drawable.common_white_round_with_border);
        Drawable redBackground = ContextCompat.getDrawable(this, R.drawable.common_red_button);
        if (statement.getSaveTargetFlag() == UsageDetail.ApprovalState.UN_APPROVAL) {
            getSaveButton().setBackground(borderedBackground);
            getSaveButton().setTextColor(darkTextColor);
            // Clearing the text and using GONE means the hidden button takes no layout space.
            getSaveButton().setText(null);
            getSaveButton().setVisibility(View.GONE);
            return;
        }
        // UN_SAVED and DELETED both give a red button that offers to save, differing only in the
        // title text. SAVED gives a bordered button that offers deletion. Any other state hides
        // the button.
        switch (statement.getSaveState()) {
            case UN_SAVED:
                getSaveButton().setBackground(redBackground);
                getSaveButton().setTextColor(lightTextColor);
                getSaveButton().setText(R.string.card_statement_detail_save_button_title_at_can_save_first);
                getSaveButton().setVisibility(View.VISIBLE);
                return;
            case DELETED:
                getSaveButton().setBackground(redBackground);
                getSaveButton().setTextColor(lightTextColor);
                getSaveButton().setText(R.string.card_statement_detail_save_button_title_at_can_save_over_2nd);
                getSaveButton().setVisibility(View.VISIBLE);
                return;
            case SAVED:
                getSaveButton().setBackground(borderedBackground);
                getSaveButton().setTextColor(darkTextColor);
                getSaveButton().setText(R.string.card_statement_detail_save_button_title_at_can_delete);
                getSaveButton().setVisibility(View.VISIBLE);
                return;
            default:
                getSaveButton().setBackground(borderedBackground);
                getSaveButton().setTextColor(darkTextColor);
                getSaveButton().setText(null);
                getSaveButton().setVisibility(View.GONE);
                return;
        }
    }

    /**
     * Each button is enabled only when getNeighbourStatement finds a statement in that direction.
     * At the first or last statement, or when the selection is not in the list, the matching
     * button is disabled.
     */
    private void updateNavigationButtons() {
        getPreviousStatementButton().setEnabled(getNeighbourStatement(-1) != null);
        getNextStatementButton().setEnabled(getNeighbourStatement(1) != null);
    }

    private void sendSaveRequest() {
        // The loading indicator stays until onCardLimitChanged hides it when the card logic calls
        // back on this activity.
        showLoading();
        getCardLogic().requestHouseholdUpdate(this);
    }

    private void showDeleteConfirmDialog() {
        // The cancel button just closes the dialog. Only the delete button sends the request, and
        // onCardLimitChanged then turns the saved statement into DELETED.
        DialogUtils.showAlertDialogFull(this, 0, R.string.card_statement_delete_confirmation_text, true, true, DialogUtils.cancelButton, new DialogUtils.DialogButton(R.string.common_delete, new Object[0]) {
            @Override
            public void onButtonClick(DialogInterface dialogInterface, Object[] args) {
                CardStatementDetailSpActivity.this.sendSaveRequest();
                dialogInterface.dismiss();
            }
        });
    }

    /**
     * The group is shown only when value is non-null, so an empty string keeps the row visible
     * with blank text. The text is always written, even when it is null. A null viewGroup means
     * the text view has no row of its own to toggle.
     */
    private void setFieldValue(String value, TextView textView, ViewGroup viewGroup) {
        if (viewGroup != null) {
            viewGroup.setVisibility(value != null ? View.VISIBLE : View.GONE);
        }
        textView.setText(value);
    }

    /**
     * Maps a card holder code to its label: the family, etc and own codes get their strings. Any
     * other code, including null, gets an empty label, which setFieldValue still shows as a
     * visible row.
     */
    private void setUsageDivisionText(String usageDivisionCode, TextView textView, ViewGroup viewGroup) {
        String label;
        if (CardHolderType.FAMILY.getCode().equals(usageDivisionCode)) {
            label = getString(R.string.card_holder_family);
        } else if (CardHolderType.ETC.getCode().equals(usageDivisionCode)) {
            label = getString(R.string.card_holder_etc);
        } else if (!CardHolderType.OWN.getCode().equals(usageDivisionCode)) {
            label = "";
        } else {
            label = getString(R.string.card_holder_own);
        }
        setFieldValue(label, textView, viewGroup);
    }

    private void refreshStatementView() {
        // The view data is rebuilt from the card logic's current selection on each call, so
        // callers change the selection first and then call this.
        CardStatementDetail viewData = getCardLogic().buildStatementView(this);
        List<UsedCardInfo> cards = getCardLogic().getStatementItems();
        setFieldValue(viewData.getCardName(), getUseNameView(), null);
        String amount;
        // For a statement that has a revolving amount and is not yet fixed, the header shows the
        // display number text. Otherwise it shows the bill date value.
        if (getCardLogic().hasRevolvingAmount() && !getCardLogic().getCurrentStatementData().isFixed()) {
            amount = viewData.getDisplayNumberText();
        } else {
            amount = viewData.getBillDate();
        }
        // Keeps the amount header from ever being blank when the chosen value compares equal to
        // null.
        if (StringUtils.isSame(amount, null)) {
            setFieldValue(DASH_PLACEHOLDER, getAmountView(), null);
        } else {
            setFieldValue(amount, getAmountView(), null);
        }
        // Without a display amount, the whole usage amount row is hidden. With one, the row's
        // label gets the payment date and its value gets the billing label, and the row's
        // visibility follows whether the billing label is null.
        if (viewData.hasDisplayAmount()) {
            setFieldValue(viewData.getPaymentDate(), getUsageAmountLabel(), null);
            setFieldValue(viewData.getBillingLabel(), getUsageAmountValue(), getUsageAmountGroup());
        } else {
            getUsageAmountGroup().setVisibility(View.GONE);
        }
        // The save button's look comes from the selected statement's flags, not from the view
        // data.
        applySaveButtonState(getCardLogic().getSelectedStatement());
        setFieldValue(viewData.getOldestDate(), getUsageDateValue(), getUsageDateGroup());
        setFieldValue(viewData.getPaymentDateText(), getPaymentMethodValueView(), getPaymentMethodGroup());
        // Hidden up front so that it reappears only when the matched card is a family card, and
        // does not carry over from a statement shown earlier.
        getUsageNameGroup().setVisibility(View.GONE);
        // A card is matched by comparing the billing title with each card's index. The first equal
        // card wins.
        if (viewData.getBillingTitle() != null && !CollectionUtils.isEmpty(cards)) {
            // Find the card that was used for this statement
            UsedCardInfo matchedCard = null;
            for (UsedCardInfo card : cards) {
                if (viewData.getBillingTitle().equals(card.getIndex())) {
                    matchedCard = card;
                    break;
                }
            }
            if (matchedCard != null) {
                // The length of the card digits, or 0 when they are null, so missing digits never
                // pass the four-character check below.
                int length;
                if (matchedCard.getCardDigit() != null) {
                    length = matchedCard.getCardDigit().length();
                } else {
                    length = 0;
                }
                // Family cards show the division text with the digits and, when a user name
                // exists, the usage name row. Etc cards show only the division text.
                if (CardHolderType.FAMILY.getCode().equals(matchedCard.getCardDivision())) {
                    getUsageNameGroup().setVisibility(View.VISIBLE);
                    // The division text is written only when there are at least 4 digits. For
                    // example, digits of length 4 are formatted with "4" and the digits, while a
                    // length of 3 or 0 leaves the row as it was.
                    if (length >= 4) {
                        setFieldValue(ResourceUtils.getFormattedString(this, R.string.card_statement_detail_family_card_usage_division_text, String.valueOf(length), matchedCard.getCardDigit()), getFamilyUsageDivisionValue(), getFamilyUsageDivisionGroup());
                    }
                    if (matchedCard.getUserName() != null) {
                        setFieldValue(ResourceUtils.getFormattedString(this, R.string.card_statement_detail_family_usage_name_text, matchedCard.getUserName()), getFamilyUsageNameView(), getUsageNameGroup());
                    }
                } else if (CardHolderType.ETC.getCode().equals(matchedCard.getCardDivision())) {
                    if (length >= 4) {
                        setFieldValue(ResourceUtils.getFormattedString(this, R.string.card_statement_detail_etc_card_usage_division_text, String.valueOf(length), matchedCard.getCardDigit()), getFamilyUsageDivisionValue(), getFamilyUsageDivisionGroup());
                    }
                } else {
                    // Any other division, an unmatched card, a missing billing title or an empty
                    // card list all fall back to the plain holder label. setUsageDivisionText
                    // builds that label from the view data's statement date value.
                    setUsageDivisionText(viewData.getStatementDate(), getFamilyUsageDivisionValue(), getFamilyUsageDivisionGroup());
                }
            } else {
                setUsageDivisionText(viewData.getStatementDate(), getFamilyUsageDivisionValue(), getFamilyUsageDivisionGroup());
            }
        } else {
            setUsageDivisionText(viewData.getStatementDate(), getFamilyUsageDivisionValue(), getFamilyUsageDivisionGroup());
        }
        setFieldValue(viewData.getBalanceAmount(), getBillFirstMonthValue(), getBillFirstMonthGroup());
        setFieldValue(viewData.getBillDate(), getPresentMonthBillValue(), getPresentMonthBillGroup());
        setFieldValue(viewData.getTargetMonthsLabelText(), getPresentMonthBillLabel(), null);
        setFieldValue(viewData.getBillAmount(), getPresentMonthBillFeeValue(), getPresentMonthBillFeeGroup());
        setFieldValue(viewData.getUsageAmountLabelText(), getNextMonthsPickupValue(), getNextMonthsPickupGroup());
        setFieldValue(viewData.getUsageAmount(), getNextMonthsPickupLabel(), null);
        setFieldValue(viewData.getUsageLabelDate(), getNextMonthsPickupFeeValue(), getNextMonthsPickupFeeGroup());
        setFieldValue(viewData.getPreviousBillAmount(), getTotalBillValue(), getTotalBillGroup());
        setFieldValue(viewData.getPreviousBillDate(), getTotalBillFeeValue(), getTotalBillFeeGroup());
        // Example: with 3 item lines, rows 0 to 2 are shown and filled, and the loop below hides
        // rows 3 and 4. With 7 lines, only the first 5 appear.
        int noteCount = Math.min(CollectionUtils.sizeOf(viewData.getItemLines()), MAX_NOTE_COUNT);
        for (int i = 0; i < noteCount; i++) {
            // 0 is View.VISIBLE. The row is found by its composed name rather than by a generated
            // id.
            ViewUtil.setVisibilitySafe(ViewUtil.findViewByName(this, NOTE_VIEW_PREFIX + i), 0);
            TextView noteText = (TextView) ViewUtil.findViewByName(this, NOTE_TEXT_VIEW_PREFIX + i);
            if (noteText != null) {
                // The text is cast straight from the item list, so each entry used here must be a
                // String.
                noteText.setText((String) viewData.getItemLines().get(i));
            }
        }
        // Hide the remaining note rows
        for (int i = noteCount; i < MAX_NOTE_COUNT; i++) {
            ViewUtil.setVisibilitySafe(ViewUtil.findViewByName(this, NOTE_VIEW_PREFIX + i), 8);
        }
        // The header and footer are shown together when the view data reports the payment as
        // fixed, and hidden together otherwise.
        if (viewData.isPaymentFixed()) {
            getUnfixStatementHeader().setVisibility(View.VISIBLE);
            getUnfixStatementFooter().setVisibility(View.VISIBLE);
        } else {
            getUnfixStatementHeader().setVisibility(View.GONE);
            getUnfixStatementFooter().setVisibility(View.GONE);
        }
        // Click listeners for the revolving and installment cells are set only when the cell is
        // shown. A hidden cell keeps whatever listener it already had.
        if (viewData.isRevolvingFixed()) {
            getRevolvingItemCell().setVisibility(View.VISIBLE);
            getRevolvingItemCell().setOnClickListener(this);
        } else {
            getRevolvingItemCell().setVisibility(View.GONE);
        }
        if (viewData.isInstallmentFixed()) {
            getInstallmentItemCell().setVisibility(View.VISIBLE);
            getInstallmentItemCell().setOnClickListener(this);
        } else {
            getInstallmentItemCell().setVisibility(View.GONE);
        }
        // The introduction cell gets its click listener on every refresh, whatever the statement.
        getIntroductionSummaryItemCell().setOnClickListener(this);
        // Marking the statement read here as well covers the first display from onCreate, which
        // does not go through the navigation methods.
        getCardLogic().markStatementAsRead(getCardLogic().getSelectedStatement());
        // Runs last so the button states match the selection just drawn.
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

    /**
     * Called by the card logic after requestHouseholdUpdate. Login handling is checked before
     * success. On success, the selected statement's save state is flipped locally rather than
     * fetched again.
     */
    @Override
    public void onCardLimitChanged(ServiceErrorResult result) {
        hideLoading();
        if (getAuthenticationLogic().isLoginRequired(result)) {
            AuthNavigator.handleLoginResult(this, getLogicProvider(), result, AuthNavigator.createLoginCallback(this));
        } else if (result.isSuccess()) {
            // A saved statement becomes DELETED and any other becomes SAVED, so the next press
            // offers the opposite action. Only the button is restyled, not the rest of the screen.
            if (getCardLogic().getSelectedStatement().isSaved()) {
                getCardLogic().getSelectedStatement().setSaveState(UsageDetail.SaveState.DELETED);
            } else {
                getCardLogic().getSelectedStatement().setSaveState(UsageDetail.SaveState.SAVED);
            }
            applySaveButtonState(getCardLogic().getSelectedStatement());
        } else {
            DialogUtils.showErrorData(this, result);
        }
    }

    /**
     * Dispatches by view id. Ids not listed reach default and are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_statement_detail_save_button:
                // Only a SAVED statement asks for confirmation first. UN_SAVED and DELETED send
                // the save at once and record the household import analytics events, which the
                // delete path does not log.
                if (getCardLogic().getSelectedStatement().getSaveState() == UsageDetail.SaveState.SAVED) {
                    showDeleteConfirmDialog();
                    return;
                } else {
                    sendSaveRequest();
                    // Analytics are recorded right after the request is sent, before its result
                    // arrives, so they count attempts and not successes.
                    getRatService().trackEvent(AnalyticsConstants.AnalyticsEvent.statementDetailHouseholdImport.getValue(), AnalyticsConstants.AnalyticsCategory.statement);
                    getFirebaseService().logStatementDetailHouseholdImport();
                    return;
                }
            case R.id.card_statement_introduction_summary_item_cell:
                launchActivity(IntroductionSummarySpWebActivity.class);
                return;
            case R.id.revolving_hub_change_installment_item_cell:
                getFirebaseService().logInstallmentsClick(AnalyticsConstants.EntrySource.STATEMENT_DETAIL);
                // Opens the web view whose start URL is the installment change page.
                launchActivity(ChangeInstallmentFromStatementDetailWebViewActivity.class);
                return;
            case R.id.revolving_hub_change_revolving_item_cell:
                getRatService().trackEvent(AnalyticsConstants.AnalyticsEvent.statementDetailAtoRevolving.getValue(), AnalyticsConstants.AnalyticsCategory.statement);
                getFirebaseService().logStatementDetailAtoRevolving();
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

    /**
     * The content view must be set before refreshStatementView, because every lazy getter looks
     * its view up in it. The right view is cleared before the button layout is inflated into it,
     * so it holds only that layout. The first refresh runs last, after the title is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_statement_detail_sp);
        this.statementContainer = getRightView();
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

    /**
     * Screen analytics are sent on every resume, not only at creation, so returning from a
     * launched screen is counted again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        trackScreen(AnalyticsConstants.AnalyticsPageName.statementDetail.getValue(), AnalyticsConstants.AnalyticsCategory.statement);
    }
}
