/*
 * Supplies creation extras for a view model: the producer's extras when a producer is given and
 * returns non-null, otherwise the activity's default extras. The fragment passes a null producer,
 * so its SharedViewModel always gets the activity's extras. requireActivity throws
 * IllegalStateException if the fragment is not attached.
 */
package jp.co.valvilio.kc.rakutencardapp.android.login.view.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;

public final class BelrifenMemberRegistrationFragment$CreationExtrasProvider extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final Fragment fragment;

    public BelrifenMemberRegistrationFragment$CreationExtrasProvider(Function0 producer, Fragment fragment2) {
        super(0);
        this.extrasProducer = producer;
        this.fragment = fragment2;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 producer = this.extrasProducer;
        if (producer != null && (extras = (CreationExtras) producer.invoke()) != null) {
            return extras;
        }
        CreationExtras defaultExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultExtras, "requireActivity().defaultViewModelCreationExtras");
        return defaultExtras;
    }
}
