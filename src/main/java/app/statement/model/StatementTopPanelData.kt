package app.statement.model

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.statementdata.StatementNoticeData

/**
 * What the activity's top panel shows for the selected statement month: the amount, a detail line,
 * the card and the month's notice.
 */
class StatementTopPanelData {
    var amount: String? = null
    var detailText: String? = null
    var cardData: CardData? = null
    var notice: StatementNoticeData? = null
}
