/*
 * Holds receipt data as plain fields, with a few read helpers that turn raw values into display
 * text. The category and the two memo fields each have a text variant that returns the stored
 * value when StringUtils.hasText accepts it, and otherwise StringUtils.defaultValue of that value.
 * getFormattedDate reformats the stored receipt date as slash-separated year, month and day. The
 * remaining members each get or set one field.
 */
package jp.co.renvelia.card_app.android.models.raldevex.dao;

import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;

/**
 * Receipt data attached to a RaldeVexEntry. The entry's getCategoryName() returns branchNo
 * as text, so branchNo should be set whenever a detail is attached. All fields start null.
 */
public class ReceiptDetail {
    private Integer docNo;
    private Integer branchNo;
    private String branch;
    private String category;
    private Integer docId;
    private String label1;
    private String label2;
    private String label3;
    private String cardNo;
    private String memo1;
    private String memo2;
    private String remark;
    /**
     * Kept as raw text; only getFormattedDate interprets it.
     */
    private String receiptDate;
    private String storeName;
    public void setMemo1(String memo1) {
        this.memo1 = memo1;
    }

    public void setMemo2(String memo2) {
        this.memo2 = memo2;
    }

    public void setDocNo(Integer docNo) {
        this.docNo = docNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReceiptDate(String receiptDate) {
        this.receiptDate = receiptDate;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getLabel1() {
        return this.label1;
    }

    public String getLabel2() {
        return this.label2;
    }

    public String getLabel3() {
        return this.label3;
    }

    public String getStoreName() {
        return this.storeName;
    }

    /**
     * Returns the category itself when StringUtils.hasText accepts it; otherwise it passes the
     * same value to StringUtils.defaultValue, so the result for a null or blank category depends
     * on that helper.
     */
    public String getCategoryText() {
        if (StringUtils.hasText(this.category)) {
            return this.category;
        }
        return StringUtils.defaultValue(this.category);
    }

    /**
     * Same rule as getCategoryText, applied to memo1.
     */
    public String getMemo1Text() {
        if (StringUtils.hasText(this.memo1)) {
            return this.memo1;
        }
        return StringUtils.defaultValue(this.memo1);
    }

    /**
     * Same rule as getCategoryText, applied to memo2.
     */
    public String getMemo2Text() {
        if (StringUtils.hasText(this.memo2)) {
            return this.memo2;
        }
        return StringUtils.defaultValue(this.memo2);
    }

    /**
     * Parses receiptDate with DateUtil.parseDateOnly and formats the result with YYYY_MM_DD_SLASH;
     * the result is formatted directly, so receiptDate must hold a value that parseDateOnly can
     * read.
     */
    public String getFormattedDate() {
        return DateUtil.parseDateOnly(this.receiptDate).format(DateUtil.DatePattern.YYYY_MM_DD_SLASH.toString());
    }

    public Integer getDocId() {
        return this.docId;
    }

    public Integer getBranchNo() {
        return this.branchNo;
    }

    public String getCategory() {
        return this.category;
    }

    public String getCardNo() {
        return this.cardNo;
    }

    public String getMemo1() {
        return this.memo1;
    }

    public String getMemo2() {
        return this.memo2;
    }

    public Integer getDocNo() {
        return this.docNo;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getReceiptDate() {
        return this.receiptDate;
    }

    public String getBranch() {
        return this.branch;
    }

    public void setLabel1(String label1) {
        this.label1 = label1;
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    public void setLabel3(String label3) {
        this.label3 = label3;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setDocId(Integer docId) {
        this.docId = docId;
    }

    public void setBranchNo(Integer branchNo) {
        this.branchNo = branchNo;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
