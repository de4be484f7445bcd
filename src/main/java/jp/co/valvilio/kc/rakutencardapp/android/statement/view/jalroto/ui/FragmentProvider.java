/*
 * Returns the fragment it was built with. JalroToFragment passes itself, so the summary view
 * model's owner chain ends at that fragment.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.view.jalroto.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment $this_viewModels;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}
