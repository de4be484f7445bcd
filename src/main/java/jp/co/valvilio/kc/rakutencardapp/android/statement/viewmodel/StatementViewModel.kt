/*
 * Loads card statement data month by month through StatementRepository and publishes it to the
 * statement screen as LiveData. A record-date search first builds the list of selectable months;
 * after that, each month's statement search, banner and utilizable-limit request run as separate
 * coroutines on the IO dispatcher. Their results are cached in three per-month maps.
 * emitMonthResult posts the combined state once the search data and banner for a month and the
 * utilizable-limit result have all arrived, or at once on an error. MonthlyStatementList holds the
 * month list, selected index, first month and latest month, which the loaders and the UI calls all
 * read and change.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import card.api.HomeRepository
import model.cell.CardType
import app.datetime.DateTime
import app.datetime.DateTimeUtils
import errors.ErrorMessage
import errors.ResultCodeSet
import app.home.HomeSection
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.banner.StatementBannerData
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.StatementSearchData
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.individual.StatementPaymentServiceIndividualData
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.paymentservice.StatementPaymentServiceModalData
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.statementdata.StatementData
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.utilizablelimit.UtilizableLimitData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.quickaccess.LoadState
import app.statement.model.MonthlyDetailListModel
import model.MonthlyStatementList
import app.statement.model.StatementDetails
import model.StatementLoadResult
import app.prefs.AppPreferences
import app.statement2.StatementRepository
import app.resultdialog.DialogState
import app.screen.Resource
import statement2.StatementEntryType
import statement2.StatementResultType
import statement2.StatementSortType
import statement2.StatementTracker
import app.util.Logger
import java.util.Collections

/**
 * Receives repositories, preferences, tracking, error-code sets and the IO dispatcher from
 * outside; the error list and the common repository are also passed to BaseViewModel.
 */
class StatementViewModel(
    private val statementRepository: StatementRepository,
    commonRepository: HomeRepository,
    private val sharedPreferenceHelper: AppPreferences,
    private val statementTrackingService: StatementTracker,
    private val commonDialogResultCode: MutableList<ErrorMessage>,
    private val resultCodeSet: ResultCodeSet,
    private val dispatcherIO: CoroutineDispatcher,
    application: RakutenCardApplication
) : BaseViewModel(
    application = application,
    commonDialogResultCode = commonDialogResultCode,
    commonRepository = commonRepository
) {

    companion object {
        private val TAG = StatementViewModel::class.java.simpleName
    }

    /**
     * Mutable holder that every loader writes, and the same instance is posted each time;
     * observers see its contents, not a copy made here.
     */
    private val monthlyStatements = MonthlyStatementList()

    /**
     * Server flags count as on only when equal to this string; any other value or null counts as
     * off.
     */
    private val enabledFlag = "1"
    /**
     * Set only by loadUtilizableLimit and reset by clearCache, so no month result is published
     * until the limit request has finished after each reload.
     */
    private var isSearchLoaded = false

    private val _statementResult = MutableLiveData<StatementLoadResult>()
    val statementResult: LiveData<StatementLoadResult>
        get() = _statementResult

    /**
     * Starts true so the screen shows loading before the first load posts anything.
     */
    private val _loading = MutableLiveData(true)
    val loading: LiveData<Boolean>
        get() = _loading

    private val _viewState = MutableLiveData<Resource<LoadState>>()
    val viewState: LiveData<Resource<LoadState>>
        get() = _viewState

    /**
     * Carries a one-shot request to scroll, posted only when the selected month index really
     * changes.
     */
    private var _scrollEvent = MutableLiveData<Resource<Boolean>>()
    val scrollEvent: LiveData<Resource<Boolean>>
        get() = _scrollEvent

    private var isAccountPanelVisible = false
    private var isPointPanelVisible = false
    /**
     * Derived from the latest search response in updatePanelVisibility and read by the UI.
     */
    var isUtilizableLimitPanelVisible = false

    /**
     * Null until loadUtilizableLimit finishes, and also null when that request failed.
     */
    var utilizableLimit: UtilizableLimitData? = null

    // The loads write these from the IO dispatcher's threads at once
    private var searchDataByMonth = Collections.synchronizedMap(hashMapOf<String?, StatementSearchData?>())
    /**
     * Keyed by the statement's own year-month string, while lookups use
     * DateTime.yearMonthString(), so the two formats must match for hits.
     */
    private var statementByMonth = Collections.synchronizedMap(hashMapOf<String?, StatementData?>())
    /**
     * An entry with a null value means the banner request failed; its presence alone lets
     * emitMonthResult go ahead.
     */
    private var bannerByMonth = Collections.synchronizedMap(hashMapOf<String?, StatementBannerData?>())

    var isDataLoaded = false

    var monthlyDetailListModel: MonthlyDetailListModel? = null

    var paymentServiceIndividual: StatementPaymentServiceIndividualData? = null

    var statementDetails: StatementDetails? = null

    /**
     * Reset to 0 by reloadStatements unless the reload comes from choosing a new card.
     */
    var selectedCardIndex: Int = 0

    var paymentServiceModal: StatementPaymentServiceModalData? = null

    /**
     * Seeded from the stored preference so the last sort order survives a restart.
     */
    private var _sortType = MutableLiveData<StatementSortType>().apply {
        value = sharedPreferenceHelper.statementSortType
    }

    val sortTypeState: LiveData<StatementSortType>
        get() = _sortType

    private val _monthlyStatements = MutableLiveData<MonthlyStatementList>()

    val monthlyStatementsLiveData: LiveData<MonthlyStatementList>
        get() = _monthlyStatements

    val searchKeywordState = MutableLiveData<String>()

    /**
     * Fed by both the month list and the search keyword; see the init block.
     */
    val combinedStatementState = MediatorLiveData<Pair<String?, MonthlyStatementList?>>()

    // Months from the oldest to the latest statement; non-family cards also get the month after the latest one
    private fun buildMonthList(data: StatementSearchData): List<DateTime> {
        // DateTime.addMonths changes the object in place, so each entry is a copy and the loop
        // cursor starts as a copy of oldest. For example, oldest 202401 and latest 202403 give
        // 202401, 202402 and 202403, then 202404 when the card is not a family card.
        val list: MutableList<DateTime> = mutableListOf()
        val oldest = DateTimeUtils.parseDateTimeOrNull(
            DateTimeUtils.DateFormatPattern.YYYYMM,
            data.oldestDate
        )
        val latest = DateTimeUtils.parseDateTimeOrNull(
            DateTimeUtils.DateFormatPattern.YYYYMM,
            data.latestDate
        )

        // Stored even when parsing fails, so clampToLatest sees a null latest month and then lets
        // every month through.
        monthlyStatements.latestMonth = latest

        if (latest != null && oldest != null) {
            var month = oldest.copy()

            while (month <= latest) {
                list.add(month.copy())
                month.addMonths(1)
            }

            if (list.isNotEmpty() && data.cardData?.familyCardFlag != enabledFlag) {
                val nextMonth = latest.copy()
                nextMonth.addMonths(1)
                list.add(nextMonth)
            }
        }

        return list
    }

    /**
     * Network errors are told apart by code; the error itself is attached to the returned type so
     * the result observer can show it.
     */
    private fun toResultType(error: ErrorMessage): StatementResultType {
        val resultType = if (error.code == resultCodeSet.networkErrorCode) StatementResultType.ERROR_BY_NETWORK
        else StatementResultType.ERROR_BY_OTHER
        resultType.errorMessage = error
        return resultType
    }

    /**
     * The wanted month is the given one, or the first statement month if none is given. When
     * neither is in the list the old index is kept, then capped at the last index; an empty list
     * caps it at -1.
     */
    private fun updateMonthList(selectedMonth: DateTime?, data: StatementSearchData) {
        val list = buildMonthList(data)
        monthlyStatements.months = list
        val preferred = selectedMonth ?: monthlyStatements.firstMonth
        for (index in list.indices) {
            if (list[index] == preferred) {
                monthlyStatements.selectedIndex = index
            }
        }

        if (monthlyStatements.selectedIndex > list.lastIndex) {
            monthlyStatements.selectedIndex = list.lastIndex
        }
    }

    /**
     * Only the non-family extra month lies past the latest month. For example, with latest 202405,
     * a request for 202406 is sent as 202405.
     */
    private fun clampToLatest(month: DateTime?): DateTime? {
        return if (month == null || monthlyStatements.latestMonth == null) month
        else if (DateTimeUtils.compareMonth(month, monthlyStatements.latestMonth!!) > 0) monthlyStatements.latestMonth
        else month
    }

    /**
     * A null month falls back to the first statement month, and nothing is cached when no key
     * results. The screen is tracked only when the top appeal carries both page name and site
     * section.
     */
    private fun cacheBanner(month: DateTime?, data: StatementBannerData?) {
        val keyByMonth = (month ?: monthlyStatements.firstMonth)?.yearMonthString()
        if (!keyByMonth.isNullOrEmpty()) {
            bannerByMonth[keyByMonth] = data
            data?.appealStatementTop?.let {
                if (it.ratPageName != null && it.ratSiteSection != null) {
                    statementTrackingService.trackScreen(it.ratPageName!!, it.ratSiteSection!!)
                }
            }
        }
    }

    private fun emitScrollEvent() {
        _scrollEvent.postValue(Resource(true))
    }

    /**
     * Called at the end of each of the three loads; whichever of them finishes last for that month
     * passes the check and publishes. An error result always publishes, even if the other loads
     * have not finished.
     */
    private fun emitMonthResult(month: DateTime? = null, resultType: StatementResultType = StatementResultType.SUCCESSFUL) {
        val target = month ?: monthlyStatements.firstMonth
        val keyByMonth = target?.yearMonthString()
        val hasSearchData = searchDataByMonth.containsKey(keyByMonth)
        val hasBanner = bannerByMonth.containsKey(keyByMonth)
        val isError = resultType != StatementResultType.SUCCESSFUL
        if ((isSearchLoaded && hasSearchData && hasBanner) || isError) {
            Logger.logDebugWithTag(TAG, "for $keyByMonth isError $isError")
            _monthlyStatements.postValue(monthlyStatements)
            _loading.postValue(false)
            _viewState.postValue(Resource(if (isError) LoadState.ERROR else LoadState.LOADED))

            _statementResult.postValue(
                StatementLoadResult(
                    target,
                    resultType
                )
            )
        }
    }

    /**
     * With no panel-visibility object in the response, all three panels are hidden.
     */
    private fun updatePanelVisibility(data: StatementSearchData) {
        isAccountPanelVisible = data.additionalInformationPanelVisibility?.accountVisibilityFlag == enabledFlag
        isPointPanelVisible = data.additionalInformationPanelVisibility?.pointVisibilityFlag == enabledFlag
        isUtilizableLimitPanelVisible =
            data.additionalInformationPanelVisibility?.utilizableLimitVisibilityFlag == enabledFlag
    }

    /**
     * The first month is taken from the first statement that has a year-month, and only while it
     * is still unset, so it keeps the month the screen first opened on until something else sets
     * it. Every month in the response points to the same search-data object.
     */
    private fun cacheStatementData(data: StatementSearchData) {
        data.statementDataList?.let {
            for (statement in it) {
                statement.statementYearMonth?.let { ym ->
                    if (monthlyStatements.firstMonth == null) {
                        monthlyStatements.firstMonth = DateTimeUtils.parseDateTimeOrNull(
                            DateTimeUtils.DateFormatPattern.YYYYMM,
                            ym
                        )
                    }

                    statementByMonth[ym] = statement
                    searchDataByMonth[ym] = data
                }
            }
        }
    }

    /**
     * The order matters: caching sets the first month that updateMonthList falls back on, and the
     * list must be built before emitMonthResult posts it.
     */
    private fun handleStatementResult(month: DateTime? = null, data: ResultData<*>) {
        if (data is ResultData.Success<*>) {
            loadTopBanner(HomeSection.STATEMENT)
            val searchData = data.data as StatementSearchData

            Logger.logDebugWithTag(
                TAG,
                "requestStatement Data: $searchData"
            )
            cacheStatementData(searchData)
            updateMonthList(month, searchData)
            updatePanelVisibility(searchData)
            emitMonthResult(month)
        } else if (data is ResultData.Error<*>) {
            Logger.logDebugWithTag(
                TAG,
                "requestStatement Error: ${data.error}"
            )
            // A null entry marks the month as requested but failed: hasMonthData reports false for
            // it, while emitMonthResult still finds the key.
            if (month != null) {
                searchDataByMonth[month.yearMonthString()] = null
            }
            setErrorCode(data.error)
            _viewState.postValue(Resource(LoadState.ERROR))
        }
    }

    /**
     * Failure still caches a null banner so the month's result is not held back waiting for it.
     */
    private fun loadBanner(month: DateTime? = null) {
        viewModelScope.launch(dispatcherIO) {
            val data = statementRepository.fetchStatementBanner()
            if (data is ResultData.Success<*>) {
                Logger.logDebugWithTag(
                    TAG,
                    "successfully: ${data.data}"
                )
                cacheBanner(month, data.data as StatementBannerData)
            } else if (data is ResultData.Error<*>) {
                Logger.logDebugWithTag(TAG, "failed: ${data.error}")
                cacheBanner(month, null)
            }

            emitMonthResult(month)
        }
    }

    private fun loadUtilizableLimit() {
        viewModelScope.launch(dispatcherIO) {
            val data = statementRepository.fetchUtilizableLimit()
            // Any result other than success or error is also treated as no limit.
            val limit: UtilizableLimitData? = when (data) {
                is ResultData.Success<*> -> {
                    Logger.logDebugWithTag(
                        TAG,
                        "successfully: ${data.data}"
                    )
                    data.data as UtilizableLimitData
                }

                is ResultData.Error<*> -> {
                    Logger.logDebugWithTag(
                        TAG,
                        "failed: ${data.error}"
                    )
                    null
                }
                else -> null
            }

            utilizableLimit = limit
            isSearchLoaded = true
            isDataLoaded = true
            // Publishes for the month currently selected, because this load has no month of its
            // own.
            emitMonthResult(getMonthAt(monthlyStatements.selectedIndex))
        }
    }

    private fun loadStatement(month: DateTime?) {
        viewModelScope.launch(dispatcherIO) {
            // The request uses the clamped month, but the result is handled with the month that
            // was asked for, so the selection stays on that month. If no key can be built, nothing
            // is requested.
            clampToLatest(month)?.yearMonthString()?.let { keyMonth ->
                val monthList = listOf(keyMonth)
                val data =
                    statementRepository.searchStatement(
                        StatementEntryType.MONTH.code,
                        monthList
                    )
                handleStatementResult(month, data)
            }
        }
    }

    /**
     * Searches by record date with no month, so the response decides the month list and the first
     * month. The banner is then loaded for that first month, and only after a successful search.
     */
    fun loadRecordDate() {
        viewModelScope.launch(dispatcherIO) {
            val data = statementRepository.searchStatement(StatementEntryType.RECORD_DATE.code, null)
            handleStatementResult(null, data)

            if (data is ResultData.Success<*>) {
                loadBanner()
                // A stored value of "1" is changed to "0" once a search succeeds; any other value
                // is left as it is.
                if (sharedPreferenceHelper.latestCardInfoAcquisitionFlag == "1")
                    sharedPreferenceHelper.latestCardInfoAcquisitionFlag = "0"
            }
        }
    }

    /**
     * The month list and selected index are kept; only the per-month caches, the limit and the
     * loaded flag are reset.
     */
    private fun clearCache() {
        bannerByMonth.clear()
        searchDataByMonth.clear()
        statementByMonth.clear()
        utilizableLimit = null

        isSearchLoaded = false
    }

    /**
     * A null month gives a null key, which the maps accept; it finds nothing unless something was
     * stored under null.
     */
    fun getSearchData(month: DateTime?): StatementSearchData? {
        return searchDataByMonth[month?.yearMonthString()]
    }

    fun getStatementData(month: DateTime?): StatementData? {
        return statementByMonth[month?.yearMonthString()]
    }

    /**
     * Setting the same index again does nothing and sends no scroll event.
     */
    fun setMonthIndex(index: Int) {
        if (monthlyStatements.selectedIndex != index) {
            monthlyStatements.selectedIndex = index
            emitScrollEvent()
        }
    }

    var selectedCard: CardData? = null

    var selectedMonth: DateTime? = null

    var isSaveEnabled = false

    private var scrollPosition = 0

    fun saveScrollPosition(position: Int) {
        scrollPosition = position
    }

    fun getSavedScrollPosition(): Int = scrollPosition

    // The month the tab opens on becomes the selected one again
    fun resetSelection() {
        // -1 when there is no month list or the first month is not in it.
        monthlyStatements.selectedIndex = monthlyStatements.months?.indexOf(monthlyStatements.firstMonth) ?: -1
    }

    /**
     * Months outside the list are ignored. A statement search runs only when the month has no
     * cached statement, but the banner is requested again on every change.
     */
    fun onMonthChanged(month: DateTime?) {
        if (monthlyStatements.months?.contains(month) == true) {
            if (statementByMonth[month?.yearMonthString()] == null) {
                loadStatement(month)
            }

            loadBanner(month)
        }
    }

    /**
     * Null both when there is no month list and when the index is out of range, -1 included.
     */
    fun getMonthAt(index: Int): DateTime? {
        return monthlyStatements.months?.let { if (index in it.indices) it[index] else null }
    }

    /**
     * A month counts as loaded only with real search data and a banner entry, even a null one.
     */
    fun hasMonthData(month: DateTime?): Boolean {
        val key = month?.yearMonthString()
        return searchDataByMonth[key] != null &&
                bannerByMonth.containsKey(key)
    }

    fun isLastMonth(month: DateTime?): Boolean {
        return monthlyStatements.months?.let { it.indexOf(month) == it.lastIndex } ?: false
    }

    fun isSelectedMonth(month: DateTime?): Boolean {
        return monthlyStatements.months?.let { it.indexOf(month) == monthlyStatements.selectedIndex }
            ?: false
    }

    // True when no previous version is stored or the major version has gone up since it
    fun isPreviousMajorVersionOld(): Boolean {
        val previousVersion = sharedPreferenceHelper.previousAppVersion
        if(previousVersion.isNotEmpty()) {
            // The current major is the first dot-separated part of the fixed version string, the
            // same string saveAppVersion stores.
            val currentVersionSplit = "7.3.0".split(".").first()
            val previousVersionSplit = previousVersion.split(".").first()
            val isNewMajor = currentVersionSplit.toInt() - previousVersionSplit.toInt() < 1
            return !isNewMajor
        }
        return true
    }

    override fun onCleared() {
        super.onCleared()
        // Stops any loads still running so they do not write to the caches or post after the
        // ViewModel is gone.
        viewModelScope.coroutineContext.cancel()
    }

    /**
     * Only dialog states that carry a result code lead to an error result; it is posted for the
     * selected month, so the screen leaves its loading state.
     */
    fun handleDialogState(state: DialogState) {
        val error: ErrorMessage? = when (state) {
            is DialogState.DialogStateBanner -> state.resultCode
            is DialogState.DialogStateDialog -> state.dialogResource.resultCode
            is DialogState.DialogStateSpecial -> state.resultCode
            else -> null
        }

        error?.let {
            val resultType = toResultType(it)
            emitMonthResult(
                getMonthAt(monthlyStatements.selectedIndex),
                resultType
            )
        }
    }

    fun reloadStatements(isNewCardSelect: Boolean = false) {
        Logger.logDebugWithTag(
            TAG,
            monthlyStatements.selectedIndex.toString()
        )
        if (!isNewCardSelect) {
            selectedCardIndex = 0
        }
        monthlyStatements.months?.let {
            // Set at once, on the main thread: a posted true is lost when the loads post false first.
            _loading.value = true
            _viewState.postValue(Resource(LoadState.LOADING))

            clearCache()

            // The month, limit and banner loads run in parallel; emitMonthResult waits for all
            // three to arrive.
            if (monthlyStatements.selectedIndex in it.indices) {
                val month = it[monthlyStatements.selectedIndex]
                loadStatement(month)
                loadUtilizableLimit()
                loadBanner(month)
            } else {
                // The months are there but none is chosen yet (the first load is still setting
                // them): the cache was just cleared, so the list is loaded again whole.
                reloadAll()
            }
        } ?: run {
            // With no month list yet, a reload does the first load instead.
            loadIfEmpty()
        }
    }

    /**
     * Does nothing once a month list exists, so calling it again on return to the screen does not
     * fetch again.
     */
    fun loadIfEmpty() {
        if (monthlyStatements.months.isNullOrEmpty()) {
            _loading.postValue(true)
            _viewState.postValue(Resource(LoadState.LOADING))


            clearCache()

            loadRecordDate()
            loadUtilizableLimit()
        }
    }

    /**
     * Unlike loadIfEmpty, this reloads even when the months are already known.
     */
    fun reloadAll() {
        _loading.postValue(true)
        _viewState.postValue(Resource(LoadState.LOADING))

        clearCache()

        loadRecordDate()
        loadUtilizableLimit()
    }

    fun markStatementScreenExperience() {
        sharedPreferenceHelper.setStatementScreenExperience(true)
    }

    fun getBanner(month: DateTime?): StatementBannerData? {
        val monthKey = month?.yearMonthString()
        val banner = bannerByMonth[monthKey]
        return banner
    }
    /**
     * The preference is written first, so a new ViewModel reads the same order the observers
     * receive.
     */
    fun setStatementSortType(sortType: StatementSortType) {
        sharedPreferenceHelper.statementSortType = sortType
        _sortType.postValue(sortType)
    }
    /**
     * The mediator pairs the keyword with the month list whichever changes; before any keyword is
     * set, a month-list update pairs it with an empty string.
     */
    init {
        combinedStatementState.addSource(_monthlyStatements) {
            combinedStatementState.value = Pair(searchKeywordState.value ?: "", it)
        }
        combinedStatementState.addSource(searchKeywordState) {
            combinedStatementState.value = Pair(it, _monthlyStatements.value)
        }
    }

    /**
     * True only for a non-null card whose id differs from the current one; with no current card,
     * any card with a non-null id counts as changed.
     */
    fun isCardChanged(cardData: CardData?): Boolean {
        return cardData?.cardId != selectedCard?.cardId && cardData != null
    }

    fun saveAppVersion(){
        sharedPreferenceHelper.previousAppVersion = "7.3.0"
    }

    /**
     * Null when no month is selected or the index is out of range.
     */
    fun currentMonthKey(): String? {
        return getMonthAt(monthlyStatements.selectedIndex)?.yearMonthString()
    }

    /**
     * Family cards get no month after the latest, so moving from a non-family card to a family
     * card while on that extra last month steps back one. For example, with months 202401 to
     * 202404 and index 3 selected, the index becomes 2.
     */
    fun onCardSelected(cardData: CardData) {
        if (monthlyStatements.selectedIndex == -1) {
            return
        }
        val isSwitchToChange = selectedCard?.cardType == CardType.FAMILY.code
        val months = monthlyStatements.months
        if (months != null &&
            !isSwitchToChange &&
            cardData.cardType == CardType.FAMILY.code &&
            monthlyStatements.selectedIndex == months.lastIndex
        ) {
            monthlyStatements.selectedIndex = months.lastIndex - 1
        }
    }
}
