/*
 * Static assigners store a reappeal manager and an analytics tracker straight into
 * BelnoNorConfirmFragment's fields, one field per method.
 */
package belnonor.fragment;

import app.cashing.CashingAnalyticsTracker;
import jp.co.valvilio.kc.rakutencardapp.android.belnonor.view.BelnoNorConfirmFragment;
import cashing.reappeal.CashingReappealManager;

public abstract class ConfirmFragmentFieldSetters {
  /**
   * The field is written directly, so it must be visible to this package. Any earlier value is
   * replaced without a null check.
   */
  public static void injectPresenter(BelnoNorConfirmFragment instance,
      CashingReappealManager cashReAppealHelper) {
    instance.cashReAppealHelper = cashReAppealHelper;
  }

  public static void injectViewModel(BelnoNorConfirmFragment instance,
      CashingAnalyticsTracker belnoNorTrackingService) {
    instance.belnoNorTrackingService = belnoNorTrackingService;
  }
}
