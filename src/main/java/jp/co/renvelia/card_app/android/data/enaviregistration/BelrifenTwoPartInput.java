/*
 * Holds a pair of short inputs entered as two fields. Each has an expected length fixed at
 * construction and a value that starts as an empty string; the setters replace values without
 * comparing them with those lengths.
 */
package jp.co.renvelia.card_app.android.data.enaviregistration;

/**
 * 概要:BelrifenRegistration二項目入力.
 */

public class BelrifenTwoPartInput {
    private String firstValue = "";
    private String secondValue = "";
    private int firstLength;
    private int secondLength;

    /**
     * コンストラクター.
     */
    BelrifenTwoPartInput(int firstLength, int secondLength) {
        // Input sets A and B pass 2 and 2; the empty set passes 0 and 0.
        this.firstLength = firstLength;
        this.secondLength = secondLength;
    }

    public String getSecondValue() {
        return secondValue;
    }

    public int getSecondLength() {
        return secondLength;
    }

    public String getFirstValue() {
        return firstValue;
    }

    public int getFirstLength() {
        return firstLength;
    }

    public void setSecondValue(String secondValue) {
        this.secondValue = secondValue;
    }

    public void setFirstValue(String firstValue) {
        this.firstValue = firstValue;
    }
}
