/*
 * Returns the hosting activity's view model store, so the fragment's SharedViewModel is held by
 * the activity, outlives this fragment and is shared with anything else requesting that type from
 * the same store; requireActivity throws while detached.
 */
package jp.co.valvilio.kc.rakutencardapp.android.login.view.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class BelrifenMemberRegistrationFragment$ViewModelStoreProvider extends Lambda implements Function0 {
    final Fragment fragment;

    public BelrifenMemberRegistrationFragment$ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
    }
}
