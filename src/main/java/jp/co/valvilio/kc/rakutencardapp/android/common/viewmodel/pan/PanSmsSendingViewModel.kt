/*
 * Fetches the phone number for a device and requests an SMS send, each through the repository on
 * the injected dispatcher, and exposes the results as two LiveData streams. Both methods launch in
 * viewModelScope and post the Resource-wrapped response data on Success. On Error they pass the
 * error to setErrorCode from BaseViewModel and post nothing. The class enforces no call order:
 * sendSms takes the phone number as an argument, and nothing here links it to phoneNumberResult.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.pan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.screen.Resource
import card.api.PanRepository
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.request.PanPhoneNumberRequestBody
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.request.PanSendSmsRequestBody
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class PanSmsSendingViewModel(
    private val panRepository: PanRepository,
    private val dispatcherIO: CoroutineDispatcher,
    private val commonDialogResultCode: List<Int?>,
    application: RakutenCardApplication
) : BaseViewModel(application, commonDialogResultCode = commonDialogResultCode) {

    companion object {
        private val TAG = PanSmsSendingViewModel::class.simpleName!!
    }

    /**
     * Carries the getPhoneNumber response; it stays empty until a call succeeds.
     */
    private val phoneNumberResultData = MutableLiveData<Resource<Any>>()
    val phoneNumberResult: LiveData<Resource<Any>>
        get() = phoneNumberResultData

    private val sendSmsResultData = MutableLiveData<Resource<Any>>()
    val sendSmsResult: LiveData<Resource<Any>>
        get() = sendSmsResultData

    fun sendSms(innerDeviceName: String, firstSendFlag: String, phoneNumber: String) {
        val requestBody = PanSendSmsRequestBody(innerDeviceName, firstSendFlag, phoneNumber)
        // postValue is needed because this block runs on dispatcherIO, off the main thread.
        viewModelScope.launch(dispatcherIO) {
            val result = panRepository.sendSms(requestBody)
            if (result is ResultData.Success) {
                sendSmsResultData.postValue(Resource(result.data))
            } else if (result is ResultData.Error) {
                setErrorCode(result.error)
            }
        }
    }

    /**
     * Only the device name is sent; the response arrives asynchronously through phoneNumberResult.
     */
    fun sendPhoneNumber(innerDeviceName: String) {
        val requestBody = PanPhoneNumberRequestBody(innerDeviceName)
        viewModelScope.launch(dispatcherIO) {
            val result = panRepository.getPhoneNumber(requestBody)
            if (result is ResultData.Success) {
                phoneNumberResultData.postValue(Resource(result.data))
            } else if (result is ResultData.Error) {
                setErrorCode(result.error)
            }
        }
    }

}
