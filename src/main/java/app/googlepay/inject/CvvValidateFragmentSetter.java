/*
 * Static setter that writes the given PaymentEventTracker into the fragment's
 * googlePayTrackingService field, so it can be filled from outside the fragment.
 */
package app.googlepay.inject;

import jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui.GooglePayCvvValidateFragment;

import app.wallet.PaymentEventTracker;

public abstract class CvvValidateFragmentSetter {
    public static void setFragmentField(GooglePayCvvValidateFragment fragment, PaymentEventTracker tracker) {
        fragment.googlePayTrackingService = tracker;
    }
}
