package jp.co.renvelia.card_app.android.logic.datamigration;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.logic.BaseLogic;

/**
 * 旧アプリからのデータ移行のロジック。移行処理そのものは {@link LegacyDataMigrator} が行う。
 */
public class DataMigrationLogic extends BaseLogic {

    public DataMigrationLogic(RakutenCardApplication app) {
        super(app);
    }
}
