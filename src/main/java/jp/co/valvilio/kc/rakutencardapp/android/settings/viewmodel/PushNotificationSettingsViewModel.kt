/*
 * Sends the user's push notification choices to the push repository and reports the outcome
 * through a success LiveData and an error LiveData. Each choice is sent as a "1" or "0" flag,
 * together with the stored FCM device token. pushNotificationPreferenceHelper is lateinit and must
 * be assigned before updatePushPermission is called, or reading it throws. The request runs on the
 * IO dispatcher in viewModelScope.
 */
package jp.co.valvilio.kc.rakutencardapp.android.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.notification.PushTokenManager
import card.api.PushRepository
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pushnotification.request.PushPermissionRequestBody
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class PushNotificationSettingsViewModel(
    private val pushPermissionRepository: PushRepository,
    private val dispatcherIO: CoroutineDispatcher,
    application: RakutenCardApplication
) : BaseViewModel(application = application) {
    /**
     * Receives true when a success carries non-null data, and false when it carries null.
     */
    private val successLiveData = MutableLiveData<Boolean>()
    private val errorLiveData = MutableLiveData<Any>()

    lateinit var pushNotificationPreferenceHelper: PushTokenManager

    fun updatePushPermission(enableFirebase: Boolean, enableCard: Boolean) {
        // For example, enableFirebase = true and enableCard = false give firebaseFlag "1" and
        // cardFlag "0".
        val firebaseFlag = if (enableFirebase) "1" else "0"
        val cardFlag = if(enableCard) "1" else "0"

        // The arguments go in the order token, card flag, firebase flag; a missing token is sent
        // as an empty string.
        val request = PushPermissionRequestBody(
            pushNotificationPreferenceHelper.getFcmDeviceToken() ?: "",
            cardFlag,
            firebaseFlag
        )

        viewModelScope.launch(dispatcherIO) {
            when(val response = pushPermissionRepository.setPushPermission(request)) {
                is ResultData.Success<*> -> {
                    successLiveData.postValue(response.data != null)
                }
                is ResultData.Error<*> -> {
                    // The error is both posted for this screen's own observer and passed to the
                    // shared setErrorCode handling.
                    errorLiveData.postValue(response.error)
                    setErrorCode(response.error)
                }
            }
        }
    }

    fun getSuccessState(): LiveData<Boolean> {
        return successLiveData
    }
    fun getErrorState(): LiveData<Any> {
        return errorLiveData
    }
}
