/*
 * Input set with a card number split into three parts of 4, 6 and 5 characters, a 4-character
 * security code and a two-part field of 2 and 2. The objects are built once in the constructor and
 * the getters return the same instances, so values set on them stay with this input set.
 */
package jp.co.renvelia.card_app.android.data.enaviregistration;

import java.util.ArrayList;
import java.util.List;

/**
 * 概要:BelrifenRegistration入力セット A
 */

public class BelrifenInputSetA extends BelrifenInputSet {
    private static final int PART1_LENGTH = 4;
    private static final int PART2_LENGTH = 6;
    private static final int PART3_LENGTH = 5;
    private static final int CODE_LENGTH = 4;
    private static final int FIRST_FIELD_LENGTH = 2;
    private static final int SECOND_FIELD_LENGTH = 2;

    private BelrifenNumberSequence cardNumber;
    private BelrifenCodePart securityCode;
    private BelrifenTwoPartInput twoPartInput;

    public BelrifenInputSetA() {
        super();

        //カード番号を3パタンに分ける
        List<BelrifenNumberPart> parts = new ArrayList<>();
        parts.add(new BelrifenNumberPart(PART1_LENGTH));
        parts.add(new BelrifenNumberPart(PART2_LENGTH));
        parts.add(new BelrifenNumberPart(PART3_LENGTH));
        // The parts stay in this order, so getJoinedValue gives e.g. "1234-567890-12345" and
        // getTotalLength gives 4 + 6 + 5 = 15.
        cardNumber = new BelrifenNumberSequence(parts);

        // One character longer than the security code in BelrifenInputSetB.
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
