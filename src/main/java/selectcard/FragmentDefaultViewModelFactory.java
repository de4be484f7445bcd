/*
 * Returns the host activity's default ViewModelProvider.Factory to a fragment view model lazy, so
 * view models created through it use the activity's factory rather than the fragment's.
 */
package selectcard;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentDefaultViewModelFactory extends Lambda implements Function0 {
    final Fragment fragment;

    public FragmentDefaultViewModelFactory(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // This works only while the fragment is attached, because requireActivity throws
        // otherwise.
        final ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
