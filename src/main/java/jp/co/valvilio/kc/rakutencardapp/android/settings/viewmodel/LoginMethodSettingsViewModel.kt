/*
 * Tracks which login method the user picks on a settings screen and sends the skip-second-password
 * setting to the auth repository. selectedMethod is read from AuthPreferences once, at
 * construction. selectMethod posts a different choice to selectedMethodLiveData and asks for a
 * logout confirmation dialog through the state LiveData; resetSelection puts the stored method
 * back. login posts REQUEST_LOGIN_START and calls setSkipSecondPassword on the IO dispatcher. On
 * success it keeps two flags from the response in lastResponse and posts REQUEST_LOGIN_DONE; on
 * error it goes to setErrorCode.
 */
package jp.co.valvilio.kc.rakutencardapp.android.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth2.AuthRepository
import app.launch.RequestEvent
import app.login.AuthPreferences
import app.login.LoginMethod
import app.screen.Resource
import app.util.Logger
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CommonApiResponse
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class LoginMethodSettingsViewModel(
    private val authenticationPreferenceHelper: AuthPreferences,
    private val loginRepository: AuthRepository,
    private val commonDialogResultCode: List<Int>,
    private val dispatcherIO: CoroutineDispatcher,
    application: RakutenCardApplication
) : BaseViewModel(application = application, commonDialogResultCode = commonDialogResultCode) {
    private val stateLiveData: MutableLiveData<Resource<RequestEvent>?> = MutableLiveData()

    /**
     * Nothing in this class reassigns this field, so selectMethod and resetSelection always
     * compare with, or restore, the method that was stored when the view model was built.
     */
    private var selectedMethod: LoginMethod = getDefaultMethod()
    private val selectedMethodLiveData = MutableLiveData(selectedMethod)

    /**
     * Starts as an empty response and, after a success, holds only secondPwdRegisteredFlag and
     * skipSecondPwdFlag, with every other field null.
     */
    private var lastResponse = CommonApiResponse()

    fun getDefaultMethod(): LoginMethod {
        return authenticationPreferenceHelper.authenticationMethod
    }

    fun getState(): LiveData<Resource<RequestEvent>?> {
        return stateLiveData
    }

    fun selectMethod(method: LoginMethod) {
        // Choosing the stored method posts nothing and opens no dialog; each different choice
        // posts again, even if it repeats the previous pick.
        if (method != selectedMethod) {
            stateLiveData.postValue(Resource(state = RequestEvent.REQUEST_LOGOUT_CONFIRM_DIALOG_START))
            selectedMethodLiveData.postValue(method)
        }
    }

    fun resetSelection() {
        selectedMethodLiveData.postValue(selectedMethod)
    }

    fun login(skipSecondPwd: String) {
        stateLiveData.postValue(Resource(state = RequestEvent.REQUEST_LOGIN_START))
        viewModelScope.launch(dispatcherIO) {
            // The second argument is passed as null on every call.
            when (val response = loginRepository.setSkipSecondPassword(skipSecondPwd, null)) {
                is ResultData.Success<*> -> {
                    Logger.logDebugWithTag(TAG, "requestSetAuthenticationInfo success")
                    // The success data is expected to be a CommonApiResponse, so that the two
                    // flags can be copied from it.
                    val data = response.data as CommonApiResponse
                    // Assigned before REQUEST_LOGIN_DONE is posted, so an observer that reacts to
                    // DONE by calling getLastResponseValue gets the new flags.
                    lastResponse = CommonApiResponse(
                        null, null, data.secondPwdRegisteredFlag,
                        data.skipSecondPwdFlag, null, null, null
                    )
                    stateLiveData.postValue(Resource(state = RequestEvent.REQUEST_LOGIN_DONE))
                }

                is ResultData.Error<*> -> {
                    // No DONE event is posted on error, so the state stays at REQUEST_LOGIN_START.
                    Logger.logDebugWithTag(TAG, "requestSetAuthenticationInfo error")
                    setErrorCode(response.error)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.coroutineContext.cancel()
    }

    companion object {
        private val TAG: String = LoginMethodSettingsViewModel::class.simpleName!!
    }

    fun getSelectedMethodValue(): LiveData<LoginMethod> = selectedMethodLiveData

    fun getLastResponseValue() = lastResponse
}
