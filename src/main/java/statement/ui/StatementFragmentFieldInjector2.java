/*
 * Assigns a StatementTracker to the public field of a StatementFragment3. A null argument is
 * stored unchecked and only surfaces later in getStatementTrackingService.
 */
package statement.ui;

import statement2.StatementTracker;

public abstract class StatementFragmentFieldInjector2 {
    public static final void injectTrackingService(StatementFragment3 $this_injectTrackingService, StatementTracker statementTrackingService) {
        $this_injectTrackingService.statementTrackingService = statementTrackingService;
    }
}
