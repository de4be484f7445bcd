package jp.co.renvelia.card_app.android.data;

import app.session.PointData;
import jp.co.renvelia.card_app.android.models.card.CardInfo;

/**
 * 最後に取得したカード情報とポイント情報の保持(アプリ実行中のみ)。
 */
public class CacheStore {

    private PointData pointData = null;
    private CardInfo cardInfo = null;

    /** 保持している情報を消す(認証エラーなどでセッションが切れたとき) */
    public synchronized void clear() {
        pointData = null;
        cardInfo = null;
    }

    public synchronized void setPointData(PointData pointData) {
        this.pointData = pointData;
    }

    public synchronized void setCardInfo(CardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }
}
