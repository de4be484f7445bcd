/*
 * Drives the home screen: it loads the home data, keeps track of the selected card, and builds the
 * cells for available amount, earned points, bank account and unavailable card. It also filters
 * pickups, message banners and campaigns for display. refresh() starts fetchHomeData, which fills
 * the mixed cardInfoList and posts the selected card. The observer is then expected to pass that
 * card to updateCardDetails, which sets the per-card cells and loads the utilizable limit once per
 * card. Every load runs on dispatcherIO and reports through postValue, so observers receive
 * results on the main thread.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.viewmodel

import android.graphics.Color
import android.os.Bundle
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import banner.BannerStyle as BannerType
import app.datetime.DateTimeUtils
import deviceinfo.DeviceInfo
import app.home.HomeSection
import app.login.AuthPreferences
import app.notification.PushTokenManager
import app.jalralix.JalraLixType
import app.prefs.AppPreferences
import app.prefs.SecurePreferences
import app.screen.Resource
import app.util.ApiUtils
import app.util.Logger
import app.util.TextFormatter
import home.network.HomeRepository
import errors.ResultCodeSet
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.bankinfo.BankInfo
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.request.PanCheckStatusRequestBody
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeAdvertising
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeCampaign
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeCardInfo
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeData
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeGroupServiceDescription
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeMessageBanner
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomePickUp
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeUnavailableCard as UnavailableCardCell
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.utilizable.UtilizableLimitData
import jp.co.valvilio.kc.rakutencardapp.android.home.util.CustomerMeasuresPreferences
import jp.co.valvilio.kc.rakutencardapp.android.home.util.HomeTrackingService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import model.cell.AvailableAmountCell
import model.cell.CardStatus
import model.cell.CardType
import model.cell.ChangeBankAccountCell
import model.cell.EarnedPointCell
import statement2.FixedStatus as InstallmentPlan
import model.cell.LoadState
import model.cell.LockoutResult
import card.api.HomeRepository as CommonRepository
import card.api.PanRepository
import java.math.BigInteger

/**
 * Most state lives in LiveData pairs: a private mutable holder and a read-only getter. Background
 * coroutines write them with postValue, because setValue may only be called on the main thread.
 */
class HomeViewModel(
    private val homeRepository: HomeRepository,
    private val panRepository: PanRepository,
    private val commonRepository: CommonRepository,
    private val authenticationPreferenceHelper: AuthPreferences,
    private val encryptedSharedPrefs: SecurePreferences,
    private val homePreferenceHelper: CustomerMeasuresPreferences,
    private val sharedPreferenceHelper: AppPreferences,
    private val pushNotificationPreferenceHelper: PushTokenManager,
    private val homeTrackingService: HomeTrackingService,
    private val resultCodeSet: ResultCodeSet,
    private val commonDialogResultCode: List<Int>,
    private val dispatcherIO: CoroutineDispatcher,
    application: RakutenCardApplication,
) : BaseViewModel(
    application,
    commonDialogResultCode = commonDialogResultCode,
    commonRepository = commonRepository,
) {
    private val _loadState = MutableLiveData<Resource<LoadState>>()
    val loadState: LiveData<Resource<LoadState>>
        get() = _loadState

    private val _homeData = MutableLiveData<HomeData>()
    val homeData: LiveData<HomeData>
        get() = _homeData

    /**
     * Holds HomeCardInfo items followed by at most one advertising item. It is indexed by carousel
     * position in cardSelectionListener, so its order must match what the carousel shows.
     */
    val cardInfoList: MutableList<Any> = mutableListOf()

    /**
     * Uses three states: true shows the card name, false hides it behind the unavailable-card
     * cell, and null is posted when there is no card to show, such as when an advertisement is
     * selected.
     */
    private val _cardNameVisible = MutableLiveData<Boolean?>(true)
    val cardNameVisible: LiveData<Boolean?>
        get() = _cardNameVisible

    private val _paymentYearMonth = MutableLiveData("")
    val paymentYearMonth: LiveData<String>
        get() = _paymentYearMonth

    /**
     * Starts from the saved preference. loadShowAmount re-reads that preference on each refresh,
     * and setShowAmount writes it back.
     */
    private val _showAmount = MutableLiveData(homePreferenceHelper.isShowAmount)
    val showAmount: MutableLiveData<Boolean>
        get() = _showAmount

    private val _selectedCardInfo = MutableLiveData<HomeCardInfo?>()
    val selectedCardInfo: LiveData<HomeCardInfo?>
        get() = _selectedCardInfo

    /**
     * Caches utilizable-limit responses per card, keyed by cardData.cardId. It is filled only
     * after a response arrives.
     */
    private val utilizableLimitList: MutableList<UtilizableLimitData> = mutableListOf()
    /**
     * Records card ids whose limit was already requested. An id is added before the request runs,
     * so a second selection never starts a duplicate call.
     */
    private val requestedCardIds: MutableList<String?> = mutableListOf()

    private val _earnedPointCell = MutableLiveData<EarnedPointCell?>()
    val earnedPointCell: LiveData<EarnedPointCell?>
        get() = _earnedPointCell

    private val _availableAmountCell = MutableLiveData<AvailableAmountCell?>()
    val availableAmountCell: LiveData<AvailableAmountCell?>
        get() = _availableAmountCell

    private val _changeBankAccountCell = MutableLiveData<ChangeBankAccountCell?>()
    val changeBankAccountCell: LiveData<ChangeBankAccountCell?>
        get() = _changeBankAccountCell

    private val _unavailableCard = MutableLiveData<UnavailableCardCell?>()
    val unavailableCard: LiveData<UnavailableCardCell?> get() = _unavailableCard

    /**
     * Turns true after each first-time limit response, whether it succeeded or failed.
     * consumeBiometricPromptRequest reads it and resets it.
     */
    private val _biometricPromptRequested = MutableLiveData(false)
    val biometricPromptRequested: LiveData<Boolean> get() = _biometricPromptRequested
    /**
     * Set while a biometric attempt has failed but the prompt is still open. It is cleared on
     * error and on success.
     */
    private var isBiometricInProgress = false

    private val _lockoutResult = MutableLiveData<Resource<LockoutResult>>()
    val lockoutResult: LiveData<Resource<LockoutResult>>
        get() = _lockoutResult

    /**
     * Holds the carousel position only while an advertisement is selected. It is reset to null
     * whenever a real card is selected.
     */
    var selectedCardIndex: Int? = null

    private val _panCheckResult = MutableLiveData<Resource<Any>>()
    val panCheckResult: LiveData<Resource<Any>>
        get() = _panCheckResult

    private val _panCheckError = MutableLiveData<Resource<Any>>()
    val panCheckError: LiveData<Resource<Any>>
        get() = _panCheckError

    private val _customerMeasuresResult = MutableLiveData<Resource<Any>>()
    val customerMeasuresResult: LiveData<Resource<Any>>
        get() = _customerMeasuresResult

    private val _utilizableLimitLoaded = MutableLiveData(false)
    val utilizableLimitLoaded: LiveData<Boolean> get() = _utilizableLimitLoaded
    /**
     * Written as a side effect of createAmountWithProgressCell and read by trackAvailabilityEvent.
     * It holds the colour band of the most recently built progress cell, or null for the gray
     * band.
     */
    private var trackingEventName: String? = null

    private val _pointDialogResult = MutableLiveData<Resource<String?>>()
    val pointDialogResult: LiveData<Resource<String?>> get() = _pointDialogResult

    fun refresh() {
        // LOADING is posted before the fetch starts, so observers see it even if the coroutine
        // finishes quickly.
        _loadState.postValue(Resource(LoadState.LOADING))
        fetchHomeData()
        this.loadShowAmount()
    }

    private fun fetchHomeData() {
        // Runs the network call on dispatcherIO. Every result therefore goes out with postValue
        // and reaches observers asynchronously.
        viewModelScope.launch(dispatcherIO) {
            when (val result = homeRepository.getHomeScreen()) {
                is ResultData.Success -> {
                    // Set to "0" on every successful response, before the early return below can
                    // skip the rest.
                    sharedPreferenceHelper.setLatestCardInfoAcquisitionFlag("0")
                    val data = result.data

                    // When the server asks for card selection, nothing else is posted. loadState
                    // stays at LOADING, and homeData and the selected card keep their previous
                    // values.
                    if (data.needCardSelectionFlag == "1") {
                        return@launch
                    }

                    loadTopBanner(HomeSection.HOME)

                    // Clears the list before refilling it, so carousel positions from the previous
                    // load become invalid.
                    cardInfoList.clear()
                    var selectedCardInfo: HomeCardInfo? = null
                    data.cardList?.let {
                        // compareValues with o2 before o1 sorts in descending order, so cards for
                        // which isNotStopSelling is true come before stopped cards. sortedWith is
                        // stable, so cards keep their server order within each group.
                        cardInfoList.addAll(it.sortedWith { o1, o2 -> compareValues(ApiUtils.isNotStopSelling(o2.allRoundServiceFlag), ApiUtils.isNotStopSelling(o1.allRoundServiceFlag)) })
                        // The saved id is looked up in the unsorted server list. If it is missing,
                        // or if no id is saved, the first card of the sorted list is used instead,
                        // so a non-stopped card is preferred.
                        if (!getSavedCardId().isNullOrEmpty()) {
                            selectedCardInfo = it.find { it.cardId == getSavedCardId() }
                            selectedCardInfo = selectedCardInfo ?: cardInfoList.firstOrNull() as? HomeCardInfo
                        } else {
                            selectedCardInfo = cardInfoList.firstOrNull() as? HomeCardInfo
                        }
                    }

                    // Only the first advertisement is added, and always after all cards, so an
                    // advertisement is never the default selection.
                    data.advertiseCard?.cardAdvertisingList?.let {
                        it.firstOrNull()?.let { ad -> cardInfoList.add(ad) }
                    }

                    _homeData.postValue(data)

                    // If the list holds only an advertisement, or the server sent no cards,
                    // selectedCardInfo is null. The else branch then clears the card-dependent
                    // observables.
                    if (!cardInfoList.isEmpty() && selectedCardInfo != null) {
                        _selectedCardInfo.postValue(selectedCardInfo)
                        // The chosen card id is saved right away, so the next refresh selects the
                        // same card.
                        selectedCardInfo?.let { selectedCardInfo1 ->
                            encryptedSharedPrefs.putString("cardId", selectedCardInfo1.cardId)
                            val setPaymentYearMonth =
                                TextFormatter.formatYearMonth(
                                    selectedCardInfo1.statement?.yearMonth,
                                )
                            setPaymentYearMonth?.let {
                                _paymentYearMonth.postValue(it)
                            }
                        }
                    } else {
                        _cardNameVisible.postValue(null)
                        _unavailableCard.postValue(null)
                        _selectedCardInfo.postValue(null)
                    }
                    // LOADED is posted only after homeData and the selection, so observers of
                    // loadState can read both.
                    _loadState.postValue(Resource(LoadState.LOADED))
                }

                is ResultData.Error -> {
                    // setErrorCode from BaseViewModel handles the error code before ERROR is
                    // posted.
                    setErrorCode(result.error)
                    _loadState.postValue(Resource(LoadState.ERROR))
                }
            }
        }
    }

    /**
     * Loads the shopping limit for the given card at most once until clearUtilizableLimits is
     * called. Repeat calls are served from utilizableLimitList.
     */
    private fun loadUtilizableLimit(cardInfo: HomeCardInfo) {
        val cardId = cardInfo.cardId
        // If the first request for this card is still running, the cache has no entry yet. The
        // lookup then returns null and the amount cell is posted as null.
        if (requestedCardIds.find { it == cardId } != null) {
            val utilizableLimit =
                utilizableLimitList.find { it.cardData!!.cardId == cardId }
            updateAvailableAmount(utilizableLimit, cardInfo)
            return
        }

        requestedCardIds.add(cardId)
        // getUtilizableLimit takes no card argument. The cache entry is matched to a card later by
        // the cardData.cardId inside the response.
        viewModelScope.launch(dispatcherIO) {
            when (val result = homeRepository.getUtilizableLimit()) {
                is ResultData.Success -> {
                    _biometricPromptRequested.postValue(true)
                    updateAvailableAmount(result.data, cardInfo)
                    utilizableLimitList.add(result.data)
                    _utilizableLimitLoaded.postValue(true)
                }
                is ResultData.Error -> {
                    // An error can still carry a response body. If it does, the body is shown and
                    // cached like a successful one; if not, the cell is cleared and nothing is
                    // cached.
                    _biometricPromptRequested.postValue(true)
                    updateAvailableAmount(result.response, cardInfo)
                    result.response?.let { utilizableLimitList.add(it) }
                    _utilizableLimitLoaded.postValue(true)
                }
            }
        }
    }

    private fun loadShowAmount() {
        _showAmount.postValue(homePreferenceHelper.isShowAmount)
    }

    /**
     * Banners are keyed by serviceType, so hiding one banner also hides every banner with the same
     * serviceType.
     */
    private fun getBannerKey(banner: HomeMessageBanner): String {
        return banner.serviceType.toString()
    }

    /**
     * A banner can be shown when no hide time is stored (the default is 0) or when the stored time
     * has passed. setBannerDisplayTime writes that time.
     */
    private fun isBannerDisplayable(banner: HomeMessageBanner): Boolean {
        val key = getBannerKey(banner)
        val displayTime = sharedPreferenceHelper.getLong(key, 0)

        return (
            displayTime == 0L ||
                System.currentTimeMillis() > displayTime
            )
    }

    private fun isAlertBannerType(bannerType: String?): Boolean {
        return BannerType.ALERT.value == bannerType
    }

    /**
     * Family cards get an amount-only cell. All other cards get a cell with a progress bar
     * coloured by the remaining share of the limit.
     */
    private fun updateAvailableAmount(
        utilizableLimitData: UtilizableLimitData?,
        cardInfo: HomeCardInfo,
    ) {
        if (isFamilyCard(cardInfo)) {
            updateFamilyAvailableAmount(utilizableLimitData, cardInfo)
        } else {
            updateNormalAvailableAmount(utilizableLimitData, cardInfo)
        }
    }

    private fun updateFamilyAvailableAmount(
        utilizableLimitData: UtilizableLimitData?,
        cardInfo: HomeCardInfo,
    ) {
        if (utilizableLimitData == null) {
            _availableAmountCell.postValue(null)
        } else {
            _availableAmountCell.postValue(createAmountOnlyCell(utilizableLimitData, cardInfo))
        }
    }

    private fun updateNormalAvailableAmount(
        utilizableLimitData: UtilizableLimitData?,
        cardInfo: HomeCardInfo,
    ) {
        if (utilizableLimitData == null) {
            _availableAmountCell.postValue(null)
        } else {
            _availableAmountCell.postValue(
                createAmountWithProgressCell(utilizableLimitData, cardInfo),
            )
        }
    }

    /**
     * The unavailable-card cell replaces the card name only for a stopped card whose current-month
     * total is zero or empty and whose unavailableCard data is present. In every other case the
     * cell is cleared and the name shown.
     */
    private fun updateUnavailableCard(cardInfo: HomeCardInfo) {
        if (hasStopSellingAmount(cardInfo) && cardInfo.unavailableCard != null) {
            _unavailableCard.postValue(cardInfo.unavailableCard)
            _cardNameVisible.postValue(false)
        } else {
            _unavailableCard.postValue(null)
            _cardNameVisible.postValue(true)
        }
    }

    /**
     * Falls back to the "¥ -" placeholder unless the card status is NORMAL and both the amount and
     * the increase-amount button are present. cardData must not be null, because !! throws.
     */
    private fun createAmountOnlyCell(
        utilizableLimitData: UtilizableLimitData,
        cardInfo: HomeCardInfo,
    ): AvailableAmountCell =
        utilizableLimitData.cardData!!.run {
            if (allRoundServiceFlag != CardStatus.NORMAL.getCode() ||
                utilizableLimitData.shoppingUtilizableAmount == null ||
                cardInfo.increaseAvailableAmount == null
            ) {
                AvailableAmountCell("¥ -", null, null, null, null, null, null, isFamilyCard(cardInfo))
            } else {
                AvailableAmountCell(
                        TextFormatter.formatYenIfNotEmpty(utilizableLimitData.shoppingUtilizableAmount),
                    utilizableLimitData.shoppingUtilizableAmount.toInt(), null, null, null, null,
                    cardInfo.increaseAvailableAmount!!.buttonName,
                    isFamilyCard(cardInfo),
                )
            }
        }

    /**
     * Needs the statement's bank name and the change-account button. Without either one, the cell
     * is cleared.
     */
    private fun updateChangeBankAccountCell(cardInfo: HomeCardInfo) {
        val statement = cardInfo.statement
        if (statement == null ||
            statement.bankName == null ||
            statement.changeBankAccount == null
        ) {
            _changeBankAccountCell.postValue(null)
        } else {
            val changeBankAccountCell =
                ChangeBankAccountCell(
                    statement.bankName, null,
                    statement.changeBankAccount.buttonName, null,
                )

            // Takes the month from a yyyyMM string. For example, "202405" gives substring(4, 6) =
            // "05", which becomes 5. Strings of another length, or with non-digit month
            // characters, leave paymentMonth unset.
            statement.yearMonth?.let { yearMonth ->
                if (yearMonth.length == 6) {
                    try {
                        val month = yearMonth.substring(4, 6)
                        changeBankAccountCell.paymentMonth = month.toInt()
                    } catch (e: NumberFormatException) {
                        // paymentMonth stays unset
                    }
                }
            }
            _changeBankAccountCell.postValue(changeBankAccountCell)
        }
    }

    /**
     * Same placeholder rules as createAmountOnlyCell, except that the check here is on the limit
     * rather than the amount. The amount is still unwrapped with !! below.
     */
    private fun createAmountWithProgressCell(
        utilizableLimitData: UtilizableLimitData,
        cardInfo: HomeCardInfo,
    ): AvailableAmountCell =
        utilizableLimitData.cardData!!.run {
            if (allRoundServiceFlag != CardStatus.NORMAL.getCode() ||
                utilizableLimitData.shoppingUtilizableLimit == null ||
                cardInfo.increaseAvailableAmount == null
            ) {
                AvailableAmountCell("¥ -", null, null, null, null, null, null, isFamilyCard(cardInfo))
            } else {
                var format =
                    TextFormatter.formatYenIfNotEmpty(utilizableLimitData.shoppingUtilizableAmount!!)

                val shoppingUtilizableLimit =
                    utilizableLimitData.shoppingUtilizableLimit.toDouble()
                // Computes the remaining share of the limit as a percentage. For example, 30,000
                // left of a 100,000 limit gives 30.0, which falls in the yellow band. The
                // arithmetic is in Double, so a zero limit produces infinity or NaN rather than an
                // exception, and NaN falls through to gray.
                val percentage =
                    utilizableLimitData.shoppingUtilizableAmount.toDouble() / shoppingUtilizableLimit * 100

                var progressBackgroundColor: Int
                // Bands are checked from the top down with strict comparisons. Above 50 is green,
                // above 10 up to 50 is yellow, above 0 up to 10 is red, and 0 or less is gray. So
                // exactly 50 is yellow and exactly 10 is red.
                when {
                    percentage > 50 -> {
                        progressBackgroundColor =
                            R.drawable.available_amount_progress_background_green
                        trackingEventName = "status_home_availabilitybar_green"
                    }
                    percentage > 10 -> {
                        progressBackgroundColor =
                            R.drawable.available_amount_progress_background_yellow
                        trackingEventName = "status_home_availabilitybar_yellow"
                    }
                    percentage > 0 -> {
                        progressBackgroundColor =
                            R.drawable.available_amount_progress_background_red
                        trackingEventName = "status_home_availabilitybar_red"
                    }
                    else -> {
                        progressBackgroundColor =
                            R.drawable.available_amount_progress_background_gray
                        trackingEventName = null
                    }
                }

                // The amount and the limit are passed twice: once for the progress bar and once as
                // the displayed values. The order must match the positional parameters of
                // AvailableAmountCell.
                AvailableAmountCell(
                    format,
                    utilizableLimitData.shoppingUtilizableAmount.toInt(),
                    utilizableLimitData.shoppingUtilizableLimit.toInt(),
                    utilizableLimitData.shoppingUtilizableAmount.toInt(),
                    utilizableLimitData.shoppingUtilizableLimit.toInt(),
                    progressBackgroundColor,
                    cardInfo.increaseAvailableAmount!!.buttonName,
                    isFamilyCard(cardInfo),
                )
            }
        }

    /**
     * Only called for non-family cards (see updateCardDetails). The statement division decides
     * whether a missing point hides the cell or shows the unsettled text.
     */
    private fun updateEarnedPointCell(cardInfo: HomeCardInfo) {
        val statementDivision = cardInfo.statement?.statementDivision
        val confirmedStatus =
            InstallmentPlan.companion.fromCode(statementDivision)
        // Stopped cards without a point payment button get no cell
        if (!ApiUtils.isNotStopSelling(cardInfo.allRoundServiceFlag) && cardInfo.pointPayment?.buttonName == null) {
            _earnedPointCell.postValue(null)
            return
        }

        // Without an earned point, only unconfirmed statements get a cell with the placeholder text
        val earnedPointCell: EarnedPointCell? =
            when (confirmedStatus) {
                // A confirmed statement with no earned point gets no cell at all.
                InstallmentPlan.FIXED, InstallmentPlan.TEMP_FIXED -> if (cardInfo.earnedPoint != null) {
                    val earnedPointValue: String =
                        TextFormatter.formatDecimal(cardInfo.earnedPoint!!, cardInfo.earnedPoint)
                    val buttonName = cardInfo.pointPayment!!.buttonName
                    EarnedPointCell(
                        earnedPointValue,
                        null,
                        buttonName,
                    )
                } else { // protect against null point
                    null
                }

                InstallmentPlan.UN_FIXED, InstallmentPlan.UN_FIXED_NEXT -> if (cardInfo.earnedPoint != null) {
                    val earnedPointValue: String =
                        TextFormatter.formatDecimal(cardInfo.earnedPoint!!, cardInfo.earnedPoint)
                    val buttonName = cardInfo.pointPayment!!.buttonName
                    EarnedPointCell(
                        earnedPointValue,
                        null,
                        buttonName,
                    )
                } else { // protect against null point
                    // An unconfirmed statement with no point yet shows the unsettled string
                    // resource in place of a number.
                    val earnedPointNullText: Int =
                        R.string.home_card_info_earned_point_unsettled
                    val buttonName = cardInfo.pointPayment!!.buttonName
                    EarnedPointCell(
                        null,
                        earnedPointNullText,
                        buttonName,
                    )
                }

                else -> null
            }
        // Posts null for any statement division not listed above, including an unknown code.
        _earnedPointCell.postValue(earnedPointCell)
    }

    fun isFamilyCard(cardInfo: HomeCardInfo?): Boolean {
        return cardInfo?.cardType == CardType.FAMILY.getCode()
    }

    /**
     * Counts entries whose registeredFlag is "1". A null card or a null service list gives 0.
     */
    fun countRegisteredSecurityOptions(cardInfo: HomeCardInfo?): Int {
        return cardInfo?.securityServiceDetails?.count { it.registeredFlag == "1" } ?: 0
    }

    /**
     * True only for a stopped card whose current-month total is exactly "0", null or empty. Other
     * zero spellings, such as "00", do not match.
     */
    private fun hasStopSellingAmount(cardInfo: HomeCardInfo): Boolean {
        if (cardInfo.allRoundServiceFlag != CardStatus.STOP_SELLING.getCode()) {
            return false
        }
        return cardInfo.statement?.currentMonthTotalAmount == BigInteger.ZERO.toString() ||
            cardInfo.statement?.currentMonthTotalAmount.isNullOrEmpty()
    }

    /**
     * Changes each item in place, and returns the same list. An empty code, or one that
     * Color.parseColor rejects with IllegalArgumentException, is replaced with the string of
     * R.color.RcPickupRed.
     */
    private fun applyPickupColors(pickUpDataList: List<HomePickUp>): List<HomePickUp> {
        val size = pickUpDataList.size
        for (i in 0 until size) {
            val isValidColor =
                !pickUpDataList[i].bannerColorCode.isNullOrEmpty() && try {
                    Color.parseColor(pickUpDataList[i].bannerColorCode)
                    true
                } catch (_: IllegalArgumentException) {
                    false
                }
            if (!isValidColor) {
                pickUpDataList[i].bannerColorCode =
                    rakutenApplication.getString(R.color.RcPickupRed)
            }
        }

        return pickUpDataList
    }

    /**
     * Stored under the same "cardId" key that fetchHomeData and cardSelectionListener write to.
     */
    fun getSavedCardId(): String? = encryptedSharedPrefs.getString("cardId")

    /**
     * Returns null when there is no card or no pickups. The list it returns is a new list, but the
     * contentDetail and colour edits below change the HomePickUp objects held in homeData.
     */
    fun getFilteredPickupList(info: HomeCardInfo?): List<HomePickUp>? {
        if (info == null || info.pickupList.isNullOrEmpty()) {
            return null
        }

        val pickupList = mutableListOf<HomePickUp>()

        // Filter out pickUps that are missing URLs or contentDetails
        val pickUpListFiltered =
            info.pickupList
                .filter {
                    !it.targetUrl.isNullOrEmpty() && !it.contentDetail.isNullOrEmpty()
                }

        // Truncate strings exceeding 24 characters
        // Keep the first 23 characters and append "…"
        for (up in pickUpListFiltered) {
            // Text longer than 24 characters becomes its first 23 characters plus "…", which is 24
            // characters in total. For example, a 30-character detail is shortened to 24. Text of
            // exactly 24 characters is left as it is.
            if ((up.contentDetail?.length ?: 0) > 24) {
                val endRange = up.contentDetail?.length?.coerceAtMost(23) ?: 0
                val truncate =
                    up.contentDetail?.substring(
                        0,
                        endRange,
                    )?.plus("\u2026") ?: ""
                up.contentDetail = truncate
            }
        }

        // Set pickup item colors
        val updatedPickupList = applyPickupColors(pickUpListFiltered)
        // Copies all filtered items. subList(0, size) covers the whole list.
        pickupList.addAll(updatedPickupList.subList(0, updatedPickupList.size))
        return pickupList
    }

    /**
     * Returns null if the card has no banners. Otherwise it returns a list that can be empty when
     * every banner is currently hidden.
     */
    fun getFilteredMessageBanners(card: HomeCardInfo): List<HomeMessageBanner>? {
        if (card.messageBanner.isNullOrEmpty()) {
            return null
        }
        // Sort in ascending order by displayPriority
        val sortedBanners =
            card.messageBanner
                .sortedWith { o1, o2 ->
                    compareValues(o1.displayPriority, o2.displayPriority)
                }

        val filteredBanners = mutableListOf<HomeMessageBanner>()
        // For example, with displayable banners at priority 1 (info), 2 (alert) and 3 (info), the
        // result is [1, 2]: 1 is added because the list is empty, 2 because it is an alert, and 3
        // is dropped. If banner 1 were hidden, banner 2 would be first and banner 3 would still be
        // dropped.
        for (banner in sortedBanners) {
            // Alert banners are always kept; any other banner only when nothing was added before it
            if (isBannerDisplayable(banner) &&
                (isAlertBannerType(banner.bannerType) || filteredBanners.isEmpty())
            ) {
                filteredBanners.add(banner)
            }
        }
        return filteredBanners
    }

    /**
     * Keeps at most five campaigns. When there are more, an empty HomeCampaign is added as a sixth
     * item, so 8 campaigns give 6 entries. Null is returned for a missing card or an empty list.
     */
    fun getFilteredCampaignList(cardInfo: HomeCardInfo?): List<HomeCampaign>? {
        if (cardInfo == null || cardInfo.campaignList.isNullOrEmpty()) {
            return null
        }

        val campaignList = mutableListOf<HomeCampaign>()

        if (cardInfo.campaignList.size > 5) {
            campaignList.addAll(cardInfo.campaignList.subList(0, 5))
            campaignList.add(HomeCampaign())
        } else {
            campaignList.addAll(cardInfo.campaignList.subList(0, cardInfo.campaignList.size))
        }
        return campaignList
    }

    fun isOpenStoreLink(service: HomeGroupServiceDescription): Boolean =
        service.openStoreLinkFlag == "1"

    /**
     * Empties both the cache and the requested ids together. After this, each card's limit is
     * fetched again on its next updateCardDetails call.
     */
    fun clearUtilizableLimits() {
        utilizableLimitList.clear()
        requestedCardIds.clear()
    }

    /**
     * The position must be a valid index into cardInfoList as it was built by the latest
     * fetchHomeData. An out-of-range position throws IndexOutOfBoundsException.
     */
    fun cardSelectionListener(): (position: Int) -> Unit =
        { position ->
            val data = (cardInfoList[position])
            if (data is HomeCardInfo) {
                selectedCardIndex = null
                val homeCardInfo = data as HomeCardInfo
                val cardId = homeCardInfo.cardId

                // Selecting the card that is already selected posts nothing, so observers do not
                // rebuild the same card's cells.
                if (cardId != _selectedCardInfo.value?.cardId) {
                    encryptedSharedPrefs.putString("cardId", cardId)
                    _selectedCardInfo.postValue(data)
                }
            } else if (data is HomeAdvertising) {
                // The advertisement's position is kept, and the card-dependent cells are cleared.
                // The amount and earned-point cells keep their last values.
                selectedCardIndex = position
                _cardNameVisible.postValue(null)
                _unavailableCard.postValue(null)
                _selectedCardInfo.postValue(null)
                _changeBankAccountCell.postValue(null)
            }
        }

    /**
     * Updates the observable, the saved preference and tracking together, so the next refresh
     * reads the same value back.
     */
    fun setShowAmount(showAmount: Boolean) {
        this._showAmount.postValue(showAmount)
        homePreferenceHelper.isShowAmount = showAmount
        homeTrackingService.trackDisplayToggle(showAmount)
    }

    /**
     * Intended for the card posted in selectedCardInfo. A stopped card skips the network and gets
     * the "¥ -" placeholder, with the family flag set to false. Bank account and unavailable-card
     * cells are updated for every card.
     */
    fun updateCardDetails(card: HomeCardInfo) {
        if (ApiUtils.isNotStopSelling(card.allRoundServiceFlag)) {
            if (!isFamilyCard(card)) {
                updateEarnedPointCell(card)
            }
            loadUtilizableLimit(card)
        } else {
            _availableAmountCell.postValue(
                AvailableAmountCell("¥ -", null, null, null, null, null, null, false),
            )
        }
        updateChangeBankAccountCell(card)
        updateUnavailableCard(card)
    }

    /**
     * Creates a new callback object on each call. All instances write to the same lockoutResult
     * and isBiometricInProgress.
     */
    fun biometricCallback(): BiometricPrompt.AuthenticationCallback =
        object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(
                errorCode: Int,
                errString: CharSequence,
            ) {
                super.onAuthenticationError(errorCode, errString)
                Logger.logDebugWithTag(TAG, "errorCode: $errorCode | errString: $errString")
                isBiometricInProgress = false
                // Posts ERROR_LOCKOUT for BiometricPrompt.ERROR_LOCKOUT. Any other error code,
                // including a user cancel or ERROR_LOCKOUT_PERMANENT, is reported as
                // ERROR_NO_LOCKOUT.
                if (errorCode == BiometricPrompt.ERROR_LOCKOUT && !isBiometricInProgress) {
                    _lockoutResult.postValue(Resource(LockoutResult.ERROR_LOCKOUT))
                } else {
                    _lockoutResult.postValue(Resource(LockoutResult.ERROR_NO_LOCKOUT))
                }
            }

            // A failed match leaves the system prompt open for another try, so no result is posted
            // here.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                isBiometricInProgress = true
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                isBiometricInProgress = false
                _lockoutResult.postValue(Resource(LockoutResult.SUCCEEDED))
            }
        }

    companion object {
        private val TAG = HomeViewModel::class.simpleName!!
    }

    /**
     * Returns true once for each pending request and then clears the flag. The check reads value,
     * but the reset goes through postValue, so the cleared state is applied later on the main
     * thread.
     */
    fun consumeBiometricPromptRequest(): Boolean {
        if (_biometricPromptRequested.value == true) {
            _biometricPromptRequested.postValue(false)
            return true
        }
        return false
    }

    fun setUtilizableLimitLoaded(loaded: Boolean) {
        _utilizableLimitLoaded.postValue(loaded)
    }

    /**
     * Fills only the name, digit, id, icon URL, user name, service flag and card type. Every other
     * field is null. The arguments are positional, so their order must follow the CardData
     * constructor.
     */
    fun toCardData(cardInfo: HomeCardInfo): CardData {
        return CardData(
            null, cardInfo.cardName, cardInfo.cardDigit, null,
            cardInfo.cardId,
            cardInfo.cardIconUrl,
            cardInfo.userName, null, null, null, null, null, null, null,
            cardInfo.allRoundServiceFlag, null, null, null, null,
            cardInfo.cardType, null,
        )
    }

    /**
     * Hides the banner's serviceType key until a future time: hiddenPeriod days from now when
     * hiding for good, otherwise one day.
     */
    fun setBannerDisplayTime(
        banner: HomeMessageBanner,
        isHideForever: Boolean,
    ) {
        val key = getBannerKey(banner)

        val currentMilliseconds = System.currentTimeMillis()
        if (isHideForever) {
            // multiplier: 1 day (milliseconds) × hidden period (days)
            val multiplier = banner.hiddenPeriod.toLong() * (60 * 60 * 24 * 1000)
            sharedPreferenceHelper.putLong(key, currentMilliseconds + multiplier)
        } else {
            // Hidden for one day
            val oneDayMilliseconds = (60 * 60 * 24 * 1000).toLong()
            sharedPreferenceHelper.putLong(key, currentMilliseconds + oneDayMilliseconds)
        }
    }

    /**
     * Searches the last posted homeData. It returns null before the first successful load, or when
     * the id is not in that data.
     */
    fun findCardInfo(cardData: CardData): HomeCardInfo? {
        val homeData = _homeData.value
        return homeData?.cardList?.find { it.cardId == cardData.cardId }
    }

    /**
     * True when no time has been saved yet. Otherwise it is true only when compareDateTime(now,
     * saved) returns 1.
     */
    fun isCustomerMeasuresExpired(): Boolean {
        val customerMeasuresTime =
            homePreferenceHelper.customerMeasures ?: return true
        return DateTimeUtils.compareDateTime(
            DateTimeUtils.newDateTime(),
            customerMeasuresTime,
        ) == 1
    }

    fun trackAvailabilityEvent() {
        trackingEventName?.let { homeTrackingService.trackEvent(it) }
    }

    /**
     * A missing push token is sent as an empty string, along with the device model.
     */
    fun checkPanStatus() {
        val deviceToken = pushNotificationPreferenceHelper.fcmDeviceToken
        val requestBody =
            PanCheckStatusRequestBody(deviceToken ?: "", DeviceInfo.getModel())
        viewModelScope.launch(dispatcherIO) {
            when (val result = panRepository.checkStatus(requestBody)) {
                is ResultData.Success -> {
                    _panCheckResult.postValue(Resource(result.data))
                }
                is ResultData.Error -> {
                    // Only panCheckErrorCode is sent to panCheckError for the screen to handle.
                    // Every other code goes to the shared handling in setErrorCode.
                    when (result.error.code) {
                        resultCodeSet.panCheckErrorCode -> {
                            _panCheckError.postValue(Resource(result.error))
                        }

                        else -> {
                            setErrorCode(result.error)
                        }
                    }
                }
            }
        }
    }

    /**
     * Serialises the statement's bank details to JSON under "bundle_data". A card without a
     * statement gets an empty Bundle, with no key set.
     */
    fun createBankInfoBundle(card: HomeCardInfo): Bundle {
        card.statement?.let {
            val bundle = Bundle()
            val bankInfo =
                BankInfo(
                    bankName = it.bankName,
                    paymentYearMonthDay =
                        it.paymentYearMonthDay?.let {
                            DateTimeUtils.parseYearMonthDay(it)
                        },
                    bankBranchName = it.bankBranchName,
                    accountNo = it.accountNo,
                    accountSetting = it.accountSetting,
                    AccountRegisteredFlag = it.accountRegisteredFlag == "1",
                )
            bundle.putString("bundle_data", ApiUtils.toJson(bankInfo))
            return bundle
        }
        return Bundle()
    }

    /**
     * Shows the reduction-point notice only when its year-month and amount are both present, the
     * amount parses to more than 0, and the year-month passes isSameMonth. It must also not
     * contain the last confirmed value stored under "reductionPointYearMonth".
     */
    fun shouldShowReductionPoint(
        reductionPointYearMonth: String?,
        reductionPointAmount: String?,
    ): Boolean {
        if (TextFormatter.isNullOrEmpty(reductionPointYearMonth) ||
            TextFormatter.isNullOrEmpty(
                reductionPointAmount,
            )
        ) {
            return false
        }

        val lastConfirmedFeature =
            sharedPreferenceHelper.getString("reductionPointYearMonth")
        val amount = TextFormatter.parseIntOrDefault(reductionPointAmount, 0)
        if (amount <= 0) return false

        val isNotSet = TextFormatter.isNullOrEmpty(lastConfirmedFeature)

        // The check uses contains, not equality. For example, "202405" counts as already confirmed
        // when the stored value is "202405", and also when it is any substring of it.
        return (isNotSet || !reductionPointYearMonth!!.contains(lastConfirmedFeature!!)) &&
            DateTimeUtils.isSameMonth(reductionPointYearMonth)
    }

    fun loadCustomerMeasures() {
        // Remember when customer measures were last requested
        homePreferenceHelper.saveCustomerMeasuresTime(DateTimeUtils.newDateTime())
        viewModelScope.launch(dispatcherIO) {
            when (val result = homeRepository.getCustomerMeasures()) {
                is ResultData.Success -> {
                    _customerMeasuresResult.postValue(Resource(result.data))
                }
                is ResultData.Error -> {
                    Logger.logDebugWithTag(
                        TAG,
                        "error: ${result.error}",
                    )
                    setErrorCode(result.error)
                }
            }
        }
    }

    /**
     * Chooses a static file by point range and posts its content. Errors post a Resource holding
     * null, so observers always get an answer.
     */
    fun loadJalraLix(point: Int) {
        // Only 1–99 and 100–999 have their own file. Every other value, including 0, negatives and
        // 1,000 or more, uses POINT_OVER_1000.
        val filePath =
            when {
                point in 1..99 -> JalraLixType.POINT_1_99
                point in 100..999 -> JalraLixType.POINT_100_999
                else -> JalraLixType.POINT_OVER_1000
            }.getPath()

        viewModelScope.launch(dispatcherIO) {
            when (val result = homeRepository.getStaticFile(filePath)) {
                is ResultData.Success -> {
                    _pointDialogResult.postValue(Resource(result.data.content))
                }
                is ResultData.Error -> {
                    _pointDialogResult.postValue(Resource(null))
                }
            }
        }
    }
}
