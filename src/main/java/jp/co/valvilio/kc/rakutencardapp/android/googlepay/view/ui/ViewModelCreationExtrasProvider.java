/*
 * Supplies CreationExtras for an activity-scoped ViewModel: the producer's result when a producer
 * exists and returns non-null, otherwise the hosting activity's default extras.
 */
package jp.co.valvilio.kc.rakutencardapp.android.googlepay.view.ui;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelCreationExtrasProvider extends Lambda implements Function0 {
    final Function0 $extrasProducer;
    final Fragment $this_activityViewModels;

    public ViewModelCreationExtrasProvider(final Function0 $extrasProducer, final Fragment $receiver) {
        super(0);
        this.$extrasProducer = $extrasProducer;
        this.$this_activityViewModels = $receiver;
    }

    @Override
    public final CreationExtras invoke() {
        final Function0 $extrasProducer = this.$extrasProducer;
        CreationExtras relaxedCast0;
        // The fragment passes a null producer, so in that use the activity's extras are always
        // returned.
        if ($extrasProducer != null && (relaxedCast0 = (CreationExtras) $extrasProducer.invoke()) != null) {
            return relaxedCast0;
        }
        // requireActivity throws while the fragment is detached, and the check throws if the
        // activity returns null extras.
        relaxedCast0 = this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(relaxedCast0, "requireActivity().defaultViewModelCreationExtras");
        return relaxedCast0;
    }
}
