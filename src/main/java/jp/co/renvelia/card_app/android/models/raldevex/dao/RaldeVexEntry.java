/*
 * Models one household ledger entry: amount, date text, name, payment type, tags and flags, a list
 * of AccountEntry sub items, a list of HouseholdSubItem lines and an optional ReceiptDetail. An
 * entry counts as a receipt when pointCount equals the RECEIPT input method; receipts show the sum
 * of their sub items and get those sub items copied on clone. setChecked pushes the checked flag
 * down to every sub item, and refreshChecked pulls it back up. getPaymentType and getTagText fill
 * in defaults on first read, which isSameAs relies on.
 */
package jp.co.renvelia.card_app.android.models.raldevex.dao;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import model.BaseModel;
import datetime.DateTime;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.constants.AppConstants;
import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;

public class RaldeVexEntry extends BaseModel implements Cloneable, jp.co.renvelia.card_app.android.data.raldevex.RaldeVexEntry, EntryWriter {
    private Integer sequence;
    private String receiptNo;

    private String dateText;
    private AccountItem merchant;

    private Integer amount;
    private Integer sortIndex;
    private String name = "";

    private Integer paymentType;
    private Integer categoryCode;
    /**
     * Starts at FlagSetting.NONE; isSetKind compares it with FlagSetting.SET.
     */
    private Integer setKind = AppConstants.FlagSetting.NONE.getIntValue();
    /**
     * Both lists start empty rather than null, so hasSubItems and the loops below work on a new
     * entry without any setter call.
     */
    private List<AccountEntry> subItems = new ArrayList<>();
    private List<HouseholdSubItem> relatedItems = new ArrayList<>();
    private Long timestamp;
    private Integer entryType;
    /**
     * isReceipt calls equals on this value, so it must be set before isReceipt or getTypeName is
     * used.
     */
    private Integer pointCount;
    private boolean checked = false;

    private boolean recurring = false;
    private String note;
    private Integer installments;
    /**
     * Tags joined with StringUtils.SEPARATOR; getTagText turns null into an empty string.
     */
    private String tagText;

    private boolean hidden = false;

    private String receiptType;
    private ReceiptDetail detail;

    @Override
    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setInstallments(Integer installments) {
        this.installments = installments;
    }

    /**
     * Joins the array with StringUtils.SEPARATOR, and splitTags reverses this, so individual tags
     * must not contain the separator themselves.
     */
    public void setTagArray(String[] strArr) {
        this.tagText = StringUtils.join(strArr, StringUtils.SEPARATOR);
    }

    @Override
    public String getTypeName() {
        // For a receipt, the text is the sum of every sub item's amount, not this entry's own
        // amount field: sub items of 300 and 200 give formatAmount(500) whatever amount holds.
        if (isReceipt()) {
            int sum = 0;
            for (AccountEntry it : getSubItems()) {
                sum += it.getAmount();
            }
            return StringUtils.formatAmount(sum);
        }
        return StringUtils.formatAmount(this.amount);
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }

    public void setSubItems(List<AccountEntry> subItems) {
        this.subItems = subItems;
    }

    public void setRelatedItems(List<HouseholdSubItem> relatedItems) {
        this.relatedItems = relatedItems;
    }

    @Override
    public void setNote(String note) {
        this.note = note;
    }

    public void setDetail(ReceiptDetail receiptDetail) {
        this.detail = receiptDetail;
    }

    /**
     * Sets checked to true only if every sub item is checked, stopping at the first unchecked one;
     * an empty list yields true, and a null list leaves checked unchanged.
     */
    public void refreshChecked() {
        if (getSubItems() == null) {
            return;
        }
        boolean all = true;
        Iterator it = getSubItems().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            if (!((AccountEntry) it.next()).isChecked()) {
                all = false;
                break;
            }
        }
        this.checked = all;
    }

    @Override
    public void setType(AccountItem accountItem) {
        this.merchant = accountItem;
    }

    /**
     * A negative amount is the only failure: ESH01 when there are no sub items, ESH08 when there
     * are; zero or positive returns createNullError. amount is unboxed here, so it must be set.
     */
    public ServiceErrorResult validate() {
        ServiceErrorResult error = new ServiceErrorResult();
        if (this.amount.intValue() < 0) {
            if (this.subItems.isEmpty()) {
                error.setResultCode(ResultCode.ESH01);
            } else {
                error.setResultCode(ResultCode.ESH08);
            }
            return error;
        }
        return ServiceErrorResult.createNullError();
    }

    @Override
    public AccountItem getType() {
        return this.merchant;
    }

    @Override
    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    @Override
    public RaldeVexEntry clone() {
        try {
            RaldeVexEntry clone = (RaldeVexEntry) super.clone();
            // super.clone copies fields shallowly, so only receipts get a fresh list of cloned sub
            // items; other entries keep sharing subItems, and relatedItems and detail are shared
            // in every case.
            if (isReceipt() && getSubItems() != null) {
                List<AccountEntry> cloned = new ArrayList<>();
                for (AccountEntry it : getSubItems()) {
                    cloned.add(it.clone());
                }
                clone.setSubItems(cloned);
            }
            return clone;
        } catch (Exception e) {
            return new RaldeVexEntry();
        }
    }

    public Integer getSequence() {
        return this.sequence;
    }

    public String getReceiptNo() {
        return this.receiptNo;
    }

    public String getDateText() {
        return this.dateText;
    }

    public Integer getEntryType() {
        return this.entryType;
    }

    public String getFormattedDate() {
        DateTime dateOnly;
        // Picks a parser by length: 6 characters use YYYYMD, 7 use YYYYMMD, and any other length
        // goes to parseDateOnly; if parsing gives null, the raw dateText is returned unchanged.
        // dateText must be non-null.
        int length = this.dateText.length();
        if (length == 6) {
            dateOnly = DateUtil.parseHouseholdDateWithPattern(DateUtil.DatePattern.YYYYMD, this.dateText);
        } else if (length == 7) {
            dateOnly = DateUtil.parseHouseholdDateWithPattern(DateUtil.DatePattern.YYYYMMD, this.dateText);
        } else {
            dateOnly = DateUtil.parseDateOnly(this.dateText);
        }
        if (dateOnly != null) {
            return dateOnly.format(DateUtil.DatePattern.YYYY_MM_DD_SLASH.toString());
        }
        return this.dateText;
    }

    /**
     * Returns one more than the largest sub item category name, compared as a number. A null list
     * gives 0, and an empty list gives 1 from the starting value "0". For names 9 and 10 the
     * result is 11. Each category name must be a plain decimal integer so that parseInt accepts
     * it.
     */
    public int nextSortIndex() {
        if (this.subItems == null) {
            return 0;
        }
        String max = "0";
        for (AccountEntry it : this.subItems) {
            String text = it.getCategoryName();
            // Comparing length first and then text keeps numeric order for digit strings without
            // leading zeros, whereas plain compareTo alone would rank 9 above 10.
            if (max.length() < text.length() || (max.length() == text.length() && max.compareTo(text) < 0)) {
                max = it.getCategoryName();
            }
        }
        return Integer.parseInt(max) + 1;
    }

    public Integer getCategoryCode() {
        return this.categoryCode;
    }

    public Integer getPaymentType() {
        // Writes CASH back into the field when unset, so later reads and isSameAs treat a null
        // payment type and CASH as equal.
        if (this.paymentType == null) {
            this.paymentType = AppConstants.PaymentMethod.CASH.getIntValue();
        }
        return this.paymentType;
    }

    public Drawable getPaymentIcon(Context context) {
        for (AppConstants.PaymentMethod payment : AppConstants.PaymentMethod.values()) {
            // Matches by comparing the integer's decimal text with each PaymentMethod's string
            // value; no match, or a matched method other than CASH, CARD and OTHERS, gives null.
            if (getPaymentType().toString().equals(payment.getValue())) {
                switch (payment) {
                    case CASH:
                        return ContextCompat.getDrawable(context, R.drawable.hh_icon_list_payment_money);
                    case CARD:
                        return ContextCompat.getDrawable(context, R.drawable.hh_icon_list_payment_card);
                    case OTHERS:
                        return ContextCompat.getDrawable(context, R.drawable.hh_icon_list_payment_other);
                    default:
                        return null;
                }
            }
        }
        return null;
    }

    public Integer getSetKind() {
        return this.setKind;
    }

    public Long getTimestamp() {
        return this.timestamp;
    }

    public Integer getPointCount() {
        return this.pointCount;
    }

    public Integer getInstallments() {
        return this.installments;
    }

    public String getNote() {
        return this.note;
    }

    /**
     * String.split treats the separator as a regular expression and drops trailing empty tags; an
     * empty tag text gives a one-element array holding an empty string.
     */
    public String[] splitTags() {
        return getTagText().split(StringUtils.SEPARATOR);
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    /**
     * Stores the empty string back into the field, so hasTagText afterwards also sees the empty
     * value instead of null.
     */
    public String getTagText() {
        if (this.tagText == null) {
            this.tagText = "";
        }
        return this.tagText;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public List<AccountEntry> getSubItems() {
        return this.subItems;
    }

    /**
     * The item id reported through the interface is sortIndex.
     */
    @Override
    public Integer getItemId() {
        return this.sortIndex;
    }

    public List<HouseholdSubItem> getRelatedItems() {
        return this.relatedItems;
    }

    public ReceiptDetail getDetail() {
        return this.detail;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public String getReceiptType() {
        return this.receiptType;
    }

    /**
     * Compares field by field and stops at the first difference. Amounts count only when both are
     * non-null. Types must both be null or both carry equal non-null server ids, so two types
     * without a server id never match. Sub items are compared only when this entry has any.
     */
    public boolean isSameAs(RaldeVexEntry other, boolean withSubItems) {
        if (other == null) {
            return false;
        }
        if (getAmount() != null && other.getAmount() != null && !getAmount().equals(other.getAmount())) {
            return false;
        }
        // equals is called on this entry's dateText and name, so both must be non-null here.
        if (!getDateText().equals(other.getDateText())) {
            return false;
        }
        if (!getName().equals(other.getName())) {
            return false;
        }
        // getPaymentType defaults null to CASH on both sides before this comparison.
        if (!getPaymentType().equals(other.getPaymentType())) {
            return false;
        }
        if (isRecurring() != other.isRecurring()) {
            return false;
        }
        if (!getSetKind().equals(other.getSetKind())) {
            return false;
        }
        if (getType() != null && other.getType() == null || getType() == null && other.getType() != null) {
            return false;
        }
        if (getType() != null && other.getType() != null && (getType().getServerId() == null || other.getType().getServerId() == null || !getType().getServerId().equals(other.getType().getServerId()))) {
            return false;
        }
        if (!getTagText().equals(other.getTagText())) {
            return false;
        }
        if (hasSubItems()) {
            if (getSubItems() != null && other.getSubItems() != null) {
                if (getSubItems().size() != other.getSubItems().size()) {
                    return false;
                }
                for (int i = 0; i < getSubItems().size(); i++) {
                    AccountEntry accountEntry = getSubItems().get(i);
                    Integer memItemId = getSubItems().get(i).getItemId();
                    String memCategoryName = getSubItems().get(i).getCategoryName();
                    AccountEntry otherEntry = other.getSubItems().get(i);
                    Integer otherItemId = other.getSubItems().get(i).getItemId();
                    String otherCategoryName = other.getSubItems().get(i).getCategoryName();
                    if (otherItemId == null) {
                        return false;
                    }
                    // A pair passes the id test if either the item id or the category name
                    // matches, but it must always also pass isEquivalentTo.
                    if ((!otherItemId.equals(memItemId) && !memCategoryName.equals(otherCategoryName)) || !accountEntry.isEquivalentTo(otherEntry)) {
                        return false;
                    }
                }
            } else if (getSubItems() != null || other.getSubItems() != null) {
                return false;
            }
        }
        return true;
    }

    public boolean isSetKind() {
        return getSetKind().equals(AppConstants.FlagSetting.SET.getIntValue());
    }

    /**
     * Pushes the same flag onto every sub item, so refreshChecked would compute the same value
     * afterwards.
     */
    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        if (getSubItems() != null) {
            for (AccountEntry it : getSubItems()) {
                it.setChecked(checked);
            }
        }
    }

    /**
     * Reads the field directly, so a null tag text reports false without being replaced by the
     * empty string.
     */
    public boolean hasTagText() {
        return StringUtils.hasText(this.tagText);
    }

    public boolean isRecurring() {
        return this.recurring;
    }

    /**
     * Branch number of the attached detail as text, or an empty string when no detail is attached.
     */
    @Override
    public String getCategoryName() {
        ReceiptDetail receiptDetail = this.detail;
        if (receiptDetail != null) {
            return receiptDetail.getBranchNo().toString();
        }
        return "";
    }

    public boolean isHidden() {
        return this.hidden;
    }

    public boolean hasSubItems() {
        return getSubItems().size() > 0;
    }

    @Override
    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public boolean isReceipt() {
        return getPointCount().equals(AppConstants.InputMethod.RECEIPT.getIntValue());
    }

    /**
     * True only when a timestamp is set and entryType equals EditAction.NONE; entryType is
     * unboxed, so it must be set whenever timestamp is.
     */
    public boolean isUnassigned() {
        return this.timestamp != null && this.entryType.intValue() == AppConstants.EditAction.NONE.getValue();
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    @Override
    public Integer getAmount() {
        return this.amount;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }

    public void setRecurring(boolean recurring) {
        this.recurring = recurring;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * Checks run in order, and each later hit overwrites the result code, so the last matching
     * rule wins: a line separator gives ESH06, more than 60 characters EHI06, and special
     * characters EHI11, or ESH10 if checkSpecialChars also throws. A 70-character name with a
     * special character therefore ends as EHI11 or ESH10, not EHI06. The name is stored only when
     * isAuthFamilyError reports true for the result.
     */
    public ServiceErrorResult validateName(String name) {
        ServiceErrorResult error = new ServiceErrorResult();
        error.resetError();
        if (name.contains(System.getProperty("line.separator"))) {
            error.setResultCode(ResultCode.ESH06);
        }
        if (name.length() > 60) {
            error.setResultCode(ResultCode.EHI06);
        }
        if (StringUtils.containsSpecialChars(name)) {
            error.setResultCode(ResultCode.EHI11);
            try {
                StringUtils.checkSpecialChars(name);
            } catch (Exception e) {
                error.setResultCode(ResultCode.ESH10);
            }
        }
        if (error.isAuthFamilyError()) {
            this.name = name;
        }
        return error;
    }

    public void setCategoryCode(Integer categoryCode) {
        this.categoryCode = categoryCode;
    }

    @Override
    public void setSortIndex(Integer sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    @Override
    public void setEntryType(Integer entryType) {
        this.entryType = entryType;
    }

    public void setSetKind(Integer setKind) {
        this.setKind = setKind;
    }

    public void setPointCount(Integer pointCount) {
        this.pointCount = pointCount;
    }

    /**
     * Always false for this type, whatever its fields hold.
     */
    @Override
    public boolean isEditable() {
        return false;
    }
}
