package jp.co.valvilio.kc.rakutencardapp.android.autorevo.view.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * The store comes from requireActivity(), not from the fragment, so a view model is shared with everything else
 * using that store.
 */
public final class ViewStoreProvider extends Lambda implements Function0 {

    final Fragment fragment;

    public ViewStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke(){
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
