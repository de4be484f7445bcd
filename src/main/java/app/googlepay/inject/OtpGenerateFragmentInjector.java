/*
 * Injection entry point: OtpGenerateFragmentBase casts its component to this type to inject a
 * GooglePayOtpGenerateFragment.
 */
package app.googlepay.inject;

import jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui.GooglePayOtpGenerateFragment;

public interface OtpGenerateFragmentInjector {
    void injectOtpGenerateFragment(GooglePayOtpGenerateFragment fragment);
}
