package jp.co.renvelia.card_app.android.models.cardstatement;

/**
 * 利用明細項目の共通インターフェース
 *
 */
public interface CardStatementItem {
}
