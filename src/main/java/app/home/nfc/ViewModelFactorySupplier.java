/*
 * Zero-argument function returning the host activity's default ViewModelProvider.Factory.
 * HomeCardsFragment uses it so that its shared view model is built with the activity's factory.
 */
package app.home.nfc;

import kotlin.jvm.functions.Function0;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactorySupplier extends Lambda implements Function0 {
    public ViewModelFactorySupplier(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity() throws IllegalStateException when the fragment is not attached, so
        // this must only run after attach.
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        // Throws NullPointerException if the activity returns no factory.
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }

    final Fragment fragment;
}
