/*
 * Sends the user's push-notification consent choice to the server and exposes the server's reply
 * through a single LiveData. requestPushPermission builds the request from the stored device token
 * and the choice, then calls the repository on the injected IO dispatcher. It posts either the
 * success data or the error response to the same LiveData, so observers must tell them apart by
 * type. Recording the appeal as finished is a separate local call that does not touch the network.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.viewmodel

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
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class NotificationAppealDialogViewModel(
    private val pushNotificationPreferenceHelper: PushTokenManager,
    private val pushPermissionRepository: PushRepository,
    private val dispatcherIO: CoroutineDispatcher,
    application: RakutenCardApplication
) : BaseViewModel(application) {

    private val pushPermissionResult = MutableLiveData<Any>()

    override fun onCleared() {
        super.onCleared()
        viewModelScope.coroutineContext.cancel()
    }

    fun getPushPermissionResult(): LiveData<Any> = pushPermissionResult

    fun requestPushPermission(setAllowed: Boolean) {
        // The same flag is sent for both permission fields
        val permission = if (setAllowed) "1" else "0"
        // A missing device token is sent as an empty string rather than stopping the request; true
        // becomes "1" and false "0".
        val requestBody = PushPermissionRequestBody(
            pushNotificationPreferenceHelper.getFcmDeviceToken() ?: "",
            permission,
            permission
        )
        // postValue is used because this block runs on dispatcherIO, off the main thread.
        this.viewModelScope.launch(dispatcherIO) {
            val result = pushPermissionRepository.setPushPermission(requestBody)
            when (result) {
                is ResultData.Success -> pushPermissionResult.postValue(result.data)
                is ResultData.Error -> {
                    pushPermissionResult.postValue(result.response)
                    // The error response is posted before the error code is set.
                    setErrorCode(result.error) }
            }
        }
    }

    /**
     * Passes the choice to the token manager and returns its Boolean unchanged.
     */
    fun updatePushNotificationPreference(setAllowed: Boolean): Boolean = pushNotificationPreferenceHelper.setPushAppealFinished(setAllowed)
}
