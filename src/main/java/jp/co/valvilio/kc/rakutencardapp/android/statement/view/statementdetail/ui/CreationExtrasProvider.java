/*
 * Supplies CreationExtras for activity-scoped view models. A caller-supplied source wins when it
 * is present and returns non-null. Otherwise the hosting activity's default extras are used.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.view.statementdetail.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    final Function0 creationExtrasSource;
    final Fragment fragment;

    public CreationExtrasProvider(Function0 creationExtrasProducer, Fragment fragment) {
        super(0);
        this.creationExtrasSource = creationExtrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras rawCreationExtras;
        Function0 rawCreationExtrasProducer = creationExtrasSource;
        // A null source is skipped entirely, and a source returning null also falls through to the
        // activity defaults.
        if (rawCreationExtrasProducer != null) {
            rawCreationExtras = (CreationExtras) rawCreationExtrasProducer.invoke();
            if (rawCreationExtras != null) {
                return rawCreationExtras;
            }
        }
        // requireActivity throws IllegalStateException when the fragment is not attached at call
        // time.
        CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
