/*
 * Wraps a fragment as a no-argument function that returns the same instance. SelectCardFragment
 * uses it as the source of the view-model store owner.
 */
package jp.co.valvilio.kc.rakutencardapp.android.selectcard.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {

    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
