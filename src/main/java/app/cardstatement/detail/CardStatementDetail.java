/*
 * Turns one UsageDetail into the display strings of a card statement detail screen, computing
 * everything once in the constructor and keeping it in final fields read by plain getters. The
 * constructor picks amounts by the statement's FixedStatus and formats them through formatOrNull.
 * It builds month-dependent labels from Android string resources, using one month parsed from the
 * bill target month, and flattens the note list into text lines. A null UsageDetail leaves every
 * string null, the line list empty and all three flags false.
 */
package app.cardstatement.detail;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import statement2.FixedStatus;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.NumberUtils;
import jp.co.renvelia.card_app.android.common.utils.ResourceUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.models.cardstatement.NoteItem;
import jp.co.renvelia.card_app.android.models.cardstatement.UsageDetail;

public class CardStatementDetail {

    private static final int ONE = 1;
    private static final int MONTHS_PER_YEAR = 12;
    private static final String SPACE = " ";
    private static final String DASH = "-";
    /**
     * Layout of the yyyyMM bill target month: six characters, with the month in the two characters
     * starting at index 4, e.g. "202407" gives "07".
     */
    private static final int YYYYMM_LENGTH = 6;
    private static final int MONTH_START_INDEX = 4;
    private static final int MONTH_SUBSTRING_LENGTH = 2;
    private static final int ZERO = 0;

    private final String cardName;
    private final String displayNumber;
    private final String billingLabel;
    private final String oldestDate;
    private final String paymentDate;
    private final String usageDate;
    private final String latestDate;
    private final String statementDate;
    private final String balanceAmount;
    private final String targetMonthsLabel;
    private final String billDate;
    private final String billAmount;
    private final String usageAmount;
    private final String usageAmountLabel;
    private final String usageLabelDate;
    private final String previousBillAmount;
    private final String previousBillDate;
    /**
     * One text line per note item, or an immutable empty list when there are no notes.
     */
    private final List<String> itemLines;
    /**
     * All three flags always hold the same value, computed once at the end of the constructor.
     */
    private final boolean installmentFixed;
    private final boolean revolvingFixed;
    private final boolean paymentFixed;
    private final String billingTitle;

    /**
     * hasDiffVerified only affects the bill label, and only for UN_FIXED statements.
     */
    public CardStatementDetail(@NonNull Context context,
                               UsageDetail usageDetail,
                               boolean hasDiffVerified) {
        // Null input gives an empty detail, and the return exits before any value is read from the
        // model.
        if (usageDetail == null) {
            cardName = null;
            displayNumber = null;
            paymentDate = null;
            billingLabel = null;
            oldestDate = null;
            usageDate = null;
            latestDate = null;
            statementDate = null;
            balanceAmount = null;
            targetMonthsLabel = null;
            billDate = null;
            billAmount = null;
            usageAmount = null;
            usageAmountLabel = null;
            usageLabelDate = null;
            previousBillAmount = null;
            previousBillDate = null;
            itemLines = Collections.emptyList();
            billingTitle = null;
            installmentFixed = false;
            revolvingFixed = false;
            paymentFixed = false;
            return;
        }

        cardName = usageDetail.getUseName();
        displayNumber = getDisplayNumber(usageDetail);
        // The usage amount and its label are filled together or not at all, which is what
        // hasDisplayAmount relies on.
        if (shouldShowUsageAmount(usageDetail)) {
            paymentDate = getUsageAmountLabel(context, usageDetail);
            billingLabel = formatOrNull(usageDetail.getUsageAmount());
        } else {
            paymentDate = null;
            billingLabel = null;
        }
        oldestDate = usageDetail.getFormattedUsageDate();
        usageDate = usageDetail.getPayMethodName();
        // Parsed once and shared by the bill label and the next-months pickup label; null when the
        // target month is missing or invalid.
        Integer targetMonthValue = parseMonth(usageDetail);
        billingTitle = usageDetail.getUsedCardIndex();
        latestDate = usageDetail.getFamilyUsageDivisionName();
        statementDate = usageDetail.getFamilyUsageDivision();
        balanceAmount = usageDetail.getFormattedBillFirstMonth();
        // Each amount group is filled only when its lead value is non-null; the companion fee is
        // still passed through formatOrNull and may come out null on its own.
        if (usageDetail.getPresentMonthBill() != null) {
            targetMonthsLabel = getBillLabel(context,
                    usageDetail,
                    targetMonthValue,
                    hasDiffVerified);
            billDate = formatOrNull(usageDetail.getPresentMonthBill());
            billAmount = formatOrNull(usageDetail.getPresentMonthBillFee());
        } else {
            targetMonthsLabel = null;
            billDate = null;
            billAmount = null;
        }
        if (usageDetail.getNextMonthsPickup() != null) {
            usageAmount = getTargetMonthsLabel(context, targetMonthValue);
            usageAmountLabel = formatOrNull(usageDetail.getNextMonthsPickup());
            usageLabelDate = formatOrNull(usageDetail.getNextMonthsPickupFee());
        } else {
            usageAmount = null;
            usageAmountLabel = null;
            usageLabelDate = null;
        }
        if (usageDetail.getTotalBill() != null) {
            previousBillAmount = formatOrNull(usageDetail.getTotalBill());
            previousBillDate = formatOrNull(usageDetail.getPaymentFee());
        } else {
            previousBillAmount = null;
            previousBillDate = null;
        }
        itemLines = buildItemLines(usageDetail);
        FixedStatus statementDivision = usageDetail.getStatementDivision();
        // The flags are true for UN_FIXED and TEMP_FIXED and false for every other status,
        // including FAMILY.
        boolean isUnfixed = statementDivision == FixedStatus.UN_FIXED
                || statementDivision == FixedStatus.TEMP_FIXED;
        installmentFixed = isUnfixed;
        revolvingFixed = isUnfixed;
        paymentFixed = isUnfixed;
    }

    /**
     * Family statements never show the separate usage amount. For other statements it is shown
     * only when it differs from the present-month bill, which displayNumber already shows; e.g.
     * usage "20000" against bill "20000" hides it, while "25000" against "20000" shows it.
     */
    private static boolean shouldShowUsageAmount(UsageDetail usageDetail) {
        if (usageDetail.getStatementDivision() == FixedStatus.FAMILY) {
            return false;
        }
        return !StringUtils.isEqual(usageDetail.getUsageAmount(), usageDetail.getPresentMonthBill());
    }

    /**
     * Each note yields exactly one line: the name, then a space and the amount, each part only
     * when not blank, or "-" when both are blank. E.g. ("Shop", "1,200") gives "Shop 1,200",
     * (blank, "1,200") gives " 1,200" with a leading space, and (blank, blank) gives "-". Amounts
     * are used as given, without formatOrNull.
     */
    private static List<String> buildItemLines(UsageDetail usageDetail) {
        if (CollectionUtils.isEmpty(usageDetail.getNoteList())) {
            return Collections.emptyList();
        }

        List<String> itemLines = new ArrayList<>();
        for (NoteItem noteItem : usageDetail.getNoteList()) {
            String useName = noteItem.getUseName();
            String usageAmount = noteItem.getUsageAmount();
            StringBuilder builder = new StringBuilder();
            if (!StringUtils.isBlank(useName)) {
                builder.append(useName);
            }
            if (!StringUtils.isBlank(usageAmount)) {
                builder.append(SPACE).append(usageAmount);
            }
            if (builder.length() == ZERO) {
                builder.append(DASH);
            }
            itemLines.add(builder.toString());
        }
        return itemLines;
    }

    /**
     * Trims the amount and formats it as the statement list does (e.g. "20,000"), and passes null
     * through unchanged, so callers can still tell that a value is absent.
     */
    private static String formatOrNull(String value) {
        return value != null ? StringUtils.formatAmount(StringUtils.trim(value)) : null;
    }

    /**
     * Headline amount: the usage amount for FAMILY statements, otherwise the present-month bill. A
     * blank value gives "-" instead of a formatted amount.
     */
    private static String getDisplayNumber(UsageDetail usageDetail) {
        String displayNumber = usageDetail.getStatementDivision() == FixedStatus.FAMILY
                ? usageDetail.getUsageAmount()
                : usageDetail.getPresentMonthBill();
        if (StringUtils.isBlank(displayNumber)) {
            return DASH;
        }
        return StringUtils.formatAmount(StringUtils.trim(displayNumber));
    }

    /**
     * A parsed month is passed through DateUtil.normalizeMonth with 1 and then formatted. A
     * non-null text fills the target-months pickup string; otherwise the generic next-months
     * pickup string is loaded without arguments.
     */
    private static String getTargetMonthsLabel(@NonNull Context context, Integer targetMonth) {
        String monthText = StringUtils.formatOrDefault(targetMonth != null
                ? DateUtil.normalizeMonth(targetMonth, ONE)
                : null, null);
        if (monthText != null) {
            return ResourceUtils.getFormattedString(context,
                    R.string.card_statement_detail_target_months_pickup_label_title,
                    monthText);
        }
        return ResourceUtils.getFormattedString(context,
                R.string.card_statement_detail_next_months_pickup_label_title);
    }

    /**
     * Picks one of four strings. For UN_FIXED statements, hasDiffVerified selects the or-later
     * variant, while other statuses always use the plain target-month or present-month string.
     * Target-month strings take the month text as their format argument, and present-month strings
     * are loaded without arguments. E.g. UN_FIXED with month 7 and hasDiffVerified true gives the
     * target-month-or-later string filled with the text for 7.
     */
    private static String getBillLabel(@NonNull Context context,
                                       @NonNull UsageDetail usageDetail,
                                       Integer targetMonthValue,
                                       boolean hasDiffVerified) {
        String monthText = StringUtils.formatOrDefault(targetMonthValue, null);
        int labelResId;
        if (usageDetail.getStatementDivision() == FixedStatus.UN_FIXED) {
            if (monthText != null) {
                labelResId = hasDiffVerified
                        ? R.string.card_statement_detail_target_month_or_later_bill_label_title
                        : R.string.card_statement_detail_target_month_bill_label_title;
            } else {
                labelResId = hasDiffVerified
                        ? R.string.card_statement_detail_present_month_or_later_bill_label_title
                        : R.string.card_statement_detail_present_month_bill_label_title;
            }
        } else {
            labelResId = monthText != null
                    ? R.string.card_statement_detail_target_month_bill_label_title
                    : R.string.card_statement_detail_present_month_bill_label_title;
        }
        if (monthText != null) {
            return ResourceUtils.getFormattedString(context, labelResId, monthText);
        }
        return ResourceUtils.getString2(context, labelResId);
    }

    // Takes the month out of a yyyyMM value; null when the length or the month is invalid
    private static Integer parseMonth(@NonNull UsageDetail usageDetail) {
        String billTargetMonth = usageDetail.getBillTargetMonth();
        if (StringUtils.length(billTargetMonth) != YYYYMM_LENGTH) {
            return null;
        }
        // E.g. "202407" gives 7 and "202413" gives null. For "2024ab" the parse falls back to 0,
        // which the range check turns into null, and "20247" already fails the length check.
        int month = NumberUtils.parseIntOrDefault(
                billTargetMonth.substring(MONTH_START_INDEX,
                        MONTH_START_INDEX + MONTH_SUBSTRING_LENGTH),
                ZERO);
        return month >= ONE && month <= MONTHS_PER_YEAR ? month : null;
    }

    /**
     * Installment usages get the before-installment wording.
     */
    private static String getUsageAmountLabel(@NonNull Context context,
                                              @NonNull UsageDetail usageDetail) {
        return ResourceUtils.getString2(context,
                usageDetail.isInstallment()
                        ? R.string.card_statement_usage_amount_before_installment_label_title
                        : R.string.card_statement_usage_amount_label_title);
    }

    public boolean isPaymentFixed() {
        return paymentFixed;
    }

    public boolean isRevolvingFixed() {
        return revolvingFixed;
    }

    public boolean isInstallmentFixed() {
        return installmentFixed;
    }

    /**
     * True only when shouldShowUsageAmount held and the usage amount itself was non-null.
     */
    public boolean hasDisplayAmount() {
        return paymentDate != null && billingLabel != null;
    }

    /**
     * Formatted bill-first-month value from the UsageDetail.
     */
    public String getBalanceAmount() {
        return balanceAmount;
    }

    /**
     * Family usage division value; getLatestDate returns its name.
     */
    public String getStatementDate() {
        return statementDate;
    }

    public String getLatestDate() {
        return latestDate;
    }

    public String getCardName() {
        return cardName;
    }

    /**
     * Formatted present-month bill; getBillAmount returns its fee, and both are null without a
     * present-month bill.
     */
    public String getBillDate() {
        return billDate;
    }

    public String getBillAmount() {
        return billAmount;
    }

    /**
     * Returns the next-months pickup label text, not an amount.
     */
    public String getUsageAmount() {
        return usageAmount;
    }

    /**
     * Returns the held list itself rather than a copy.
     */
    public List<String> getItemLines() {
        return itemLines;
    }

    /**
     * Returns the usage-amount label text that accompanies getBillingLabel's formatted amount.
     */
    public String getPaymentDate() {
        return paymentDate;
    }

    /**
     * Formatted total bill; getPreviousBillDate returns the formatted payment fee, and both are
     * null without a total bill.
     */
    public String getPreviousBillAmount() {
        return previousBillAmount;
    }

    public String getPreviousBillDate() {
        return previousBillDate;
    }

    /**
     * Returns the bill label from getBillLabel.
     */
    public String getTargetMonthsLabelText() {
        return targetMonthsLabel;
    }

    /**
     * Formatted next-months pickup value; getUsageLabelDate returns its formatted fee.
     */
    public String getUsageAmountLabelText() {
        return usageAmountLabel;
    }

    public String getUsageLabelDate() {
        return usageLabelDate;
    }

    /**
     * Formatted usage date from the UsageDetail.
     */
    public String getOldestDate() {
        return oldestDate;
    }

    public String getBillingLabel() {
        return billingLabel;
    }

    /**
     * Returns the payment method name.
     */
    public String getPaymentDateText() {
        return usageDate;
    }

    public String getDisplayNumberText() {
        return displayNumber;
    }

    /**
     * Returns the used card index from the UsageDetail.
     */
    public String getBillingTitle() {
        return billingTitle;
    }
}
