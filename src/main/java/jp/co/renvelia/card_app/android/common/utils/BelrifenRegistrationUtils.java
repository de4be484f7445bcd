/*
 * Reads, writes and validates the fields of a BelrifenInputSet: the card number as a sequence of
 * parts, a two-part name and a security code. Getters return "" or 0 for a null set, and setters
 * then do nothing. Validation delegates to NumberUtils and returns the first result that is not
 * SUCCEEDED.
 */
package jp.co.renvelia.card_app.android.common.utils;

import jp.co.renvelia.card_app.android.data.enaviregistration.BelrifenInputSet;
import jp.co.renvelia.card_app.android.data.enaviregistration.BelrifenNumberPart;
import jp.co.renvelia.card_app.android.data.enaviregistration.BelrifenNumberSequence;

public final class BelrifenRegistrationUtils {
    private BelrifenRegistrationUtils() {
        // Private constructor.
    }

    /**
     * Exact digit counts used only by validateNumbers, for its first, second and third inputs in
     * that order.
     */
    private static final int FIRST_LENGTH = 4;
    private static final int SECOND_LENGTH = 2;
    private static final int THIRD_LENGTH = 2;

    public static BelrifenNumberSequence getCardNumberInfo(BelrifenInputSet set) {
        return set.getCardNumber();
    }

    /**
     * part is a zero-based index into the card number's parts and must not be negative, since only
     * the upper bound is checked. An index at or past the part count gives "", so part 4 of a
     * four-part number yields "".
     */
    public static String getDigitString(BelrifenInputSet set, int part) {
        if (set == null) {
            return "";
        }
        BelrifenNumberSequence number = set.getCardNumber();
        if (part >= number.getPartCount()) {
            return "";
        }
        return number.getParts().get(part).getValue();
    }

    public static String getNumberString(BelrifenInputSet set) {
        if (set == null) {
            return "";
        }
        BelrifenNumberSequence number = set.getCardNumber();
        return number.getJoinedValue();
    }

    /**
     * Returns the part's length as reported by getLength, not its digits. A null set or an index
     * at or past the part count gives 0.
     */
    public static int getDigitValue(BelrifenInputSet set, int part) {
        if (set == null) {
            return 0;
        }
        BelrifenNumberSequence number = set.getCardNumber();
        if (part >= number.getPartCount()) {
            return 0;
        }
        return number.getParts().get(part).getLength();
    }

    /**
     * Joins family and given name with "/", so "A" and "B" become "A/B". If either name is empty
     * the result is "", and a null set yields "" through both getters.
     */
    public static String getJoinedName(BelrifenInputSet set) {
        String familyName = getFamilyName(set);
        String givenName = getGivenName(set);
        if (familyName.isEmpty() || givenName.isEmpty()) {
            return "";
        }
        else {
            return familyName + "/" + givenName;
        }
    }

    public static String getFamilyName(BelrifenInputSet set) {
        if (set == null) {
            return "";
        }
        return set.getTwoPartInput().getFirstValue();
    }

    public static String getGivenName(BelrifenInputSet set) {
        if (set == null) {
            return "";
        }
        return set.getTwoPartInput().getSecondValue();
    }

    public static String getVerificationCode(BelrifenInputSet set) {
        if (set == null) {
            return "";
        }
        return set.getSecurityCode().getValue();
    }

    public static int getVerificationLength(BelrifenInputSet set) {
        if (set == null) {
            return 0;
        }
        return set.getSecurityCode().getLength();
    }

    /**
     * Writes into the part object held by the set, so the change shows through every getter. A
     * null set, a null value or an index at or past the part count leaves everything unchanged.
     */
    public static void setDigitString(BelrifenInputSet set, int part, String value) {
        if (set == null || value == null) {
            return;
        }
        BelrifenNumberSequence number = set.getCardNumber();
        if (part >= number.getPartCount()) {
            return;
        }
        number.getParts().get(part).setValue(value);
    }

    public static void setFamilyName(BelrifenInputSet set, String value) {
        if (set == null) {
            return;
        }
        set.getTwoPartInput().setFirstValue(value);
    }

    public static void setGivenName(BelrifenInputSet set, String value) {
        if (set == null) {
            return;
        }
        set.getTwoPartInput().setSecondValue(value);
    }

    public static void setVerificationCode(BelrifenInputSet set, String value) {
        if (set == null) {
            return;
        }
        set.getSecurityCode().setValue(value);
    }

    /**
     * The three inputs must have exactly 4, 2 and 2 digits. Checking stops at the first failure,
     * so a bad first input hides any errors in the later two.
     */
    public static NumberUtils.InputValidationResult
    validateNumbers(String firstInput, String secondInput, String thirdInput) {
        NumberUtils.InputValidationResult result =
                NumberUtils.validateDigitCount(firstInput, FIRST_LENGTH);
        NumberUtils.InputValidationResult success = NumberUtils.InputValidationResult.SUCCEEDED;
        if (result != success) {
            return result;
        }
        result = NumberUtils.validateDigitCount(secondInput, SECOND_LENGTH);
        if (result != success) {
            return result;
        }
        result = NumberUtils.validateDigitCount(thirdInput, THIRD_LENGTH);
        return result;
    }

    /**
     * Checks from the whole to the parts. An empty sequence gives EMPTY; then the sequence's value
     * length is compared with its total length, and only when they match is each part checked
     * against its own length, in order. For a total length of 16 and a value length of 15 the
     * result is LESS_NUMBER_OF_DIGITS, and no part is looked at.
     */
    public static NumberUtils.InputValidationResult validateNumberInfo(BelrifenNumberSequence info) {
        if (info.isEmpty()) {
            return NumberUtils.InputValidationResult.EMPTY;
        }
        if (info.getValueLength() < info.getTotalLength()) {
            return NumberUtils.InputValidationResult.LESS_NUMBER_OF_DIGITS;
        }
        if (info.getValueLength() > info.getTotalLength()) {
            return NumberUtils.InputValidationResult.OVER_NUMBER_OF_DIGITS;
        }
        for (BelrifenNumberPart part : info.getParts()) {
            NumberUtils.InputValidationResult result =
                    NumberUtils.validateDigitCount(part.getValue(), part.getLength());
            if (result != NumberUtils.InputValidationResult.SUCCEEDED) {
                return result;
            }
        }
        return NumberUtils.InputValidationResult.SUCCEEDED;
    }

    public static NumberUtils.InputValidationResult validateDigitCount(String input, int expected) {
        return NumberUtils.validateDigitCount(input, expected);
    }

    public static NumberUtils.InputValidationResult validateDigitSequence(String seq, int expected) {
        return NumberUtils.validateDigitCount(seq, expected);
    }

    /**
     * segment is passed to NumberUtils.validateDigitCount as an exact expected count, the same
     * check that validateDigitCount and validateDigitSequence above perform.
     */
    public static NumberUtils.InputValidationResult validateDigitRange(String input, int segment) {
        return NumberUtils.validateDigitCount(input, segment);
    }
}
