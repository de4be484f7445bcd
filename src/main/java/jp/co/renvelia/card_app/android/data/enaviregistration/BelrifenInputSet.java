/*
 * Abstract shape shared by the registration input sets: each subclass supplies its own card number
 * parts, two-part field and security code.
 */
package jp.co.renvelia.card_app.android.data.enaviregistration;

/**
 * 概要：エナビー利用登録　入力セット.
 */

public abstract class BelrifenInputSet {

    public abstract BelrifenNumberSequence getCardNumber();

    public abstract BelrifenTwoPartInput getTwoPartInput();

    public abstract BelrifenCodePart getSecurityCode();
}
