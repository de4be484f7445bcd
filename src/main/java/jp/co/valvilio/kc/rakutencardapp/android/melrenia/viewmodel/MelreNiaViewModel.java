package jp.co.valvilio.kc.rakutencardapp.android.melrenia.viewmodel;

import androidx.lifecycle.ViewModelKt;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel;

import coroutines.JobKt;

import collections.Intrinsics;

public final class MelreNiaViewModel extends BaseViewModel {

    public MelreNiaViewModel(RakutenCardApplication application) {
        super(application, null, null, null, 14, null);
        Intrinsics.f(application, "application");
    }

    @Override
    protected void f() {
        super.f();
        // Cancel the child jobs still running in the view model scope.
        JobKt.g(ViewModelKt.a(this).G(), null, 1, null);
    }

}
