/*
 * Budget periods, each paired with the string code that getCode returns: monthly 1, weekly 2.
 */
package jp.co.renvelia.card_app.android.logic.raldevex.cloud.enums;

public enum BudgetPeriod {
    MONTHLY("1"),
    WEEKLY("2");

    private final String code;

    BudgetPeriod(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
