package jp.co.valvilio.kc.rakutencardapp.android.pointup.view.ui;

import androidx.fragment.app.Fragment;

import viewmodel.CreationExtras;

import functions.Function0;

import collections.Intrinsics;
import collections.Lambda;

public final class PointUpFragment$FragmentCreationExtrasProvider extends Lambda implements Function0 {

    final Function0 viewModelProducer;
    final Fragment fragment;

    public PointUpFragment$FragmentCreationExtrasProvider(Function0 viewModelProducer, Fragment fragment) {
        super(0);
        this.viewModelProducer = viewModelProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras f() {
        Function0 producer = viewModelProducer;
        CreationExtras extras;
        if (producer != null) {
            extras = (CreationExtras) producer.f();
            if (extras != null) {
                return extras;
            }
        }
        extras = fragment.D1().n();
        Intrinsics.e(extras, "requireActivity().defaultViewModelCreationExtras");
        return extras;
    }
}
