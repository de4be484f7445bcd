/*
 * Creates a ReductionPointDialogViewModel whose only dependency is the application object; each
 * call to create returns a new instance with nothing cached.
 */
package home.viewmodel;

import dagger.internal.Factory;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.home.viewmodel.ReductionPointDialogViewModel;

public abstract class ReductionPointDialogViewModelFactory implements Factory {
    public static ReductionPointDialogViewModel create(RakutenCardApplication application) {
        return new ReductionPointDialogViewModel(application);
    }
}
