/*
 * Static setter that writes the given PaymentEventTracker into the fragment's
 * googlePayTrackingService field, so it can be filled from outside the fragment.
 */
package app.googlepay.inject;

import jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui.GooglePayUnregisteredFragment;

import app.wallet.PaymentEventTracker;

public abstract class UnregisteredFragmentSetter {
    public static void setFragmentField(GooglePayUnregisteredFragment fragment, PaymentEventTracker tracker) {
        fragment.googlePayTrackingService = tracker;
    }
}
