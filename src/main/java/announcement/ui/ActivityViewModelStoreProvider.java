package announcement.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import collections.Intrinsics;
import collections.Lambda;

import functions.Function0;

/**
 * Supplies the ViewModelStore reached through fragment.D1(). Its null check fails when that store
 * is null.
 */
public final class ActivityViewModelStoreProvider extends Lambda implements Function0  {
    final Fragment fragment;

    @Override
    public final ViewModelStore invoke() {
        final ViewModelStore viewModelStore = this.fragment.D1().t();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }

    public ActivityViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
