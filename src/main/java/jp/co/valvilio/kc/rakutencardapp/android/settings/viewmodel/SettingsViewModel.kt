/*
 * Turns off push notifications from the settings screen and reports the result through one untyped
 * state LiveData. disablePushNotification builds a request with both flags set to "0" and the
 * stored FCM token, then calls the repository on the IO dispatcher. On success it posts the
 * response data; on failure it posts the error response and also passes the error to setErrorCode.
 * clearState posts null so the screen can drop the last result. pushNotificationPreferenceHelper
 * is lateinit and must be assigned before disablePushNotification runs.
 */
package jp.co.valvilio.kc.rakutencardapp.android.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth2.AuthRepository
import app.login.AuthPreferences
import app.notification.PushTokenManager
import card.api.PushRepository
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pushnotification.request.PushPermissionRequestBody
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val loginRepository: AuthRepository,
    private val pushPermissionRepository: PushRepository,
    private val authenticationPreferenceHelper: AuthPreferences,
    private val commonDialogResultCode: List<Int>,
    private val bannerResultCodes: List<Int>,
    private val dispatcherIO: CoroutineDispatcher,
    application: RakutenCardApplication
) : BaseViewModel(
    application = application,
    bannerResultCodes = bannerResultCodes,
    commonDialogResultCode = commonDialogResultCode
) {
    /**
     * Holds success data, an error response, or null after clearState, so observers must check the
     * type themselves.
     */
    private val stateLiveData = MutableLiveData<Any?>()

    lateinit var pushNotificationPreferenceHelper: PushTokenManager

    override fun onCleared() {
        super.onCleared()

        // Stops a push request that is still in flight once the view model is cleared.
        viewModelScope.coroutineContext.cancel()
    }

    fun clearState() {
        // postValue is asynchronous, so a result posted by disablePushNotification after this call
        // replaces the null.
        stateLiveData.postValue(null)
    }

    fun getState(): LiveData<Any?> {
        return stateLiveData
    }

    //region Push Notification
    fun disablePushNotification() {
        // Both flags are "0", so their order in the request body does not change what is sent; a
        // missing token becomes an empty string.
        val request = PushPermissionRequestBody(
            pushNotificationPreferenceHelper.getFcmDeviceToken() ?: "",
            "0",
            "0"
        )

        viewModelScope.launch(dispatcherIO) {
            when (val response = pushPermissionRepository.getPushPermission(request)) {
                is ResultData.Success -> {
                    stateLiveData.postValue(response.data)
                }

                is ResultData.Error -> {
                    // The error branch posts response.response into the same LiveData as success
                    // data, and passes response.error to setErrorCode.
                    stateLiveData.postValue(response.response)
                    setErrorCode(response.error)
                }
            }
        }
    }
    //endregion

    companion object {
        private val TAG: String = SettingsViewModel::class.simpleName!!
    }
}
