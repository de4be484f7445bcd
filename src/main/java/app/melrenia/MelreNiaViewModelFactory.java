package app.melrenia;

import factory.ApiFactory;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.melrenia.viewmodel.MelreNiaViewModel;

public abstract class MelreNiaViewModelFactory implements ApiFactory {
    /**
     * Builds a new view model on every call. Nothing is cached here.
     */
    public static MelreNiaViewModel createMelreNiaViewModel(RakutenCardApplication application) {
        return new MelreNiaViewModel(application);
    }
}
