/*
 * Models one usage line of a card statement. parseResponse builds it from a JsonMap: most values
 * are kept as raw strings, the note list becomes NoteItem objects through ModelConverter, and two
 * flag strings become the nested ApprovalState and SaveState enums through
 * ActivityResultUtils.parseEnum. Once every parsed field is set, the object is passed to
 * StatementFacade.recordStatement. id, deleteFlag, statementDivision, usageCategory, sequence,
 * selected and newMark never come from the map and change only through setters. A few getters
 * derive display strings or booleans from the raw values.
 */
package jp.co.renvelia.card_app.android.models.cardstatement;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.BaseModel;
import jp.co.renvelia.card_app.android.common.component.Copyable;
import jp.co.renvelia.card_app.android.common.conditionalbuild.StatementFacade;
import jp.co.renvelia.card_app.android.common.constants.AppConstants;
import statement2.FixedStatus;
import statement2.InstallmentFlag;
import jp.co.renvelia.card_app.android.common.utils.ActivityResultUtils;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class UsageDetail extends BaseModel
        implements CardStatementItem, ResponseParser, Copyable<UsageDetail> {
    private static final String TOTAL_BILL_KEY = "totalBill";
    private static final String PAYMENT_FEE_KEY = "paymentFee";
    private static final String PRESENT_MONTH_BILL_KEY = "presentMonthBill";
    private static final String PRESENT_MONTH_BILL_FEE_KEY = "presentMonthBillFee";
    private static final String NEXT_MONTHS_PICKUP_KEY = "nextMonthsPickup";
    private static final String NEXT_MONTHS_PICKUP_FEE_KEY = "nextMonthsPickupFee";
    private static final String NOTE_LIST_KEY = "noteList";
    private static final String BILL_FIRST_MONTH_KEY = "billFirstMonth";
    private static final String BILL_TARGET_MONTH_KEY = "billTargetMonth";
    private static final String SAVE_TARGET_FLAG_KEY = "saveTargetFlag";
    private static final String SAVE_STATE_FLAG_KEY = "saveStateFlag";
    private static final String USED_CARD_INDEX_KEY = "usedCardIndex";

    private static final String ZERO_VALUE = "0";

    public static final String ID_KEY = "id";
    public static final String DELETE_FLAG_KEY = "delete_flag";

    /**
     * deleteFlag starts as "0" rather than null, and parseResponse never touches it, so
     * getDeleteFlag returns "0" until setDeleteFlag is called.
     */
    private String deleteFlag = ZERO_VALUE;

    private static final String SALES_SEQUENCE_NUMBER_KEY = "salesSequenceNumber";
    private static final String MEINO_KEY = "meino";
    private static final String USAGE_DATE_KEY = "usageDate";
    private static final String USE_NAME_KEY = "useName";
    private static final String FAMILY_USAGE_DIVISION_KEY = "familyUsageDivision";
    private static final String FAMILY_USAGE_DIVISION_NAME_KEY = "familyUsageDivisionName";
    private static final String INSTALLMENT_FLAG_KEY = "installmentFlag";
    private static final String PAY_METHOD_NAME_KEY = "payMethodName";
    private static final String PAY_METHOD_DIVISION_NAME_KEY = "payMethodDivisionName";
    private static final String PAY_COUNT_NAME_KEY = "payCountName";
    private static final String USAGE_AMOUNT_KEY = "usageAmount";

    private String id = null;
    private String salesSequenceNumber = null;
    private String meino = null;
    private String usageDate = null;
    private String useName = null;
    private String familyUsageDivision = null;
    private String familyUsageDivisionName = null;
    private String installmentFlag = null;
    private String payMethodName = null;
    private String payMethodDivisionName = null;
    private String payCountName = null;
    private String usageAmount = null;
    private String totalBill = null;

    private String paymentFee = null;
    private String presentMonthBill = null;
    private String presentMonthBillFee = null;
    private String nextMonthsPickup = null;
    private String nextMonthsPickupFee = null;
    private List<NoteItem> noteList = null;
    private String billFirstMonth = null;
    private String billTargetMonth = null;
    private String usedCardIndex = null;

    /**
     * saveState has no initializer, so it is null until parseResponse or setSaveState assigns it,
     * and isSaved returns false in that case.
     */
    private SaveState saveState;
    private ApprovalState saveTargetFlag = null;
    private FixedStatus statementDivision = null;

    /**
     * usageCategory starts as RecordStatus.DEFAULT, and clone resets it to DEFAULT whatever the
     * original holds.
     */
    private AppConstants.RecordStatus usageCategory = AppConstants.RecordStatus.DEFAULT;
    private int sequence = 0;

    /**
     * Both flags start false and are not read from the response; only setSelected and setNewMark
     * change them.
     */
    private boolean selected = false;
    private boolean newMark = false;

    /**
     * Each constant carries a code string, and toString returns that code rather than the constant
     * name, so string conversion shows "1" for APPROVAL.
     */
    public enum ApprovalState {
        UN_APPROVAL("0"),
        APPROVAL("1");

        private String code;

        ApprovalState(String code) {
            this.code = code;
        }

        @Override
        public String toString() {
            return code;
        }
    }

    /**
     * Codes run from "0" to "2". toString returns the code, so the reflective dump shows
     * getSaveState():1 for SAVED, unquoted because the return type is not String.
     */
    public enum SaveState {
        UN_SAVED("0"),
        SAVED("1"),
        DELETED("2");

        private String code;

        SaveState(String code) {
            this.code = code;
        }

        @Override
        public String toString() {
            return code;
        }
    }

    public void setStatementDivision(FixedStatus statementDivision) {
        this.statementDivision = statementDivision;
    }

    public void setUsageDate(String usageDate) {
        this.usageDate = usageDate;
    }

    @Override
    public UsageDetail clone() {
        UsageDetail clone;
        try {
            // CloneNotSupportedException is a checked exception and this override declares none,
            // so it is rethrown as an unchecked UnsupportedOperationException.
            clone = (UsageDetail) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new UnsupportedOperationException(e);
        }
        clone.deleteFlag = deleteFlag;
        clone.id = id;
        clone.salesSequenceNumber = salesSequenceNumber;
        clone.meino = meino;
        clone.usageDate = usageDate;
        clone.useName = useName;
        clone.familyUsageDivision = familyUsageDivision;
        clone.familyUsageDivisionName = familyUsageDivisionName;
        clone.installmentFlag = installmentFlag;
        clone.payMethodName = payMethodName;
        clone.payMethodDivisionName = payMethodDivisionName;
        clone.payCountName = payCountName;
        clone.usageAmount = usageAmount;
        clone.totalBill = totalBill;

        clone.paymentFee = paymentFee;
        clone.presentMonthBill = presentMonthBill;
        clone.presentMonthBillFee = presentMonthBillFee;
        clone.nextMonthsPickup = nextMonthsPickup;
        clone.nextMonthsPickupFee = nextMonthsPickupFee;
        // noteList is the only field passed through CollectionUtils.cloneList; every other field
        // here is a String, an enum or a primitive and is assigned as is.
        clone.noteList = CollectionUtils.cloneList(noteList);
        clone.billFirstMonth = billFirstMonth;
        clone.billTargetMonth = billTargetMonth;
        clone.saveTargetFlag = saveTargetFlag;
        clone.statementDivision = statementDivision;
        // usageCategory is not copied: every clone starts at DEFAULT, so a caller who needs the
        // original's category must set it again with setUsageCategory.
        clone.usageCategory = AppConstants.RecordStatus.DEFAULT;
        clone.sequence = sequence;
        clone.saveState = saveState;
        clone.selected = selected;
        clone.usedCardIndex = usedCardIndex;
        return clone;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public String getBillFirstMonth() {
        return billFirstMonth;
    }

    public String getBillTargetMonth() {
        return billTargetMonth;
    }

    public String getId() {
        return id;
    }

    public int getSequence() {
        return sequence;
    }

    public AppConstants.RecordStatus getUsageCategory() {
        return usageCategory;
    }

    public String getFamilyUsageDivision() {
        return familyUsageDivision;
    }

    public String getFamilyUsageDivisionName() {
        return familyUsageDivisionName;
    }

    public String getFormattedBillFirstMonth() {
        // A value that StringUtils.isEmpty reports as empty is returned unchanged, and the regex
        // is skipped.
        if (StringUtils.isEmpty(billFirstMonth)) {
            return billFirstMonth;
        }
        // find() takes the first run of six digits anywhere in the value and puts a slash after
        // the fourth digit. "202403" gives "2024/03", and "20240315" also gives "2024/03" because
        // the later digits are ignored. A value with no six-digit run, such as "2024", is returned
        // unchanged. The pattern is compiled again on every call.
        Pattern compile = Pattern.compile("(\\d{4})(\\d{2})");
        Matcher m = compile.matcher(billFirstMonth);
        if (m.find()) {
            return String.format("%s/%s", m.group(1), m.group(2));
        } else {
            return billFirstMonth;
        }
    }

    public String getFormattedUsageDate() {
        // Formatting is left to StringUtils.formatDate, and the stored usageDate is not changed.
        return StringUtils.formatDate(usageDate);
    }

    public String getNextMonthsPickup() {
        return nextMonthsPickup;
    }

    public String getNextMonthsPickupFee() {
        return nextMonthsPickupFee;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this detail's notes.
     */
    public List<NoteItem> getNoteList() {
        return noteList;
    }

    public String getPayCountName() {
        return payCountName;
    }

    public String getPayMethodDivisionName() {
        return payMethodDivisionName;
    }

    public String getPayMethodName() {
        return payMethodName;
    }

    public String getPaymentFee() {
        return paymentFee;
    }

    public String getPresentMonthBill() {
        return presentMonthBill;
    }

    public String getPresentMonthBillFee() {
        return presentMonthBillFee;
    }

    public String getSalesSequenceNumber() {
        return salesSequenceNumber;
    }

    public SaveState getSaveState() {
        return saveState;
    }

    public ApprovalState getSaveTargetFlag() {
        return saveTargetFlag;
    }

    public FixedStatus getStatementDivision() {
        return statementDivision;
    }

    public String getTotalBill() {
        return totalBill;
    }

    public String getMeino() {
        return meino;
    }

    public String getUsageAmount() {
        return usageAmount;
    }

    public String getUsageDate() {
        return usageDate;
    }

    public String getUseName() {
        return useName;
    }

    public String getUsedCardIndex() {
        return usedCardIndex;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean hasNoteList() {
        // Returns false both when the list is null and when it is empty, so callers need only this
        // one check.
        return noteList != null && !noteList.isEmpty();
    }

    public boolean isInstallment() {
        // installmentFlag stays a raw code string that is mapped through
        // InstallmentFlag.companion.fromCode on each call. Only an INSTALLMENT result returns
        // true.
        return InstallmentFlag.companion.fromCode(installmentFlag) == InstallmentFlag.INSTALLMENT;
    }

    public boolean isSaved() {
        // Only SaveState.SAVED counts; UN_SAVED, DELETED and a null state all return false.
        return saveState == SaveState.SAVED;
    }

    @Override
    public String toString() {
        // The same reflective dump as in CardStatement. Each public no-argument get/is method
        // other than getClass is invoked and printed as name():value, in no guaranteed order.
        // Because derived getters are included, building the string also runs
        // getFormattedUsageDate, getFormattedBillFirstMonth and isInstallment.
        Method[] methods = getClass().getMethods();
        String retStr = "{";
        for (Method method : methods) {
            if (method.getReturnType() != null && method.getParameterTypes().length <= 0) {
                if (!"getClass".equals(method.getName())
                        && (method.getName().startsWith("get") || method.getName().startsWith("is"))) {
                    retStr += String.format("%s%s()",
                            "{".equals(retStr) ? "" : ", ", method.getName());
                    try {
                        Object result = method.invoke(this);
                        retStr += String.format(
                                (result != null && String.class == method.getReturnType())
                                        ? ":\"%s\"" : ":%s", result);
                    } catch (RuntimeException
                            | InvocationTargetException
                            | IllegalAccessException e) {
                        // When a getter throws, invoke reports an InvocationTargetException, and
                        // that simple name appears instead of the getter's own exception.
                        retStr += String.format(": ########## %s occurred ##########",
                                e.getClass().getSimpleName());
                    }
                }
            }
        }
        return retStr + "}";
    }

    /*
     * setter group
     */
    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setUsageCategory(AppConstants.RecordStatus state) {
        this.usageCategory = state;
    }

    /**
     * 新着(未読)の印を設定します。
     */
    public void setNewMark(boolean newMark) {
        this.newMark = newMark;
    }

    /**
     * 新着(未読)の場合 true.
     */
    public boolean isNewMark() {
        return newMark;
    }

    public void setSelected(boolean isSelected) {
        this.selected = isSelected;
    }

    public void setSaveState(SaveState saveState) {
        this.saveState = saveState;
    }

    @Override
    public void parseResponse(JsonMap jsonMap) {
        // Most fields are assigned directly. usageDate and saveState go through their setters,
        // which here only store the value.
        this.salesSequenceNumber = jsonMap.getString(SALES_SEQUENCE_NUMBER_KEY);
        this.meino = jsonMap.getString(MEINO_KEY);
        this.setUsageDate(jsonMap.getString(USAGE_DATE_KEY));
        this.useName = jsonMap.getString(USE_NAME_KEY);
        this.familyUsageDivision = jsonMap.getString(FAMILY_USAGE_DIVISION_KEY);
        this.familyUsageDivisionName = jsonMap.getString(FAMILY_USAGE_DIVISION_NAME_KEY);
        this.installmentFlag = jsonMap.getString(INSTALLMENT_FLAG_KEY);
        this.payMethodName = jsonMap.getString(PAY_METHOD_NAME_KEY);
        this.payMethodDivisionName = jsonMap.getString(PAY_METHOD_DIVISION_NAME_KEY);
        this.payCountName = jsonMap.getString(PAY_COUNT_NAME_KEY);
        this.usageAmount = jsonMap.getString(USAGE_AMOUNT_KEY);
        this.totalBill = jsonMap.getString(TOTAL_BILL_KEY);

        this.paymentFee = jsonMap.getString(PAYMENT_FEE_KEY);
        this.presentMonthBill = jsonMap.getString(PRESENT_MONTH_BILL_KEY);
        this.presentMonthBillFee = jsonMap.getString(PRESENT_MONTH_BILL_FEE_KEY);
        this.nextMonthsPickup = jsonMap.getString(NEXT_MONTHS_PICKUP_KEY);
        this.nextMonthsPickupFee = jsonMap.getString(NEXT_MONTHS_PICKUP_FEE_KEY);
        // The noteList key holds a list of maps, which ModelConverter.convertList turns into
        // NoteItem objects.
        this.noteList = ModelConverter.convertList(jsonMap.getJsonMapList(NOTE_LIST_KEY),
                NoteItem.class);
        this.billFirstMonth = jsonMap.getString(BILL_FIRST_MONTH_KEY);
        this.billTargetMonth = jsonMap.getString(BILL_TARGET_MONTH_KEY);
        // The saveTargetFlag key fills saveTargetFlag and the saveStateFlag key fills saveState,
        // each mapped to its nested enum by parseEnum.
        this.saveTargetFlag = ActivityResultUtils.parseEnum(UsageDetail.ApprovalState.class,
                jsonMap.getString(SAVE_TARGET_FLAG_KEY));
        this.setSaveState(ActivityResultUtils.parseEnum(UsageDetail.SaveState.class,
                jsonMap.getString(SAVE_STATE_FLAG_KEY)));
        this.usedCardIndex = jsonMap.getString(USED_CARD_INDEX_KEY);

        // recordStatement is called last, after every parsed field is set, so it receives the
        // fully populated detail; if it were called earlier, it would see a partly filled object.
        StatementFacade.recordStatement(this);
    }
}
