package jp.co.valvilio.kc.rakutencardapp.android.pointup.view.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import functions.Function0;

import collections.Intrinsics;
import collections.Lambda;

public final class PointUpFragment$FragmentViewModelFactoryProvider extends Lambda implements Function0 {

    final Fragment fragment;

    public PointUpFragment$FragmentViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory f() {
        ViewModelProvider.Factory factory = fragment.D1().m();
        Intrinsics.e(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
