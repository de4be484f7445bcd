/*
 * Validation step that first runs the base class check, then fails with ERROR_MAX_LENGTH when the
 * input is longer than maxLength characters.
 */
package jp.co.renvelia.card_app.android.common.utils;

/**
 * 文字列の長さをチェックする.
 */
 class LengthValidator extends ValidationStep {

  private final int maxLength;
  public LengthValidator(int maxLength, ValidationStep next) {
    super(next);
    this.maxLength = maxLength;
  }

  @Override
  public boolean validate(String input) {
    if (!super.validate(input)) { return false; }

    if (input.length() <= maxLength) { return true; }

    error = ValidationResult.ERROR_MAX_LENGTH;
    return false;
  }
}
