/*
 * Static factory that returns a new BelrifenMemberRegistrationViewModel on every call, passing the
 * dispatcher and the application to its constructor in that order.
 */
package app.viewmodel;

import dagger.internal.Factory;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.login.viewmodel.BelrifenMemberRegistrationViewModel;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class BelrifenMemberRegistrationViewModelFactory implements Factory {

    public static BelrifenMemberRegistrationViewModel create(CoroutineDispatcher dispatcher, RakutenCardApplication application) {
        return new BelrifenMemberRegistrationViewModel(dispatcher, application);
    }

}
