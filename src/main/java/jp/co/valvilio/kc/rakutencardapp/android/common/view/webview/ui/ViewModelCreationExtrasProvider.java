/*
 * Supplies CreationExtras for an activity-scoped ViewModel. It returns the producer's extras when
 * the producer exists and yields non-null, otherwise the hosting activity's default extras.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.view.webview.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelCreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 $extrasProducer;
    final Fragment $this_mainViewModels;

    public ViewModelCreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$this_mainViewModels = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 extrasProducer = this.$extrasProducer;
        if (extrasProducer == null || (creationExtras = (CreationExtras) extrasProducer.invoke()) == null) {
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // this must only run while it is.
            CreationExtras defaultViewModelCreationExtras = this.$this_mainViewModels.requireActivity().getDefaultViewModelCreationExtras();
            // Turns a null from the activity into an immediate exception that names the
            // expression.
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
            return defaultViewModelCreationExtras;
        }
        return creationExtras;
    }
}
