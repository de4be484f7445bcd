/*
 * Holds one fixed-length code input, such as the security code of an input set. The expected
 * length is set once at construction, and the entered value starts as an empty string.
 */
package jp.co.renvelia.card_app.android.data.enaviregistration;

/**
 * 概要:BelrifenRegistrationコード部分.
 */

public class BelrifenCodePart {
    //数列コードの部分
    private String value = "";
    private int length;

    BelrifenCodePart(int length) {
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
