/*
 * A view model with no state of its own. It hands the application to the base view model with
 * three null arguments, and when it is cleared it cancels any coroutines still running in its view
 * model scope, after the base cleanup.
 */
package jp.co.valvilio.kc.rakutencardapp.android.melrenia.viewmodel;

import androidx.lifecycle.ViewModelKt;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.JobKt;

import kotlin.jvm.internal.Intrinsics;

public final class MelreNiaViewModel extends BaseViewModel {

    public MelreNiaViewModel(RakutenCardApplication application) {
        super(application, null, null, null);
        // Java requires the super call to come first, so a null application reaches the base
        // constructor before this check fails.
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancel the child jobs still running in the view model scope.
        JobKt.cancelChildren(ViewModelKt.getViewModelScope(this).getCoroutineContext(), (CancellationException) null);
    }

}
