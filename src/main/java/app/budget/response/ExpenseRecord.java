/*
 * Holds one expense statement entry, read by parseResponse from a JsonMap. Eighteen scalar values
 * are stored as raw strings, the tags come through getStringList, and the nested children and note
 * arrays become ChildItem and NoteItem lists through ModelConverter.convertList. MonthStatement
 * builds its statement list from this type. Getters return stored values unchanged, with two
 * derived exceptions: getSpecificDivision substitutes "" for null, and getTagsText turns the tag
 * list into one string.
 */
package app.budget.response;

import java.util.List;

import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * Implements ResponseParser so ModelConverter can create instances and fill them through
 * parseResponse.
 */
public class ExpenseRecord implements ResponseParser {
    private static final String KEY_ID = "id";
    private static final String KEY_DATE = "date";
    private static final String KEY_NAME = "name";
    private static final String KEY_CATEGORY_ID = "categoryId";
    private static final String KEY_AMOUNT = "amount";
    private static final String KEY_SPECIFIC_DIVISION = "specificDivision";
    private static final String KEY_PAY_DIVISION = "payDivision";
    private static final String KEY_REPEAT_DIVISION = "repeatDivision";
    /**
     * holderName is read from the key "meino", the only key in this class whose text differs from
     * its field name. A rename on either side must keep the pair matched.
     */
    private static final String KEY_HOLDER_NAME = "meino";
    private static final String KEY_USAGE_DATE = "usageDate";
    private static final String KEY_FAMILY_USAGE_DIVISION = "familyUsageDivision";
    private static final String KEY_USE_NAME = "useName";
    private static final String KEY_PAY_METHOD_NAME = "payMethodName";
    private static final String KEY_PAYMENT_FEE = "paymentFee";
    private static final String KEY_PRESENT_MONTH_BILL = "presentMonthBill";
    private static final String KEY_NEXT_MONTHS_PICKUP = "nextMonthsPickup";
    private static final String KEY_BILL_FIRST_MONTH = "billFirstMonth";
    private static final String KEY_CARD_NAME = "cardName";
    private static final String KEY_TAGS = "tags";
    private static final String KEY_CHILDREN = "children";
    private static final String KEY_NOTE = "note";
    /**
     * Every scalar field holds the response string as read. Dates, amounts, fees and the division
     * codes are not parsed or checked here, so callers must interpret them.
     */
    private String id;
    private String date;
    private String name;
    private String categoryId;
    private String amount;
    private String specificDivision;
    private String payDivision;
    private String repeatDivision;
    private String holderName;
    private String usageDate;
    private String familyUsageDivision;
    private String useName;
    private String payMethodName;
    private String paymentFee;
    private String presentMonthBill;
    private String nextMonthsPickup;
    private String billFirstMonth;
    private String cardName;
    /**
     * tags is a plain list of strings from getStringList, not a list of parsed objects.
     */
    private List<String> tags;
    /**
     * children and note are nested object arrays, each turned into its own ResponseParser type by
     * ModelConverter.convertList.
     */
    private List<ChildItem> children;
    private List<NoteItem> note;

    /**
     * The setters are plain assignments with no checks, so a caller can overwrite any value that
     * parseResponse stored.
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setChildren(List<ChildItem> children) {
        this.children = children;
    }

    public void setNote(List<NoteItem> note) {
        this.note = note;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFamilyUsageDivision(String familyUsageDivision) {
        this.familyUsageDivision = familyUsageDivision;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextMonthsPickup(String nextMonthsPickup) {
        this.nextMonthsPickup = nextMonthsPickup;
    }

    public void setPayDivision(String payDivision) {
        this.payDivision = payDivision;
    }

    public void setPayMethodName(String payMethodName) {
        this.payMethodName = payMethodName;
    }

    public void setPaymentFee(String paymentFee) {
        this.paymentFee = paymentFee;
    }

    public void setPresentMonthBill(String presentMonthBill) {
        this.presentMonthBill = presentMonthBill;
    }

    public void setRepeatDivision(String repeatDivision) {
        this.repeatDivision = repeatDivision;
    }

    public void setSpecificDivision(String specificDivision) {
        this.specificDivision = specificDivision;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setUsageDate(String usageDate) {
        this.usageDate = usageDate;
    }

    public void setUseName(String useName) {
        this.useName = useName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBillFirstMonth(String billFirstMonth) {
        this.billFirstMonth = billFirstMonth;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getAmount() {
        return amount;
    }

    public String getBillFirstMonth() {
        return billFirstMonth;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getDate() {
        return date;
    }

    public String getFamilyUsageDivision() {
        return familyUsageDivision;
    }

    public List<ChildItem> getChildren() {
        return children;
    }

    public List<NoteItem> getNote() {
        return note;
    }

    public String getId() {
        return id;
    }

    public String getHolderName() {
        return holderName;
    }

    public String getName() {
        return name;
    }

    public String getNextMonthsPickup() {
        return nextMonthsPickup;
    }

    public String getPayDivision() {
        return payDivision;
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

    public String getRepeatDivision() {
        return repeatDivision;
    }

    /**
     * This is the only getter here with a null fallback. If specificDivision was never set, or was
     * set to null, callers get "" instead, so they can compare it without a null check.
     */
    public String getSpecificDivision() {
        return specificDivision == null ? "" : specificDivision;

    }

    // Tags joined line by line, or empty when there are none
    public String getTagsText() {
        // The null test is on the field itself, before getTags().toArray() runs. Without it, a
        // record with no tags would throw a NullPointerException here.
        return tags != null ? StringUtils.join(getTags().toArray(), "\n") : "";
    }

    public List<String> getTags() {
        return tags;
    }

    public String getUsageDate() {
        return usageDate;
    }

    public String getUseName() {
        return useName;
    }

    @Override
    public void parseResponse(JsonMap data) {
        // Each step reads only its own key and stores it through a plain setter, so the steps do
        // not depend on one another. Adding a field means a new key constant, a field, a setter
        // and a line here.
        setId(data.getString(KEY_ID));
        setDate(data.getString(KEY_DATE));
        // Here name uses plain getString with no fallback, unlike ChildItem and ExpenseItem, which
        // default name to "".
        setName(data.getString(KEY_NAME));
        setCategoryId(data.getString(KEY_CATEGORY_ID));
        setAmount(data.getString(KEY_AMOUNT));
        // The value is stored exactly as read. The "" fallback applies only when it is read
        // through getSpecificDivision, so the field itself may still be null.
        setSpecificDivision(data.getString(KEY_SPECIFIC_DIVISION));
        setPayDivision(data.getString(KEY_PAY_DIVISION));
        setRepeatDivision(data.getString(KEY_REPEAT_DIVISION));
        setHolderName(data.getString(KEY_HOLDER_NAME));
        setUsageDate(data.getString(KEY_USAGE_DATE));
        setFamilyUsageDivision(data.getString(KEY_FAMILY_USAGE_DIVISION));
        setUseName(data.getString(KEY_USE_NAME));
        setPayMethodName(data.getString(KEY_PAY_METHOD_NAME));
        setPaymentFee(data.getString(KEY_PAYMENT_FEE));
        setPresentMonthBill(data.getString(KEY_PRESENT_MONTH_BILL));
        setNextMonthsPickup(data.getString(KEY_NEXT_MONTHS_PICKUP));
        setBillFirstMonth(data.getString(KEY_BILL_FIRST_MONTH));
        setCardName(data.getString(KEY_CARD_NAME));
        // Tags are read as strings directly from the map. getTagsText later joins them.
        setTags(data.getStringList(KEY_TAGS));
        setChildren(ModelConverter.convertList(data.getJsonMapList(KEY_CHILDREN), ChildItem.class));
        setNote(ModelConverter.convertList(data.getJsonMapList(KEY_NOTE), NoteItem.class));

    }

}
