/*
 * Static factory that builds a RevolvingCompleteViewModel from its five dependencies and returns
 * it. It keeps no state, so each call yields a new view model.
 */
package app.revolving.factory;

import java.util.List;

import errors.ResultCodeSet;

import dagger.internal.Factory;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.revolving.viewmodel.RevolvingCompleteViewModel;

import revolving.RevolvingAnalytics;

import repository.RevolvingRegisterRepository;
public abstract class RevolvingCompleteFactory implements Factory {

    /**
     * Arguments are forwarded positionally in the order received, so any change to the view model
     * constructor's parameter order must be mirrored here; requestActionList is passed on as a raw
     * List.
     */
    public static RevolvingCompleteViewModel createCompleteViewModel(
            RevolvingRegisterRepository revolvingRegisterRepository,
            RevolvingAnalytics revolvingAnalytics,
            ResultCodeSet resultCodeSet,
            List requestActionList,
            RakutenCardApplication application) {
        return new RevolvingCompleteViewModel(revolvingRegisterRepository,
                revolvingAnalytics,
                resultCodeSet,
                requestActionList,
                application);
    }
}
