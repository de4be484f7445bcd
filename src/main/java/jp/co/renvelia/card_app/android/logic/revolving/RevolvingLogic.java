package jp.co.renvelia.card_app.android.logic.revolving;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.logic.BaseLogic;

/**
 * リボ払い変更のロジック(アプリ全体で一つ)。明細の取得・登録は {@link RevolvingLogic2} が行う。
 */
public class RevolvingLogic extends BaseLogic {

    public RevolvingLogic(RakutenCardApplication app) {
        super(app);
    }
}
