/*
 * Injection entry point: CvvValidateFragmentBase casts its component to this type to inject a
 * GooglePayCvvValidateFragment.
 */
package app.googlepay.inject;

import jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui.GooglePayCvvValidateFragment;

public interface CvvValidateFragmentInjector {
    void injectCvvValidateFragment(GooglePayCvvValidateFragment fragment);
}
