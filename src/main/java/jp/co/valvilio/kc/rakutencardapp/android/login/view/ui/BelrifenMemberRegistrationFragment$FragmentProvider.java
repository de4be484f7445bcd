/*
 * Returns the fragment it was built with; the fragment wraps it in an owner provider so that the
 * fragment itself becomes the view model store owner.
 */
package jp.co.valvilio.kc.rakutencardapp.android.login.view.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class BelrifenMemberRegistrationFragment$FragmentProvider extends Lambda implements Function0 {
    final Fragment fragment;

    public BelrifenMemberRegistrationFragment$FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
