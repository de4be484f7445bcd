/*
 * Builds a new PointUpViewModel from the application object and a HomeRepository on every call to
 * create, with nothing cached.
 */
package wellefen;

import dagger.internal.Factory;
import card.api.HomeRepository;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.pointup.viewmodel.PointUpViewModel;

public abstract class PointUpViewModelFactory implements Factory {
    public static PointUpViewModel create(RakutenCardApplication app, HomeRepository repository) {
        return new PointUpViewModel(app, repository);
    }
}
