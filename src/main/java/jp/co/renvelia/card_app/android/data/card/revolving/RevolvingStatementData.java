/*
 * Parses the revolving statement list response into four item lists (current and following month,
 * each with a separate CA list), their month and statement-date strings, and several amounts kept
 * as raw strings. parseResponse is the only writer: every setter is private, so callers can only
 * read the parsed values, and the getters hand out the lists and strings as stored. Two formatting
 * getters turn the billing amount and cardUtilizableSPRevoAmount into display text. The
 * statement-date getters substitute a caller-supplied default when the stored date is unset.
 */
package jp.co.renvelia.card_app.android.data.card.revolving;

import java.util.List;

import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.models.card.CardInfo;
import jp.co.renvelia.card_app.android.models.revolving.RevolvingStatementItem;

/**
* 概要:リボ払い_利用明細一覧.
*/

public class RevolvingStatementData extends CardDataResult {
    /**
     * リボ対象支払年月の利用明細
     */
    private static final String CURRENT_MONTH_STATEMENT_DATE_KEY = "currentMonthStatementDate";

    /**
     * 翌月以降のリボ対象支払年月の利用明細
     */
    private static final String FOLLOWING_MONTH_STATEMENT_DATE_KEY = "followingMonthStatementDate";

    /**
     * リボ対象支払年月(月)
     */
    private static final String CURRENT_MONTH_KEY = "currentMonth";

    /**
     * 翌月以降のリボ対象支払年月(月)
     */
    private static final String FOLLOWING_MONTH_KEY = "followingMonth";

    /**
     * リボ対象支払年月の利用明細
     */
    private static final String CURRENT_MONTH_STATEMENT_LIST_KEY = "currentMonthStatementList";

    /**
     * 翌月以降のリボ対象支払年月の利用明細
     */
    private static final String FOLLOWING_MONTH_STATEMENT_LIST_KEY = "followingMonthStatementList";

    /**
     * 当月分CA分利用明細
     */
    private static final String CURRENT_MONTH_CA_STATEMENT_LIST_KEY = "currentMonthCaStatementList";

    /**
     * 翌月以降分CA利用明細
     */
    private static final String FOLLOWING_MONTH_CA_STATEMENT_LIST_KEY = "followingMonthCaStatementList";

    /**
     * リボ対象支払年月の利用額合計金額
     */
    private static final String CURRENT_MONTH_TOTAL_INCLUDING_FEE_AMOUNT_KEY = "currentMonthTotalIncludingFeeAmount";

    /**
     * リボ返済金額
     */
    private static final String CARD_UTILIZABLE_SP_REVO_AMOUNT_KEY = "cardUtilizableSPRevoAmount";

    /**
     * 現在利用額
     */
    private static final String BILLING_AMOUNT_KEY = "billingAmount";

    /**
     * 現在利用額更新日時
     */
    private static final String BILLING_AMOUNT_UPDATE_DATETIME_KEY = "billingAmountUpdateDatetime";

    /**
     * リボ対象支払年月の利用明細.
     */
    private List<RevolvingStatementItem> currentMonthStatementList = null;

    /**
     * 翌月以降のリボ対象支払年月の利用明細.
     */
    private List<RevolvingStatementItem> followingMonthStatementList = null;

    /**
     * 当月分CA分利用明細.
     */
    private List<RevolvingStatementItem> currentMonthCaStatementList = null;

    /**
     * 翌月以降分CA分利用明細.
     */
    private List<RevolvingStatementItem> followingMonthCaStatementList = null;

    /**
     * 翌月以降のリボ対象支払年月の利用明細.
     */
    private String followingMonthStatementDate = null;

    /**
     * リボ対象支払年月の利用明細.
     */
    private String currentMonthStatementDate = null;

    /**
     * リボ対象支払年月(月)
     */
    private String currentMonth = null;

    /**
     * 翌月以降のリボ対象支払年月(月)
     */
    private String followingMonth = null;

    /**
     * リボ対象支払年月の利用額合計金額.
     */
    private String currentMonthTotalIncludingFeeAmount = null;

    /**
     * リボ返済金額.
     */
    private String cardUtilizableSPRevoAmount = null;

    /**
     * 現在利用額.
     */
    private String billingAmount = null;

    /**
     * 現在利用額更新日時.
     */
    private String billingAmountUpdateDatetime = null;

    /**
     * Setter.
     * 現在利用額.
     *
     * @param billingAmount 現在利用額
     */
    private void setBillingAmount(String billingAmount) {
        // Stored as the raw string from the response; getFormattedBillingAmount parses it as a
        // long only when it is read for display.
        this.billingAmount = billingAmount;
    }

    /**
     * Setter.
     * 現在利用額更新日時
     *
     * @param billingAmountUpdateDatetime 現在利用額更新日時
     */
    private void setBillingAmountUpdateDatetime(String billingAmountUpdateDatetime) {
        // Kept unformatted; no getter in this class converts the update datetime into a date or
        // time type.
        this.billingAmountUpdateDatetime = billingAmountUpdateDatetime;
    }

    /**
     * Setter.
     * リボ返済金額.
     *
     * @param cardUtilizableSPRevoAmount リボ返済金額
     */
    private void setCardUtilizableSPRevoAmount(String cardUtilizableSPRevoAmount) {
        // Raw string; getFormattedCardUtilizableSPRevoAmount formats it without converting it to a
        // number first.
        this.cardUtilizableSPRevoAmount = cardUtilizableSPRevoAmount;
    }

    /**
     * Setter.
     * リボ対象支払年月(月)
     *
     * @param currentMonth リボ対象支払年月(月)
     */
    private void setCurrentMonth(String currentMonth) {
        // Month strings are kept exactly as received, with no validation or padding.
        this.currentMonth = currentMonth;
    }

    /**
     * Setter.
     * 当月分CA分利用明細.
     *
     * @param statementList 当月分CA分利用明細
     */
    private void setCurrentMonthCaStatementList(List<RevolvingStatementItem> statementList) {
        // Stores the list reference produced by ModelConverter as is; no copy is made here.
        currentMonthCaStatementList = statementList;
    }

    /**
     * Setter.
     *　リボ対象支払年月の利用明細
     *
     * @param currentMonthStatementDate　　リボ対象支払年月の利用明細
     */
    private void setCurrentMonthStatementDate(String currentMonthStatementDate) {
        // Read back only through getCurrentMonthStatementDate(String), which substitutes the
        // caller's default when this value is unset.
        this.currentMonthStatementDate = currentMonthStatementDate;
    }

    /**
     * Setter.
     * リボ対象支払年月の利用明細.
     *
     * @param statementList リボ対象支払年月の利用明細
     */
    private void setCurrentMonthStatementList(List<RevolvingStatementItem> statementList) {
        currentMonthStatementList = statementList;
    }

    /**
     * Setter.
     * リボ対象支払年月の利用額合計金額.
     *
     * @param amount リボ対象支払年月の利用額合計金額
     */
    private void setCurrentMonthTotalIncludingFeeAmount(String amount) {
        // Kept as the raw response string; this class has no formatted getter for this total.
        currentMonthTotalIncludingFeeAmount = amount;
    }

    /**
     * Setter.
     * 翌月以降のリボ対象支払年月(月)
     *
     * @param followingMonth 翌月以降のリボ対象支払年月(月)
     */
    private void setFollowingMonth(String followingMonth) {
        this.followingMonth = followingMonth;
    }

    /**
     * Setter.
     * 翌月以降分次月分CA利用明細.
     *
     * @param statementList 翌月以降分次月分CA利用明細
     */
    private void setFollowingMonthCaStatementList(List<RevolvingStatementItem> statementList) {
        followingMonthCaStatementList = statementList;
    }

    /**
     * Setter.
     * 翌月以降のリボ対象支払年月の利用明細
     *
     * @param followingMonthStatementDate 　翌月以降のリボ対象支払年月の利用明細
     */
    private void setFollowingMonthStatementDate(String followingMonthStatementDate) {
        // Read back only through getFollowingMonthStatementDate(String), with the same default
        // substitution as the current-month date.
        this.followingMonthStatementDate = followingMonthStatementDate;
    }

    /**
     * Setter.
     * 翌月以降のリボ対象支払年月の利用明細.
     *
     * @param statementList 翌月以降のリボ対象支払年月の利用明細
     */
    private void setFollowingMonthStatementList(List<RevolvingStatementItem> statementList) {
        followingMonthStatementList = statementList;
    }

    /**
     * String型の翌月以降のリボ対象支払年月(月)を返す。
     *
     * @return 翌月以降のリボ対象支払年月(月)
     */
    public String getFollowingMonth() {
        // Month value as received, not parsed into a number.
        return followingMonth;
    }

    /**
     * 翌月以降分次月以降CA利用明細を返す。
     *
     * @return 翌月以降分CA利用明細
     */
    public List<RevolvingStatementItem> getFollowingMonthCaStatementList() {
        // Returns the stored reference itself, not a copy.
        return followingMonthCaStatementList;
    }

    /**
     * 翌月以降のリボ対象支払年月の利用明細を返す。
     *
     * @return 翌月以降のリボ対象支払年月の利用明細
     */
    public List<RevolvingStatementItem> getFollowingMonthStatementList() {
        return followingMonthStatementList;
    }

    /** 画面に表示する現在のリボ払い設定(請求額の表示形式) */
    public String getDisplayValue() {
        // Returns exactly the formatted billing amount, so it shares that method's handling of
        // empty and non-numeric values.
        return getFormattedBillingAmount();
    }

    /**
     * 現在利用額を特定のフォーマットに変換
     *
     * @return 現在利用額
     */
    public String getFormattedBillingAmount() {
        // Values that StringUtils.isEmpty reports as empty are returned unchanged instead of being
        // parsed, so an absent amount never reaches Long.parseLong.
        if (StringUtils.isEmpty(this.billingAmount)) {
            return this.billingAmount;
        }

        // The string must be a plain decimal integer. "15000" is parsed to 15000L and then
        // formatted by StringUtils.formatLongAmount, while "15,000" or "1.5" makes Long.parseLong
        // throw NumberFormatException, which is not caught here.
        return StringUtils.formatLongAmount(Long.parseLong(this.billingAmount));
    }

    /**
     * リボ返済金額を特定のフォーマットに変換
     *
     * @return リボ返済金額
     */
    public String getFormattedCardUtilizableSPRevoAmount() {
        // Same empty-value passthrough as the billing amount.
        if (StringUtils.isEmpty(this.cardUtilizableSPRevoAmount)) {
            return this.cardUtilizableSPRevoAmount;
        }

        // Unlike the billing amount, the string goes to StringUtils.formatAmount unparsed, so this
        // method makes no Long.parseLong call of its own.
        return StringUtils.formatAmount(this.cardUtilizableSPRevoAmount);
    }

    /**
     * String型のリボ対象支払年月の利用明細を返す。(未設定の場合は指定のデフォルト値で穴埋めして返す)
     *
     * @param defaultStr リボ対象支払年月のデフォルト
     * @return 年月
     */
    public String getCurrentMonthStatementDate(String defaultStr) {
        // StringUtils.nullIfEmpty decides what counts as unset; any non-null result is returned as
        // given.
        String result = StringUtils.nullIfEmpty(this.currentMonthStatementDate);
        if (null != result) {
            return result;
        }

        // Reached when nullIfEmpty gave null; the caller's default is returned unchanged and may
        // itself be null.
        return defaultStr;
    }

    /**
     * String型の翌月以降のリボ対象支払年月の利用明細を返す。(未設定の場合は指定のデフォルト値で穴埋めして返す)
     *
     * @param defaultStr 年月のデフォルト
     * @return 年月
     */
    public String getFollowingMonthStatementDate(String defaultStr) {
        // Same fallback rule as getCurrentMonthStatementDate, applied to the following-month date.
        String result = StringUtils.nullIfEmpty(this.followingMonthStatementDate);
        if (null != result) {
            return result;
        }

        return defaultStr;
    }

    /**
     * String型の現在利用額を返す。
     *
     * @return 現在利用額
     */
    public String getBillingAmount() {
        return billingAmount;
    }

    /**
     * String型の現在利用額更新日時を返す。
     *
     * @return 現在利用額更新日時
     */
    public String getBillingAmountUpdateDatetime() {
        // Returned as received; it is not parsed into a date or time type.
        return billingAmountUpdateDatetime;
    }

    /**
     * String型のリボ返済金額を返す。
     *
     * @return リボ返済金額
     */
    public String getCardUtilizableSPRevoAmount() {
        return cardUtilizableSPRevoAmount;
    }

    /**
     * String型のリボ対象支払年月(月)を返す。
     *
     * @return リボ対象支払年月(月)
     */
    public String getCurrentMonth() {
        // Month value as received, not parsed into a number.
        return currentMonth;
    }

    /**
     * 当月分CA利用明細を返す。
     *
     * @return 当月分CA利用明細
     */
    public List<RevolvingStatementItem> getCurrentMonthCaStatementList() {
        return currentMonthCaStatementList;
    }

    /**
     * リボ対象支払年月の利用明細を返す。
     *
     * @return リボ対象支払年月の利用明細一覧
     */
    public List<RevolvingStatementItem> getCurrentMonthStatementList() {
        // Returns whatever ModelConverter.convertList produced for currentMonthStatementList
        // during parsing; before parseResponse runs it is null.
        return currentMonthStatementList;
    }

    /**
     * リボ対象支払年月の利用額合計金額を返す。
     *
     * @return リボ対象支払年月の利用額合計金額
     */
    public String getCurrentMonthTotalIncludingFeeAmount() {
        // Returned unformatted.
        return currentMonthTotalIncludingFeeAmount;
    }

    @Override
    public void parseResponse(JsonMap response) {
        // Base-class parsing runs before this class reads any of its own keys.
        super.parseResponse(response);

        // カード情報
        CardInfo cardModel = ModelConverter.convertItem(response.getJsonMap("cardData"), CardInfo.class);
        // The card model comes from the nested cardData object, converted to CardInfo through
        // ModelConverter. The statement lists and amounts below are read from the top level of the
        // same response.
        setCardModel(cardModel);

        // リボ対象支払年月の利用明細
        setCurrentMonthStatementList(ModelConverter.convertList(response.getJsonMapList(CURRENT_MONTH_STATEMENT_LIST_KEY), RevolvingStatementItem.class));

        // 当月分CA分利用明細
        setCurrentMonthCaStatementList(ModelConverter.convertList(response.getJsonMapList(CURRENT_MONTH_CA_STATEMENT_LIST_KEY), RevolvingStatementItem.class));

        // 翌月以降のリボ対象支払年月の利用明細
        setFollowingMonthStatementList(ModelConverter.convertList(response.getJsonMapList(FOLLOWING_MONTH_STATEMENT_LIST_KEY), RevolvingStatementItem.class));

        // 翌月以降分CA分利用明細
        setFollowingMonthCaStatementList(ModelConverter.convertList(response.getJsonMapList(FOLLOWING_MONTH_CA_STATEMENT_LIST_KEY), RevolvingStatementItem.class));

        // リボ対象支払年月の利用明細
        setCurrentMonthStatementDate(response.getString(CURRENT_MONTH_STATEMENT_DATE_KEY));

        // 翌月以降のリボ対象支払年月の利用明細
        setFollowingMonthStatementDate(response.getString(FOLLOWING_MONTH_STATEMENT_DATE_KEY));

        // リボ対象支払年月
        setCurrentMonth(response.getString(CURRENT_MONTH_KEY));

        // 翌月以降のリボ対象支払年月
        setFollowingMonth(response.getString(FOLLOWING_MONTH_KEY));

        // リボ対象支払年月の利用額合計金額
        setCurrentMonthTotalIncludingFeeAmount(response.getString(CURRENT_MONTH_TOTAL_INCLUDING_FEE_AMOUNT_KEY));

        // リボ返済
        setCardUtilizableSPRevoAmount(response.getString(CARD_UTILIZABLE_SP_REVO_AMOUNT_KEY));

        // 現在利用額
        setBillingAmount(response.getString(BILLING_AMOUNT_KEY));

        // 更新日時
        setBillingAmountUpdateDatetime(response.getString(BILLING_AMOUNT_UPDATE_DATETIME_KEY));
    }
}
