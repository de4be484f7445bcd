/*
 * Writes dependencies straight into the public fields of a StatementPageFragment. Each method sets
 * exactly one field with no null check, so a null argument is stored as is.
 */
package statement.ui;

import cashing.reappeal.CashingReappealManager;

import app.revolving2.RevolvingReappealScheduler;

import statement2.StatementTracker;

public abstract class FilterSheetFieldInjector {
    public static final void injectPrimaryDependency(StatementPageFragment $this_injectPrimaryDependency, CashingReappealManager reAppealHelper) {
        $this_injectPrimaryDependency.cashReAppealHelper = reAppealHelper;
    }

    /**
     * The secondary helper goes into reAppealHelper, a different field from the cashReAppealHelper
     * field that injectPrimaryDependency sets.
     */
    public static final void injectSecondaryDependency(StatementPageFragment $this_injectSecondaryDependency, RevolvingReappealScheduler reAppealHelper) {
        $this_injectSecondaryDependency.reAppealHelper = reAppealHelper;
    }

    public static final void injectTrackingService(StatementPageFragment $this_injectTrackingService, StatementTracker statementTrackingService) {
        $this_injectTrackingService.statementTrackingService = statementTrackingService;
    }
}
