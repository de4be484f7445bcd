/*
 * Injection entry point: RegisteredFragmentBase casts its component to this type to inject a
 * GooglePayRegisteredFragment.
 */
package app.googlepay.inject;

import jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui.GooglePayRegisteredFragment;

public interface RegisteredFragmentInjector {
    void injectRegisteredFragment(GooglePayRegisteredFragment fragment);
}
