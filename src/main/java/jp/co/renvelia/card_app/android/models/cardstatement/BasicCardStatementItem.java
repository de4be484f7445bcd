package jp.co.renvelia.card_app.android.models.cardstatement;

/**
 * 利用明細項目の基本クラス
 *
 */
public class BasicCardStatementItem implements CardStatementItem {
    /* no operation */
}
