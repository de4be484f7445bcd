/*
 * Injection entry point: OtpValidateFragmentBase casts its component to this type to inject a
 * GooglePayOtpValidateFragment.
 */
package app.googlepay.inject;

import jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui.GooglePayOtpValidateFragment;

public interface OtpValidateFragmentInjector {
    void injectOtpValidateFragment(GooglePayOtpValidateFragment fragment);
}
