/*
 * Static factory that creates a new RevolvingConfirmViewModel on each call from a result code set,
 * a raw list of register request actions and the application.
 */
package app.revolving.factory;

import java.util.List;

import errors.ResultCodeSet;

import dagger.internal.Factory;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.revolving.viewmodel.RevolvingConfirmViewModel;

public abstract class RevolvingConfirmFactory implements Factory {

    public static RevolvingConfirmViewModel createConfirmViewModel(
            ResultCodeSet resultCodeSet,
            List registerRequestActionList,
            RakutenCardApplication application) {
        // Arguments reach the constructor in the same order they are received.
        return new RevolvingConfirmViewModel(resultCodeSet, registerRequestActionList, application);
    }
}
