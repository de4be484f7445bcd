/*
 * Returns the host activity's view model store, which ties the shared view model in
 * PointUpFragment to the activity's lifetime rather than the fragment's. Any other caller asking
 * that store for the same class gets the same instance. requireActivity throws if the fragment is
 * detached.
 */
package jp.co.valvilio.kc.rakutencardapp.android.pointup.view.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PointUpFragment$FragmentViewModelStoreProvider extends Lambda implements Function0 {

    final Fragment fragment;

    public PointUpFragment$FragmentViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
