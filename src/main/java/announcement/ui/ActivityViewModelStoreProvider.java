/*
 * Supplies a ViewModelStore on demand: each invoke() reads it from the fragment's host activity
 * through requireActivity(), which throws if the fragment is not attached, so the ViewModel lives
 * in the activity's store.
 */
package announcement.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelStoreProvider extends Lambda implements Function0  {
    final Fragment fragment;

    @Override
    public final ViewModelStore invoke() {
        final ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }

    public ActivityViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
