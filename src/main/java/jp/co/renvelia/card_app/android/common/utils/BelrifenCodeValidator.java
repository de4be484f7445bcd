/*
 * Checks a code entered as three parts. The first part goes to NumberUtils.validateDigitRange with
 * bounds 1 and 6, the second with bounds 1 and 4, and the third to NumberUtils.validateDigitCount
 * with 4. Each overload that takes form data only pulls out its part and delegates to the String
 * overload.
 */
package jp.co.renvelia.card_app.android.common.utils;

import jp.co.renvelia.card_app.android.data.enaviregistration.BelrifenFormData;

public final class BelrifenCodeValidator {
    private BelrifenCodeValidator() {
        // Private constructor.
    }

    private static final int FIRST_MIN_LENGTH = 1;
    private static final int FIRST_MAX_LENGTH = 6;
    private static final int SECOND_MIN_LENGTH = 1;
    private static final int SECOND_MAX_LENGTH = 4;
    private static final int THIRD_LENGTH = 4;

    public static NumberUtils.InputValidationResult validateFirstPart(BelrifenFormData formData) {
        return validateFirstPart(formData.getFirstPart());
    }

    public static NumberUtils.InputValidationResult validateFirstPart(String input) {
        return NumberUtils.validateDigitRange(input, FIRST_MIN_LENGTH, FIRST_MAX_LENGTH);
    }

    public static NumberUtils.InputValidationResult validateSecondPart(BelrifenFormData formData) {
        return validateSecondPart(formData.getSecondPart());
    }

    public static NumberUtils.InputValidationResult validateSecondPart(String input) {
        return NumberUtils.validateDigitRange(input, SECOND_MIN_LENGTH, SECOND_MAX_LENGTH);
    }

    public static NumberUtils.InputValidationResult validateThirdPart(BelrifenFormData formData) {
        return validateThirdPart(formData.getThirdPart());
    }

    public static NumberUtils.InputValidationResult validateThirdPart(String input) {
        return NumberUtils.validateDigitCount(input, THIRD_LENGTH);
    }

    /**
     * Checks the parts in order and returns the first result that is not SUCCEEDED. If the first
     * part fails, its result comes back and the second and third parts are never checked. The
     * third part's result is returned as it is.
     */
    public static NumberUtils.InputValidationResult validateAll(BelrifenFormData formData) {
        NumberUtils.InputValidationResult validation =
                validateFirstPart(formData.getFirstPart());
        NumberUtils.InputValidationResult result = NumberUtils.InputValidationResult.SUCCEEDED;
        if (validation != result) {
            return validation;
        }
        validation = validateSecondPart(formData.getSecondPart());
        if (validation != result) {
            return validation;
        }
        return validateThirdPart(formData.getThirdPart());
    }
}
