/*
 * Returns the host activity's default view model factory, so a view model requested through it is
 * created the same way as the activity's own. The activity is looked up through requireActivity on
 * each call, which throws if the fragment is detached. PointUpFragment uses this for its shared
 * view model.
 */
package jp.co.valvilio.kc.rakutencardapp.android.pointup.view.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PointUpFragment$FragmentViewModelFactoryProvider extends Lambda implements Function0 {

    final Fragment fragment;

    public PointUpFragment$FragmentViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
