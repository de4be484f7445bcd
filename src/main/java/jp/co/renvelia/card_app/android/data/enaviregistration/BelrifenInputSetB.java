/*
 * Input set with a card number split into four parts of 4 characters each, a 3-character security
 * code and a two-part field of 2 and 2. Like BelrifenInputSetA, it builds these once and returns
 * the same instances on every call.
 */
package jp.co.renvelia.card_app.android.data.enaviregistration;

import java.util.ArrayList;
import java.util.List;

/**
 * 概要:BelrifenRegistration入力セット B
 */

public class BelrifenInputSetB extends BelrifenInputSet {
    private static final int PART1_LENGTH = 4;
    private static final int PART2_LENGTH = 4;
    private static final int PART3_LENGTH = 4;
    private static final int PART4_LENGTH = 4;
    private static final int CODE_LENGTH = 3;
    private static final int FIRST_FIELD_LENGTH = 2;
    private static final int SECOND_FIELD_LENGTH = 2;

    private BelrifenNumberSequence cardNumber;
    private BelrifenCodePart securityCode;
    private BelrifenTwoPartInput twoPartInput;

    public BelrifenInputSetB() {
        super();

        //カード番号を4パタンに分ける
        List<BelrifenNumberPart> parts = new ArrayList<>();
        parts.add(new BelrifenNumberPart(PART1_LENGTH));
        parts.add(new BelrifenNumberPart(PART2_LENGTH));
        parts.add(new BelrifenNumberPart(PART3_LENGTH));
        parts.add(new BelrifenNumberPart(PART4_LENGTH));
        // getTotalLength gives 4 × 4 = 16 and getPartCount gives 4; once every part is filled,
        // joined values look like "1111-2222-3333-4444".
        cardNumber = new BelrifenNumberSequence(parts);

        // One character shorter than the security code in BelrifenInputSetA.
        securityCode = new BelrifenCodePart(CODE_LENGTH);

        twoPartInput = new BelrifenTwoPartInput(FIRST_FIELD_LENGTH, SECOND_FIELD_LENGTH);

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
