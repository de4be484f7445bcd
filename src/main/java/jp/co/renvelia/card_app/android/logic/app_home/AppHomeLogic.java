package jp.co.renvelia.card_app.android.logic.app_home;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.logic.BaseLogic;

/**
 * ホームタブのロジック。ログアウト時に保持内容を消去する。
 */
public class AppHomeLogic extends BaseLogic {

    public AppHomeLogic(RakutenCardApplication app) {
        super(app);
    }

    /**
     * 保持内容を消去する。
     */
    public void clear() {
        getLogicProvider().getAppHomeStateLogic().clear();
    }
}
