/*
 * Sends PAN registration and SMS-send requests through the repository on the injected dispatcher
 * and hands the results to the screen through two LiveData streams. Each call builds its request
 * body on the caller's thread, then launches a coroutine in viewModelScope, so pending work is
 * cancelled when the view model is cleared. On Success the response data is wrapped in Resource
 * and posted. On Error, setErrorCode from BaseViewModel receives the error and nothing is posted,
 * so observers of the result streams see only successes.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.pan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.CardDisplayTracker
import app.notification.PushTokenManager
import app.screen.Resource
import card.api.PanRepository
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.request.PanRegistrationRequestBody
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.request.PanSendSmsRequestBody
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class PanDateOfBirthAndSmsInputViewModel(
    private val pushNotificationPreferenceHelper: PushTokenManager,
    private val panRepository: PanRepository,
    private val panTrackingService: CardDisplayTracker,
    private val dispatcherIO: CoroutineDispatcher,
    private val commonDialogResultCode: List<Int?>,
    application: RakutenCardApplication
) : BaseViewModel(application, commonDialogResultCode = commonDialogResultCode) {

    companion object {
        private val TAG = PanDateOfBirthAndSmsInputViewModel::class.simpleName!!
    }

    /**
     * Mutable backing stream; only this class posts to it, while observers get the read-only
     * registerResult.
     */
    private val registerResultData = MutableLiveData<Resource<Any>>()
    val registerResult: LiveData<Resource<Any>>
        get() = registerResultData

    private val sendSmsResultData = MutableLiveData<Resource<Any>>()
    val sendSmsResult: LiveData<Resource<Any>>
        get() = sendSmsResultData

    fun registerPan(innerDeviceName: String, birthday: String, otp: String) {
        // A missing device token becomes an empty string through orEmpty, so the request is still
        // sent.
        val requestBody = PanRegistrationRequestBody(
            pushNotificationPreferenceHelper.getFcmDeviceToken().orEmpty(),
            innerDeviceName,
            birthday,
            otp
        )
        // The coroutine runs on dispatcherIO rather than the main thread, which is why results are
        // delivered with postValue and not setValue.
        viewModelScope.launch(dispatcherIO) {
            val result = panRepository.registerPan(requestBody)
            if (result is ResultData.Success) {
                registerResultData.postValue(Resource(result.data))
            } else if (result is ResultData.Error) {
                // Registration errors are tracked as an SMS OTP error screen before the error code
                // is set; sendSms below does no tracking.
                panTrackingService.trackSmsOtpErrorScreen()
                setErrorCode(result.error)
            }
        }
    }

    fun sendSms(innerDeviceName: String, firstSendFlag: String, phoneNumber: String) {
        val requestBody = PanSendSmsRequestBody(innerDeviceName, firstSendFlag, phoneNumber)
        viewModelScope.launch(dispatcherIO) {
            val result = panRepository.sendSms(requestBody)
            if (result is ResultData.Success) {
                sendSmsResultData.postValue(Resource(result.data))
            } else if (result is ResultData.Error) {
                setErrorCode(result.error)
            }
        }
    }
}
