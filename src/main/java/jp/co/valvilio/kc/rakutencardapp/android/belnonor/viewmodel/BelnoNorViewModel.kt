/*
 * Holds the state of a loan registration screen. It takes an information response, builds a single
 * register request body from the user's choices (amount, transfer date, payment method, pass
 * code), shows display values through LiveData and sends the body through the repository. Network
 * calls run in viewModelScope on the injected IO dispatcher and publish with postValue.
 * applyResponse has to run first: the date bounds, payment methods, installment options and
 * auxiliary items all read informationData. buildCompletionUrl reads the response that
 * registerBelnoNor publishes.
 */
package jp.co.valvilio.kc.rakutencardapp.android.belnonor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import campaign.CampaignRepository
import app.campaign.CampaignCodeChecker
import app.datetime.DateTime
import app.datetime.DateTimeUtils
import java.text.SimpleDateFormat
import java.util.Locale
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication
import jp.co.valvilio.kc.rakutencardapp.android.campaign.model.data.CampaignEnteredCampaignData
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.commoncampaignbanner.CommonCampaignBannerData
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel
import jp.co.valvilio.kc.rakutencardapp.android.belnonor.model.data.BelnoNorAuxiliaryLinkListData
import jp.co.valvilio.kc.rakutencardapp.android.belnonor.model.data.BelnoNorAuxiliarySectionListData
import jp.co.valvilio.kc.rakutencardapp.android.belnonor.model.data.BelnoNorInformationResponseData
import jp.co.valvilio.kc.rakutencardapp.android.belnonor.model.data.BelnoNorRegisterResponseData
import jp.co.valvilio.kc.rakutencardapp.android.belnonor.model.data.request.BelnoNorPaymentMethodListData
import jp.co.valvilio.kc.rakutencardapp.android.belnonor.model.data.request.BelnoNorRegisterRequestBody
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import auxiliary.AuxiliaryItem
import netcashingtype.PaymentBank
import netcashingtype.PaymentType
import belnonor.BelnoNorRepository as NetCashingRepository
import app.util.ResourceHelper
import errors.ErrorMessage
import errors.ResultCodeSet

/**
 * commonDialogResultCode is passed on to BaseViewModel. resultCodeSet supplies the codes used by
 * formatDate and isCommonError.
 */
@Suppress("RedundantVisibilityModifier")
class BelnoNorViewModel(
    private val repository: NetCashingRepository,
    private val campaignRepository: CampaignRepository,
    private val campaignUtil: CampaignCodeChecker,
    private val dispatcherIO: CoroutineDispatcher,
    val resultCodeSet: ResultCodeSet,
    private val commonDialogResultCode: List<String?>,
    application: RakutenCardApplication,
) : BaseViewModel(
    application = application,
    commonDialogResultCode = commonDialogResultCode
) {
    /**
     * Holds the last non-null response given to applyResponse. It stays null until then, so the
     * getters that read it return null or an empty list.
     */
    private var informationData: BelnoNorInformationResponseData? = null
    val registered: LiveData<BelnoNorRegisterResponseData?> get() = _registered
    private val _registered = MutableLiveData<BelnoNorRegisterResponseData?>()
    val banner: LiveData<CommonCampaignBannerData?> get() = _banner
    private val _banner = MutableLiveData<CommonCampaignBannerData?>()
    val selected: LiveData<String?> get() = _selected
    private val _selected = MutableLiveData<String?>()
    val dateTime: LiveData<String> get() = _dateTime
    private val _dateTime = MutableLiveData<String>()
    val paymentMethodName: LiveData<String?> get() = _paymentMethodName
    private val _paymentMethodName = MutableLiveData<String?>()
    val paymentCode: LiveData<String> get() = _paymentCode
    private val _paymentCode = MutableLiveData<String>()
    val auxiliaryItems: LiveData<ArrayList<AuxiliaryItem>> get() = _auxiliaryItems
    private val _auxiliaryItems = MutableLiveData<ArrayList<AuxiliaryItem>>()
    val commonCampaignList: LiveData<List<CampaignEnteredCampaignData>?> get() = _commonCampaignList
    private val _commonCampaignList = MutableLiveData<List<CampaignEnteredCampaignData>?>()
    /**
     * Every setter writes one field of this single body, and registerBelnoNor sends whatever it
     * holds at that moment. Fields set earlier stay in place until they are overwritten.
     */
    private val belnoNorRegisterRequestBody = BelnoNorRegisterRequestBody()
    /**
     * A successful banner load replaces this with the value campaignUtil returns for the banner's
     * campaign code. A banner error leaves it unchanged.
     */
    var paymentMethodCode: String = "1"

    /**
     * Only a Success publishes the entered campaign list. On error, commonCampaignList keeps its
     * previous value, which is null if nothing was ever posted.
     */
    public fun fetchCampaign() {
        viewModelScope.launch(
            context = dispatcherIO,
        ) {
            val campaignResult = campaignRepository.getCampaignData()
            if (campaignResult is ResultData.Success) {
                _commonCampaignList.postValue(campaignResult.data.enteredCampaignList)
            }
        }
    }

    /**
     * On success this publishes the banner and sets paymentMethodCode from its campaign code. On
     * error it publishes null, and paymentMethodCode stays as it was.
     */
    public fun loadCommonBanner() {
        viewModelScope.launch(context = dispatcherIO) {
            val result: ResultData<CommonCampaignBannerData> =
                repository.getCommonCampaignBanner()
            when (result) {
                is ResultData.Success -> {
                    _banner.postValue(result.data)
                    paymentMethodCode = campaignUtil.checkCampaignCode(result.data.campaignCode)
                }
                is ResultData.Error -> {
                    _banner.postValue(null)
                }
            }
        }
    }

    /**
     * A null response is ignored and earlier state is kept. informationData is stored before the
     * other steps because setPaymentMethod and buildAuxiliaryList read it. The initial transfer
     * date is applied only when it is present and parses; otherwise the body keeps its earlier
     * transferDate.
     */
    public fun applyResponse(response: BelnoNorInformationResponseData?) {
        if (response != null) {
            informationData = response
            setSelectedCode(response.initialLoanAmount)
            val initialTransferDate = response.initialTransferDate
            if (initialTransferDate != null) {
                val defaultDate = DateTimeUtils.parseYearMonthDay(initialTransferDate)
                if (defaultDate != null) {
                    setDateTime(defaultDate)
                }
            }
            setPaymentMethod(response.paymentMethod)
            buildAuxiliaryList()
        }
    }

    /**
     * A null code is stored and posted as it is.
     */
    public fun setSelectedCode(code: String?) {
        belnoNorRegisterRequestBody.loanAmount = code
        _selected.postValue(code)
    }

    /**
     * Reads the date back from the request body, so it returns what setDateTime last stored. It
     * returns null if no date was set or the stored text does not parse.
     */
    public fun getRequestDateTime(): DateTime? =
        belnoNorRegisterRequestBody.transferDate?.let { DateTimeUtils.parseYearMonthDay(it) }

    /**
     * Stores the same date twice: as slash-separated text in the request body for the API, and as
     * display text formatted with the jpDateFormat resource in the Japanese locale.
     */
    public fun setDateTime(dateTime: DateTime) {
        val apiDate = dateTime.toYearMonthDaySlashes()
        val formatter = SimpleDateFormat(
            ResourceHelper.getStringById(application, R.string.jpDateFormat),
            Locale.JAPANESE
        )
        val displayText = formatter.format(dateTime.toDate())
        belnoNorRegisterRequestBody.transferDate = apiDate
        _dateTime.postValue(displayText)
    }

    /**
     * A null argument or an unparseable date throws from the !! operators and is caught below. The
     * failure is reported as unexpectedErrorCode through setErrorCode and the method returns null,
     * so callers never see the exception.
     */
    public fun formatDate(apiDate: String?): String? {
        return try {
            val parsed = DateTimeUtils.parseYearMonthDay(apiDate!!)
            val formatter = SimpleDateFormat(
                ResourceHelper.getStringById(application, R.string.caErrorDateFormat),
                Locale.JAPANESE
            )
            formatter.format(parsed!!.toDate())
        } catch (e: Exception) {
            setErrorCode(ErrorMessage(resultCodeSet.unexpectedErrorCode))
            return null
        }
    }

    /**
     * Both bounds are null when no response has been applied, when the field is missing or when
     * the text does not parse.
     */
    public fun getStartDateTime(): DateTime? =
        informationData?.transferDateFrom?.let { DateTimeUtils.parseYearMonthDay(it) }

    public fun getEndDateTime(): DateTime? =
        informationData?.transferDateTo?.let { DateTimeUtils.parseYearMonthDay(it) }

    public fun getPaymentMethodList(): List<BelnoNorPaymentMethodListData?>? =
        informationData?.paymentMethodList

    /**
     * The name is looked up in informationData, so a code set before applyResponse always posts a
     * null name.
     */
    public fun setPaymentMethod(code: String?) {
        // The code is stored even when no payment method in the list matches it.
        belnoNorRegisterRequestBody.paymentMethod = code
        _paymentMethodName.postValue(findPaymentMethodName(code))
    }

    // Returns null when no payment method matches the code.
    private fun findPaymentMethodName(code: String?): String? =
        informationData?.paymentMethodList?.firstOrNull { it?.paymentMethodNumber == code }?.paymentMethodName

    /**
     * Just before sending, cashAdvanceUtilizableAmount and initialTransferDate are copied from the
     * latest information data (null if none has been applied). On error, the error's response is
     * still posted to registered and the error code goes to setErrorCode.
     */
    public fun registerBelnoNor() {
        viewModelScope.launch(context = dispatcherIO) {
            belnoNorRegisterRequestBody.cashAdvanceUtilizableAmount =
                informationData?.cashAdvanceUtilizableAmount
            belnoNorRegisterRequestBody.initialTransferDate = informationData?.initialTransferDate
            val result: ResultData<BelnoNorRegisterResponseData?> =
                repository.registerBelnoNor(belnoNorRegisterRequestBody)
            when (result) {
                is ResultData.Success -> {
                    _registered.postValue(result.data)
                }
                is ResultData.Error -> {
                    _registered.postValue(result.response)
                    setErrorCode(error = result.error)
                }
            }
        }
    }

    /**
     * Returns true for the four fixed codes (network, server, timeout, unexpected) or any code
     * that resultCodeSet.isCommonErrorCode accepts.
     */
    public fun isCommonError(error: String): Boolean =
        error == resultCodeSet.networkErrorCode || error == resultCodeSet.serverErrorCode || error == resultCodeSet.timeoutErrorCode || error == resultCodeSet.unexpectedErrorCode || resultCodeSet.isCommonErrorCode(
            error
        )

    /**
     * Lists the amounts from loanAmountFrom to loanAmountTo inclusive, loanAmountStep apart. For
     * example, from "10000", to "45000" and step "10000" give 10000, 20000, 30000, 40000. A start
     * above the end gives an empty list.
     */
    public fun buildInstallmentOptions(): ArrayList<Int> {
        val result = ArrayList<Int>()
        val data = informationData ?: return result
        // All three values are parsed before anything is added, so a missing or non-integer field
        // returns an empty list.
        return try {
            val start = data.loanAmountFrom?.toInt() ?: return result
            val end = data.loanAmountTo?.toInt() ?: return result
            val step = data.loanAmountStep?.toInt() ?: return result
            var amount = start
            while (amount <= end) {
                result.add(amount)
                amount += step
            }
            result
        } catch (exception: NumberFormatException) {
            result
        }
    }

    /**
     * Flattens the sections into one list. Each section adds a header with its title, followed by
     * its usable links. A null section still adds a header, with a null title and a count of 0.
     */
    private fun buildAuxiliaryList() {
        val sections = informationData?.auxiliarySectionList ?: return
        val auxiliaryItems = ArrayList<AuxiliaryItem>()
        sections.forEach { section: BelnoNorAuxiliarySectionListData? ->
            val authorizationStatement: String? = section?.sectionTitle
            val entryList: List<BelnoNorAuxiliaryLinkListData?>? = section?.auxiliaryLinkList
            // This is the raw size of the link list, so null entries and untitled entries are
            // counted too.
            val sectionIndex: Int = entryList?.size ?: 0
            auxiliaryItems.add(
                AuxiliaryItem.AuxiliarySection(
                    authorizationNotice = authorizationStatement,
                    declarationCount = sectionIndex
                )
            )
            // Restarts at 0 for each section and advances only for links that are kept. For links
            // [A, null, untitled, B], the header count is 4, A gets index 0 and B gets index 1.
            var entryIndex = 0
            entryList?.forEach { entry: BelnoNorAuxiliaryLinkListData? ->
                val linkText: String? = entry?.linkTitle
                if (entry != null && !linkText.isNullOrEmpty()) {
                    auxiliaryItems.add(
                        AuxiliaryItem.AuxiliaryLink(
                            index = entryIndex++,
                            content = entry
                        )
                    )
                }
            }
        }
        // Posted once, after all sections are processed. If the response has no section list,
        // nothing is posted and the previous list remains.
        _auxiliaryItems.postValue(auxiliaryItems)
    }

    public fun getPaymentCodeText(): String? = informationData?.revoCampaignBannerText

    public fun setPaymentCode(code: String) {
        _paymentCode.postValue(code)
    }

    /**
     * The current code is copied into the request body only when it is non-empty, so an empty
     * field never erases a passCode stored earlier. The LiveData is then cleared.
     */
    public fun resetPayment() {
        val passcode = _paymentCode.value.orEmpty()
        if (passcode.isNotEmpty()) {
            belnoNorRegisterRequestBody.passCode = passcode
        }
        setPaymentCode("")
    }

    /**
     * Returns true only when banner text exists and the request's payment method equals
     * PaymentType.REVO_PAYMENT.code.
     */
    public fun isRevoPayment(): Boolean {
        val revoCampaignBanner = getPaymentCodeText()
        return !revoCampaignBanner.isNullOrEmpty() && belnoNorRegisterRequestBody.paymentMethod == PaymentType.REVO_PAYMENT.code
    }

    /**
     * Chooses a completion page from the advertisement type in the last posted registration
     * response. A null or empty type returns null. The three PaymentBank codes each map to their
     * own page. Any other non-empty value gets the last page.
     */
    public fun buildCompletionUrl(): String? {
        val advertisementType = registered.value?.rakutenBankAdvertisementType
        if (advertisementType.isNullOrEmpty()) {
            return null
        }
        if (registered.value?.rakutenBankAdvertisementType == PaymentBank.YUCHO_BANK.code) {
            return "https://static.cardapp.example/net-cashing/complete-yucho-card.html"
        } else if (registered.value?.rakutenBankAdvertisementType == PaymentBank.RAKUTEN_BANK_NOT_SET.code) {
            return "https://static.cardapp.example/net-cashing/complete-other-owned.html"
        } else if (registered.value?.rakutenBankAdvertisementType == PaymentBank.RAKUTEN_BANK_SET.code) {
            return "https://static.cardapp.example/net-cashing/complete-bank-owned.html"
        }
        return "https://static.cardapp.example/net-cashing/complete-unowned.html"
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.coroutineContext.cancel()
    }

    public companion object {
        private val TAG: String = BelnoNorViewModel::class.simpleName!!
    }
}
