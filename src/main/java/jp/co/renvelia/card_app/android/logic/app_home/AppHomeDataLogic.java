package jp.co.renvelia.card_app.android.logic.app_home;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.logic.BaseLogic;

/**
 * ホーム・明細上部に表示するお知らせバナーの種類と表示状態。
 */
public class AppHomeDataLogic extends BaseLogic {

    /**
     * バナーの種類(サーバの type 値)
     */
    public enum BannerType {
        ALERT,
        WARNING,
        INFORMATION,
        PROMOTION_POINT,
        PROMOTION_MEGAPHONE
    }

    public AppHomeDataLogic(RakutenCardApplication app) {
        super(app);
    }

    /**
     * 保持内容を消去する。
     */
    public void clear() {
        getLogicProvider().getBannerLogic().clearBanners();
    }
}
