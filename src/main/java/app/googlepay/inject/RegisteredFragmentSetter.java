/*
 * Static setter that writes the given PaymentEventTracker into the fragment's
 * googlePayTrackingService field, so it can be filled from outside the fragment.
 */
package app.googlepay.inject;

import jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui.GooglePayRegisteredFragment;

import app.wallet.PaymentEventTracker;

public abstract class RegisteredFragmentSetter {
    public static void setFragmentField(GooglePayRegisteredFragment fragment, PaymentEventTracker tracker) {
        fragment.googlePayTrackingService = tracker;
    }
}
