/*
 * Sends a revolving-payment registration through the repository and turns its result into a
 * RevolvingCompleteModel and many LiveData values for a completion screen. Callers supply the
 * RevolvingModel and the using-amount text first, then call register. A coroutine posts START,
 * maps a success or a recognised error code to a RevolvingCompleteStatus, fills the model through
 * the bind helpers and posts DONE. The filled model is kept in a field; initCompleteView later
 * spreads its values over the screen's LiveData by status. Plain var flags mirror several LiveData
 * values so their latest state can be read without observing, and updates use postValue, so
 * observers receive them later on the main thread.
 */
package jp.co.valvilio.kc.rakutencardapp.android.revolving.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.screen.Resource
import statement2.FixedStatus as InstallmentPlan
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel
import jp.co.valvilio.kc.rakutencardapp.android.revolving.model.data.RevolvingRegisterData
import kotlinx.coroutines.launch
import app.banner.FixedStatus as FixedState
import app.banner.ExpandState as OpenState
import app.banner.RevolvingCompleteStatus
import app.banner.RevolvingCompleteModel
import app.banner.RevolvingModel
import app.banner.RevolvingRequestState as RevolvingStep
import app.banner.VisibilityFlag as VisibilityState
import repository.RevolvingRegisterRepository
import errors.ErrorMessage
import errors.ResultCodeSet
import statement2.FixedStatus
import revolving.RevolvingAnalytics
import app.util.ResourceHelper
import app.util.TextFormatter

/**
 * The list of common dialog result codes is only passed to BaseViewModel, and resultCodeSet
 * supplies the code groups that handleError uses to classify repository errors.
 */
class RevolvingCompleteViewModel(
        private val revolvingRegisterRepository: RevolvingRegisterRepository,
        private val revolvingTrackingService: RevolvingAnalytics,
        val resultCodeSet: ResultCodeSet,
        private val commonDialogResultCode: List<@JvmSuppressWildcards String>,
        application: RakutenCardApplication
) : BaseViewModel(application, commonDialogResultCodes = commonDialogResultCode) {

    /**
     * These status flags are set while the model is bound and published only later by
     * initCompleteView; isSystemError and isOverError are cleared only for the NONE status.
     */
    var isOverError: Boolean = false
        private set
    var isUnregister: Boolean = false
        private set
    var isExpanded: Boolean = false
        private set
    /**
     * Holds the last model built by bindRegisterResult; until then initCompleteView does nothing.
     */
    private var completeModel: RevolvingCompleteModel? = null
    /**
     * Read while binding, so it must be set before register for fix date, month title and period
     * name to be copied.
     */
    private var revolvingModel: RevolvingModel? = null
    private var usingAmount: String? = null
    var isNormalResult: Boolean = false
        private set
    var isSystemError: Boolean = false
        private set
    /**
     * These three mirror closeBtnLive, closeVisibleLive and visibleLive; the matching update
     * methods write each flag and its LiveData together.
     */
    var isUpdateEnabled: Boolean = OpenState.CLOSE.isOpen
    var isCloseVisibleFlag: Boolean = OpenState.CLOSE.isOpen
    var isVisibleFlag: Boolean = OpenState.CLOSE.isOpen
    private val _registerStatusLive: MutableLiveData<Resource<RevolvingStep>> = MutableLiveData()
    val registerStatusLive: LiveData<Resource<RevolvingStep>>
        get() = _registerStatusLive
    /**
     * Receives the finished model once per bound result; a null response never posts here.
     */
    var completeStateLive: MutableLiveData<RevolvingCompleteModel> = MutableLiveData()
        private set
    val normalResultLive: MutableLiveData<Boolean> = MutableLiveData(false)
    val unFixedLive: MutableLiveData<Boolean> = MutableLiveData(false)
    val isSystemErrorLive: MutableLiveData<Boolean> = MutableLiveData(false)
    val isOverErrorLive: MutableLiveData<Boolean> = MutableLiveData(false)
    val loadingLive: MutableLiveData<Boolean> = MutableLiveData(false)
    val cardName: MutableLiveData<String> = MutableLiveData("")
    val pageIndexLive: MutableLiveData<Int> = MutableLiveData(0)
    val amount: MutableLiveData<String> = MutableLiveData("")
    val date: MutableLiveData<String> = MutableLiveData("")
    /**
     * Despite their names, fee and secondFee carry colour resource ids set by bindInstallment, 0
     * until a plan with both ids is found.
     */
    val fee: MutableLiveData<Int> = MutableLiveData(0)
    val secondFee: MutableLiveData<Int> = MutableLiveData(0)
    val bonusRemain: MutableLiveData<String> = MutableLiveData("")
    val subtitleLive: MutableLiveData<String> = MutableLiveData("")
    val noticeLive: MutableLiveData<String> = MutableLiveData("")
    val isUnregisterLive: MutableLiveData<Boolean> = MutableLiveData(false)
    val bankNameLive: MutableLiveData<String> = MutableLiveData("")
    val bankAddressLive: MutableLiveData<String> = MutableLiveData("")
    val isShowDialogLive: MutableLiveData<Boolean> = MutableLiveData(false)
    val titleText: MutableLiveData<String> = MutableLiveData("")
    val amountTxt: MutableLiveData<String> = MutableLiveData("")
    val needShowCloseBtnLive: MutableLiveData<Boolean> = MutableLiveData(false)
    val closeBtnLive: MutableLiveData<Boolean> = MutableLiveData(OpenState.CLOSE.isOpen)
    val closeVisibleLive: MutableLiveData<Boolean> = MutableLiveData(OpenState.CLOSE.isOpen)
    val visibleLive: MutableLiveData<Boolean> = MutableLiveData(OpenState.CLOSE.isOpen)
    val isExpandedLive: MutableLiveData<Boolean> = MutableLiveData(false)

    fun setRevolvingModel(model: RevolvingModel?) {
        revolvingModel = model
    }

    fun setUsingAmountText(string: String?) {
        usingAmount = string
    }

    fun register(targetList: List<String>) {
        // A registration that has already finished is not sent again
        if (registerStatusLive.value?.peekContent() == RevolvingStep.REVOLVING_REGISTER_DONE) {
            return
        }
        requestRegister(targetList)
    }

    private fun requestRegister(registerList: List<String>) {
        viewModelScope.launch {
            // START is posted before the suspend call, and DONE is posted after every branch,
            // including unclassified errors, so register refuses further calls once the first
            // request has finished.
            _registerStatusLive.postValue(Resource(RevolvingStep.REVOLVING_REGISTER_START))

            when (val resultData = revolvingRegisterRepository.register(registerList)) {
                is ResultData.Success -> {
                    bindRegisterResult(resultData.data, RevolvingCompleteStatus.REVOLVING_COMPLETE_NORMAL)
                }
                is ResultData.Error -> {
                    // The error's code chooses the screen status, while the response carried with
                    // the error is still used for binding.
                    handleError(resultData.error.code, resultData.response, resultData.error)
                }
                else -> {
                }
            }
            _registerStatusLive.postValue(Resource(RevolvingStep.REVOLVING_REGISTER_DONE))
        }
    }

    /**
     * The conditions are checked in order, so a code listed both as success and as over-limit
     * becomes NORMAL. For example, a code in revolvingAmountOverCodes yields OVER_ERROR, and a
     * code in commonSystemErrorCodes yields SYSTEM_ERROR.
     */
    private fun handleError(code: String, response: RevolvingRegisterData?, error: ErrorMessage) {
        val resultCode: RevolvingCompleteStatus = when {
            resultCodeSet.revolvingRegisterSuccessCodes.contains(code) -> {
                RevolvingCompleteStatus.REVOLVING_COMPLETE_NORMAL
            }
            resultCodeSet.revolvingOverLimitCodes.contains(code) || resultCodeSet.revolvingAmountOverCodes.contains(code) -> {
                RevolvingCompleteStatus.REVOLVING_COMPLETE_OVER_ERROR
            }
            resultCodeSet.revolvingSystemErrorCodes.contains(code) || resultCodeSet.commonSystemErrorCodes.contains(code) -> {
                RevolvingCompleteStatus.REVOLVING_COMPLETE_SYSTEM_ERROR
            }
            else -> {
                // An unclassified code goes to setErrorCode and returns before binding, so
                // completeModel and completeStateLive keep their earlier values.
                setErrorCode(error)
                return
            }
        }
        bindRegisterResult(response, resultCode)
    }

    /**
     * A null response leaves every field and LiveData untouched; otherwise a new model is built,
     * so nothing from an earlier result carries over.
     */
    private fun bindRegisterResult(response: RevolvingRegisterData?, code: RevolvingCompleteStatus) {
        val completeModel = RevolvingCompleteModel()
        if (response != null) {
            completeModel.screenCategory = code
            // When the amount is absent, the model keeps its default, which formatYenOrZero below
            // then formats.
            response.revolvingPaymentChangedAmount?.let { completeModel.revolvingTotalPayment = it }
            // Starts hidden; only bindRevolvingComplete, reached for NORMAL, can switch the area
            // on.
            completeModel.isShowMiteVanArea = false
            val localResource = getAppContext()
            completeModel.informationMessage =
                ResourceHelper.formatString(localResource, R.string.revolving_complete_information_message_first, TextFormatter.formatYenOrZero(completeModel.revolvingTotalPayment))

            // The fix date must be copied before the status branch, because bindInformationMessage
            // places it in the temporarily-fixed message.
            revolvingModel?.let {
                completeModel.fixDate = it.fixDate
            }

            when (code) {
                RevolvingCompleteStatus.REVOLVING_COMPLETE_NORMAL -> {
                    isNormalResult = true
                    bindRevolvingComplete(response, completeModel)
                }
                RevolvingCompleteStatus.REVOLVING_COMPLETE_SYSTEM_ERROR -> {
                    isSystemError = true
                }
                RevolvingCompleteStatus.REVOLVING_COMPLETE_OVER_ERROR -> {
                    isOverError = true
                }
                RevolvingCompleteStatus.NONE -> {
                    isSystemError = false
                    isOverError = false
                }
                else -> {
                    // Do Nothing
                }
            }
            // The model is stored and posted only after every bind step, so both initCompleteView
            // and observers see it complete.
            this.completeModel = completeModel
            completeStateLive.postValue(completeModel)
        }
    }

    /**
     * Runs only for the NORMAL status and fills the fields initCompleteView shows for it: message,
     * period, bank block, month title, totals, payment date and the area flag.
     */
    private fun bindRevolvingComplete(response: RevolvingRegisterData, completeModel: RevolvingCompleteModel) {
        bindInformationMessage(completeModel)
        revolvingModel?.currentMonthPeriodName?.let {
            completeModel.currentMonthPeriodName = it
        }
        bindBlockAddress(response, completeModel)
        revolvingModel?.currentMonth?.let {
            val localResource = getAppContext()
            completeModel.currentMonthTitle =
                ResourceHelper.formatString(localResource, R.string.revolving_complete_current_month_title, it)
        }

        // A null or empty using amount becomes "0", so the later yen formatting always has a
        // value.
        completeModel.currentMonthTotalPayment = if (usingAmount.isNullOrEmpty()) "0" else usingAmount
        response.paymentYearMonthDay?.let {
            completeModel.paymentDate = it
        }
        response.paymentCourseAmount?.let {
            completeModel.coursePayment = it
        }

        // Only an exact match with VisibilityState.VISIBLE.value shows the area; null, empty or
        // any other flag keeps it hidden.
        if (!response.miteVanDisplayFlag.isNullOrEmpty() && response.miteVanDisplayFlag == VisibilityState.VISIBLE.value) {
            completeModel.isShowMiteVanArea = true
        }
    }

    /**
     * With no temporaryFixedFlag on the RevolvingModel, nothing here changes. An UN_FIXED flag
     * clears fixDateMessage to "". A TEMP_FIXED flag builds it from two strings around the fix
     * date wrapped in bold tags. Any other flag is copied but leaves both messages as they were.
     */
    private fun bindInformationMessage(completeModel: RevolvingCompleteModel) {
        revolvingModel?.temporaryFixedFlag?.let {
            completeModel.temporaryFixedFlag = it
            if (completeModel.temporaryFixedFlag.equals(FixedState.UN_FIXED.value)) {
                completeModel.informationMessage = ResourceHelper.formatString(
                        getAppContext(),
                        R.string.revolving_complete_information_message_first,
                        TextFormatter.formatYenOrZero(completeModel.revolvingTotalPayment)
                )
                completeModel.fixDateMessage = ""
            } else if (completeModel.temporaryFixedFlag.equals(FixedState.TEMP_FIXED.value)) {
                completeModel.informationMessage = ResourceHelper.formatString(
                        getAppContext(),
                        R.string.revolving_complete_information_message_first,
                        TextFormatter.formatYenOrZero(completeModel.revolvingTotalPayment)
                )
                completeModel.fixDateMessage =
                        getAppContext().getString(R.string.revolving_complete_information_message_temp_fixed_second) +
                        "<b>" + completeModel.fixDate + "</b>" +
                        getAppContext().getString(R.string.revolving_complete_information_message_temp_fixed_last)
            }
        }
    }

    /**
     * An empty bank name marks the result as unregistered and writes no bank text. Otherwise the
     * branch is appended after a space, for example "A" and "B" give "A B", while "A" alone stays
     * "A".
     */
    private fun bindBlockAddress(blockAddressResponse: RevolvingRegisterData, completeModel: RevolvingCompleteModel) {
        val builder = StringBuilder()
        if (blockAddressResponse.bankName.isNullOrEmpty()) {
            isUnregister = true
        } else {
            isUnregister = false
            builder.append(blockAddressResponse.bankName)
            if (!blockAddressResponse.bankBranchName.isNullOrEmpty()) {
                builder.append(" ")
                builder.append(blockAddressResponse.bankBranchName)
            }
            completeModel.bankNameAndBranchName = builder.toString()
            blockAddressResponse.accountNo?.let {
                completeModel.bankAccountNumber = it
            }
        }
    }

    /**
     * A flag equal to the UN_FIXED value requests the UN_FIXED code; any other non-empty flag
     * requests TEMP_FIXED. The plan is looked up from that code, and the tracking call fires
     * whether or not a plan is found.
     */
    private fun bindInstallment(completeModel: RevolvingCompleteModel) {
        completeModel.temporaryFixedFlag?.let {
            if (it.isNotEmpty()) {
                val installmentsRequestCode: String
                installmentsRequestCode = if (it == FixedState.UN_FIXED.value) {
                    FixedStatus.UN_FIXED.code
                } else {
                    FixedStatus.TEMP_FIXED.code
                }

                val installmentPlan = InstallmentPlan.companion.fromCode(installmentsRequestCode)
                if (installmentPlan != null) {
                    // Both values must be present before either is posted; otherwise the earlier
                    // values, 0 by default, remain. Note that fee receives the plan's background
                    // colour and secondFee its text colour.
                    if (installmentPlan.textColorResId != 0 && installmentPlan.backgroundColorResId != 0) {
                        fee.postValue(installmentPlan.backgroundColorResId)
                        secondFee.postValue(installmentPlan.textColorResId)
                    }
                }
                revolvingTrackingService.trackRevoCompleteToRevoPlan()
            }
        }
    }

    /**
     * Publishes isUnregister first; bank name and account are posted only for a registered
     * account, and the title id is chosen from the same flag.
     */
    private fun bindResultTitle(completeModel: RevolvingCompleteModel) {
        isUnregisterLive.postValue(isUnregister)
        var titleTextStringId = 0
        if (isUnregister) {
            titleTextStringId = R.string.revolving_complete_bank_un_registration_title
        } else {
            completeModel.bankNameAndBranchName?.let { bankNameLive.postValue(it) }
            completeModel.bankAccountNumber?.let { bankAddressLive.postValue(it) }
            titleTextStringId = R.string.revolving_complete_button_success_title
        }
        titleText.postValue(getAppContext().getString(titleTextStringId))
    }

    /**
     * When the area is shown, the close button is enabled while both visibility values are turned
     * off. When it is hidden, only needShowCloseBtnLive is set false, so the other three keep
     * their previous values.
     */
    private fun bindNeedRegister(completeModel: RevolvingCompleteModel) {
        if (completeModel.isShowMiteVanArea) {
            needShowCloseBtnLive.postValue(true)
            updateCloseBtnLive(true)
            updateCloseVisibleLive(false)
            updateVisibleLive(false)
        } else {
            needShowCloseBtnLive.postValue(false)
        }
    }

    /**
     * Flips the stored state each call, so false becomes true and the next call returns it to
     * false.
     */
    fun updateIsExpandedLive() {
        val flag = !isExpanded
        isExpanded = flag
        isExpandedLive.postValue(isExpanded)
    }

    fun updateCloseBtnLive(enabled: Boolean) {
        isUpdateEnabled = enabled
        closeBtnLive.postValue(enabled)
    }

    fun updateCloseVisibleLive(visible: Boolean) {
        isCloseVisibleFlag = visible
        closeVisibleLive.postValue(visible)
    }

    fun updateVisibleLive(visible: Boolean) {
        isVisibleFlag = visible
        visibleLive.postValue(visible)
    }

    fun setPageIndex(pagerPosition: Int) {
        pageIndexLive.postValue(pagerPosition)
    }

    /**
     * Must run after a bound result exists. The information message goes to cardName and the
     * fix-date message to subtitleLive. Then the status picks which LiveData are filled, and
     * bindNeedRegister runs last for every status.
     */
    fun initCompleteView() {
        completeModel?.let { completeModel ->
            loadingLive.postValue(true)
            completeModel.informationMessage?.let { cardName.postValue(it) }
            completeModel.fixDateMessage?.let { subtitleLive.postValue(it) }

            when (completeModel.screenCategory) {
                RevolvingCompleteStatus.REVOLVING_COMPLETE_NORMAL -> {
                    normalResultLive.postValue(isNormalResult)
                    // A null flag posts nothing to unFixedLive. UN_FIXED posts false, and any
                    // other flag posts true and also fills the month title, period, installment
                    // colours and formatted month total.
                    completeModel.temporaryFixedFlag?.let {
                        if (it == FixedState.UN_FIXED.value) {
                            unFixedLive.postValue(false)
                        } else {
                            unFixedLive.postValue(true)
                            completeModel.currentMonthTitle?.let { amount.postValue(it) }
                            completeModel.currentMonthPeriodName?.let { date.postValue(it) }
                            bindInstallment(completeModel)
                            completeModel.currentMonthTotalPayment?.let { bonusRemain.postValue(TextFormatter.formatYenOrZero(it)) }
                        }
                    }
                    // The notice is posted only when the date formatter returns a value.
                    completeModel.paymentDate?.let { paymentDate ->
                        TextFormatter.formatJapaneseDate(paymentDate)?.let { noticeLive.postValue(it) }
                    }
                    bindResultTitle(completeModel)
                    completeModel.coursePayment?.let { amountTxt.postValue(TextFormatter.formatYenOrZero(it)) }
                }
                // Both error statuses raise the dialog flag and record their own tracking event;
                // they fill none of the normal-result fields.
                RevolvingCompleteStatus.REVOLVING_COMPLETE_SYSTEM_ERROR -> {
                    isSystemErrorLive.postValue(isSystemError)
                    isShowDialogLive.postValue(true)
                    revolvingTrackingService.trackRevoCompleteToStatementError()
                }
                RevolvingCompleteStatus.REVOLVING_COMPLETE_OVER_ERROR -> {
                    isOverErrorLive.postValue(isOverError)
                    isShowDialogLive.postValue(true)
                    revolvingTrackingService.trackRevoCompleteToStatementLimitOver()
                }
                else -> {
                }
            }
            bindNeedRegister(completeModel)
        }
    }

    companion object
}
