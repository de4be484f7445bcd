/*
 * Member-injection helper: stores the given PaymentTopTracker directly in the fragment's
 * paymentTopTracker field, replacing whatever it held.
 */
package melrenia;

import jp.co.valvilio.kc.rakutencardapp.android.melrenia.view.ui.MelreNiaFragment;

import app.analytics.PaymentTopTracker;

public abstract class MelreNiaFragmentBinder {
    public static void injectPaymentTopTracker(MelreNiaFragment melreNiaFragment, PaymentTopTracker paymentTopTracker) {
        melreNiaFragment.paymentTopTracker = paymentTopTracker;
    }
}
