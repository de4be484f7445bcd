/*
 * Models one month's card statement read from a response map. parseResponse fills the fields from
 * a JsonMap. The division string becomes a FixedStatus through ActivityResultUtils.parseEnum, and
 * the four nested lists and the summary map become UsageDetail, UsedCardInfo and StatementData
 * objects through ModelConverter. Getters return the stored values, and the is* methods derive a
 * state from statementDivision. statementType is the one field the response never sets; a caller
 * supplies it through setStatementType. clone gives a copy with its own list containers, and
 * toString renders every public getter by reflection.
 */
package jp.co.renvelia.card_app.android.models.cardstatement;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import app.statement.StatementData;
import datetime.DateTime;
import jp.co.renvelia.card_app.android.common.component.Copyable;
import statement2.StatementSortType;
import statement2.FixedStatus;
import jp.co.renvelia.card_app.android.common.utils.ActivityResultUtils;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class CardStatement implements ResponseParser, Copyable<CardStatement> {
    /**
     * Each constant is a key looked up in the JsonMap by parseResponse, and it must match the
     * map's key exactly for its field to be filled.
     */
    private static final String STATEMENT_YEAR_MONTH_KEY = "statementYearMonth";
    private static final String STATEMENT_DIVISION_KEY = "statementDivision";
    private static final String STATEMENT_DIVISION_NAME_KEY = "statementDivisionName";
    private static final String PAYMENT_YEAR_MONTH_DAY_KEY = "paymentYearMonthDay";
    private static final String CURRENT_MONTH_TOTAL_AMOUNT_KEY = "currentMonthTotalAmount";
    private static final String CURRENT_MONTH_DETAIL_LIST_KEY = "currentMonthDetailList";
    private static final String FOLLOWING_MONTH_TOTAL_AMOUNT_KEY = "followingMonthTotalAmount";
    private static final String FOLLOWING_MONTH_DETAIL_LIST_KEY = "followingMonthDetailList";
    private static final String SUMMARY_DATA_KEY = "summaryData";
    private static final String REVOLVING_CLOSE_TIME_KEY = "revolvingCloseTime";
    private static final String CURRENT_MONTH_USED_CARD_LIST_KEY = "currentMonthUsedCardList";
    private static final String FOLLOWING_MONTH_USED_CARD_LIST_KEY =
            "followingMonthUsedCardList";

    /**
     * Fields start null and stay null until parseResponse or a setter assigns them; getters return
     * these values directly and substitute no defaults.
     */
    private String statementYearMonth = null;
    private FixedStatus statementDivision = null;
    private String statementDivisionName = null;
    private String paymentYearMonthDay = null;
    private String currentMonthTotalAmount = null;
    private List<UsageDetail> currentMonthDetailList = null;
    private String followingMonthTotalAmount = null;
    private List<UsageDetail> followingMonthDetailList = null;
    private StatementData summaryData = null;
    private String revolvingCloseTime;
    private List<UsedCardInfo> currentMonthUsedCardList = null;
    private List<UsedCardInfo> followingMonthUsedCardList = null;
    /**
     * parseResponse never reads this field, so a freshly parsed statement has a null type until
     * setStatementType is called.
     */
    private StatementSortType statementType = null;

    /**
     * summaryData is cloned separately, the detail lists go through CollectionUtils.cloneList, and
     * the used-card lists are copied. The remaining fields are Strings or enums, so sharing them
     * with the original has no effect on either object.
     */
    @Override
    public CardStatement clone() {
        CardStatement clone;
        try {
            // CloneNotSupportedException is a checked exception and this override declares no
            // throws clause, so it is rethrown wrapped in an unchecked
            // UnsupportedOperationException.
            clone = (CardStatement) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new UnsupportedOperationException(e);
        }
        clone.statementYearMonth = statementYearMonth;
        clone.statementDivision = statementDivision;
        clone.statementDivisionName = statementDivisionName;
        clone.paymentYearMonthDay = paymentYearMonthDay;
        clone.currentMonthTotalAmount = currentMonthTotalAmount;
        clone.currentMonthDetailList = CollectionUtils.cloneList(currentMonthDetailList);
        clone.followingMonthTotalAmount = followingMonthTotalAmount;
        clone.followingMonthDetailList = CollectionUtils.cloneList(followingMonthDetailList);
        // The copy constructor copies only the list container: adding or removing entries on the
        // clone leaves the original list as it was, while both lists hold the same UsedCardInfo
        // objects. The null check is needed because the ArrayList copy constructor throws
        // NullPointerException on null.
        clone.currentMonthUsedCardList = currentMonthUsedCardList == null
                ? null : new ArrayList<>(currentMonthUsedCardList);
        clone.followingMonthUsedCardList = followingMonthUsedCardList == null
                ? null : new ArrayList<>(followingMonthUsedCardList);
        // The guard keeps a missing summary from causing a NullPointerException; a null summary
        // stays null in the clone.
        clone.summaryData = summaryData == null ? null : summaryData.clone();
        clone.statementType = statementType;
        clone.revolvingCloseTime = revolvingCloseTime;
        return clone;
    }

    /**
     * 利用明細種類の取得
     *
     * @return StatementSortType 利用明細種類
     */
    public StatementSortType getStatementType() {
        return statementType;
    }

    /**
     * List getters hand out the stored list itself, so a caller who edits a returned list changes
     * this statement's list too.
     */
    public List<UsageDetail> getCurrentMonthDetailList() {
        return this.currentMonthDetailList;
    }

    public String getCurrentMonthTotalAmount() {
        return this.currentMonthTotalAmount;
    }

    public List<UsedCardInfo> getCurrentMonthUsedCardList() {
        return this.currentMonthUsedCardList;
    }

    public List<UsageDetail> getFollowingMonthDetailList() {
        return this.followingMonthDetailList;
    }

    public String getFollowingMonthTotalAmount() {
        return this.followingMonthTotalAmount;
    }

    public List<UsedCardInfo> getFollowingMonthUsedCardList() {
        return this.followingMonthUsedCardList;
    }

    public String getPaymentDate() {
        try {
            // The raw paymentYearMonthDay is parsed with the YYYYMMDD pattern string and
            // re-rendered with the slash pattern through DateUtil. The field itself has no getter,
            // so this is the only way to read the payment date.
            return DateUtil.formatWithPattern(DateUtil.DatePattern.YYYY_MM_DD_SLASH, new DateTime(this.paymentYearMonthDay, DateUtil.DatePattern.YYYYMMDD.toString()));
        } catch (ParseException e) {
            // When DateTime rejects the value, the result is an empty string instead of an
            // exception, so display code gets blank text.
            return "";
        }
    }

    public String getRevolvingCloseTime() {
        return this.revolvingCloseTime;
    }

    public FixedStatus getStatementDivision() {
        return this.statementDivision;
    }

    public String getStatementDivisionName() {
        return this.statementDivisionName;
    }

    public String getStatementYearMonth() {
        return this.statementYearMonth;
    }

    public StatementData getSummaryData() {
        return this.summaryData;
    }

    public boolean isFixed() {
        // The four checks compare enum constants by identity, so at most one of them is true. When
        // statementDivision is null, all four return false.
        return statementDivision == FixedStatus.FIXED;
    }

    public boolean isPrevious() {
        return statementDivision == FixedStatus.PREVIOUS;
    }

    public boolean isTempFixed() {
        return statementDivision == FixedStatus.TEMP_FIXED;
    }

    public boolean isUnFixed() {
        return statementDivision == FixedStatus.UN_FIXED;
    }

    // Setter
    private void setPaymentYearMonthDay(String paymentYearMonthDay) {
        this.paymentYearMonthDay = paymentYearMonthDay;
    }

    private void setStatementDivision(FixedStatus statementDivision) {
        this.statementDivision = statementDivision;
    }

    private void setStatementDivisionName(String statementDivisionName) {
        this.statementDivisionName = statementDivisionName;
    }

    private void setSummaryData(StatementData summaryData) {
        this.summaryData = summaryData;
    }

    /**
     * 利用明細の種類設定
     *
     * @param cardStatementType 利用明細種類
     */
    public void setStatementType(StatementSortType cardStatementType) {
        statementType = cardStatementType;
    }

    public void setCurrentMonthDetailList(List<UsageDetail> currentMonthDetailList) {
        this.currentMonthDetailList = currentMonthDetailList;
    }

    public void setCurrentMonthTotalAmount(String currentMonthTotalAmount) {
        this.currentMonthTotalAmount = currentMonthTotalAmount;
    }

    public void setCurrentMonthUsedCardList(List<UsedCardInfo> currentMonthUsedCardList) {
        this.currentMonthUsedCardList = currentMonthUsedCardList;
    }

    public void setFollowingMonthDetailList(List<UsageDetail> followingMonthDetailList) {
        this.followingMonthDetailList = followingMonthDetailList;
    }

    public void setFollowingMonthTotalAmount(String followingMonthTotalAmount) {
        this.followingMonthTotalAmount = followingMonthTotalAmount;
    }

    public void setFollowingMonthUsedCardList(List<UsedCardInfo> followingMonthUsedCardList) {
        this.followingMonthUsedCardList = followingMonthUsedCardList;
    }

    public void setRevolvingCloseTime(String revolvingCloseTime) {
        this.revolvingCloseTime = revolvingCloseTime;
    }

    public void setStatementYearMonth(String statementYearMonth) {
        this.statementYearMonth = statementYearMonth;
    }

    @Override
    public String toString() {
        // getMethods includes inherited public methods and guarantees no order, so the order of
        // entries in the result is not fixed.
        Method[] methods = getClass().getMethods();
        String retStr = "{";
        for (Method method : methods) {
            // Only no-argument methods named get* or is*, other than getClass, are called, and
            // each appends an entry of the form name():value.
            if (method.getReturnType() != null && method.getParameterTypes().length <= 0) {
                if (!"getClass".equals(method.getName())
                        && (method.getName().startsWith("get") || method.getName().startsWith("is"))) {
                    // The separator is left out only for the first entry, which is recognised by
                    // retStr still being exactly "{".
                    retStr += String.format("%s%s()",
                            "{".equals(retStr) ? "" : ", ", method.getName());

                    try {
                        // Calling each getter runs its logic, so getPaymentDate parses the date
                        // here and the list getters are rendered through String.format's %s.
                        Object result = method.invoke(this);
                        // Non-null results of String-returning getters are quoted, for example
                        // getStatementDivisionName():"text". Everything else, null included,
                        // prints bare, for example getSummaryData():null.
                        retStr += String.format(
                                (result != null && String.class == method.getReturnType())
                                        ? ":\"%s\"" : ":%s", result);
                    } catch (RuntimeException
                            | IllegalAccessException
                            | InvocationTargetException e) {
                        // A failing getter does not stop the dump. When the getter itself throws,
                        // invoke wraps the exception, so the entry shows InvocationTargetException
                        // rather than the getter's own exception.
                        retStr += String.format(": ########## %s occurred ##########", e.getClass().getSimpleName());
                    }
                }
            }
        }
        return retStr + "}";
    }

    @Override
    public void parseResponse(JsonMap jsonMap) {
        // Each call overwrites every parsed field with the map's value for its key and leaves
        // statementType unchanged.
        this.setStatementYearMonth(jsonMap.getString(STATEMENT_YEAR_MONTH_KEY));
        this.setStatementDivision(ActivityResultUtils
                .parseEnum(FixedStatus.class, jsonMap.getString(STATEMENT_DIVISION_KEY)));
        this.setStatementDivisionName(jsonMap.getString(STATEMENT_DIVISION_NAME_KEY));
        this.setPaymentYearMonthDay(jsonMap.getString(PAYMENT_YEAR_MONTH_DAY_KEY));
        this.setCurrentMonthTotalAmount(jsonMap.getString(CURRENT_MONTH_TOTAL_AMOUNT_KEY));
        this.setCurrentMonthDetailList(ModelConverter.convertList(jsonMap
                .getJsonMapList(CURRENT_MONTH_DETAIL_LIST_KEY), UsageDetail.class));
        this.setFollowingMonthTotalAmount(jsonMap.getString(FOLLOWING_MONTH_TOTAL_AMOUNT_KEY));
        this.setFollowingMonthDetailList(ModelConverter.convertList(jsonMap
                .getJsonMapList(FOLLOWING_MONTH_DETAIL_LIST_KEY), UsageDetail.class));
        this.setSummaryData(ModelConverter.convertItem(jsonMap
                .getJsonMap(SUMMARY_DATA_KEY), StatementData.class));
        this.setRevolvingCloseTime(jsonMap.getString(REVOLVING_CLOSE_TIME_KEY));
        this.setCurrentMonthUsedCardList(ModelConverter.convertList(jsonMap
                .getJsonMapList(CURRENT_MONTH_USED_CARD_LIST_KEY), UsedCardInfo.class));
        this.setFollowingMonthUsedCardList(ModelConverter.convertList(jsonMap
                .getJsonMapList(FOLLOWING_MONTH_USED_CARD_LIST_KEY), UsedCardInfo.class));
    }

    /** 明細の年月 */
    public String getStatementMonth() {
        // An alias that returns the same raw string as getStatementYearMonth.
        return getStatementYearMonth();
    }

    /** 今回請求の月(未確定で、利用が続いている) */
    public boolean isCurrentBilling() {
        // Only the UN_FIXED division counts as current billing; TEMP_FIXED, FIXED, PREVIOUS and a
        // null division all return false.
        return isUnFixed();
    }
}
