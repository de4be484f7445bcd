package jp.co.renvelia.card_app.android.services.dao.cardinfo;

import jp.co.renvelia.card_app.android.models.card.CardInfo;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;

/**
 * カードフィールドセッタインターフェース
 */
public interface CardFieldSetter {
    /**
     * カードフィールドにDB値を適用する
     *
     * @param card  CardInfoオブジェクト
     * @param value DB値
     */
    void apply(CardInfo card, DbValue value);
}
