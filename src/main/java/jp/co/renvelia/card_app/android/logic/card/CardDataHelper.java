package jp.co.renvelia.card_app.android.logic.card;

import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.models.cardstatement.CardStatement;
import jp.co.renvelia.card_app.android.services.preferenceservice.AppPreferences;

/**
 * 明細データの表示に関する補助。明細サマリーの新着表示を判定する。
 */
public class CardDataHelper {

    private final CardLogic cardLogic;
    private final AppPreferences preferences;

    public CardDataHelper(CardLogic cardLogic, AppPreferences preferences) {
        this.cardLogic = cardLogic;
        this.preferences = preferences;
    }

    /**
     * 表示中の月の明細にサマリーがあり、その月のサマリーをまだ確認していない場合に true.
     * 確認済みの月は設定(明細サマリーの案内を閉じた月)で判定する。
     */
    public boolean hasNewSummary() {
        CardStatement statement = cardLogic.getCurrentStatementData();
        if (statement == null || statement.getSummaryData() == null) {
            return false;
        }
        String monthKey = cardLogic.getSelectedStatementKey();
        return !StringUtils.isEmpty(monthKey) && !monthKey.equals(preferences.getCardJalroToCancelBanner());
    }
}
