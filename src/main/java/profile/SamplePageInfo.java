/*
 * Holds one sample-page entry read from a response map: six keys feed five string fields and a
 * Boolean select flag. parseResponse overwrites all six fields on each call. getDisplayOrderValue
 * turns the stored display order into an int. clone makes a field-by-field copy, and because the
 * fields are strings and a Boolean, changing the copy through its setters leaves the original
 * alone.
 */
package profile;

import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.ResponseParser;

import model.BaseModel;

public class SamplePageInfo extends BaseModel implements ResponseParser, Cloneable {
    public static final String KEY_DISPLAY_ORDER = "displayOrder";
    public static final String KEY_MAIL_PERM_DIVISION = "mailPermDivision";
    public static final String KEY_SAMPLE_PAGE_NUM = "samplePageNum";
    public static final String KEY_TITLE = "title";
    public static final String KEY_EXPLANATION = "explanation";
    public static final String KEY_SELECT_FLAG = "selectFlag";

    /* 表示順番 */
    private String displayOrder;

    /* DM配信許諾可否 */
    private String mailPermDivision;

    /* 見本誌ページ番号 */
    private String samplePageNum;

    /* タイトル */
    private String title;

    /* 説明 */
    private String explanation;

    /* 選択フラグ */
    private Boolean selectFlag;

    public String getDisplayOrder() {
        return displayOrder;
    }

    public int getDisplayOrderValue() {
        // A null order gives 0 and "07" gives 7; a non-numeric string such as "1a" throws
        // NumberFormatException.
        return (displayOrder == null ? 0 : Integer.parseInt(displayOrder));
    }

    public String getExplanation() {
        return explanation;
    }

    public String getMailPermDivision() {
        return mailPermDivision;
    }

    public String getSamplePageNum() {
        return samplePageNum;
    }

    /**
     * Returns the boxed value, which may be null after setSelectFlag(null), so callers that unbox
     * it must handle null.
     */
    public Boolean getSelectFlag() {
        return selectFlag;
    }

    public String getTitle() {
        return title;
    }

    public void setDisplayOrder(String displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setMailPermDivision(String mailPermDivision) {
        this.mailPermDivision = mailPermDivision;
    }

    public void setSamplePageNum(String samplePageNum) {
        this.samplePageNum = samplePageNum;
    }

    public void setSelectFlag(Boolean selectFlag) {
        this.selectFlag = selectFlag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public Object clone()  {
        try {
            // Object.clone copies each field. The class implements Cloneable, so the checked
            // exception is only rethrown as an InternalError.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    @Override
    public void parseResponse(JsonMap data) {
        setDisplayOrder(data.getString(KEY_DISPLAY_ORDER));
        setMailPermDivision(data.getString(KEY_MAIL_PERM_DIVISION));
        setSamplePageNum(data.getString(KEY_SAMPLE_PAGE_NUM));
        setTitle(data.getString(KEY_TITLE));
        setExplanation(data.getString(KEY_EXPLANATION));
        // selectFlag is read as a Boolean, while the other five keys are read as strings.
        setSelectFlag(data.getBoolean(KEY_SELECT_FLAG));
    }
}
