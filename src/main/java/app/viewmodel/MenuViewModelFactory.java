package app.viewmodel;

import java.util.List;

import app.menu.MenuRepository;
import app.menu2.ServiceExpandPreferences;
import card.api.HomeRepository;
import dagger.internal.Factory;
import errors.ResultCodeSet;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.menu.viewmodel.MenuViewModel;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class MenuViewModelFactory implements Factory {

    /**
     * Returns a new view model on every call. The arguments are forwarded in constructor order;
     * the top banner tracker is set afterwards (see ViewModelInjector), as the menu loads its
     * top banner.
     */
    public static MenuViewModel create(HomeRepository homeRepository, MenuRepository menuRepository, CoroutineDispatcher dispatcher, ServiceExpandPreferences serviceExpandPreferences, ResultCodeSet resultCodeSet, List dialogResultCodes, RakutenCardApplication application) {
        return new MenuViewModel(homeRepository, menuRepository, dispatcher, serviceExpandPreferences, resultCodeSet, dialogResultCodes, application);
    }
}
