/*
 * Turns one month's card statement, search result, banner and usage-limit data into the observable
 * state that a statement screen shows. loadStatement clears the previous month's working objects,
 * stores the new inputs, computes the available-amount graph, builds the summary panel and the
 * sorted row list, sets banner visibility and then posts everything through LiveData. The working
 * objects (summary state, filter list model, analytics details, card filter labels) are mutable
 * and shared by the private helpers, and several helpers read fields written by an earlier step,
 * so the order of calls inside buildSummaryState matters. After a load, the card-filter, sort and
 * save methods edit those same objects and post them again.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import model.cell.CardStatus
import model.cell.CardType
import app.datetime.DateTime
import app.datetime.DateTimeUtils
import app.statement.StatementCancelCheckedItem
import java.util.Collections
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.bankinfo.BankInfo
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.banner.StatementBannerData
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.StatementSearchData
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.individual.StatementPaymentServiceIndividualData
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.paymentservice.StatementPaymentServiceModalData
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.statementdata.StatementData
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.statementdata.StatementMonthlyData
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.statementdata.StatementMonthlyUsedCardData
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.utilizablelimit.UtilizableLimitData
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.prefs.AppPreferences
import app.statement2.StatementRepository
import app.screen.Resource
import app.statement.model.AdditionalAvailableAmountModel
import app.statement.model.AdditionalBankInfoModel
import app.statement.model.AdditionalPointInfoModel
import app.statement.model.MonthlyDetailListModel
import app.statement.model.StatementBannerState
import app.statement.model.StatementDetailState
import app.statement.model.StatementDetails
import app.statement.model.StatementTopPanelData
import app.statement.model.StatementLabelItem
import app.statement.model.StatementMonthlyState
import statement2.CardUserType
import statement2.FixedStatus
import statement2.InstallmentFlag
import statement2.SaveStatus
import statement2.SortOrderComparator
import statement2.StatementSortType
import util.CardUtils
import app.util.Hasher
import app.util.Logger
import app.util.ResourceHelper
import app.util.TextFormatter

/**
 * Receives the already-fetched statement data through loadStatement and uses the repository only
 * for the saved check counts, the checked detail hashes and the save calls.
 */
class StatementPageViewModel(
    private val statementRepository: StatementRepository,
    private val sharedPreferenceHelper: AppPreferences,
    private val commonDialogResultCode: List<String>,
    application: RakutenCardApplication
) : BaseViewModel(application, commonDialogResultCode = commonDialogResultCode) {

    /**
     * Starts as true, so observers see a loading state until applyFinalState posts false at the
     * end of the first load.
     */
    private val _loading = MutableLiveData<Boolean>(true)
    /**
     * Set to true by loadStatement and by setPageReady. It is read only by pageReady, and nothing
     * here sets it back to false.
     */
    private var _isPageReady: Boolean = false
    private val _filterLoading = MutableLiveData<Boolean>(false)

    /**
     * The raw inputs of the current load. loadStatement overwrites all six on every call.
     * clearState resets only the graph among them, so the other five stay as they were until they
     * are replaced.
     */
    private var _searchData: StatementSearchData? = null
    private var _monthlyData: StatementData? = null
    private var _comparisonData: UtilizableLimitData? = null
    private var _bannerData: StatementBannerData? = null
    private var _selectedMonthDate: DateTime? = null
    private var _displayThresholdGraph: AdditionalAvailableAmountModel? = null

    /**
     * A single banner state object is reused across loads and posted again each time, so a load
     * without banner data leaves the previous month's banner values in place.
     */
    private val _previewBannerState: StatementBannerState = StatementBannerState(this.context)
    private val _previewBanner = MutableLiveData<StatementBannerState>()
    private val _routeResetEvent = MutableLiveData<Resource<Boolean>>()
    /**
     * Working copy of the summary panel. clearState sets it to null, buildSummaryState creates a
     * new one, and applyFinalState or refreshSummaryState publish it through _summaryState.
     */
    private var _activeSummaryState: StatementDetailState? = null
    private val _summaryState = MutableLiveData<StatementDetailState?>()
    /**
     * Every row of the current month in its original order, before any filter. The card filter
     * always starts again from this list.
     */
    private var _statementItems = ArrayList<StatementMonthlyState>()
    private val _filterState = MutableLiveData<MonthlyDetailListModel?>()
    private var _analyticsState: StatementDetails? = null
    /**
     * Holds the list that is actually shown, filtered and sorted. It is also mutated in place by
     * the sort and filter methods before being posted again.
     */
    private var _activeFilterState: MonthlyDetailListModel? = null
    private var _familyMode: Boolean = false
    /**
     * Card filter labels that are currently in effect. clearState empties the list,
     * dispatchFilterUpdate fills it lazily, and applyCardFilters replaces it with the user's
     * edited list.
     */
    private var _cardFilters = ArrayList<StatementLabelItem>()
    /**
     * Editable copies of the filter labels for the filter dialog. Selection changes made here have
     * no effect on rows until applyCardFilters adopts them.
     */
    private val _activeFilters = MutableLiveData<ArrayList<StatementLabelItem>>()
    private val _saveCompleted = MutableLiveData<Resource<Boolean>>()

    /**
     * Builds the filter label for a FAMILY card (composeCardFilters uses it only for that
     * division): the title is formatted from the digit count and the digits, the subtitle from the
     * user name, and the label starts out selected.
     */
    private fun mainCardLabel(data: StatementMonthlyUsedCardData): StatementLabelItem {
        val number = data.cardDigit
        val title = if (number != null) {
            // The format receives both the length of the digit string and the digits themselves.
            // With no digits the title becomes null.
            ResourceHelper.formatString(this.context, R.string.statementFilterFamilyCardName, number.length, number)
        } else null
        val subTitle = ResourceHelper.formatString(this.context, R.string.statementFilterFamilyCardUserName, data.userName)
        return StatementLabelItem(title, subTitle, data.totalUsedAmount, data.cardDivision!!, true, data.index)
    }

    /**
     * Filter label for an OWN card. It has the same shape as the family label but an empty
     * subtitle, and it also starts out selected.
     */
    private fun fallbackCardLabel(data: StatementMonthlyUsedCardData): StatementLabelItem {
        val number = data.cardDigit
        val title = if (number != null) {
            ResourceHelper.formatString(this.context, R.string.statementFilterPersonCardName, number.length, number)
        } else null
        return StatementLabelItem(title, "", data.totalUsedAmount, data.cardDivision!!, true, data.index)
    }

    /**
     * Records the localized title of the chosen sort on the active filter state and then sorts.
     * refreshSortIfNeeded later compares against that title to notice that the preferred sort has
     * changed.
     */
    private fun buildFilterState(entries: List<StatementMonthlyState>?, sort: StatementSortType): List<StatementMonthlyState> {
        _activeFilterState?.sortTypeName = ResourceHelper.getStringById(this.context, sort.titleResId)
        return when (sort) {
            // Amount sorts pass the reverse flag to AmountComparator: false for AMOUNT_ASCEND and
            // true for AMOUNT_DESCEND. Date sorts pass true for DATE_ASCEND and false for
            // DATE_DESCEND.
            StatementSortType.AMOUNT_ASCEND -> sortByAmount(entries, false)
            StatementSortType.AMOUNT_DESCEND -> sortByAmount(entries, true)
            StatementSortType.DATE_ASCEND -> sortByDate(entries, true)
            StatementSortType.DATE_DESCEND -> sortByDate(entries, false)
            StatementSortType.MERCHANT_NAME -> sortByMerchantName(entries)
        }
    }

    /**
     * Keeps only the rows whose totalText equals the note of a selected filter label, and only
     * when there are filter labels and rows. Otherwise the input is returned unchanged and the
     * filtering flag is not touched.
     */
    private fun parseFilterItems(items: List<StatementMonthlyState>?): List<StatementMonthlyState>? {
        val filtered = ArrayList<StatementMonthlyState>()
        if (_cardFilters.isNotEmpty()) {
            if (!items.isNullOrEmpty()) {
                for (item in items) {
                    // Rows with a null or empty totalText are always dropped while a card filter
                    // is active, because no label can match them.
                    if (!TextFormatter.isNullOrEmpty(item.totalText)) {
                        for (filter in _cardFilters) {
                            if ((
                                    filter.division == CardUserType.OWN.code ||
                                        filter.division == CardUserType.FAMILY.code ||
                                        filter.division == CardUserType.ETC.code
                                    ) &&
                                filter.isSelected &&
                                filter.note == item.totalText
                            ) {
                                // Stops at the first matching label, so a row matched by two
                                // selected labels is still added only once.
                                filtered.add(item)
                                break
                            }
                        }
                    }
                }
                // The filtering flag is cleared only when the kept count equals the full month
                // list size. For example, keeping 4 of 10 rows sets filtering to true, and keeping
                // all 10 sets it to false.
                var showsAll = false
                val monthlyData = _monthlyData
                if (monthlyData != null) {
                    val all = monthlyData.monthlyStatementList
                    if (all != null && filtered.size == all.size) {
                        showsAll = true
                    }
                }
                _activeFilterState?.setFiltering(!showsAll)
                return filtered
            }
        }
        return items
    }

    /**
     * Sorts the given list in place with Collections.sort and returns that same instance. A null
     * or empty input returns a new empty list instead. Because the sort is stable, rows that
     * compare equal keep their previous relative order.
     */
    private fun sortItems(
        list: List<StatementMonthlyState>?,
        comparator: Comparator<StatementMonthlyState>
    ): List<StatementMonthlyState> {
        if (!list.isNullOrEmpty()) {
            Collections.sort(list, comparator)
            return list
        }
        return emptyList()
    }

    /**
     * Copies the four banner parts into the shared banner state and decides visibility from the
     * size of the shown (filtered) list, so it must run after buildSummaryState has set that list.
     */
    private fun refreshPreviewBanner() {
        val banner = _bannerData
        if (banner != null) {
            _previewBannerState.dunningLetter = banner.dunningLetter
            _previewBannerState.topBanner = banner.appealStatementTop
            _previewBannerState.bottomBanner = banner.appealStatementBottom
            _previewBannerState.zeroBanner = banner.appealZeroStatement
            val state = _previewBannerState
            // A missing or non-numeric display count becomes -1. Since any positive size is at
            // least -1, the dunning banner is then shown for every non-empty list.
            val displayCount = TextFormatter.parseIntOrDefault(state.bottomBanner?.numberOfStatementToDisplay, -1)
            val size = _activeFilterState?.statementDetailList?.size ?: 0
            // An empty shown list shows the zero banner and hides dunning. Otherwise dunning is
            // shown only when the list has at least displayCount rows. For example, a count of 5
            // with 3 rows hides it, and 5 with 7 rows shows it.
            if (size == 0) {
                state.isZeroBannerVisible = true
                state.isDunningVisible = false
            } else {
                state.isDunningVisible = displayCount <= size
                state.isZeroBannerVisible = false
            }
        }
    }

    /**
     * Builds the summary panel and row list for the stored month. If no statement data was given,
     * it only creates empty summary, filter and analytics objects and returns.
     */
    private fun buildSummaryState() {
        if (_activeSummaryState == null) {
            _activeSummaryState = StatementDetailState()
        }
        if (_activeFilterState == null) {
            _activeFilterState = MonthlyDetailListModel(null, null, null, false, false)
        }
        _analyticsState = StatementDetails()
        val st = _monthlyData
        if (st != null) {
            val summary = _activeSummaryState
            if (summary != null) {
                summary.graphData = FixedStatus.companion.fromCode(st.statementDivision)
                summary.thirdText = st.statementDivisionName
                summary.cardInfo = _selectedMonthDate
                // The filter list is set before the status content is applied, because
                // applyUnfixedStatus reads it with a non-null assertion to mark rows.
                rebuildMonthlyItems()
                // On a fresh load clearState has emptied _cardFilters, so this pass only sorts and
                // no card filter is applied yet. The card filter flag is set only on the next
                // line.
                _activeFilterState?.setStatementDetailList(applyFilterAndSort(_statementItems))

                val hasVirtualCard = hasVirtualCard(st.monthlyUsedCardList)
                _activeFilterState?.setCardFilterEnable(hasVirtualCard)
                // When the normal statement is not selected, the payment service list and modal
                // are copied only if the list is non-empty. When it is selected, they are copied
                // as they are, even when the list is null.
                if (!isNormalStatementSelected()) {
                    if (!_searchData?.paymentService.isNullOrEmpty()) {
                        summary.detailList = _searchData?.paymentService
                        summary.serviceModal = st.paymentServiceModal
                    }
                } else {
                    summary.detailList = _searchData?.paymentService
                    summary.serviceModal = st.paymentServiceModal
                }
                // Order matters here: the status content adds the point and bank items and the
                // notice first, the graph is appended after them, eligibility reads cardInfo, and
                // the top panel reads the notice written by applyCommonStatus.
                applyStatusContent(summary.graphData, st)
                applyVisibilityRules()
                evaluateSaveEligibility()
                rebuildStatusContent(st)
                reportMonthlyBilling(summary.graphData, st)
            }
        }
    }

    /**
     * First day of the current month at the start of the day, built from the current time.
     */
    private fun startOfMonth(): DateTime = DateTime().apply { day = 1; startOfDay() }

    /**
     * Returns the current, previous and next month starts, in that order. evaluateSaveEligibility
     * uses these as the only months that can be saved and as the analytics month list.
     */
    private fun getSortOrderDates(): List<DateTime> {
        val current = startOfMonth()
        val previous = startOfMonth()
        previous.addMonths(-1)
        val next = startOfMonth()
        next.addMonths(1)
        return listOf(current, previous, next)
    }

    /**
     * A null or unmatched status leaves the summary colours, titles and items unchanged.
     */
    private fun applyStatusContent(status: FixedStatus?, data: StatementData) {
        when (status) {
            FixedStatus.PREVIOUS -> applyPreviousStatus(data)
            FixedStatus.TEMP_FIXED -> applyTempFixedStatus(data)
            FixedStatus.FIXED -> applyFixedStatus(data)
            FixedStatus.UN_FIXED, FixedStatus.UN_FIXED_NEXT -> applyUnfixedStatus(data)
            FixedStatus.FAMILY -> applyFamilyStatus(data)
            else -> {}
        }
    }

    /**
     * Family statements show no payment date and no extra panels. The amount is the family usage
     * total in family mode and the statement total otherwise.
     */
    private fun applyFamilyStatus(data: StatementData) {
        val summary = _activeSummaryState
        if (summary != null) {
            summary.firstTitle = null
            summary.isEnabled = true
            val summaryData = data.summaryData
            summary.secondTitle = if (_familyMode) summaryData?.familyUsageTotalAmount else summaryData?.statementTotalAmount
            summary.colorCode = R.color.RcBackgroundGray
            // Removes any point, bank or graph items. Later in buildSummaryState,
            // applyVisibilityRules can still append the graph.
            summary.items.clear()
        }
    }

    // Card id repeated three times as the lookup key of saved check state
    private fun hashSearchKey(key: String?): String? {
        return Hasher.hash(Hasher.Algorithm.SHA256, "$key$key$key")
    }

    /**
     * Fixed statements show the total charge, in blue only when the normal statement is selected
     * and in gray otherwise, plus the common notice, date and panels.
     */
    private fun applyFixedStatus(data: StatementData) {
        val summary = _activeSummaryState
        if (summary != null) {
            summary.secondTitle = data.summaryData?.totalChargeAmount
            summary.colorCode = if (isNormalStatementSelected()) R.color.RcInfoBackgroundBlue else R.color.RcBackgroundGray
        }
        applyCommonStatus(data)
    }

    /**
     * Shared by the previous, temp-fixed, fixed and unfixed statuses. It disables the summary,
     * formats the payment date with slashes and appends the point panel and then the bank panel,
     * each only when its visibility flag allows it.
     */
    private fun applyCommonStatus(data: StatementData) {
        val summary = _activeSummaryState
        if (summary != null) {
            summary.notice = data.statementNotice
            summary.firstTitle = if (!data.paymentYearMonthDay.isNullOrEmpty()) DateTimeUtils.formatYearMonthDaySlashes(data.paymentYearMonthDay) else null
            summary.isEnabled = false
            var bankName = data.bankName
            val bankModel = if (bankName != null) {
                // Names longer than seven characters are cut to seven and given an ellipsis. For
                // example, a ten-character name becomes its first seven characters followed by
                // "…".
                if (bankName.length > 7) {
                    bankName = bankName.substring(0, 7) + "…"
                }
                AdditionalBankInfoModel(0, bankName, _selectedMonthDate?.month, 1, null)
            } else null
            val point = data.summaryData?.savingPointData?.totalPoint
            val savingPoint = if (point != null) TextFormatter.formatNumber(point) else null
            val pointModel = if (savingPoint != null) AdditionalPointInfoModel(0, savingPoint, 1, null) else null
            if (isPointPanelVisible() && pointModel != null) {
                summary.items.add(pointModel)
            }
            if (isBankInfoPanelVisible() && bankModel != null) {
                summary.items.add(bankModel)
            }
        }
    }

    /**
     * Previous statements use the total charge on a gray background and otherwise behave like the
     * other settled statuses.
     */
    private fun applyPreviousStatus(data: StatementData) {
        val summary = _activeSummaryState
        if (summary != null) {
            summary.secondTitle = data.summaryData?.totalChargeAmount
            summary.colorCode = R.color.RcBackgroundGray
        }
        applyCommonStatus(data)
    }

    private fun queryPreferredSort(): StatementSortType = this.sharedPreferenceHelper.statementSortType

    /**
     * Prepares the available-amount graph model before buildSummaryState runs. The model is
     * displayed only if applyVisibilityRules finds the card active and the panel visible.
     */
    private fun applyThresholdColor() {
        val limitAmount = _comparisonData?.shoppingUtilizableLimit
        val availableAmount = _comparisonData?.shoppingUtilizableAmount
        val isLimitHidden = CardUtils.isLimitHidden(_comparisonData?.cardData)
        // With the limit hidden, only the available amount is shown, without a limit or a colour,
        // and only when that amount is present.
        if (isLimitHidden) {
            if (!availableAmount.isNullOrEmpty()) {
                _displayThresholdGraph = AdditionalAvailableAmountModel(0, availableAmount, null, null, true, 13, null)
            }
        } else if (!limitAmount.isNullOrEmpty() && !availableAmount.isNullOrEmpty()) {
            val limit = limitAmount.toDouble()
            // Graph colour follows the share of the limit that is still available
            val ratio = availableAmount.toDouble() / limit
            // For example, with a limit of 100000: an available amount of 50000 gives 0.5 and
            // green, 30000 gives 0.3 and yellow, 5000 gives 0.05 and red, and 0 gives the
            // background drawable.
            val resId = if (ratio >= 0.5) R.drawable.available_amount_graph_green
            else if (ratio > 0.1) R.drawable.available_amount_graph_yellow
            else if (ratio > 0.0) R.drawable.available_amount_graph_red
            else R.drawable.available_amount_graph_background
            _displayThresholdGraph = AdditionalAvailableAmountModel(0, availableAmount, limitAmount, resId, false, 1, null)
        }
    }

    /**
     * Family statements in family mode show the row's usage amount and every other case shows the
     * present month bill. A null or empty amount is shown as "-".
     */
    private fun formatAmount(data: StatementData, monthlyData: StatementMonthlyData): String {
        val amount = if (data.statementDivision == FixedStatus.FAMILY.code && _familyMode) {
            monthlyData.usageAmount
        } else {
            monthlyData.presentMonthBill
        }
        return if (amount.isNullOrEmpty()) "-" else TextFormatter.formatYen(amount)
    }

    /**
     * Fills the analytics details from the summary and search data. It asserts that the summary
     * state exists, which buildSummaryState guarantees before calling it.
     */
    private fun reportMonthlyBilling(status: FixedStatus?, data: StatementData) {
        val details = _analyticsState
        if (details != null) {
            details.statementType = status
            details.statementMonth = _activeSummaryState!!.cardInfo
            details.summary = data.summaryData
            details.date = _selectedMonthDate
            details.cardTitle = _searchData?.cardData?.cardName
            details.usageCardInfo = data.monthlyUsedCardList
            details.cardId = _searchData?.cardData?.cardId
        }
    }

    /**
     * Detail label for an ETC card, formatted from the digit count and the digits, or null when
     * the row has no digits.
     */
    private fun etcCardDetailName(data: StatementMonthlyUsedCardData): String? {
        val number = data.cardDigit
        return if (number != null) {
            ResourceHelper.formatString(this.context, R.string.statementDetailEtcCardName, number.length, number)
        } else null
    }

    /**
     * Temp-fixed statements are displayed exactly like fixed ones: the total charge, blue only for
     * the normal statement, and the common content.
     */
    private fun applyTempFixedStatus(data: StatementData) {
        val summary = _activeSummaryState
        if (summary != null) {
            summary.secondTitle = data.summaryData?.totalChargeAmount
            summary.colorCode = if (isNormalStatementSelected()) R.color.RcInfoBackgroundBlue else R.color.RcBackgroundGray
        }
        applyCommonStatus(data)
    }

    /**
     * Produces the card name with the formatted user name on a second line when a user name
     * exists. With no digits it returns null, even if a user name is present.
     */
    private fun familyCardDetailName(data: StatementMonthlyUsedCardData): String? {
        val number = data.cardDigit
        val cardName = if (number != null) {
            ResourceHelper.formatString(this.context, R.string.statementDetailFamilyCardName, number.length, number)
        } else null
        val userName = data.userName
        val userLabel = if (userName != null) {
            ResourceHelper.formatString(this.context, R.string.statementDetailFamilyCardUserName, userName)
        } else null
        if (cardName != null) {
            return cardName + (if (userLabel != null) "\n" + userLabel else "")
        }
        return null
    }

    /**
     * Builds the top panel from the card data, the monthly total, the statement month text and the
     * notice. It must run after applyCommonStatus, which is where the notice is set.
     */
    private fun rebuildStatusContent(data: StatementData) {
        val summary = _activeSummaryState
        if (summary != null) {
            val header = StatementTopPanelData()
            header.cardData = _searchData?.cardData
            header.amount = data.monthlyTotalAmount
            // statementYearMonth is parsed as YYYYMM. If parsing fails, detailText stays null.
            val month = DateTimeUtils.parseDateTimeOrNull(DateTimeUtils.DateFormatPattern.YYYYMM, data.statementYearMonth)
            header.detailText = month?.displayText
            header.notice = _activeSummaryState?.notice
            summary.selectedAction = header
        }
    }

    /**
     * Applies the card filter only when the filter state says the card filter is enabled, and then
     * always sorts by the preference stored in AppPreferences.
     */
    private fun applyFilterAndSort(list: List<StatementMonthlyState>?): List<StatementMonthlyState> {
        val isFilterEnabled = _activeFilterState?.isCardFilterEnabled
        return buildFilterState(
            if (isFilterEnabled != null && isFilterEnabled) parseFilterItems(list) else list,
            queryPreferredSort()
        )
    }

    /**
     * Unfixed statements show the monthly total instead of the charge. They also mark which rows
     * start expanded, which is why the filter list must already be set.
     */
    private fun applyUnfixedStatus(data: StatementData) {
        val summary = _activeSummaryState
        if (summary != null) {
            summary.secondTitle = data.monthlyTotalAmount
            summary.colorCode = R.color.RcBackgroundGray
        }
        applyCommonStatus(data)
        markUncheckedItems(_activeFilterState!!.statementDetailList)
    }

    /**
     * Returns a two-slot array: a title string resource id and the formatted usage amount, or two
     * nulls.
     */
    private fun getHoldAmount(data: StatementData, monthlyData: StatementMonthlyData): Array<Any?> {
        val result = arrayOfNulls<Any>(2)
        val isFamily = data.statementDivision == FixedStatus.FAMILY.code
        // Both slots stay null when the statement is family or the usage amount equals the bill,
        // unless the row is an installment. For example, usage 12000 with bill 12000 and no
        // installment returns nulls, while usage 12000 with bill 5000 returns a title and
        // "¥"-style formatted 12000 from TextFormatter.
        if (isFamily || monthlyData.usageAmount == monthlyData.presentMonthBill) {
            if (monthlyData.installmentFlag != InstallmentFlag.INSTALLMENT.code) {
                return result
            }
        }
        // The title is the installment title when the flag maps to an installment and the
        // revolving title otherwise.
        result[0] = if (InstallmentFlag.companion.fromCode(monthlyData.installmentFlag).isInstallment) {
            R.string.statementDetailInstallmentUsageAmountTitle
        } else {
            R.string.statementDetailRevoUsageAmountTitle
        }
        result[1] = if (monthlyData.usageAmount.isNullOrEmpty()) "-" else TextFormatter.formatYen(monthlyData.usageAmount)
        return result
    }

    private fun sortByMerchantName(list: List<StatementMonthlyState>?): List<StatementMonthlyState> {
        return sortItems(list, MerchantNameComparator())
    }

    private fun sortByDate(list: List<StatementMonthlyState>?, isAscending: Boolean): List<StatementMonthlyState> {
        return sortItems(list, DateComparator(isAscending))
    }

    /**
     * Concatenates the three values into one SHA-256 input. markUncheckedItems passes the card id,
     * the row's billingMonth and then its statementId.
     */
    private fun hashStatementKey(cardId: String?, statementId: String?, usageTime: String?): String? {
        return Hasher.hash(Hasher.Algorithm.SHA256, "$cardId$statementId$usageTime")
    }

    /**
     * Finds the used card whose index equals the row's usedCardIndex. FAMILY and ETC cards get
     * their detail names, which may be null and are then returned without any fallback. Every
     * other case falls back to the label of the row's familyUsageDivision code.
     */
    private fun resolveCardLabel(data: StatementData, monthlyData: StatementMonthlyData): String? {
        var label: String? = null
        if (monthlyData.usedCardIndex != null) {
            val usedCards = data.monthlyUsedCardList
            if (!usedCards.isNullOrEmpty()) {
                val usedCard = usedCards.firstOrNull { monthlyData.usedCardIndex == it.index }
                if (usedCard != null) {
                    val division = usedCard.cardDivision
                    if (division == CardUserType.FAMILY.code) {
                        label = familyCardDetailName(usedCard)
                    } else if (division == CardUserType.ETC.code) {
                        label = etcCardDetailName(usedCard)
                    } else {
                        label = CardUserType.companion.fromCode(monthlyData.familyUsageDivision)?.label
                    }
                    return label
                }
                return CardUserType.companion.fromCode(monthlyData.familyUsageDivision)?.label ?: label
            }
        }
        return CardUserType.companion.fromCode(monthlyData.familyUsageDivision)?.label ?: label
    }

    /**
     * True only when accountRegisteredFlag is exactly "1". A null value or any other value gives
     * false.
     */
    private fun isExpired(): Boolean = _monthlyData?.accountRegisteredFlag == "1"

    private fun isCardActive(): Boolean {
        return _searchData?.cardData?.allRoundServiceFlag == CardStatus.NORMAL.code
    }

    /**
     * Needs more than one used card and at least one FAMILY or ETC among them. For example, a
     * single family card alone gives false, and an OWN card together with an ETC card gives true.
     */
    private fun hasVirtualCard(cards: List<StatementMonthlyUsedCardData>?): Boolean {
        if (!cards.isNullOrEmpty() && cards.size > 1) {
            for (card in cards) {
                if (card.cardDivision == CardUserType.FAMILY.code || card.cardDivision == CardUserType.ETC.code) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * All three conditions must hold: the all-round service flag equals the normal status code,
     * the card type is normal, and isExpired is true.
     */
    private fun isNormalStatementSelected(): Boolean {
        val isNormalType = _searchData?.cardData?.cardType == CardType.NORMAL.code
        return isCardActive() && isNormalType && isExpired()
    }

    /**
     * Sets the summary's checked flag and the analytics filter button for the selected month. If
     * no month is selected, both keep their earlier values.
     */
    private fun evaluateSaveEligibility() {
        val details = _analyticsState
        if (details != null) {
            details.monthlyList = getSortOrderDates().map { it.toYearMonthString() }
        }
        val selectedMonth = _selectedMonthDate
        if (selectedMonth != null) {
            // Only the current, previous and next months qualify, and the match uses DateTime
            // equality. Any other month gets false.
            if (getSortOrderDates().contains(selectedMonth)) {
                val statementMonth = _activeSummaryState?.cardInfo
                if (statementMonth != null) {
                    val size = _monthlyData?.monthlyStatementList?.size ?: 0
                    val cardId = _searchData?.cardData?.cardId
                    // The saved record is looked up by the hashed card id and the month string. A
                    // null hash or a missing record counts as zero checked items.
                    val hash = hashSearchKey(cardId)
                    val checkedItem = if (hash != null) {
                        statementRepository.getCancelSummary(hash, selectedMonth.toYearMonthString())
                    } else null
                    // For example, with 8 rows: a stored count of 5 gives true for both flags, a
                    // stored count of 8 gives false, and a stored count of 10 first rewrites the
                    // record to 8 and then gives false. With 0 rows and no record, the result is
                    // false.
                    if ((checkedItem?.checkedItemCount ?: 0) < size) {
                        _activeSummaryState?.checked = true
                        _analyticsState?.filterButtonEnable = true
                        return
                    }
                    if (checkedItem != null && checkedItem.checkedItemCount > size) {
                        // Keeps the record's hash, month and creation time, sets the count to the
                        // current row count and stamps the update time. It runs in viewModelScope,
                        // so it continues after this method returns.
                        viewModelScope.launch {
                            statementRepository.saveCancelItem(
                                StatementCancelCheckedItem(
                                    checkedItem.cardIdHash,
                                    checkedItem.yearMonth,
                                    size,
                                    checkedItem.createDatetime,
                                    DateTimeUtils.nowAsString()
                                )
                            )
                        }
                    }
                    _activeSummaryState?.checked = false
                    _analyticsState?.filterButtonEnable = false
                    return
                }
            }
            _activeSummaryState?.checked = false
            _analyticsState?.filterButtonEnable = false
        }
    }

    /**
     * Rows whose hash is among the repository's checked detail hashes start collapsed and all
     * others start expanded. When there are no stored hashes at all, every row is expanded.
     */
    private fun markUncheckedItems(list: List<StatementMonthlyState>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        val checkedHashes = statementRepository.detailItems
        for (item in list) {
            val cardId = _searchData?.cardData?.cardId
            val hash = hashStatementKey(cardId, item.billingMonth, item.statementId)
            if (checkedHashes.isNotEmpty()) {
                // For example, with stored hashes {h1}, a row hashing to h1 is collapsed and a row
                // hashing to h2 is expanded.
                item.isDetailsExpanded = !checkedHashes.contains(hash)
                continue
            }
            item.isDetailsExpanded = true
        }
    }

    /**
     * Uses postValue, so it can be called off the main thread. The values reach observers
     * asynchronously, and loading is switched off after the other three are posted.
     */
    private fun applyFinalState() {
        Logger.logDebugWithTag(TAG, "for " + _selectedMonthDate?.toYearMonthString())
        _summaryState.postValue(_activeSummaryState)
        _filterState.postValue(_activeFilterState)
        _previewBanner.postValue(_previewBannerState)
        _loading.postValue(false)
    }

    /**
     * Recreates every row state from the month list in its original order. A null or empty list
     * leaves _statementItems empty.
     */
    private fun rebuildMonthlyItems() {
        _statementItems.clear()
        val statement = _monthlyData
        if (statement != null) {
            val list = statement.monthlyStatementList
            if (list != null) {
                if (list.isEmpty()) {
                    return
                }
                var index = 0
                for (row in list) {
                    val entry = StatementMonthlyState()
                    entry.setData(row)
                    // The sequential index 0, 1, 2… becomes the final tie-breaker in
                    // DateComparator, so rows that are otherwise equal keep their server order.
                    entry.itemCount = index++
                    entry.paymentLabel = statement.statementDivision
                    entry.selectedMonthKey = _searchData?.cardData?.cardId
                    entry.minimumDueText = formatAmount(statement, row)
                    // getHoldAmount is evaluated once for the title and again for the amount. Both
                    // slots are used only when both are non-null.
                    val titleResId = getHoldAmount(statement, row)[0]
                    if (titleResId != null) {
                        val amountText = getHoldAmount(statement, row)[1]
                        if (amountText != null) {
                            entry.pointsValue = titleResId as Int
                            entry.previousBalanceText = amountText as String
                        }
                    }
                    val cardLabel = resolveCardLabel(statement, row)
                    if (cardLabel != null) {
                        entry.cashAdvanceText = cardLabel
                    }
                    _statementItems.add(entry)
                }
            }
        }
    }

    /**
     * Resets the per-load objects. setValue on _activeFilters must run on the main thread, so
     * loadStatement has to be called from the main thread.
     */
    private fun clearState() {
        _cardFilters.clear()
        _activeFilters.value = null
        _activeFilterState = null
        _activeSummaryState = null
        _analyticsState = null
        _displayThresholdGraph = null
    }

    /**
     * A missing flag or a missing visibility object means visible. Otherwise the panel is visible
     * only when the flag is exactly "1".
     */
    private fun isAvailableAmountPanelVisible(): Boolean {
        val flag = _searchData?.additionalInformationPanelVisibility?.utilizableLimitVisibilityFlag
        if (flag != null) {
            return flag == "1"
        }
        return true
    }

    private fun sortByAmount(list: List<StatementMonthlyState>?, isReverse: Boolean): List<StatementMonthlyState> {
        return sortItems(list, AmountComparator(isReverse))
    }

    private fun isBankInfoPanelVisible(): Boolean {
        val flag = _searchData?.additionalInformationPanelVisibility?.accountVisibilityFlag
        if (flag != null) {
            return flag == "1"
        }
        return true
    }

    /**
     * Appends one label per used card whose division is OWN, FAMILY or ETC, keeping the card list
     * order. Cards with other divisions get no label.
     */
    private fun composeCardFilters() {
        val cards = _monthlyData?.monthlyUsedCardList
        if (cards != null) {
            for (card in cards) {
                when (card.cardDivision) {
                    CardUserType.OWN.code -> _cardFilters.add(fallbackCardLabel(card))
                    CardUserType.FAMILY.code -> _cardFilters.add(mainCardLabel(card))
                    CardUserType.ETC.code -> _cardFilters.add(resolveMonthlyTitle(card))
                }
            }
        }
    }

    private fun isPointPanelVisible(): Boolean {
        val flag = _searchData?.additionalInformationPanelVisibility?.pointVisibilityFlag
        if (flag != null) {
            return flag == "1"
        }
        return true
    }

    /**
     * Filter label for an ETC card, with an empty subtitle, starting out selected.
     */
    private fun resolveMonthlyTitle(data: StatementMonthlyUsedCardData): StatementLabelItem {
        val number = data.cardDigit
        val title = if (number != null) {
            ResourceHelper.formatString(this.context, R.string.statementFilterEtcCardName, number.length, number)
        } else null
        return StatementLabelItem(title, "", data.totalUsedAmount, data.cardDivision!!, true, data.index)
    }

    /**
     * Appends the graph after any point and bank items, so it appears last in the summary items.
     * It is skipped when the card is not active or the panel flag hides it.
     */
    private fun applyVisibilityRules() {
        if (isCardActive() && isAvailableAmountPanelVisible()) {
            val graph = _displayThresholdGraph
            if (graph != null) {
                _activeSummaryState?.items?.add(graph)
            }
        }
    }

    /**
     * Sorts again only when the stored sort title differs from the current preference. It sorts
     * the already filtered list in place and posts it again.
     */
    fun refreshSortIfNeeded() {
        val newSort = queryPreferredSort()
        val state = _activeFilterState
        if (state != null && state.sortTypeName != ResourceHelper.getStringById(this.context, newSort.titleResId)) {
            state.setStatementDetailList(buildFilterState(state.statementDetailList, newSort))
            _filterState.postValue(state)
        }
    }

    /**
     * Builds bank details from the current month, or returns null before the first load with data.
     * The payment date is parsed from year, month and day.
     */
    fun bankInfo(): BankInfo? {
        val data = this._monthlyData
        if (data != null) {
            return BankInfo(
                data.bankName,
                DateTimeUtils.parseYearMonthDay(data.paymentYearMonthDay),
                data.bankBranchName,
                data.accountNo,
                data.accountSetting,
                isExpired()
            )
        }
        return null
    }

    val selectedMonth: DateTime?
        get() = _selectedMonthDate

    fun previewBanner(): LiveData<StatementBannerState> = _previewBanner

    fun activeFilters(): LiveData<ArrayList<StatementLabelItem>> = _activeFilters

    fun activeFilterState(): MonthlyDetailListModel? = _activeFilterState

    fun getPersonalState(): StatementPaymentServiceIndividualData? = _monthlyData?.paymentServiceIndividual

    /**
     * Re-evaluates eligibility against the repository's current check count and then republishes
     * the summary, for example after rows have been checked elsewhere.
     */
    fun refreshSummaryState() {
        evaluateSaveEligibility()
        _summaryState.postValue(_activeSummaryState)
    }

    fun analyticsState(): StatementDetails? = _analyticsState

    fun paymentServiceModal(): StatementPaymentServiceModalData? = _activeSummaryState?.serviceModal

    fun routeResetEvent(): LiveData<Resource<Boolean>> = _routeResetEvent

    /**
     * Builds the labels once per load and posts copies, so the user's selection changes do not
     * reach _cardFilters until applyCardFilters is called.
     */
    fun dispatchFilterUpdate() {
        if (_cardFilters.isEmpty()) {
            composeCardFilters()
        }
        val items = ArrayList(_cardFilters.map { it.copy() })
        _activeFilters.postValue(items)
    }

    fun filterState(): LiveData<MonthlyDetailListModel?> = _filterState

    fun summaryState(): LiveData<StatementDetailState?> = _summaryState

    fun pageReady(): Boolean = _isPageReady

    fun filterLoading(): LiveData<Boolean> = _filterLoading

    fun loading(): LiveData<Boolean> = _loading

    override fun onCleared() {
        super.onCleared()
        viewModelScope.coroutineContext.cancel()
    }

    fun saveCompleted(): LiveData<Resource<Boolean>> = _saveCompleted

    /**
     * Mutates the dialog copies in place and posts the same list again. Because postValue is
     * asynchronous, value can be read back before the post has arrived.
     */
    fun setAllSelected(selected: Boolean) {
        val items = _activeFilters.value
        if (items != null) {
            for (item in items) {
                item.isSelected = selected
            }
            _activeFilters.postValue(items)
        }
    }

    /**
     * Stores the index only while a shown list exists. It does not check the index against the
     * list size.
     */
    fun setSelectedIndex(index: Int) {
        val state = _activeFilterState
        if (state != null && state.statementDetailList != null) {
            _activeFilterState?.selectedIndex = index
        }
    }

    /**
     * Adopts the dialog list itself as the active filters (it is the same instance, not a copy),
     * filters the full row list again and sorts it with the stored preference. If there is no
     * dialog list, the previous filters are used.
     */
    fun applyCardFilters() {
        val items = _activeFilters.value
        if (items != null) {
            _cardFilters = items
        }
        val state = _activeFilterState
        if (state != null) {
            state.setStatementDetailList(buildFilterState(parseFilterItems(_statementItems), queryPreferredSort()))
            _filterState.postValue(_activeFilterState)
        }
    }

    fun notifyRouteReset() {
        _routeResetEvent.postValue(Resource(true))
    }

    /**
     * Saves the whole selected month as one status with the single item "all". Success posts true,
     * and an error posts false and forwards the error code. Any other result type posts nothing.
     */
    fun saveStatementStatus() {
        if (_selectedMonthDate != null) {
            viewModelScope.launch {
                val result = statementRepository.setStatementStatus(
                    SaveStatus.SAVED.code,
                    _selectedMonthDate?.toYearMonthString(),
                    listOf("all")
                )
                if (result is ResultData.Success) {
                    _saveCompleted.postValue(Resource(true))
                } else if (result is ResultData.Error) {
                    _saveCompleted.postValue(Resource(false))
                    setErrorCode(result.error)
                }
            }
        } else {
            _saveCompleted.postValue(Resource(false))
        }
    }

    /**
     * Acts only when the card filter is enabled and the dialog list exists. It selects every label
     * and applies them at once, which restores the full month list.
     */
    fun selectAllCardFilters() {
        val state = _activeFilterState
        if (state != null && state.isCardFilterEnabled && _activeFilters.value != null) {
            setAllSelected(true)
            applyCardFilters()
        }
    }

    /**
     * Flips one label in the dialog list. The position must be within the list, or the index
     * lookup throws.
     */
    fun toggleCardFilter(position: Int) {
        val items = _activeFilters.value
        if (items != null) {
            val item = items[position]
            item.isSelected = !item.isSelected
            _activeFilters.postValue(items)
        }
    }

    fun setPageReady(value: Boolean) {
        _isPageReady = value
    }

    fun setFilterLoading(value: Boolean) {
        _filterLoading.postValue(value)
    }

    fun setLoading(value: Boolean) {
        _loading.postValue(value)
    }

    /**
     * Must run on the main thread because clearState calls setValue. Each call fully replaces the
     * previous month's state.
     */
    fun loadStatement(
        selectedMonthDateTime: DateTime?,
        searchData: StatementSearchData?,
        statementData: StatementData?,
        detailBannerData: StatementBannerData?,
        comparisonData: UtilizableLimitData?,
        isCountryFamily: Boolean
    ) {
        clearState()
        _isPageReady = true
        _selectedMonthDate = selectedMonthDateTime
        _searchData = searchData
        _monthlyData = statementData
        _bannerData = detailBannerData
        _comparisonData = comparisonData
        _familyMode = isCountryFamily
        // The graph is computed before the summary because buildSummaryState appends it. The
        // banner comes after the summary because it reads the size of the filtered list.
        applyThresholdColor()
        buildSummaryState()
        refreshPreviewBanner()
        applyFinalState()
    }

    /**
     * Family rows are compared by usage amount, others by payment amount. Null amounts go after
     * present ones. The base comparison puts the larger amount first before direction is applied.
     */
    class AmountComparator(isReverse: Boolean) : SortOrderComparator<StatementMonthlyState>(isReverse) {
        /**
         * Each row's amount is taken from closingDateText for family rows and from revolvingText
         * for all others, judged by the paymentLabel that rebuildMonthlyItems copied from the
         * statement division.
         */
        override fun compare(model1: StatementMonthlyState, model2: StatementMonthlyState): Int {
            val status1 = model1.paymentLabel
            val status2 = model2.paymentLabel
            val family = FixedStatus.FAMILY
            val amount1 = parseIntOrNull(if (status1 == family.code) model1.closingDateText else model1.revolvingText)
            val amount2 = parseIntOrNull(if (status2 == family.code) model2.closingDateText else model2.revolvingText)
            return if (amount1 == null && amount2 == null) neutralValue
            else if (amount1 == null) ascendingSign
            else if (amount2 == null) descendingSign
            else amount2.compareTo(amount1) * direction
        }
    }

    /**
     * Compares dueDateText in natural String order. If either value is null the rows count as
     * equal, and the stable sort then keeps their previous order.
     */
    class MerchantNameComparator : Comparator<StatementMonthlyState> {
        override fun compare(model1: StatementMonthlyState, model2: StatementMonthlyState): Int {
            if (model1.dueDateText != null && model2.dueDateText != null) {
                return model1.dueDateText!!.compareTo(model2.dueDateText!!)
            }
            return 0
        }
    }

    class DateComparator(isAscending: Boolean) : SortOrderComparator<StatementMonthlyState>(isAscending) {
        /**
         * Orders by dueDateRaw first, then by billingMonth parsed as an integer, then by the
         * original row index. Each later key is used only when the earlier ones are missing or
         * equal.
         */
        override fun compare(model1: StatementMonthlyState, model2: StatementMonthlyState): Int {
            val date1 = model1.dueDateRaw
            val date2 = model2.dueDateRaw
            if (date1 != null && date2 != null) {
                val result = date1.compareTo(date2)
                if (result > neutralValue) {
                    return direction
                }
                if (result < neutralValue) {
                    return reverseDirection
                }
            }
            if (model1.billingMonth != null && model2.billingMonth != null) {
                // Integer.valueOf throws NumberFormatException when billingMonth is not a decimal
                // integer.
                val statementNo1: Int = Integer.valueOf(model1.billingMonth!!)
                val statementNo2: Int = Integer.valueOf(model2.billingMonth!!)
                if (statementNo1 > statementNo2) {
                    return ascendingSign
                }
                if (statementNo1 < statementNo2) {
                    return descendingSign
                }
            }
            if (model1.itemCount > model2.itemCount) {
                return ascendingSign
            }
            if (model1.itemCount < model2.itemCount) {
                return descendingSign
            }
            return neutralValue
        }
    }

    companion object {
        /**
         * Tag used by the debug log in applyFinalState.
         */
        private val TAG = StatementPageViewModel::class.java.simpleName
    }
}
