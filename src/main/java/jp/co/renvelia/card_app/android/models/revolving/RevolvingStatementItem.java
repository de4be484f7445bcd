/*
 * One row type for several revolving-payment lists: a row is either a card statement line filled
 * by parseResponse, or a header or total row built by a static factory. sectionType tells the list
 * which kind a row is. The factories set sectionType, billingMonth and the title or total strings.
 * parseResponse sets only the nine statement strings, so those stay null on factory rows, and
 * sectionType stays null on parsed rows until setSectionType is called. The formatted getters turn
 * the stored strings into display text, and selected holds the row's selection state on screen.
 */
package jp.co.renvelia.card_app.android.models.revolving;

import model.BaseModel;
import statement2.InstallmentFlag;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * リボ知らせPDT カード利用明細リスト
 */
public class RevolvingStatementItem extends BaseModel implements ResponseParser {

    // リボ知らせPDT 利用リスト Index
    public static final String KEY_SALES_SEQUENCE_NUMBER = "salesSequenceNumber";
    /**
     * Unlike KEY_SALES_SEQUENCE_NUMBER, these keys are private and are used only by parseResponse.
     */
    private static final String KEY_USAGE_DATE = "usageDate";
    private static final String KEY_USE_NAME = "useName";
    private static final String KEY_USAGE_AMOUNT = "usageAmount";
    private static final String KEY_INSTALLMENT_FLAG = "installmentFlag";
    private static final String KEY_PAY_METHOD_DIVISION_NAME = "payMethodDivisionName";
    private static final String KEY_PAY_COUNT_NAME = "payCountName";
    private static final String KEY_REVOLVING_AMOUNT = "revolvingAmount";
    private static final String KEY_SIMULATE_AMOUNT = "simulateAmount";

    /**
     * Chooses how a row is drawn; the same value can mean different things on the confirm list,
     * the recalculation list and the simulation list.
     */
    public enum SectionType {
        CONFIRM_TOTAL_AMOUNT_SECTION,    // 再計算の文書及び合計金額部分
        MONTH_SECTION_HEADER,            // 再計算の各月ごとのセクションタイトル部分
        CONFIRM_MONTH_SECTION_HEADER,         // 確定リボの各月のセクションタイトル部分
        PAY_METHOD_SECTION_HEADER,        // 平均課金額シミュレーションの支払方法別ごとのセクションタイトル部分
        REVOLVING_STATEMENT_ITEM        // それぞれ明細
    }

    public enum BillingMonth {
        CURRENT_MONTH,    // 当月
        FOLLOWING_MONTH    // 翌月
    }

    /**
     * 確定リボ選択画面 月別ヘッダーのタイトル
     *
     * @param sectionTitle タイトル名
     * @return RevolvingStatementItem
     */
    public static RevolvingStatementItem createConfirmMonthHeader(final String sectionTitle, final BillingMonth billingMonth) {
        // Sets no sortIndex, so the row keeps the default of 0.
        RevolvingStatementItem item = new RevolvingStatementItem();
        item.setSectionType(SectionType.CONFIRM_MONTH_SECTION_HEADER);
        item.setBillingMonth(billingMonth);
        item.sectionTitle = sectionTitle;
        return item;
    }

    /**
     * 再計算画面 最上部の合計部分
     *
     * @param totalAmount   合計利用金額
     * @param totalCount    合計利用件数
     * @param totalFee      合計手数料
     * @param totalPayment  合計支払額
     * @param totalLabel    合計表示ラベル
     * @return RevolvingStatementItem
     */
    public static RevolvingStatementItem createConfirmTotal(final String totalAmount,
                                                            final String totalCount,
                                                            final String totalFee,
                                                            final String totalPayment,
                                                            final String totalLabel) {

        // Leaves billingMonth null and sets no sortIndex, so this total row has no month and a
        // sort index of 0.
        RevolvingStatementItem item = new RevolvingStatementItem();
        item.setSectionType(SectionType.CONFIRM_TOTAL_AMOUNT_SECTION);
        item.totalAmount = totalAmount;
        item.totalCount = totalCount;
        item.totalFee = totalFee;
        item.totalPayment = totalPayment;
        item.totalLabel = totalLabel;
        return item;
    }

    /**
     * 月別ヘッダーのタイトル
     *
     * @param sectionTitle タイトル名
     * @param sortIndex    ソート用インデックス
     * @return RevolvingStatementItem
     */
    public static RevolvingStatementItem createMonthHeader(final String sectionTitle, final BillingMonth billingMonth, final int sortIndex) {
        // The only factory that sets sortIndex, which is used when header rows are compared.
        RevolvingStatementItem item = new RevolvingStatementItem();
        item.setSectionType(SectionType.MONTH_SECTION_HEADER);
        item.setBillingMonth(billingMonth);
        item.sectionTitle = sectionTitle;
        item.setSortIndex(sortIndex);
        return item;
    }

    /**
     * 支払方法別ヘッダーのタイトル
     *
     * @param sectionTitle タイトル名
     * @return RevolvingStatementItem
     */
    public static RevolvingStatementItem createPayMethodHeader(final String sectionTitle, final BillingMonth billingMonth) {
        // Like createConfirmMonthHeader, but tagged PAY_METHOD_SECTION_HEADER, and its sortIndex
        // stays 0.
        RevolvingStatementItem item = new RevolvingStatementItem();
        item.setSectionType(SectionType.PAY_METHOD_SECTION_HEADER);
        item.setBillingMonth(billingMonth);
        item.sectionTitle = sectionTitle;
        return item;
    }

    public BillingMonth getBillingMonth() {
        return billingMonth;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    /**
     * リボ清算金額のフォーマット済文字列を取得
     *
     * @return リボ清算金額のフォーマット済文字列
     */
    public String getFormattedRevolvingAmount() {
        // Returns a null or empty string unchanged. Otherwise the value must be a plain integer
        // string that Long.parseLong accepts: "12345" is passed on as 12345L, while "1,234" or
        // "12.5" throws NumberFormatException.
        if (StringUtils.isEmpty(this.revolvingAmount)) {
            return this.revolvingAmount;
        }

        return StringUtils.formatAmount(Long.parseLong(this.revolvingAmount));
    }

    /**
     * 利用金額のフォーマット済文字列を取得
     *
     * @return 利用金額のフォーマット済文字列
     */
    public String getFormattedUsageAmount() {
        // Same rules as getFormattedRevolvingAmount, applied to usageAmount.
        if (StringUtils.isEmpty(this.usageAmount)) {
            return this.usageAmount;
        }

        return StringUtils.formatAmount(Long.parseLong(this.usageAmount));
    }

    /**
     * 利用年月日のフォーマット済文字列を取得
     *
     * @return 利用年月日のフォーマット済文字列
     */
    public String getFormattedUsageDate() {
        // Unlike the amount getters, this passes usageDate to formatDate without an empty check,
        // so null or empty handling is left to StringUtils.formatDate.
        return StringUtils.formatDate(this.usageDate);
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public String getTotalPayment() {
        return totalPayment;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getPayCountName() {
        return payCountName;
    }

    public String getPayMethodDivisionName() {
        return payMethodDivisionName;
    }

    public String getTotalLabel() {
        return totalLabel;
    }

    public String getRevolvingAmount() {
        return this.revolvingAmount;
    }

    public SectionType getSectionType() {
        return sectionType;
    }

    public String getSalesSequenceNumber() {
        return salesSequenceNumber;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    /**
     * False until setSelected is called; parseResponse and the factories never change it.
     */
    public boolean isSelected() {
        return selected;
    }

    public String getSimulateAmount() {
        return simulateAmount;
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

    public boolean isInstallmentPayment() {

        // Converts the raw installmentFlag code through InstallmentFlag.companion.fromCode and
        // returns true only when the result is INSTALLMENT. Any other result, including other flag
        // values, gives false.
        final InstallmentFlag installmentFlag = InstallmentFlag.companion.fromCode(this.installmentFlag);
        return (installmentFlag == InstallmentFlag.INSTALLMENT);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setBillingMonth(BillingMonth billingMonth) {
        this.billingMonth = billingMonth;
    }

    public void setSectionType(RevolvingStatementItem.SectionType sectionType) {
        this.sectionType = sectionType;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    /**
     * These fields come only from parseResponse. Rows built by the factory methods leave them
     * null.
     */
    private String salesSequenceNumber = null;  // 売上連番
    private String usageDate = null;            // 利用年月日
    private String useName = null;                // 利用店名
    private String usageAmount = null;            // 利用金額
    private String installmentFlag = null;        // 利用文字列
    private String payMethodDivisionName = null;    // 支払区分
    private String payCountName = null;            // 支払回数区分
    private String revolvingAmount = null;        // リボ清算金額
    private String simulateAmount = null;        // シミュレーション金額

    // 比較する際に使用する
    private int sortIndex;

    // 確定リボ一覧、再計算一覧、平均課金額シミュレーションの表示でそれぞれ意味が変わる
    private SectionType sectionType; // セクションの種類決定
    /**
     * The billing month is set by the factory methods and setBillingMonth, never by
     * parseResponse.
     */
    private BillingMonth billingMonth; // セクション月決定
    /**
     * The five total fields are set only by createConfirmTotal and stay null on every other row.
     */
    private String totalAmount; // 合計利用金額
    private String totalCount; // 合計利用件数
    private String totalFee; // 合計手数料
    private String totalPayment; // 合計支払額
    private String totalLabel; // 合計表示ラベル
    /**
     * Set by the three header factories; null on total rows and on parsed rows.
     */
    private String sectionTitle; // セクションタイトル

    // リボ知らせリスト選択フラグ
    private boolean selected;

    /**
     * Assigns the nine statement fields from the map and touches nothing else. sectionType,
     * billingMonth, sortIndex, selected, the totals and sectionTitle keep their current values, so
     * a parsed row needs setSectionType before it goes into a sectioned list.
     */
    @Override
    public void parseResponse(final JsonMap map) {
        this.salesSequenceNumber = map.getString(KEY_SALES_SEQUENCE_NUMBER);
        this.usageDate = map.getString(KEY_USAGE_DATE);
        this.useName = map.getString(KEY_USE_NAME);
        this.usageAmount = map.getString(KEY_USAGE_AMOUNT);
        this.installmentFlag = map.getString(KEY_INSTALLMENT_FLAG);
        this.payMethodDivisionName = map.getString(KEY_PAY_METHOD_DIVISION_NAME);
        this.payCountName = map.getString(KEY_PAY_COUNT_NAME);
        this.revolvingAmount = map.getString(KEY_REVOLVING_AMOUNT);
        this.simulateAmount = map.getString(KEY_SIMULATE_AMOUNT);
    }
}
