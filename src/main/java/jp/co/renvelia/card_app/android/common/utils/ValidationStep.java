/*
 * Validation steps form a linked chain. The base validate hands the text to the next step and
 * copies that step's error when it fails, so a failure deep in the chain surfaces here.
 */
package jp.co.renvelia.card_app.android.common.utils;

abstract class ValidationStep {

    public enum ValidationResult {
        SUCCEEDED,
        ERROR_MAX_LENGTH,
        ERROR_EMOJI,
        ERROR_NULL
    }

    protected ValidationResult error;
    protected ValidationStep next;

    public ValidationStep(ValidationStep next) {
        this.next = next;
    }

    public ValidationResult getError() {
        return error;
    }

    public boolean validate(String text) {
        boolean isValid = true;
        if (next != null) {
            isValid = next.validate(text);
            // Only a failing step hands its error on.
            if (!isValid) {
                error = next.error;
            }
        }
        return isValid;
    }
}
