/*
 * Drives the login screen: it works out which login method applies (auto, biometric or manual),
 * calls the auth repository on the IO dispatcher, and reports each stage to the UI as AuthState
 * values on one event stream. A successful password login writes the returned tokens, user hash
 * and card id to AuthPreferences. The prompt callback from createBiometricCallback ends in
 * onLoginSuccess on success, or in logout after a negative-button press or repeated failures.
 * Construction refreshes the privacy policy version if the cached one has expired, then checks
 * whether biometric fast-login should start. The loginSucceeded flag and the failure counters are
 * shared across these paths and decide whether biometric login is offered again.
 */
package jp.co.valvilio.kc.rakutencardapp.android.login.viewmodel

import androidx.biometric.BiometricPrompt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidcontext.getAppVersionCode
import app.auth2.AuthRepository
import app.auth2.PrivacyPolicyRepository
import app.login.AnalyticsTracker
import app.login.AuthPreferences
import app.login.BiometricSupport
import app.login.LoginMethod
import app.login.SessionExpiry
import app.menu2.ServiceExpandPreferences
import app.screen.Resource
import auth.AuthState
import app.util.Logger
import errors.ErrorMessage
import errors.ResultCodeSet
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication
import jp.co.valvilio.kc.rakutencardapp.android.common.util.database.AppDatabase
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.BaseViewModel
import jp.co.valvilio.kc.rakutencardapp.android.login.model.data.LoginData
import jp.co.valvilio.kc.rakutencardapp.android.login.model.data.PrivacyPolicyData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.UUID
import java.util.concurrent.CancellationException

class LoginViewModel(
    private val privacyPolicyRepository: PrivacyPolicyRepository,
    private val loginRepository: AuthRepository,
    private val authenticationPreferenceHelper: AuthPreferences,
    private val menuPreferenceHelper: ServiceExpandPreferences,
    private val resultCodeSet: ResultCodeSet,
    private val database: AppDatabase,
    private val loginTrackingService: AnalyticsTracker,
    private val commonDialogResultCode: List<String>,
    private val bannerResultCodes: List<String>,
    val logoutResultCodes: List<String>,
    private val dispatcherIO: CoroutineDispatcher,
    application: RakutenCardApplication
) : BaseViewModel(
    application,
    bannerResultCodes,
    commonDialogResultCode,
) {
    /**
     * Every update uses postValue, so it works from the IO dispatcher. LiveData keeps only the
     * last value posted before the main thread runs, so LOADING_LOGIN_DONE followed quickly by
     * LOGIN_SUCCESSFULLY may reach observers as the success alone.
     */
    private val eventLiveData = MutableLiveData<Resource<AuthState>>()
    val events: LiveData<Resource<AuthState>>
        get() = eventLiveData

    /**
     * Despite its name, this carries the privacy policy version: a freshly fetched one or the
     * cached one from preferences.
     */
    private val savedUserIdSource = MutableLiveData<String>()
    val savedUserIdLiveData: LiveData<String>
        get() = savedUserIdSource
    val passwordLiveData = MutableLiveData("")
    val userIdLiveData = MutableLiveData("")
    val loginEnabledLiveData = MutableLiveData(false)

    /**
     * Built once at construction from the result code set, then matched with `in` when a login
     * error arrives.
     */
    private val secondPasswordResultCodes = listOf(resultCodeSet.secondPasswordResultCode())
    private val reloginResultCodes =
        listOf(resultCodeSet.reloginResultCode(), resultCodeSet.reloginResultCodeSecondary())

    /** Whether a login succeeded in this session. */
    private var loginSucceeded = false

    /** Number of biometric authentication failures in the current attempt (resets at 3). */
    private var biometricFailedCount = 0

    /**
     * Counts consecutive login failures with the login-failure code. A successful login, a relogin
     * code and logout reset it to 0.
     */
    private var loginFailureCount = 0
    var cardId: String? = null
        private set
    var loginId: String? = null
        private set
    var memberId: String? = null
        private set

    private var loginData: LoginData? = null
    /**
     * The random UUID gives each instance its own tag, so log lines from two instances can be told
     * apart.
     */
    private val logTag = LoginViewModel::class.simpleName + " ${UUID.randomUUID()}"

    /** The selected login method, or null until resolved. */
    var loginMethod: LoginMethod? = null

    /**
     * The privacy policy request starts before the biometric check. loginMethod is still null
     * here, so the check reads the stored method from preferences.
     */
    init {
        requestPrivacyPolicy()
        checkBiometricLogin(isRestart = true)
    }

    /** Returns the login method; when undefined, derives one and stores it in preferences. */
    private fun resolveLoginMethod(): LoginMethod {
        // The stored preference is read only when nothing has been chosen in this instance, so a
        // value set through the public setter takes priority.
        if (loginMethod == null) {
            loginMethod = authenticationPreferenceHelper.authenticationMethod
        }
        // An undefined method is replaced in priority order: auto login if it is enabled, else
        // biometric if the device supports it, else manual. The result is persisted, so later
        // calls and later instances read it directly.
        if (loginMethod == LoginMethod.UNDEFINED) {
            loginMethod = when {
                authenticationPreferenceHelper.isAutoLoginEnabled -> LoginMethod.AUTO_LOGIN
                BiometricSupport.isBiometricSupported(application) -> LoginMethod.BIOMETRIC_LOGIN
                else -> LoginMethod.MANUAL_LOGIN
            }
            authenticationPreferenceHelper.authenticationMethod = loginMethod!!
            authenticationPreferenceHelper.isAutoLogin
        }
        return loginMethod!!
    }

    /** Whether the stored access/refresh tokens and user hash make a biometric fast-login possible. */
    private fun hasStoredCredentials(): Boolean {
        // All three values must be present and non-empty. If any one is missing, biometric
        // fast-login is not offered and the user has to sign in manually.
        val accessToken = authenticationPreferenceHelper.getAccessToken()
        Logger.logDebugWithTag(logTag, "accessToken is empty: ${accessToken.isNullOrEmpty()}")
        val refreshToken = authenticationPreferenceHelper.refreshToken
        Logger.logDebugWithTag(logTag, "refreshToken is empty: ${refreshToken.isNullOrEmpty()}")
        val userHash = authenticationPreferenceHelper.userHash
        Logger.logDebugWithTag(logTag, "userHash is empty: ${userHash.isNullOrEmpty()}")
        return !accessToken.isNullOrEmpty()
                && !refreshToken.isNullOrEmpty()
                && !userHash.isNullOrEmpty()
    }

    /**
     * Drops any auto-login choice and falls back to biometric when supported, else manual. Both
     * logout and clearCredentials use it.
     */
    private fun updateLoginMethod() {
        authenticationPreferenceHelper.authenticationMethod =
            if (BiometricSupport.isBiometricSupported(application)) {
                LoginMethod.BIOMETRIC_LOGIN
            } else {
                LoginMethod.MANUAL_LOGIN
            }
    }

    /**
     * The in-memory state and the stored method are reset at once. Token invalidation and the
     * preference wipe run later on the IO dispatcher.
     */
    private fun logout() {
        updateLoginMethod()
        loginSucceeded = false
        biometricFailedCount = 0

        viewModelScope.launch(dispatcherIO) {
            // Invalidation runs before preferences are cleared, so the stored tokens are still
            // there for the request. Success and error both go on to the wipe below.
            when (val resultData = loginRepository.invalidateToken()) {
                is ResultData.Success -> {
                    Logger.logDebugWithTag(logTag, "logout: ${resultData.data}")
                }

                is ResultData.Error -> {
                    Logger.logDebugWithTag(logTag, "logout: ${resultData.error}")
                    if (logoutResultCodes.contains(resultData.error.code)) {
                        Logger.logDebugWithTag(logTag, "logout code do nothing")
                    }
                }
            }

            loginFailureCount = 0
            authenticationPreferenceHelper.clear()
        }
    }

    /**
     * Before the error is shown, copies the card id, access token and refresh token from the last
     * response into the public cardId, loginId and memberId.
     */
    private fun showResultCode(resultCode: ErrorMessage?) {
        loginFailureCount = 0
        loginData?.let {
            cardId = it.cardData?.cardId
            loginId = it.accessToken
            memberId = it.refreshToken
        }
        setErrorCode(resultCode)
    }

    /**
     * Used only by the biometric callback. A null message counts as a successful biometric login;
     * any message logs the user out.
     */
    private fun handleResultCode(errorMessage: ErrorMessage?, isBiometricMethod: Boolean) {
        Logger.logDebugWithTag(logTag, "resultCode: $errorMessage")
        if (errorMessage == null) {
            onLoginSuccess(isBiometricMethod)
        } else {
            logout()
        }
    }

    /**
     * Marks the device as having logged in before. It then posts the biometric or the plain
     * success state, which callers use to tell the two routes apart.
     */
    private fun onLoginSuccess(isBiometricMethod: Boolean) {
        authenticationPreferenceHelper.setHasLoginExperience(true)
        loginSucceeded = true
        eventLiveData.postValue(
            if (isBiometricMethod) Resource(AuthState.LOGIN_BIOMETRIC_SUCCESSFULLY)
            else Resource(AuthState.LOGIN_SUCCESSFULLY)
        )
    }

    /**
     * Precondition: loginMethod must be set before this runs, because the non-null assertion below
     * throws on null. The caller paths are a successful login response and resetAndLogin.
     */
    private fun performLogin() {
        Logger.logDebugWithTag(logTag, "login: $loginData")
        // Tokens are saved before the method and the auto-login flag, so observers of the success
        // event find complete preferences.
        loginData?.let { saveLoginData(it) }
        loginFailureCount = 0
        authenticationPreferenceHelper.authenticationMethod = loginMethod!!
        if (loginMethod == LoginMethod.AUTO_LOGIN) {
            authenticationPreferenceHelper.setAutoLogin(true) // auto login
        } else {
            authenticationPreferenceHelper.setAutoLogin(false)
        }
        // Records the app version code the tokens were stored under.
        authenticationPreferenceHelper.setTokenSdkVersion(application.getAppVersionCode())
        onLoginSuccess(false) // not biometric method login
    }

    private fun saveLoginData(loginData: LoginData) {
        authenticationPreferenceHelper.setLoginByUserFlag(true)
        // Each field is written only when non-null, so a response missing a token keeps the value
        // already stored. The access token is stored twice, as the barcode token and as the access
        // token.
        loginData.refreshToken?.let {
            authenticationPreferenceHelper.refreshToken = it
        }
        loginData.accessToken?.let {
            authenticationPreferenceHelper.setBarcodeToken(it)
        }
        loginData.userHash?.let {
            authenticationPreferenceHelper.setUserHash(it)
        }
        loginData.accessToken?.let {
            authenticationPreferenceHelper.setAccessToken(it)
        }

        loginData.cardData?.cardId?.let {
            // The card id is overwritten only if it changed and the response does not ask for card
            // selection (flag "1"). In that case the previous card stays stored until the user
            // picks one.
            if (authenticationPreferenceHelper.cardId != it && loginData.needCardSelectionFlag != "1") {
                authenticationPreferenceHelper.cardId = it
            }
        }
    }

    /** Creates the biometric authentication callback used by [BiometricPrompt]. */
    fun createBiometricCallback(): BiometricPrompt.AuthenticationCallback =
        object : BiometricPrompt.AuthenticationCallback() {
            // Only the cancel, user-cancel and negative-button codes are handled; any other error
            // code posts no event and changes no state.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                Logger.logDebugWithTag(logTag, "errorCode: $errorCode | errString: $errString")
                when (errorCode) {
                    // A plain cancel keeps the stored session and the failure count. The user can
                    // be prompted again.
                    BiometricPrompt.ERROR_CANCELED, BiometricPrompt.ERROR_USER_CANCELED -> {
                        eventLiveData.postValue(Resource(AuthState.BIOMETRIC_CANCELED))
                        loginSucceeded = false
                    }

                    // Choosing the negative button abandons biometric login. It passes an
                    // unknown-error message into handleResultCode, which goes on to logout.
                    BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                        eventLiveData.postValue(Resource(AuthState.BIOMETRIC_NEGATIVE_BUTTON_CLICK))
                        loginSucceeded = false
                        biometricFailedCount = 0
                        handleResultCode(errorMessage = ErrorMessage(resultCodeSet.unknownErrorCode()), isBiometricMethod = false)
                    }
                }
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                // The count persists across calls. After failures one and two nothing happens; the
                // third posts BIOMETRIC_FAILED, resets the count to 0 and logs out.
                biometricFailedCount++
                Logger.logDebugWithTag(logTag, "biometricFailedCount: $biometricFailedCount")
                if (biometricFailedCount >= 3) {
                    eventLiveData.postValue(Resource(AuthState.BIOMETRIC_FAILED))
                    loginSucceeded = false
                    biometricFailedCount = 0
                    handleResultCode(errorMessage = ErrorMessage(resultCodeSet.unknownErrorCode()), isBiometricMethod = false)
                }
            }

            // A recognised biometric skips the server login and goes straight to onLoginSuccess
            // through handleResultCode with a null message.
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                Logger.logDebugWithTag(logTag, "Entry")
                loginSucceeded = true
                biometricFailedCount = 0
                handleResultCode(errorMessage = null, isBiometricMethod = true)
            }

        }

    /** Emits [AuthState.NEED_BIOMETRIC] when biometric fast-login should start. */
    fun checkBiometricLogin(isRestart: Boolean = true) {
        // A method chosen in this instance takes precedence over the one stored in preferences.
        val method = loginMethod ?: authenticationPreferenceHelper.authenticationMethod
        // Requires the biometric method plus either no successful login yet or isRestart false.
        // Example: after a successful login, isRestart true gives false and isRestart false gives
        // true.
        val needBiometricLogin = (!loginSucceeded && method == LoginMethod.BIOMETRIC_LOGIN)
                || (!isRestart && method == LoginMethod.BIOMETRIC_LOGIN)
        Logger.logDebugWithTag(logTag, "needBiometricLogin: $needBiometricLogin")

        // Hardware or enrolment support alone is not enough; stored tokens and user hash are also
        // required.
        val canBiometricLogin =
            BiometricSupport.canUseBiometricLogin(application) && hasStoredCredentials()
        Logger.logDebugWithTag(logTag, "canBiometricLogin: $canBiometricLogin")

        if (needBiometricLogin && canBiometricLogin) {
            eventLiveData.postValue(Resource(AuthState.NEED_BIOMETRIC))
        }
    }

    /** The label string resource for the resolved login method, or null when undefined. */
    fun getLoginMethodLabelRes(): Int? =
        when (resolveLoginMethod()) {
            // resolveLoginMethod never returns UNDEFINED, so the null branch applies only to other
            // enum values.
            LoginMethod.AUTO_LOGIN -> R.string.loginMethodSelectionUseAutoLogin
            LoginMethod.MANUAL_LOGIN -> R.string.loginMethodSelectionUseManualLogin
            LoginMethod.BIOMETRIC_LOGIN -> R.string.loginMethodSelectionUseBiometricLogin
            else -> null
        }

    /**
     * Passes the field as it is, possibly null, without resolving it first.
     */
    fun getLoginMethodCode(): Int = LoginMethod.codeFor(
        loginMethod,
        BiometricSupport.isBiometricSupported(application)
    )

    /** Label resource ids depending on whether biometric login is supported. */
    fun getBiometricIconIds(): Array<Int> =
        BiometricSupport.getLoginMethodLabelIds(
            BiometricSupport.isBiometricSupported(application)
        )

    fun login(
        authMethod: String,
        deviceRootedFlag: String,
        loginType: String,
        privacyPolicyVersion: String,
        pwd: String,
        eeid: String?,
        userId: String,
    ) {
        // The loading state is posted before the coroutine starts, so the UI can show progress
        // right away.
        eventLiveData.postValue(Resource(AuthState.LOADING_LOGIN))
        viewModelScope.launch(dispatcherIO) {
            val resultData = loginRepository.login(
                authMethod,
                deviceRootedFlag,
                loginType,
                privacyPolicyVersion,
                pwd,
                eeid,
                userId
            )
            // Posted whatever the outcome, ahead of the success or error handling below.
            eventLiveData.postValue(Resource(AuthState.LOADING_LOGIN_DONE))
            when (resultData) {
                is ResultData.Success -> {
                    loginData = resultData.data
                    performLogin()
                }

                is ResultData.Error -> {
                    // The error response body is kept as well, so showResultCode can copy its ids
                    // out for a relogin code.
                    loginData = resultData.response
                    Logger.logDebugWithTag(logTag, "login - ResultData.Error: ${resultData.error}")

                    // Second-password codes are checked first, then relogin codes, then the
                    // login-failure code. Any other code goes straight to the shared error
                    // display.
                    when (resultData.error.code) {
                        in secondPasswordResultCodes -> {
                            eventLiveData.postValue(Resource(AuthState.NEED_SECOND_PASSWORD))
                        }
                        in reloginResultCodes -> {
                            showResultCode(resultData.error)
                        }
                        resultCodeSet.loginFailureCode() -> {
                            loginFailureCount++
                            if (loginFailureCount > 1) {
                                // The first failure shows the server's own error. A second
                                // consecutive one (count 2) replaces it with the too-many-failures
                                // code, and so does every one after it until the count is reset.
                                setErrorCode(
                                    ErrorMessage(
                                        code = resultCodeSet.tooManyFailuresCode(),
                                        description = null
                                    )
                                )
                            } else {
                                setErrorCode(resultData.error)
                            }
                        }
                        else -> {
                            setErrorCode(resultData.error)
                        }
                    }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any running login, logout or privacy request. The privacy request catches the
        // cancellation and logs it.
        viewModelScope.coroutineContext.cancel()
    }

    /**
     * Does the same reset as logout, but clears preferences at once and skips server token
     * invalidation.
     */
    fun clearCredentials() {
        updateLoginMethod()
        loginSucceeded = false
        biometricFailedCount = 0
        authenticationPreferenceHelper.clear()
    }

    /**
     * The wipe must come first: performLogin then re-saves tokens from the last login response
     * into the emptied preferences.
     */
    fun resetAndLogin() {
        authenticationPreferenceHelper.sharedPreferenceHelper.resetAll()
        menuPreferenceHelper.resetExpandedServices()
        database.clearCheckedData()
        performLogin()
    }

    fun requestPrivacyPolicy() {
        // The network is used only after the cached version has expired. Otherwise the stored
        // version is published without a request.
        if (shouldRefreshPrivacyPolicy()) {
            eventLiveData.postValue(Resource(AuthState.LOADING_PRIVACY))
            viewModelScope.launch(dispatcherIO) {
                try {
                    val resultData = privacyPolicyRepository.fetchPrivacyPolicy()
                    // DONE is posted for success and error alike, before the result is inspected.
                    eventLiveData.postValue(Resource(AuthState.DONE))

                    when (resultData) {
                        is ResultData.Success<PrivacyPolicyData> -> {
                            val privacyPolicyVersion = resultData.data.privacyPolicyVersion
                            saveUserId(privacyPolicyVersion)
                            savedUserIdSource.postValue(privacyPolicyVersion)
                        }

                        is ResultData.Error -> {
                            Logger.logDebugWithTag(
                                logTag,
                                "requestPrivacyPolicyVersion: ${resultData.error}"
                            )
                            setErrorCode(resultData.error)
                        }
                    }
                } catch (e: CancellationException) {
                    Logger.logDebug("Cancelled requestPrivacyPolicyVersion")
                }
            }
        } else {
            savedUserIdSource.postValue(authenticationPreferenceHelper.privacyPolicyVersion)
        }
    }

    private fun shouldRefreshPrivacyPolicy(): Boolean {
        // Elapsed milliseconds since the last retrieval are compared with
        // SessionExpiry.EXPIRY_MILLIS; a refresh is needed only once that window has fully passed.
        val retrievalTime = authenticationPreferenceHelper.privacyPolicyVersionRetrievalTime
        return System.currentTimeMillis() - retrievalTime > SessionExpiry.EXPIRY_MILLIS
    }

    private fun saveUserId(privacyPolicyVersion: String?) {
        // A null, empty or unchanged version leaves the stored one as it was.
        if (authenticationPreferenceHelper.privacyPolicyVersion != privacyPolicyVersion
            && !privacyPolicyVersion.isNullOrEmpty()
        )
            authenticationPreferenceHelper.privacyPolicyVersion =
                privacyPolicyVersion
        // Always updated, so even a response without a version postpones the next fetch until the
        // expiry window runs out again.
        authenticationPreferenceHelper.privacyPolicyVersionRetrievalTime =
            System.currentTimeMillis()
    }

    //region Tracking
    fun trackLogin() {
        with(loginTrackingService) {
            trackLogin()
            loginData?.webMemberIdHash?.let { trackMemberLogin(it) }
            // resolveLoginMethod may derive a method and persist it as a side effect of tracking.
            trackLoginMethod(resolveLoginMethod())
            loginData?.eeid?.let { trackScreen(it) }
        }
    }

    fun sendLoginTracking(trackRegistration: Boolean, trackServiceRegistration: Boolean) {
        with(loginTrackingService) {
            if (trackRegistration) {
                trackRegistrationComplete()
            }
            if (trackServiceRegistration) {
                trackAddOnServiceComplete()
            }
        }
    }
    //endregion

    fun setLoginSucceeded(succeeded: Boolean) {
        loginSucceeded = succeeded
    }

    fun updateLoginEnabled() {
        // Both fields must be non-null and non-empty. A single space still counts as filled.
        val passwordNotBlank = !passwordLiveData.value.isNullOrEmpty()
        val userIdNotBlank = !userIdLiveData.value.isNullOrEmpty()
        loginEnabledLiveData.postValue(passwordNotBlank && userIdNotBlank)
    }

    companion object
}
