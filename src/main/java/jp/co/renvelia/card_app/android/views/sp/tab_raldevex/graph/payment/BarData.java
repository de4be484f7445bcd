package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.graph.payment;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import datetime.DateTime;

/**
 * 支払い方法別グラフ(HhaBarGraphView)の1期間分の棒. 値はカード・その他・現金の順の3本
 * (HouseholdEntryのratio・remaining・budgetの順)で、予算、赤・灰のカテゴリの利用額と予算を持つ.
 */
public class BarData {

    /**
     * 予算に対する状態のアイコン.
     */
    public enum BarState {
        INVISIBLE,
        NONE,
        GOOD,
        BAD
    }

    /** 値ごとの棒の色(カード・その他・現金) */
    private static final int[] VALUE_COLORS = {R.color.system_blue, R.color.system_orange, R.color.system_green};

    /** 凡例(現金 0、カード 1、その他 2)ごとの値の位置 */
    private static final int[] LEGEND_VALUES = {2, 0, 1};

    private final int[] values;
    private final int amount;
    private final String label;
    private String dayLabel = "";
    private String memo;
    private DateTime date;
    private boolean selected;
    private int redSpent;
    private int redAmount;
    private int graySpent;
    private int grayAmount;

    /**
     * @param values 値(3本)
     * @param amount 期間の予算
     * @param label  棒の下のラベル(月、または月/日)
     */
    public BarData(int[] values, int amount, String label) {
        this.values = values;
        this.amount = amount;
        this.label = label;
    }

    public int getItemCount() {
        return values.length;
    }

    public int getValueAt(int index) {
        return values[index];
    }

    public int getColorRes(int index) {
        return VALUE_COLORS[index % VALUE_COLORS.length];
    }

    /**
     * 凡例の金額(現金 0、カード 1、その他 2)
     */
    public float getLegendAmount(int index) {
        return LEGEND_VALUES[index] < values.length ? values[LEGEND_VALUES[index]] : 0;
    }

    /** 予算 */
    public float getBudget() {
        return amount;
    }

    /** 利用額(3本の合計) */
    public int getSpent() {
        int spent = 0;
        for (int value : values) {
            spent += value;
        }
        return spent;
    }

    public float getTotal() {
        return getSpent();
    }

    /**
     * 予算を超えた期間は予算の額(その高さに目標線を引く)、超えていなければ 0.
     */
    public float getOverBudgetAmount() {
        return (getBudget() > 0 && getSpent() > getBudget()) ? getBudget() : 0;
    }

    /**
     * 予算のない期間は利用があれば NONE(中立のアイコン)、利用もなければ INVISIBLE.
     */
    public BarState getState() {
        if (getBudget() <= 0) {
            return getSpent() > 0 ? BarState.NONE : BarState.INVISIBLE;
        }
        return getSpent() > getBudget() ? BarState.BAD : BarState.GOOD;
    }

    public String getLabel() {
        return label;
    }

    public int getLabelColor() {
        return selected ? R.color.rc_black_1 : R.color.system_gray;
    }

    public String getSubLabel() {
        return dayLabel;
    }

    public void setDayLabel(String dayLabel) {
        this.dayLabel = dayLabel == null ? "" : dayLabel;
    }

    public String getComment() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public DateTime getDate() {
        return date;
    }

    public void setDate(DateTime date) {
        this.date = date;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** 赤のカテゴリの予算 */
    public float getRedAmount() {
        return redAmount;
    }

    public void setRedAmount(int redAmount) {
        this.redAmount = redAmount;
    }

    /** 赤のカテゴリの利用額 */
    public float getRedCategoryTotal() {
        return redSpent;
    }

    public void setRedSpent(int redSpent) {
        this.redSpent = redSpent;
    }

    /** 灰のカテゴリの予算 */
    public float getGrayAmount() {
        return grayAmount;
    }

    public void setGrayAmount(int grayAmount) {
        this.grayAmount = grayAmount;
    }

    /** 灰のカテゴリの利用額 */
    public float getGrayCategoryTotal() {
        return graySpent;
    }

    public void setGraySpent(int graySpent) {
        this.graySpent = graySpent;
    }
}
