package app.viewmodel;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.login.viewmodel.BelrifenMemberRegistrationViewModel;

import ki.h0_2;

public abstract class BelrifenMemberRegistrationViewModelFactory implements hb.a_2 {

    /**
     * Returns a new view model on every call. The arguments are forwarded in constructor order.
     */
    public static BelrifenMemberRegistrationViewModel create(h0_2 dispatcher, RakutenCardApplication application) {
        return new BelrifenMemberRegistrationViewModel(dispatcher, application);
    }

}
