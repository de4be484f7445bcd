package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.fragment.app.Fragment;

import yh.Function0;

import collections.Lambda;

/**
 * Returns the fragment itself, making it the store owner, so view models built from it are scoped
 * to this fragment.
 */
public final class FragmentProvider extends Lambda implements Function0 {
    final Fragment $this_addViewModelStoreOwnerBuilder;

    public FragmentProvider(final Fragment $receiver) {
        super(0);
        this.$this_addViewModelStoreOwnerBuilder = $receiver;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_addViewModelStoreOwnerBuilder;
    }
}
