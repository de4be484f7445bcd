/*
 * Static setter that writes the given PaymentEventTracker into the fragment's
 * googlePayTrackingService field, so it can be filled from outside the fragment.
 */
package app.googlepay.inject;

import jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui.GooglePayOtpGenerateFragment;

import app.wallet.PaymentEventTracker;

public abstract class OtpGenerateFragmentSetter {
    public static void setFragmentField(GooglePayOtpGenerateFragment fragment, PaymentEventTracker tracker) {
        fragment.googlePayTrackingService = tracker;
    }
}
