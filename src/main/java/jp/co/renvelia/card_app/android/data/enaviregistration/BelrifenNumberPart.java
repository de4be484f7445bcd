/*
 * Holds one segment of a split card number. Its expected length is fixed at construction, and its
 * value starts empty and is replaced by setValue without any length check.
 */
package jp.co.renvelia.card_app.android.data.enaviregistration;

/**
 * 概要:BelrifenRegistration数列部分.
 */

public class BelrifenNumberPart {
    private String value = "";
    private int length;

    BelrifenNumberPart(int length) {
        this.length = length;
    }

    public int getLength() {
        return length;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
