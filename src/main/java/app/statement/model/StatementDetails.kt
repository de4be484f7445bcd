package app.statement.model

import app.datetime.DateTime
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.statementdata.JalroToData
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.statementdata.StatementMonthlyUsedCardData
import statement2.FixedStatus

/**
 * The statement month the summary screen opens with, and whether the detail filter may be used.
 */
class StatementDetails {
    var date: DateTime? = null
    var filterButtonEnable: Boolean = false
    var statementType: FixedStatus? = null
    var statementMonth: DateTime? = null
    var summary: JalroToData? = null
    var cardTitle: String? = null
    var usageCardInfo: List<StatementMonthlyUsedCardData>? = null
    var cardId: String? = null
    var monthlyList: List<String>? = null
}
