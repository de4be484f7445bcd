package jp.co.valvilio.kc.rakutencardapp.android.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidcontext.getAppVersionCode
import app.auth2.AuthRepository
import app.login.AnalyticsTracker
import app.login.AuthPreferences
import app.login.BiometricSupport
import app.login.LoginMethod
import errors.ResultCodeSet
import auth.AuthState as LoginEvent
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication
import jp.co.valvilio.kc.rakutencardapp.android.common.util.database.AppDatabase
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CommonApiResponse
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel
import jp.co.valvilio.kc.rakutencardapp.android.login.model.data.LoginData
import jp.co.valvilio.kc.rakutencardapp.android.login.model.data.loginrequest.LoginRequestBody
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.resultdialog.ResultDialogs
import app.screen.Resource
import app.util.Logger

class SecondPasswordViewModel(
    private val loginRepository: AuthRepository,
    private val authenticationPreferenceHelper: AuthPreferences,
    private val database: AppDatabase,
    private val loginTrackingService: AnalyticsTracker,
    private val resultCodeSet: ResultCodeSet,
    private val secondPasswordDialogCodes: List<String>,
    val bannerResultCodes: List<String>,
    private val dispatcherIO: CoroutineDispatcher,
    application: RakutenCardApplication
) : BaseViewModel(application, bannerResultCodes, secondPasswordDialogCodes) {

    /**
     * Holds request data for [AuthRepository.login].
     */
    private var requestBody: LoginRequestBody? = null

    /**
     * Holds and keeps track of what type of login was used when the user entered their second password.
     */
    var loginType: LoginMethod? = null
        private set

    /**
     * Holds data returned by the login API.
     */
    private var loginData: LoginData? = null

    /**
     * Results with these two codes get the second-password dialog. Every other error goes to
     * setErrorCode().
     */
    private val errorCodes: MutableList<String> = mutableListOf(
        resultCodeSet.secondPasswordErrorCode,
        resultCodeSet.secondPasswordRetryLimitCode
    )

    /**
     * MutableLiveData for validating text fields. It updates the UI to allow validation
     * to occur when any changes are observed from this data.
     */
    val inputText = MutableLiveData("")

    /**
     * MutableLiveData that is true when the input text is not empty.
     */
    val emptyState = MutableLiveData(false)

    private val eventLiveData = MutableLiveData<Resource<Any>>()

    /** Publishes login state events. */
    val events: LiveData<Resource<Any>>
        get() = eventLiveData

    /**
     * Holds the response of the skip second password API call.
     */
    var apiResponse: CommonApiResponse =
        CommonApiResponse(null, null, null, null, null, null, null)
        private set

    /** Returns the privacy policy version saved in [authenticationPreferenceHelper]. */
    fun getSavedAuthValue(): String? =
        authenticationPreferenceHelper.getPrivacyPolicyVersion()

    /** Returns the saved login method, or determines it based on availability if not saved. */
    private fun resolveLoginType(): LoginMethod {
        loginType = authenticationPreferenceHelper.getAuthenticationMethod()
        // A saved method is returned as is. Only UNDEFINED is resolved, in order: auto login, then
        // biometric, then manual. The result is saved and synced so the next call reads it back.
        if (loginType == LoginMethod.UNDEFINED) {
            loginType = when {
                authenticationPreferenceHelper.isAutoLoginEnabled -> LoginMethod.AUTO_LOGIN
                BiometricSupport.isBiometricSupported(rakutenApplication) -> LoginMethod.BIOMETRIC_LOGIN
                else -> LoginMethod.MANUAL_LOGIN
            }
            authenticationPreferenceHelper.setAuthenticationMethod(loginType!!)
            authenticationPreferenceHelper.syncAuthenticationMethod()
        }
        return loginType!!
    }

    companion object {
        private val tag: String = SecondPasswordViewModel::class.simpleName!!
    }

    /** Logs in again with the last request when [data] carries the re-login result code; returns whether that login succeeded. */
    private suspend fun handleLoginResult(data: ResultData<*>): Boolean {
        var isLoginSuccessful = false
        if (data is ResultData.Error) {
            // Only the re-login code triggers a new login. Any other error, or a success, returns
            // false without a network call.
            if (data.error.code == resultCodeSet.reLoginRequiredCode) {
                // requestBody is set only after a successful login(). Before that there is nothing
                // to replay, and the result stays false.
                requestBody?.let { body ->
                    val response = loginRepository.login(
                        body.authMethod,
                        body.deviceRootedFlag,
                        body.loginType,
                        body.privacyPolicyVersion,
                        body.pwd,
                        body.secondPwd,
                        body.userId
                    )
                    isLoginSuccessful = response is ResultData.Success
                }
            }
        }
        return isLoginSuccessful
    }

    /** Returns true if the second password setting should be skipped. */
    private fun shouldSkipSecondPassword(): Boolean =
        loginData?.needSkipSecondPwdSetting == "1"

    /** Marks the login as successful. */
    private fun completeLogin() {
        // The login-experience flag is saved before the success event, so observers that read
        // preferences already see it.
        authenticationPreferenceHelper.setHasLoginExperience(true)
        eventLiveData.postValue(Resource(LoginEvent.LOGIN_SUCCESSFULLY))
    }

    /** Finishes the second password flow after a successful login. */
    private fun finishSecondPassword() {
        loginData?.let { saveLoginData(it) }
        // loginType must already be set, through updateLoginType() or trackLogin(), or this
        // dereference throws.
        authenticationPreferenceHelper.setAuthenticationMethod(loginType!!)
        authenticationPreferenceHelper.setAutoLogin(loginType == LoginMethod.AUTO_LOGIN)
        authenticationPreferenceHelper.setTokenSdkVersion(rakutenApplication.getAppVersionCode())

        // A null loginData or any flag other than "1" completes the login straight away.
        if (shouldSkipSecondPassword()) {
            eventLiveData.postValue(Resource(LoginEvent.SET_SKIP_SECOND_PASSWORD))
        } else {
            completeLogin()
        }
    }

    /** Saves login tokens, IDs, and card selection. */
    private fun saveLoginData(data: LoginData) {
        authenticationPreferenceHelper.setLoginByUserFlag(true)
        data.refreshToken?.let { authenticationPreferenceHelper.setRefreshToken(it) }
        // The same access token is saved both as the barcode token and, below, as the access
        // token.
        data.accessToken?.let { authenticationPreferenceHelper.setBarcodeToken(it) }
        data.userHash?.let { authenticationPreferenceHelper.setUserHash(it) }
        data.accessToken?.let { authenticationPreferenceHelper.setAccessToken(it) }
        data.cardData?.let {
            it.cardId?.let { id ->
                if (authenticationPreferenceHelper.getCardId() != id && data.needCardSelectionFlag != "1") {
                    authenticationPreferenceHelper.setCardId(id)
                }
            }
        }
    }

    /** Perform a remote host login operation. */
    fun login(
        authMethod: String,
        deviceRootedFlag: String,
        loginType: String,
        privacyPolicyVersion: String,
        pwd: String?,
        secondPwd: String?,
        userId: String?
    ) {
        // Posted before the coroutine starts, so the loading state shows even before the IO work
        // is scheduled.
        eventLiveData.postValue(Resource(LoginEvent.LOADING_LOGIN))
        // Work runs on dispatcherIO, so LiveData is updated with postValue rather than setValue.
        viewModelScope.launch(dispatcherIO) {
            val data: ResultData<LoginData?> = loginRepository.login(
                authMethod,
                deviceRootedFlag,
                loginType,
                privacyPolicyVersion,
                pwd,
                secondPwd,
                userId
            )

            // Loading is always ended before the success or error event is posted, whatever the
            // result.
            withContext(Dispatchers.Main) {
                eventLiveData.value = Resource(LoginEvent.LOADING_LOGIN_DONE)
            }

            if (data is ResultData.Success) {
                Logger.logDebugWithTag(tag, "second pwd login success")
                // Only a request that succeeded is kept, so a later re-login replays credentials
                // that already worked.
                requestBody = LoginRequestBody(
                    authMethod,
                    deviceRootedFlag,
                    loginType,
                    privacyPolicyVersion,
                    pwd,
                    secondPwd,
                    userId
                )
                loginData = data.data as LoginData?
                finishSecondPassword()
            } else if (data is ResultData.Error) {
                Logger.logDebugWithTag(tag, "second pwd login - ResultData.Error: ${data.error}")
                // Even on error the response body is kept as loginData, so trackLogin() and a
                // later finishSecondPassword() use whatever the failed call returned.
                loginData = data.response as LoginData?
                if (errorCodes.contains(data.error.code)) {
                    // show error dialog
                    errorResultMutable.postValue(
                        Resource(
                            Pair(
                                true,
                                ResultDialogs.instance.toDialogState(
                                    data.error,
                                    secondPasswordDialogCodes,
                                    bannerResultCodes
                                )
                            )
                        )
                    )
                } else {
                    setErrorCode(data.error)
                }
            }
        }
    }

    /** Clears stored preferences and database data before finishing the second password flow. */
    fun clearAndFinish() {
        // Stored preferences and data are wiped first. finishSecondPassword() then writes the
        // login data, method and version again, so swapping the order would erase what it saves.
        authenticationPreferenceHelper.getSharedPreferenceHelper().resetAll()
        database.clearCheckedData()
        finishSecondPassword()
    }

    /** Sets the tracking event name and needed parameters when logging in for the second password screen. */
    fun trackLogin() {
        loginTrackingService.trackSecondPasswordLogin()
        loginData?.webMemberIdHash?.let { loginTrackingService.trackMemberLogin(it) }
        loginTrackingService.trackLoginMethod(resolveLoginType())
        loginData?.eeid?.let { loginTrackingService.trackScreen(it) }
    }

    /** Sends the skip second password setting, retrying once after logging in again if required. */
    fun setSkipSecondPassword(skipSecondPwd: String, secondPwd: String?) {
        eventLiveData.postValue(Resource(LoginEvent.LOADING_LOGIN))
        viewModelScope.launch(dispatcherIO) {
            val pair = loginRepository.setSkipSecondPassword(skipSecondPwd, secondPwd)

            // When the first call fails with the re-login code and the stored request logs in
            // again, the call is sent once more. Otherwise the first result stands, so there is
            // never more than one retry.
            val newData: ResultData<CommonApiResponse> =
                if (handleLoginResult(pair)) {
                    loginRepository.setSkipSecondPassword(skipSecondPwd, secondPwd)
                } else {
                    pair
                }

            withContext(Dispatchers.Main) {
                eventLiveData.value = Resource(LoginEvent.LOADING_LOGIN_DONE)
            }

            if (newData is ResultData.Success) {
                Logger.logDebugWithTag(tag, "setSkipSecondPassword success")
                val skipSecondPwdFlag = newData.data?.skipSecondPwdFlag
                val isSecondPassword = newData.data?.secondPwdRegisteredFlag
                // Only the two second-password flags come from the response. The other fields stay
                // null.
                apiResponse = CommonApiResponse(
                    null, null, isSecondPassword, skipSecondPwdFlag, null, null, null
                )
                completeLogin()
            } else if (newData is ResultData.Error) {
                Logger.logDebugWithTag(tag, "setSkipSecondPassword error")
                setErrorCode(newData.error)
            }
        }
    }

    /**
     * Update [loginType] to a specific authentication method.
     *
     * @param authenticationCode The method of authentication to be used. See [LoginMethod] for
     * all available methods.
     */
    fun updateLoginType(authenticationCode: String?) {
        if (authenticationCode.isNullOrEmpty()) {
            resolveLoginType()
        } else {
            // A code that is not numeric makes toInt() throw NumberFormatException.
            loginType = LoginMethod.fromCode(authenticationCode.toInt())
        }
    }

    /** Updates [emptyState] depending on whether the input text is empty. */
    fun validateInput() {
        // A null value counts as empty, so emptyState becomes false.
        val isTextValid = inputText.value?.isNotEmpty() == true
        emptyState.postValue(isTextValid)
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.coroutineContext.cancel()
    }
}
