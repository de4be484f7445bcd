/*
 * A zero-argument function that returns the fragment it was built with. PointUpFragment wraps it
 * in OwnerProvider so that the fragment itself acts as the view model store owner.
 */
package jp.co.valvilio.kc.rakutencardapp.android.pointup.view.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PointUpFragment$FragmentProvider extends Lambda implements Function0 {

    final Fragment fragment;

    public PointUpFragment$FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
