/*
 * Plain data holder for one repeat entry of a household-account item: a sequence index, a display
 * name, a name, a repeat unit, a repeat count and a memo. The repeat unit can be set directly or
 * looked up from a code string through setRepeatTypeFromCode.
 */
package jp.co.renvelia.card_app.android.models.householdaccountspecific.householdaccountspecificrepeat;

import model.BaseModel;
import jp.co.renvelia.card_app.android.common.constants.AppConstants;

/**
 * 家計簿個別PDT 繰り返し
 */
public class RaldeVexSpecificRepeat extends BaseModel {

    /**
     * Starts at 0 until setIndex is called.
     */
    private int index = 0;    // 連番
    /**
     * This field and name, repeatType and memo have no access modifier, so other classes in this
     * package can read and write them without the setters.
     */
    String displayName;        // 分類PDT一覧画面表示用繰り返し名称
    String name;                // 繰り返し名称
    AppConstants.FlagSetting repeatType;    // 繰り返し単位区分
    private int count;            // 繰り返し数
    String memo;                // メモ

    public int getIndex() {
        return index;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getName() {
        return name;
    }

    public AppConstants.FlagSetting getRepeatType() {
        return repeatType;
    }

    public int getCount() {
        return count;
    }

    public String getMemo() {
        return memo;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Walks FlagSetting.values() in declaration order and keeps the first constant whose
     * getValue() equals value. When no constant matches, repeatType keeps its previous value
     * rather than becoming null. A null value throws NullPointerException at value.equals.
     */
    public void setRepeatTypeFromCode(String value) {
        for (AppConstants.FlagSetting flagSetting : AppConstants.FlagSetting.values()) {
            if (value.equals(flagSetting.getValue())) {
                this.repeatType = flagSetting;
                // Stops at the first match, so if two constants shared a code the earlier one
                // would win.
                break;
            }
        }
    }
    public void setRepeatType(AppConstants.FlagSetting repeatType) {
        this.repeatType = repeatType;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
