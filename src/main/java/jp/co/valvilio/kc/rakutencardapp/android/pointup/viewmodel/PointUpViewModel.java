/*
 * Passes the application and repository to the base view model and, as the last step of
 * construction, asks it to load the top banner for HomeSection.SHOP_POINT.
 */
package jp.co.valvilio.kc.rakutencardapp.android.pointup.viewmodel;

import card.api.HomeRepository;

import kotlin.jvm.internal.Intrinsics;

import app.home.HomeSection;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel;

public final class PointUpViewModel extends BaseViewModel {
    private final HomeRepository commonRepository;

    public PointUpViewModel(RakutenCardApplication application,
                            HomeRepository commonRepository) {
        super(application, null, null, commonRepository);
        // These checks run only after the super constructor has already received both arguments,
        // so a null reaches the base class before either check throws.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(commonRepository, "commonRepository");
        this.commonRepository = commonRepository;
        loadTopBanner(HomeSection.SHOP_POINT);
    }
}
