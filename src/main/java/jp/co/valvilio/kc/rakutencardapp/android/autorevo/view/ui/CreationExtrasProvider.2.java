package jp.co.valvilio.kc.rakutencardapp.android.autorevo.view.ui;

import androidx.fragment.app.Fragment;

import viewmodel.CreationExtras;

import collections.Intrinsics;
import collections.Lambda;

import functions.Function0;

/**
 * Extras come from the given producer when it is non-null and returns non-null.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final Fragment fragment;

    public CreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        if (extrasProducer != null) {

        CreationExtras nullExtras = (CreationExtras) extrasProducer.invoke();

        if (nullExtras != null) {
                    return nullExtras;
                }
            }
        // Fallback for a null producer or a null result. This is the only path when constructed
        // with null.
        creationExtras = fragment.D1().n();
        Intrinsics.e(creationExtras, "requireActivity().defaultViewModelCreationExtras");
            return creationExtras;
    }
}
