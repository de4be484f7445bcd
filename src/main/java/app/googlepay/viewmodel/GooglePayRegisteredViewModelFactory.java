/*
 * Builds the registered-state view model from only the dialog result-code list and the
 * application; unlike the other factories, it takes no repository or dispatcher.
 */
package app.googlepay.viewmodel;

import dagger.internal.Factory;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.viewmodel.GooglePayRegisteredViewModel;

public abstract class GooglePayRegisteredViewModelFactory implements Factory {

    public static GooglePayRegisteredViewModel createViewModel(List commonDialogResultCode, RakutenCardApplication application) {
        return new GooglePayRegisteredViewModel(commonDialogResultCode, application);
    }
}
