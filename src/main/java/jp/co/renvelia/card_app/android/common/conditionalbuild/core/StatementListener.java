package jp.co.renvelia.card_app.android.common.conditionalbuild.core;

import jp.co.renvelia.card_app.android.models.cardstatement.UsageDetail;

/**
 * Callback that receives the UsageDetail of the statement entry chosen.
 */
public interface StatementListener {
    /**
     * a statement is selected.
     *
     * @param statementDetail statementDetail classes.
     */
    void onStatementSelected(UsageDetail statementDetail);
}
