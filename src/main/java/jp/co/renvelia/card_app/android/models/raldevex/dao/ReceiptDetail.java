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
    private String receiptDate;
    private String storeName;
    public void setMemo1(String str) {
        this.memo1 = str;
    }

    public void setMemo2(String str) {
        this.memo2 = str;
    }

    public void setDocNo(Integer num) {
        this.docNo = num;
    }

    public void setRemark(String str) {
        this.remark = str;
    }

    public void setReceiptDate(String str) {
        this.receiptDate = str;
    }

    public void setBranch(String str) {
        this.branch = str;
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
     * Returns category when it has text. Otherwise it falls back to StringUtils.defaultValue, so
     * the screen shows a placeholder instead of blank or null.
     */
    public String getCategoryText() {
        if (StringUtils.hasText(this.category)) {
            return this.category;
        }
        return StringUtils.defaultValue(this.category);
    }

    /**
     * Same fallback as getCategoryText, applied to memo1.
     */
    public String getMemo1Text() {
        if (StringUtils.hasText(this.memo1)) {
            return this.memo1;
        }
        return StringUtils.defaultValue(this.memo1);
    }

    /**
     * Same fallback as getCategoryText, applied to memo2.
     */
    public String getMemo2Text() {
        if (StringUtils.hasText(this.memo2)) {
            return this.memo2;
        }
        return StringUtils.defaultValue(this.memo2);
    }

    /**
     * receiptDate is parsed as a date-only value and shown in YYYY_MM_DD_SLASH form.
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

    public void setLabel1(String str) {
        this.label1 = str;
    }

    public void setLabel2(String str) {
        this.label2 = str;
    }

    public void setLabel3(String str) {
        this.label3 = str;
    }

    public void setStoreName(String str) {
        this.storeName = str;
    }

    public void setDocId(Integer num) {
        this.docId = num;
    }

    public void setBranchNo(Integer num) {
        this.branchNo = num;
    }

    public void setCategory(String str) {
        this.category = str;
    }

    public void setCardNo(String str) {
        this.cardNo = str;
    }
}
