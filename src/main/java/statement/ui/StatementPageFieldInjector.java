/*
 * Assigns a StatementTracker to the public field of a StatementPageFragment2 without a null check.
 * getStatementTrackingService throws later if the stored value is null.
 */
package statement.ui;

import statement2.StatementTracker;

public abstract class StatementPageFieldInjector {
    public static final void injectTrackingService(StatementPageFragment2 $this_injectTrackingService, StatementTracker statementTrackingService) {
        $this_injectTrackingService.statementTrackingService = statementTrackingService;
    }
}
