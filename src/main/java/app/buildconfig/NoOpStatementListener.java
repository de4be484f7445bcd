/*
 * Implements StatementListener with a callback that ignores the selected usage detail and returns
 * immediately.
 */
package app.buildconfig;

import jp.co.renvelia.card_app.android.common.conditionalbuild.core.StatementListener;
import jp.co.renvelia.card_app.android.models.cardstatement.UsageDetail;

public class NoOpStatementListener implements StatementListener {
    @Override
    public void onStatementSelected(UsageDetail detail){
        // Noop
    }
}
