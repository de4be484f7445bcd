/*
 * HiltStatementFragment calls this on its generated component to inject itself once.
 */
package statement.ui;

import jp.co.valvilio.kc.rakutencardapp.android.statement.view.statement.ui.StatementFragment;

public interface StatementFragmentInjector {
    void injectStatementFragment(StatementFragment statementFragment);
}
