/*
 * Returns the hosting activity's default view model factory, so the SharedViewModel is built with
 * the activity's factory rather than the fragment's; requireActivity throws IllegalStateException
 * while the fragment is detached.
 */
package jp.co.valvilio.kc.rakutencardapp.android.login.view.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class BelrifenMemberRegistrationFragment$FactoryProvider extends Lambda implements Function0 {
    final Fragment fragment;

    public BelrifenMemberRegistrationFragment$FactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
