/*
 * A no-argument function that returns the fragment captured at construction, letting lazy code
 * reach the fragment only when first asked.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.view.pan;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class FragmentSupplier extends Lambda implements Function0 {
    final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
