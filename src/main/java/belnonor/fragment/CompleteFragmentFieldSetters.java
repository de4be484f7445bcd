/*
 * Stores a supplied analytics tracker directly into BelnoNorCompleteFragment's field.
 */
package belnonor.fragment;

import app.cashing.CashingAnalyticsTracker;
import jp.co.valvilio.kc.rakutencardapp.android.belnonor.view.BelnoNorCompleteFragment;

public abstract class CompleteFragmentFieldSetters {
  /**
   * Overwrites any earlier value, and does no null check.
   */
  public static void injectViewModel(BelnoNorCompleteFragment instance, CashingAnalyticsTracker belnoNorTrackingService) {
    instance.belnoNorTrackingService = belnoNorTrackingService;
  }
}
