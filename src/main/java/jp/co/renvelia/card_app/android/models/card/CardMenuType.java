/*
 * The eight card menu actions that CardIconItem pairs with a label and an icon.
 */
package jp.co.renvelia.card_app.android.models.card;

public enum CardMenuType {
    SAVE_HOUSEHOLD_STATEMENT,
    CARD_STATEMENT_SUMMARY,
    CASH_ADVANCE,
    PAYMENT_ACCOUNT,
    POINT_PAY,
    CHANGE_REVOLVING,
    CHANGE_INSTALLMENT,
    LIMIT_AUTOMATIC_REVOLVING;
}
