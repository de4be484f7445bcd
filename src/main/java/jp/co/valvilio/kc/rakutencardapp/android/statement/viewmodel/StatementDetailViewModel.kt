/*
 * Drives a statement detail screen. A caller passes in a monthly list model with a selected index
 * through setMonthlyData, and updateDisplay takes that entry, fills the per-field LiveData, builds
 * an ordered list of info rows and posts it inside a shared NavigationState along with
 * previous/next flags. showNextMonth and showPreviousMonth move the stored selectedIndex, then
 * rebuild both the display and the filtered payment-service list, which also depends on data given
 * through setPaymentServiceData. submitApproval and saveMemo send the current statement to the
 * repository on dispatcherIO and report the outcome as Resource<Boolean>, passing errors on to
 * setErrorCode.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel

import app.statement.adapter.StatementInfoAdapter.ItemType
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.datetime.DateTimeUtils
import state.StatementInfoState as NavigationState
import app.statement.model.StatementInfo as StatementInfoItem
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.individual.StatementPaymentServiceIndividualData
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.paymentservice.StatementPaymentServiceDetailData
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.statementdata.StatementMonthlyNodeData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import app.statement.model.MonthlyDetailListModel
import app.statement.model.StatementMonthlyState
import app.statement2.StatementRepository
import app.screen.Resource
import app.statement.StatementDetailCheckedItem
import statement2.ApprovalStatus
import statement2.FixedStatus
import statement2.RepaymentType
import statement2.SaveAction
import statement2.SaveStatus
import app.util.Hasher
import app.util.ResourceHelper
import app.util.TextFormatter
import app.util.UrlBuilder

/**
 * Background repository work runs on the injected dispatcherIO. commonDialogResultCode is only
 * forwarded to BaseViewModel.
 */
class StatementDetailViewModel(
    private val statementRepository: StatementRepository,
    private val dispatcherIO: CoroutineDispatcher,
    private val commonDialogResultCode: List<Int>,
    application: RakutenCardApplication
) : BaseViewModel(application = application, commonDialogResultCodes = commonDialogResultCode) {

    /**
     * Entry currently shown. updateDisplay sets it, and payment-service filtering, approval, memo
     * saving and URL building all read it. It keeps its last value when a later list is empty or
     * the index is null.
     */
    private var selectedStatement: StatementMonthlyState? = null
    /**
     * Holds the month list and selectedIndex. The navigation methods change selectedIndex on this
     * object in place.
     */
    private var monthlyData: MonthlyDetailListModel? = null
    private var paymentServiceData: StatementPaymentServiceIndividualData? = null
    /**
     * One instance is reused across updates. Its items and flags are overwritten, and the same
     * object is posted again each time, so observers always receive the same reference.
     */
    private var navigationState: NavigationState = NavigationState()
    private val _infoItems = MutableLiveData<NavigationState>()
    val infoItems: LiveData<NavigationState>
        get() = _infoItems
    private val _paymentServices = MutableLiveData<List<StatementPaymentServiceDetailData>>()
    val paymentServices: LiveData<List<StatementPaymentServiceDetailData>>
        get() = _paymentServices
    private val _saveResult = MutableLiveData<Resource<Boolean>>()
    val saveResult: LiveData<Resource<Boolean>>
        get() = _saveResult
    private val _approvalResult = MutableLiveData<Resource<Boolean>>()
    val approvalResult: LiveData<Resource<Boolean>>
        get() = _approvalResult
    val paymentServiceName = MutableLiveData<String?>()
    val statementDate = MutableLiveData<String?>()
    val userName = MutableLiveData<String?>()
    val amountText = MutableLiveData<String?>()
    val remarks = MutableLiveData<String?>()
    val statementNumber = MutableLiveData<String?>()
    val paymentDate = MutableLiveData<String?>()
    /**
     * Starts false. Each updateDisplay posts a new value from isPaymentChangeable.
     */
    val isChangeable = MutableLiveData(false)
    val screenMessage = MutableLiveData<String?>()

    val statementItem: StatementMonthlyState?
        get() = selectedStatement

    // Stores a checked marker for the statement, keyed by a hash of its identifiers
    private fun sendStatement(statement: StatementMonthlyState) {
        // Runs on dispatcherIO. isDetailsExpanded is cleared before saving, so later calls for the
        // same object skip the save unless something sets the flag again.
        viewModelScope.launch(dispatcherIO) {
            val billingMonth = statement.billingMonth
            val isExpanded = statement.isDetailsExpanded
            if (billingMonth != null && isExpanded) {
                val key = statement.selectedMonthKey
                val paymentId = statement.statementId
                // When Hasher returns null, nothing is stored and the expanded flag stays set.
                val uid = computeSha256Key(key, billingMonth, paymentId)
                if (uid != null) {
                    statement.isDetailsExpanded = false
                    val checkedItem = StatementDetailCheckedItem(0, uid)
                    statementRepository.saveDetailItem(checkedItem)
                }
            }
        }
    }

    /**
     * Turns each node into a "name amount" line. For example, name A with amount 1,000 gives "A
     * 1,000". An entry with only an amount gives " 1,000" with a leading space, and an entry with
     * neither is dropped. Null or empty input gives an empty list.
     */
    private fun buildNodeTexts(list: List<StatementMonthlyNodeData>?): List<String> {
        if (list.isNullOrEmpty()) return emptyList()
        val result = mutableListOf<String>()
        for (entry in list) {
            val builder = StringBuilder()
            if (entry.userName.isNullOrEmpty().not()) {
                builder.append(entry.userName)
            }
            if (entry.usageAmount.isNullOrEmpty().not()) {
                builder.append(" ")
                builder.append(entry.usageAmount)
            }
            if (builder.isNotEmpty()) {
                result += builder.toString()
            }
        }
        return result
    }

    /**
     * The raw date is formatted with DateTimeUtils.formatYearMonthSlash for the value column.
     * updateDisplay feeds it from the amountText field.
     */
    private fun createFirstMonthInfo(date: String): StatementInfoItem {
        return StatementInfoItem(
            key = ItemType.NORMAL_INFO,
            title = ResourceHelper.getStringById(context, R.string.statementDetailFirstMonthTitle),
            value = DateTimeUtils.formatYearMonthSlash(date)
        )
    }

    /**
     * The title argument is the month from DateTimeUtils.normalizeMonth when the billing month parses,
     * otherwise the fallback prefix text.
     */
    private fun createNextMonthInfo(statement: StatementMonthlyState): StatementInfoItem {
        val monthNumber = getBillingMonthNumber(statement)
        val monthTitle: Any? =
            if (monthNumber != null) {
                DateTimeUtils.normalizeMonth(monthNumber, 1)
            } else {
                ResourceHelper.getStringById(context, R.string.statementDetailNextMonthTitlePrefix)
            }
        // value comes from interestText and subValue from feeText, each formatted as yen. subValue
        // stays null when feeText is null.
        return StatementInfoItem(
            key = ItemType.COMMON_AMOUNT_INFO,
            title = ResourceHelper.formatString(
                context,
                R.string.statementDetailNextMonthPaymentAmountTitleFormat,
                monthTitle
            ),
            value = TextFormatter.formatYen(statement.interestText),
            subValue = statement.feeText?.let { TextFormatter.formatYen(it) }
        )
    }

    /**
     * Only called when detailList is non-empty, yet the row can still carry no texts if every
     * entry lacks both name and amount.
     */
    private fun createNodeInfo(statement: StatementMonthlyState): StatementInfoItem {
        return StatementInfoItem(
            key = ItemType.NODE_INFO,
            nodeTexts = buildNodeTexts(statement.detailList)
        )
    }

    /**
     * The value is shown as raw text without yen formatting. updateDisplay feeds it from
     * cardLimitText.
     */
    private fun createPaymentMethodInfo(method: String?): StatementInfoItem {
        return StatementInfoItem(
            key = ItemType.NORMAL_INFO,
            title = ResourceHelper.getStringById(context, R.string.statementDetailPaymentMethodTitle),
            value = method
        )
    }

    private fun computeSha256Key(key: String?, billingMonth: String?, statementId: String?): String? {
        // Null parts become the text "null" through Kotlin string concatenation. For example, key
        // null, month 202405 and id X give "null202405X" before hashing, so missing values still
        // produce a hash.
        val input = key + billingMonth + statementId
        return Hasher.hash(Hasher.Algorithm.SHA256, input)
    }

    // Month part (1..12) of a six-character billing month, otherwise null
    private fun getBillingMonthNumber(statement: StatementMonthlyState): Int? {
        val billingMonth = statement.billingMonth
        if (billingMonth == null || billingMonth.length != 6) return null
        // For example, "202407" gives "07", which parses to 7. "202413" gives 13 and is rejected.
        // The fallback 0 also lies outside 1..12, so unparsable text yields null.
        val monthPart = billingMonth.substring(4, 6)
        val monthNumber = TextFormatter.parseIntOrDefault(monthPart, 0)
        return monthNumber.takeIf { it in 1..12 }
    }

    /**
     * The title format depends on paymentLabel: the UN_FIXED_NEXT code picks the unfixed-next
     * format, and any other label picks the normal one.
     */
    private fun createThisMonthInfo(statement: StatementMonthlyState): StatementInfoItem {
        val billingMonthNumber = getBillingMonthNumber(statement)
        val labelRes =
            if (statement.paymentLabel == FixedStatus.UN_FIXED_NEXT.code) {
                R.string.statementDetailPaymentAmountUnfixedNextTitleFormat
            } else {
                R.string.statementDetailPaymentAmountTitleFormat
            }
        // monthTitle is an Int when the month parses and a String otherwise. Either one fills the
        // same format argument.
        val monthTitle = billingMonthNumber
            ?: ResourceHelper.getStringById(context, R.string.statementDetailThisMonthTitlePrefix)
        return StatementInfoItem(
            key = ItemType.COMMON_AMOUNT_INFO,
            title = ResourceHelper.formatString(context, labelRes, monthTitle),
            value = TextFormatter.formatYen(statement.revolvingText!!),
            subValue = statement.installmentText?.let { TextFormatter.formatYen(it) }
        )
    }

    /**
     * Requires paymentMethod to be non-null. updateDisplay only calls this inside the
     * paymentMethod null check.
     */
    private fun createTotalInfo(statement: StatementMonthlyState): StatementInfoItem {
        return StatementInfoItem(
            key = ItemType.TOTAL_BILL,
            title = ResourceHelper.getStringById(context, R.string.statementDetailPaymentSummaryTitle),
            value = TextFormatter.formatYen(statement.paymentMethod!!),
            subValue = statement.balanceText?.let { TextFormatter.formatYen(it) }
        )
    }

    private fun createUsageDateInfo(date: String): StatementInfoItem {
        return StatementInfoItem(
            key = ItemType.NORMAL_INFO,
            title = ResourceHelper.getStringById(context, R.string.statementDetailUsageDateTitle),
            value = date
        )
    }

    private fun createUserInfo(user: String): StatementInfoItem {
        return StatementInfoItem(
            key = ItemType.NORMAL_INFO,
            title = ResourceHelper.getStringById(context, R.string.statementDetailUserTitle),
            value = user
        )
    }

    private fun isPaymentChangeable(): Boolean {
        // paymentDueText is read as a repayment code. With no selected statement it falls back to
        // UNDEFINED, which gives false.
        val code = selectedStatement?.let { RepaymentType.companion.fromCode(it.paymentDueText) }
            ?: RepaymentType.UNDEFINED
        return code == RepaymentType.REVOLVING_PAYMENT_CHANGE ||
            code == RepaymentType.EQUAL_INSTALLMENT_CHANGE
    }

    /**
     * This uses postValue, so it is safe to call from any thread. When the
     * statement is unapproved, null, or in another save state, the message is cleared.
     */
    private fun updateScreenMessage(statement: StatementMonthlyState?) {
        var message: String? = null

        if (statement?.paymentStatus != null && statement.paymentStatus != ApprovalStatus.UN_APPROVAL) {
            // Each save state maps to a prompt: UN_SAVED and DELETED get save prompts, and SAVED
            // gets the delete prompt. submitApproval calls this again after it changes
            // statementType.
            when (statement.statementType) {
                SaveStatus.UN_SAVED ->
                    message = rakutenApplication.getString(R.string.statementDetailScreenHouseHoldSaveFirst)
                SaveStatus.SAVED ->
                    message = rakutenApplication.getString(R.string.statementDetailScreenHouseHoldDelete)
                SaveStatus.DELETED ->
                    message = rakutenApplication.getString(R.string.statementDetailScreenHouseHoldSaveSecond)
                else -> Unit
            }
        }

        screenMessage.postValue(message)
    }

    /**
     * These writes use setValue, so this must run on the main thread.
     */
    private fun updateDetailFields(statement: StatementMonthlyState) {
        statementDate.value = statement.dueDateText
        val text =
            if (statement.paymentLabel == FixedStatus.FAMILY.code) {
                statement.closingDateText
            } else {
                statement.revolvingText
            }
        // FAMILY entries show the yen-formatted closingDateText, and all others show
        // revolvingText. Either shows "-" when that text is null or empty.
        userName.value = if (text.isNullOrEmpty()) "-" else TextFormatter.formatYen(text)
        // pointsValue is used as a string resource id.
        amountText.value = statement.pointsValue?.let { ResourceHelper.getStringById(context, it) }
        remarks.value = statement.previousBalanceText
        paymentDate.value = statement.dueAmountText
        statementNumber.value = statement.statementId
    }

    private fun updatePaymentServices() {
        paymentServiceName.value = paymentServiceData?.sectionTitle

        val filteredServices = mutableListOf<StatementPaymentServiceDetailData>()

        // Filtering only happens when statementName is "1". Otherwise an empty list is posted.
        selectedStatement
            ?.takeIf { it.statementName == "1" }
            ?.let { monthData ->
                paymentServiceData
                    ?.paymentMethodList
                    ?.filter { it.actionKey == "payment-revolving" }
                    ?.let { revolvingMethods ->
                        filteredServices.addAll(revolvingMethods)
                    }

                // For SINGLE repayment, a second filtered group is appended after the revolving
                // methods, so the revolving entries always come first.
                if (monthData.paymentDueText == RepaymentType.SINGLE.code) {
                    paymentServiceData
                        ?.paymentMethodList
                        ?.filter { it.actionKey == "" }
                        ?.let { singleMethods ->
                            filteredServices.addAll(singleMethods)
                        }
                }
            }

        // Set with setValue, so callers must be on the main thread. The list is replaced on every
        // call.
        _paymentServices.value = filteredServices
    }

    private fun updatePaginationState(index: Int) {
        val monthList = monthlyData?.statementDetailList
        val hasList = !monthList.isNullOrEmpty()

        // With three months, index 0 enables next only and index 2 enables previous only. An empty
        // or missing list disables both. The !! is only reached when hasList is true, because &&
        // short-circuits.
        navigationState.nextEnabled = hasList && index != monthList!!.lastIndex
        navigationState.previousEnabled = hasList && index != 0
    }

    /**
     * When the index or list is missing, the posted state carries an empty items list but keeps
     * the old pagination flags, selectedStatement and screenMessage.
     */
    private fun updateDisplay() {
        val combinedItems = mutableListOf<StatementInfoItem>()
        val idx = monthlyData?.selectedIndex
        val monthList = monthlyData?.statementDetailList

        if (idx != null && !monthList.isNullOrEmpty()) {
            // selectedIndex must lie within the list. The navigation methods keep it in range, but
            // setMonthlyData passes the caller's index through as is.
            val selectedMonth = monthList[idx]
            selectedStatement = selectedMonth

            updatePaginationState(idx)
            // sendStatement launches its save in the background and returns at once, so the rest
            // of this method does not wait for it.
            sendStatement(selectedMonth)
            updateDetailFields(selectedMonth)

            // Rows are added in a fixed order, each only when its source field is non-null, so the
            // list holds between zero and eight rows.
            selectedMonth.dueDateLabel?.let {
                combinedItems += createUsageDateInfo(it)
            }
            selectedMonth.cardLimitText?.let {
                combinedItems += createPaymentMethodInfo(it)
            }
            selectedMonth.cashAdvanceText?.let {
                combinedItems += createUserInfo(it)
            }
            selectedMonth.amountText?.let {
                combinedItems += createFirstMonthInfo(it)
            }
            // createThisMonthInfo uses revolvingText!!, so it must only be called after this
            // null check.
            selectedMonth.revolvingText?.let {
                combinedItems += createThisMonthInfo(selectedMonth)
            }
            selectedMonth.interestText?.let {
                combinedItems += createNextMonthInfo(selectedMonth)
            }
            selectedMonth.paymentMethod?.let {
                combinedItems += createTotalInfo(selectedMonth)
            }
            selectedMonth.detailList?.let { nodes ->
                if (nodes.isNotEmpty()) {
                    combinedItems += createNodeInfo(selectedMonth)
                }
            }

            updateScreenMessage(selectedMonth)
        }

        // items is replaced even when nothing was added, so an empty list clears the rows on
        // screen.
        navigationState.items = combinedItems
        // The field LiveData above change immediately through setValue, while this row list
        // arrives later through postValue on a main-thread pass.
        _infoItems.postValue(navigationState)
        isChangeable.postValue(isPaymentChangeable())
    }

    /**
     * Nothing happens when monthlyData, its selectedIndex or its list is missing or empty. At the
     * last month the index stays put, but the same month is still redrawn.
     */
    fun showNextMonth() {
        monthlyData?.selectedIndex?.let { currentIndex ->
            val nextIndex = currentIndex + 1
            val monthList = monthlyData!!.statementDetailList
            if (monthList.isNullOrEmpty().not()) {
                if (nextIndex in 0..monthList!!.lastIndex) {
                    monthlyData?.selectedIndex = nextIndex
                }
                updateDisplay()
                updatePaymentServices()
            }
        }
    }

    /**
     * At index 0 the index stays unchanged, and the current month and its services are rebuilt
     * anyway.
     */
    fun showPreviousMonth() {
        monthlyData?.selectedIndex?.let { currentIndex ->
            val prevIndex = currentIndex - 1
            val monthList = monthlyData!!.statementDetailList
            if (!monthList.isNullOrEmpty()) {
                if (prevIndex in 0..monthList.lastIndex) {
                    monthlyData?.selectedIndex = prevIndex
                }
                updateDisplay()
                updatePaymentServices()
            }
        }
    }

    fun submitApproval(householdCode: String?) {
        val statement = selectedStatement

        // A missing statement or householdCode reports failure at once without any request.
        if (statement == null || householdCode == null) {
            _approvalResult.postValue(Resource(false))
            return
        }

        // Only approved statements with an id are sent. The target toggles on isSaved, so a saved
        // statement requests DELETED and an unsaved one requests SAVED.
        if (statement.paymentStatus == ApprovalStatus.APPROVAL && !statement.statementId.isNullOrEmpty()) {
            val ids = listOf(statement.statementId!!)
            val targetStatus = if (statement.isSaved) SaveStatus.DELETED else SaveStatus.SAVED

            viewModelScope.launch(dispatcherIO) {
                when (val result = statementRepository.setStatementStatus(targetStatus.code, householdCode, ids)) {
                    is ResultData.Success -> {
                        // statementType is changed on the main dispatcher through a nested launch.
                        // The message is refreshed only when the same object is still selected,
                        // checked by identity, so moving to another month in the meantime leaves
                        // its message alone. The success result is posted without waiting for this
                        // job.
                        viewModelScope.launch {
                            statement.statementType = targetStatus
                            if (selectedStatement === statement) {
                                updateScreenMessage(statement)
                            }
                        }
                        _approvalResult.postValue(Resource(true))
                    }

                    is ResultData.Error -> {
                        _approvalResult.postValue(Resource(false))
                        // The failure result is posted first, then the error is handed to
                        // BaseViewModel.
                        setErrorCode(result.error)
                    }
                }
            }
        } else {
            _approvalResult.postValue(Resource(false))
        }
    }

    /**
     * Replaces the list and rebuilds the display. The payment-service list is not refreshed here,
     * so it waits for setPaymentServiceData or navigation.
     */
    fun setMonthlyData(data: MonthlyDetailListModel?) {
        monthlyData = data
        updateDisplay()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any remaining children of viewModelScope after the base cleanup.
        viewModelScope.coroutineContext.cancelChildren()
    }

    /**
     * Stores the data and refilters immediately against the current selectedStatement, using
     * setValue, so it must be called on the main thread.
     */
    fun setPaymentServiceData(data: StatementPaymentServiceIndividualData?) {
        paymentServiceData = data
        updatePaymentServices()
    }

    fun saveMemo(memo: String?) {
        viewModelScope.launch(dispatcherIO) {
            val paymentDue = selectedStatement?.paymentDueText
            val paymentId = selectedStatement?.statementId
            // A non-empty memo is saved, while null or empty deletes the note. With no selected
            // statement, the repository receives null identifiers.
            val action = if (!memo.isNullOrEmpty()) SaveAction.SAVE else SaveAction.DELETE

            when (val result = statementRepository.setStatementNote(paymentDue, paymentId, memo, action)) {
                is ResultData.Success -> _saveResult.postValue(Resource(true))
                is ResultData.Error -> {
                    _saveResult.postValue(Resource(false))
                    setErrorCode(result.error)
                }
            }
        }
    }

    /**
     * Only URLs containing the installment page path get a statement-item parameter with the
     * current statementId. Null input, other URLs or no selection return the input unchanged. A
     * null statementId becomes the text "null" in the parameter.
     */
    fun appendStatementParam(url: String?): String? {
        var result = url
        if (!TextFormatter.isNullOrEmpty(result)) {
            if (result!!.contains("/e-navi/sd/members/payment/installment/index.xhtml")) {
                val statement = selectedStatement
                if (statement != null) {
                    result = UrlBuilder.appendQueryParams(result, "statement-item=${statement.statementId}")
                }
            }
        }
        return result
    }

    companion object {

        private val TAG = StatementDetailViewModel::class.simpleName!!
    }
}
