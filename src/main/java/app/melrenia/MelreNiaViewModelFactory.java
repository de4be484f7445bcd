/*
 * Builds a MelreNiaViewModel from the application object, as a static helper for a Dagger Factory.
 */
package app.melrenia;

import dagger.internal.Factory;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.melrenia.viewmodel.MelreNiaViewModel;

public abstract class MelreNiaViewModelFactory implements Factory {
    public static MelreNiaViewModel createMelreNiaViewModel(RakutenCardApplication application) {
        return new MelreNiaViewModel(application);
    }
}
