/*
 * Input set used when no card fields are entered. The card number has no parts, and the security
 * code and both two-part fields have length zero, so every length total computed from it is zero.
 */
package jp.co.renvelia.card_app.android.data.enaviregistration;

import java.util.ArrayList;

/**
 * 概要:BelrifenRegistration入力セット 無
 */

public class BelrifenEmptyInputSet extends BelrifenInputSet {
    private static final int EMPTY_PART_LENGTH = 0;
    private static final int EMPTY_CODE_LENGTH = 0;
    private static final int EMPTY_FIELD_LENGTH = 0;

    private BelrifenNumberSequence cardNumber;
    private BelrifenCodePart securityCode;
    private BelrifenTwoPartInput twoPartInput;

    public BelrifenEmptyInputSet() {
        super();

        //空のカード番号
        ArrayList<BelrifenNumberPart> parts = new ArrayList<>();
        // With no parts, getPartCount is 0, getTotalLength is 0 and getJoinedValue returns an
        // empty string.
        cardNumber = new BelrifenNumberSequence(parts);

        securityCode = new BelrifenCodePart(EMPTY_CODE_LENGTH);

        twoPartInput = new BelrifenTwoPartInput(EMPTY_FIELD_LENGTH, EMPTY_FIELD_LENGTH);
    }

    @Override
    public BelrifenNumberSequence getCardNumber() {
        return cardNumber;
    }

    @Override
    public BelrifenTwoPartInput getTwoPartInput() {
        return twoPartInput;
    }

    @Override
    public BelrifenCodePart getSecurityCode() {
        return securityCode;
    }
}
