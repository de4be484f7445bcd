/*
 * Writes a StatementTracker straight into the fragment's public field. Until that happens,
 * getStatementTrackingService throws.
 */
package statement.ui;

import statement2.StatementTracker;

public abstract class StatementTrackingInjector {

	public static void injectStatementTrackingService(StatementFragment2 statementFragment, StatementTracker statementTracker) {
		statementFragment.statementTrackingService = statementTracker;
	}
}
