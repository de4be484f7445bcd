/*
 * Assigns the given StatementTracker directly to the fragment's statementTrackingService field,
 * replacing any earlier value, with no null check.
 */
package statement.ui;

import jp.co.valvilio.kc.rakutencardapp.android.statement.view.statement.ui.StatementFragment;

import statement2.StatementTracker;

public abstract class StatementFragmentFieldInjector {
    public static void injectField(StatementFragment statementFragment, StatementTracker statementTracker) {
        statementFragment.statementTrackingService = statementTracker;
    }
}
