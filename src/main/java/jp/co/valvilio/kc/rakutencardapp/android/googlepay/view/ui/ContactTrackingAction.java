/*
 * Callback handed to the contact-call helper; each run records a contact-call tracking event
 * through the fragment's tracker.
 */
package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

final class ContactTrackingAction extends Lambda implements Function0 {
    final GooglePayOtpGenerateFragment fragment;

    ContactTrackingAction(GooglePayOtpGenerateFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final void trackContactTap() {
        // Goes through getGooglePayTrackingService, which throws if the tracker field was never
        // set.
        this.fragment.getGooglePayTrackingService().trackCallContactOtpClick();
    }

    @Override
    public Object invoke() {
        trackContactTap();
        return Unit.INSTANCE;
    }
}
