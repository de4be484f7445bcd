/*
 * Returns the hosting activity's default ViewModelProvider.Factory. WebViewFragment pairs it with
 * the activity's store, so SharedViewModel is created and kept at activity scope.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.view.webview.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment $this_mainViewModels;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.$this_mainViewModels = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Needs the fragment to be attached, because requireActivity throws IllegalStateException
        // otherwise.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_mainViewModels.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
