/*
 * Static setters that assign a statement tracker and a home tracking service to a
 * BankInfoFragment's fields, one field per method, with no checks.
 */
package app.hilt;

import jp.co.valvilio.kc.rakutencardapp.android.home.util.HomeTrackingService;

import statement2.StatementTracker;

public abstract class FragmentInjection {

    public static void injectTrackingDependency(BankInfoFragment fragment, StatementTracker stock) {
        fragment.statementTrackingService = stock;
    }

    public static void injectHomeTrackingService(BankInfoFragment fragment, HomeTrackingService stock) {
        fragment.homeTrackingService = stock;
    }

}
