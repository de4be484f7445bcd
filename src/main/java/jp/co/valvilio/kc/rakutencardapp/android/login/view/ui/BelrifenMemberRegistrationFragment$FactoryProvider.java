package jp.co.valvilio.kc.rakutencardapp.android.login.view.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import collections.l_2;
import collections.m_2;

/**
 * Supplies the activity's default factory, to match the activity-scoped store used for the shared
 * view model.
 */
public final class BelrifenMemberRegistrationFragment$FactoryProvider extends m_2 implements yh.a_2 {
    final Fragment fragment;

    public BelrifenMemberRegistrationFragment$FactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory f() {
        ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        l_2.e(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
