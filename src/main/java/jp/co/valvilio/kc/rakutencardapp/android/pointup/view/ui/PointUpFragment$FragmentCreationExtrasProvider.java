/*
 * Supplies the CreationExtras for a view model scoped to the fragment's host activity. A non-null
 * result from the given producer is used first. Otherwise the activity's default creation extras
 * are returned. That path calls requireActivity, so the fragment must be attached, or it throws.
 */
package jp.co.valvilio.kc.rakutencardapp.android.pointup.view.ui;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PointUpFragment$FragmentCreationExtrasProvider extends Lambda implements Function0 {

    final Function0 viewModelProducer;
    final Fragment fragment;

    public PointUpFragment$FragmentCreationExtrasProvider(Function0 viewModelProducer, Fragment fragment) {
        super(0);
        this.viewModelProducer = viewModelProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = viewModelProducer;
        CreationExtras extras;
        if (producer != null) {
            extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        // Reached when the producer is null, as PointUpFragment passes it, or when the producer
        // returns null.
        extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(extras, "requireActivity().defaultViewModelCreationExtras");
        return extras;
    }
}
