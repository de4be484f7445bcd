package jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.statement.model.StatementDetails
import app.statement2.StatementRepository
import app.util.ResourceHelper
import app.util.TextFormatter
import jalroto.JalroToCommonInfo
import jalroto.JalroToInfo
import jalroto.JalroToState
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.StatementSearchData
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.statementdata.JalroToData
import kotlinx.coroutines.launch
import statement.adapter.CommonListAdapter
import statement2.StatementEntryType

/**
 * The statement summary of one month: the month's statement is searched, and its summary data
 * becomes the rows the summary screen shows.
 */
class JalroToViewModel(
    private val statementRepository: StatementRepository,
    application: RakutenCardApplication
) : BaseViewModel(application) {

    private val _summary = MutableLiveData<JalroToState>()
    val summary: LiveData<JalroToState>
        get() = _summary
    val summaryState: LiveData<JalroToState>
        get() = _summary

    /**
     * Loads the summary of the month the details name; without a month nothing is loaded.
     */
    fun setStatementDetails(statementDetails: StatementDetails?) {
        val month = statementDetails?.date?.toYearMonthString() ?: return
        viewModelScope.launch {
            when (val result = statementRepository.searchStatement(StatementEntryType.MONTH.code, listOf(month))) {
                is ResultData.Success<*> -> {
                    val data = (result.data as? StatementSearchData)?.statementDataList?.firstOrNull()
                    data?.summaryData?.let { _summary.value = buildState(data.statementYearMonth, it) }
                }
                is ResultData.Error<*> -> setErrorCode(result.error)
                else -> Unit
            }
        }
    }

    private fun buildState(yearMonth: String?, data: JalroToData): JalroToState {
        val summaryRows = arrayListOf<JalroToInfo>()
        addRow(summaryRows, R.string.card_statement_summary_current_usage_label, data.currentUsage)
        addRow(summaryRows, R.string.card_statement_summary_revolving_usage_label, data.revolvingUsage,
            R.string.card_statement_summary_charge_label, data.revolvingTotalFee)
        addRow(summaryRows, R.string.card_statement_summary_direction_cash_advance_label, data.cashingTotalAmount,
            R.string.card_statement_summary_charge_label, data.cashingTotalFee)
        addRow(summaryRows, R.string.card_statement_summary_adjustment_label, data.adjustmentAmount)
        addRow(summaryRows, R.string.card_statement_summary_refund_amount_label, data.refundAmount)
        addRow(summaryRows, R.string.card_statement_summary_point_payment_label, data.pointPaymentAmount)
        addRow(summaryRows, R.string.card_statement_summary_family_usage_total_amoun_label, data.familyUsageTotalAmount)
        addRow(summaryRows, R.string.card_statement_summary_un_settled_amount_label, data.unsettledAmount)

        val carryOverRows = arrayListOf<JalroToInfo>()
        addRow(carryOverRows, R.string.card_statement_summary_revolving_carry_over_total_amount_label, data.revolvingCarryOverTotalAmount)
        addRow(carryOverRows, R.string.card_statement_summary_shopping_revolving_carry_over_amount_label, data.shoppingRevolvingCarryOverAmount)
        addRow(carryOverRows, R.string.card_statement_summary_cash_advance_revolving_carry_over_amount_label, data.cashAdvanceRevolvingCarryOverAmount)

        val cancelRows = data.cancelStatementDataList.orEmpty().map {
            JalroToInfo(it.shopName ?: "", TextFormatter.formatYenOrZero(it.usageAmount), it.cancelDate, it.paymentMethodName, false)
        }

        val otherPayments = arrayListOf<JalroToCommonInfo>()
        data.otherPaymentList.orEmpty().forEach {
            otherPayments.add(commonRow(it.paymentName ?: "", TextFormatter.formatYenOrZero(it.paymentAmount)))
        }

        val points = arrayListOf<JalroToCommonInfo>()
        data.savingPointData?.let { point ->
            point.cardPoint?.let { points.add(commonRow(string(R.string.card_statement_summary_card_point_label), it)) }
            point.bonusPoint?.let { points.add(commonRow(string(R.string.card_statement_summary_bonus_point_label), it)) }
            point.familyPoint?.let { points.add(commonRow(string(R.string.card_statement_summary_family_point_label), it)) }
            point.totalPoint?.let {
                points.add(JalroToCommonInfo(CommonListAdapter.ItemType.SUMMARY, string(R.string.card_statement_summary_total_point_label), it, null, null, null, "0", "0"))
            }
        }

        return JalroToState(
            yearMonth?.let { ResourceHelper.formatString(context, R.string.jalroToMonthTitleFormat, it) },
            TextFormatter.formatYenOrZero(data.totalChargeAmount),
            cancelRows.isNotEmpty(),
            summaryRows,
            TextFormatter.formatYenOrZero(data.cancelStatementTotalAmount),
            cancelRows,
            carryOverRows,
            string(R.string.card_statement_summary_direction_payment_header_label),
            string(R.string.card_statement_summary_point_info_label),
            otherPayments,
            points,
            arrayListOf()
        )
    }

    /**
     * A row is added only when the amount is present; a second amount, when present, is shown under
     * it with its own title.
     */
    private fun addRow(rows: ArrayList<JalroToInfo>, titleId: Int, amount: String?, subTitleId: Int = 0, subAmount: String? = null) {
        if (amount.isNullOrEmpty()) return
        val hasSub = subTitleId != 0 && !subAmount.isNullOrEmpty()
        rows.add(
            JalroToInfo(
                string(titleId),
                TextFormatter.formatYenOrZero(amount),
                if (hasSub) string(subTitleId) else null,
                if (hasSub) TextFormatter.formatYenOrZero(subAmount) else null,
                false
            )
        )
    }

    private fun commonRow(title: String, value: String?) =
        JalroToCommonInfo(CommonListAdapter.ItemType.NORMAL, title, value, null, null, null, "0", "0")

    private fun string(id: Int): String = ResourceHelper.getStringById(context, id)
}
