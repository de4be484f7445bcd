/*
 * Returns the hosting activity's ViewModelStore, so a ViewModel created against it outlives this
 * fragment and is shared with other fragments of that activity.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.view.webview.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Fragment $this_mainViewModels;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.$this_mainViewModels = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        // Only valid while attached, because requireActivity throws IllegalStateException
        // otherwise.
        ViewModelStore viewModelStore = this.$this_mainViewModels.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
