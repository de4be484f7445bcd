/*
 * Injection entry point: UnregisteredFragmentBase casts its component to this type to inject a
 * GooglePayUnregisteredFragment.
 */
package app.googlepay.inject;

import jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui.GooglePayUnregisteredFragment;

public interface UnregisteredFragmentInjector {
    void injectUnregisteredFragment(GooglePayUnregisteredFragment fragment);
}
