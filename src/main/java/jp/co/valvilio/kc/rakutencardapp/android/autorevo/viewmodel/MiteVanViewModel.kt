/*
 * Drives a screen that submits a payment status change and decides when its action is enabled.
 * Three flags feed updateFlags under a lock on the view model. fetchBanner clears the first flag,
 * loads the banner and campaign status, and then sets the flag again. checkAssetUrl stores whether
 * an asset URL answered 200 in the third flag, and the second flag changes only when a caller of
 * updateFlags names it. Errors from the campaign and payment calls go to setErrorCode, while a
 * failed asset check posts a single dismiss event.
 */
package jp.co.valvilio.kc.rakutencardapp.android.autorevo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import mitevan.MiteVanRepository
import campaign.CampaignRepository
import app.campaign.CampaignCodeChecker
import errors.ResultCodeSet
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication
import jp.co.valvilio.kc.rakutencardapp.android.autorevo.model.data.MiteVanPaymentModifyData
import jp.co.valvilio.kc.rakutencardapp.android.autorevo.model.data.request.ModifyMiteVanPaymentRequestBody
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.commoncampaignbanner.CommonCampaignBannerData
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.util.Logger
import app.screen.Resource

/**
 * ViewModel for Auto Revolving Modification
 */
class MiteVanViewModel(
    private val repository: MiteVanRepository,
    private val campaignRepository: CampaignRepository,
    private val campaignUtil: CampaignCodeChecker,
    private val dispatcherIO: CoroutineDispatcher,
    private val resultCodeSet: ResultCodeSet,
    private val commonDialogResultCode: List<@JvmSuppressWildcards String>,
    application: RakutenCardApplication
) :
    BaseViewModel(application, commonDialogResultCode = commonDialogResultCode) {

    /**
     * Gate for emitDismiss: once it is false, no further dismiss event is posted. checkAssetUrl
     * clears it after its check, whether or not a dismiss was sent.
     */
    var dismissAllowed = true

    private val _modifyResultLiveData = MutableLiveData<Resource<MiteVanPaymentModifyData>>()
    private val _enabledLiveData = MutableLiveData<Resource<Boolean>>()
    private val _bannerLiveData = MutableLiveData<CommonCampaignBannerData?>()
    private val _dismissLiveData = MutableLiveData<Resource<Boolean>>()
    private val _campaignLiveData = MutableLiveData<Any?>()

    /**
     * The first flag starts true, but fetchBanner holds it at false until its request ends. The
     * third flag stays false until checkAssetUrl sees a 200.
     */
    private var enabledFlag = true
    private var secondFlag = false
    private var thirdFlag = false

    val modifyResultLiveData: LiveData<Resource<MiteVanPaymentModifyData>>
        get() = _modifyResultLiveData

    val bannerLiveData: LiveData<CommonCampaignBannerData?>
        get() = _bannerLiveData

    val campaignLiveData: LiveData<Any?>
        get() = _campaignLiveData

    val enabledLiveData: LiveData<Resource<Boolean>>
        get() = _enabledLiveData

    val dismissLiveData: LiveData<Resource<Boolean>>
        get() = _dismissLiveData

    /**
     * Starts as "1" and is overwritten with the checker's result for the banner's campaign code
     * after a successful fetchBanner; a banner error leaves it unchanged.
     */
    var status = "1"

    /**
     * Any status code other than 200, or any exception, counts as unavailable and calls
     * emitDismiss. The outcome becomes the third flag, so the enabled state can turn true only
     * after the asset answered 200.
     */
    fun checkAssetUrl(assetUrl: String) {
        viewModelScope.launch(dispatcherIO) {
            var isAssetAvailable = false
            try {
                val httpResponse = repository.getAssetStatusCode(assetUrl)
                if (httpResponse != 200) {
                    emitDismiss()
                    isAssetAvailable = false
                } else {
                    isAssetAvailable = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emitDismiss()
                isAssetAvailable = false
            }
            // Cleared after the check, so later emitDismiss calls post nothing.
            dismissAllowed = false
            // This coroutine and fetchBanner's both run on dispatcherIO and may update the flags
            // at the same time. The lock keeps each write of the three flags and the post of their
            // result together.
            synchronized(this@MiteVanViewModel) {
                updateFlags(third = isAssetAvailable)
            }
        }
    }

    fun fetchCampaign() {
        viewModelScope.launch(dispatcherIO) {
            when (val result = campaignRepository.getCampaigns()) {
                is ResultData.Success -> {
                    // Only the entered campaign list is exposed, not the whole response.
                    _campaignLiveData.postValue(result.data.enteredCampaignList)
                }

                is ResultData.Error -> {
                    Logger.logDebugWithTag(TAG, "error: ${result.error}")
                    setErrorCode(result.error)
                }

                else -> {}
            }
        }
    }

    /**
     * Posts at most one dismiss event. Example: if two failing asset checks call this in a row,
     * only the first posts, because it clears dismissAllowed.
     */
    fun emitDismiss() {
        if (dismissAllowed) {
            _dismissLiveData.postValue(Resource(true))
            dismissAllowed = false
        }
    }

    fun fetchBanner() {
        // Cleared before the request starts, so the action stays disabled while the banner loads.
        // It is set back to true after the request for every result, errors included.
        enabledFlag = false
        viewModelScope.launch(dispatcherIO) {
            when (val result = repository.requestCampaignBanner()) {
                is ResultData.Success -> {
                    _bannerLiveData.postValue(result.data)
                    status = campaignUtil.checkCampaignCode(result.data.campaignCode)
                }

                is ResultData.Error -> _bannerLiveData.postValue(null)

                else -> {}
            }
            synchronized(this@MiteVanViewModel) {
                updateFlags(enabled = true)
            }
        }
    }

    /**
     * Sends the given status as the request body. Success posts the returned data, while errors go
     * to setErrorCode and leave modifyResultLiveData unchanged.
     */
    fun modifyPayment(status: String) {
        viewModelScope.launch(dispatcherIO) {
            val body = ModifyMiteVanPaymentRequestBody(
                status
            )
            when (val result = repository.modifyPayment(body)) {
                is ResultData.Success -> {
                    _modifyResultLiveData.postValue(Resource(result.data))
                }

                is ResultData.Error -> {
                    setErrorCode(result.error)
                }

                else -> {}
            }
        }
    }

    /**
     * Each default keeps that flag's current value, so a caller changes only the flags it names.
     * Example: with the first and second flags true, updateFlags(third = true) posts true and
     * updateFlags(third = false) posts false.
     */
    fun updateFlags(
        enabled: Boolean = enabledFlag,
        second: Boolean = secondFlag,
        third: Boolean = thirdFlag
    ) {
        enabledFlag = enabled
        secondFlag = second
        thirdFlag = third
        val enabledResult = (enabledFlag && secondFlag && thirdFlag)
        _enabledLiveData.postValue(Resource(enabledResult))
    }

    companion object {
        private val TAG = MiteVanViewModel::class.simpleName!!
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any request still running when the view model is cleared.
        viewModelScope.coroutineContext.cancel()
    }

}
