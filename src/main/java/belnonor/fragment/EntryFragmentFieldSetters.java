/*
 * Static assigners store a reappeal manager and an analytics tracker straight into
 * BelnoNorEntryFragment's fields, one field per method.
 */
package belnonor.fragment;

import app.cashing.CashingAnalyticsTracker;
import jp.co.valvilio.kc.rakutencardapp.android.belnonor.view.BelnoNorEntryFragment;
import cashing.reappeal.CashingReappealManager;

public abstract class EntryFragmentFieldSetters {
  /**
   * The field is written directly, so it must be visible to this package. Any earlier value is
   * replaced unchecked.
   */
  public static void injectPresenter(BelnoNorEntryFragment instance,
      CashingReappealManager cashReAppealHelper) {
    instance.cashReAppealHelper = cashReAppealHelper;
  }

  public static void injectViewModel(BelnoNorEntryFragment instance,
      CashingAnalyticsTracker belnoNorTrackingService) {
    instance.belnoNorTrackingService = belnoNorTrackingService;
  }
}
