/*
 * Checks one text against a 60-character limit and the emoji ranges, returning a single result.
 */
package jp.co.renvelia.card_app.android.common.utils;

public final class TextValidator {

    private static final int MAX_LENGTH = 60;

    public enum ValidationResult {
        SUCCEEDED,
        EMPTY,
        INCORRECT_FORMAT,
        ERROR_MAX_LENGTH
    }

    private TextValidator() {
    }

    public static ValidationResult validate(String string) {
        if (StringUtils.isEmpty(string)) {
            return ValidationResult.EMPTY;
        }

        // A null or empty string has already returned EMPTY, so the chain sees only non-empty
        // text.
        ValidationStep validator =
                new LengthValidator(MAX_LENGTH,
                        new EmojiValidator(null));

        boolean isValid = validator.validate(string);
        if (isValid) {
            return TextValidator.ValidationResult.SUCCEEDED;
        }

        // Any error other than length or emoji maps to EMPTY.
        switch (validator.getError()) {
            case ERROR_MAX_LENGTH:
                return TextValidator.ValidationResult.ERROR_MAX_LENGTH;
            case ERROR_EMOJI:
                return TextValidator.ValidationResult.INCORRECT_FORMAT;
            default:
                return TextValidator.ValidationResult.EMPTY;
        }
    }
}
