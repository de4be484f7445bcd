/*
 * Holds the app's login state: token and user-id caches backed by app preferences, the saved login
 * method, and the single receiver (listener or lock-screen callback) that hears the outcome of a
 * login. Login, ID login, second-password re-auth, card-status fetch, banner fetch and logout each
 * build an ApiRequest and enqueue a LogicTaskBase on the TaskManager; execute sends the request
 * and post2 hands the result to a MainThreadRunnable. Login results go through lastResult to
 * handleLoginResult, onLoginSuccess or notifyLoginFailure, which tell the listener first and the
 * callback only if no listener is set. resetAll and handleLoginResponse clear this state and the
 * other logic modules' state after logout or an authentication error.
 */
package jp.co.renvelia.card_app.android.logic.authentication;

import java.io.IOException;

import auth.AuthenticationTask;
import auth.CardMemberInfoTask;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.SettingKey;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.SettingsManager;
import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.common.utils.AppInfo;
import jp.co.renvelia.card_app.android.common.utils.CastUtils;
import jp.co.renvelia.card_app.android.common.utils.ResourceUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.BaseResult;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.authorization.AuthorizationBanner;
import jp.co.renvelia.card_app.android.data.authorization.AuthorizationData;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ExternalServiceTypes;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.authentication.CardHashAuthentication;
import jp.co.renvelia.card_app.android.data.externalserviceclient.authentication.MemberInfoRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.authentication.SecondPasswordAuthentication;
import jp.co.renvelia.card_app.android.data.externalserviceclient.authentication.TokenAuthentication;
import jp.co.renvelia.card_app.android.logic.BaseLogic;
import jp.co.renvelia.card_app.android.logic.task.LogicTask;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase.MainThreadRunnable;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;
import jp.co.renvelia.card_app.android.logic.task.TaskManager;
import jp.co.renvelia.card_app.android.models.authentication.SwitchSetting;
import jp.co.renvelia.card_app.android.models.card.CardInfo;
import jp.co.renvelia.card_app.android.services.preferenceservice.AppPreferences;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import repository.AdvertisementPointRepository;
import request.AdvertisementPointRequest;
import response.AdvertisementPointResponse;
import app.session.CardPointSession;
import app.session.LoginSession;
import app.session.PointData;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.AppConfig;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import v5.ActionCallback;

public class AuthenticationLogic extends BaseLogic {

    /**
     * Sent as the request path by fetchCardApplicationBanner.
     */
    private static final String CARD_APPLICATION_BANNER_PATH = "login/card-application-banner.txt";
    /**
     * userId, accessToken and refreshToken are lazy caches: their getters reload from preferences
     * whenever the field is null or empty, so clearSession's "" forces a reload on the next read.
     */
    private String userId;
    private String accessToken;
    private String refreshToken;
    /**
     * Overwritten from preferences on every getAttemptCount call.
     */
    private int attemptCount;
    private SwitchSetting authModel;
    /**
     * Point data from the last successful card-status fetch; getPendingPayload hides it unless
     * inProgress is true, while getPointData returns it as is.
     */
    private PointData pendingPayload;
    /**
     * Member-info request last built by buildTokenRequest or LoginTask; IdLoginTask sends it and
     * getTokenResponse reads its login type, so it must be set before either runs.
     */
    private ApiRequest<MemberInfoRequest> tokenClient;
    private Class<? extends BaseActivity> nextScreen;
    /**
     * callback and listener are the login result receivers; each start method calls clearCallbacks
     * before setting one, so at most one is set by those paths, and the listener wins when both
     * are checked.
     */
    private LockScreenCallback callback;
    private AuthenticationResultCallback listener;
    /**
     * Outcome of the latest login request; set to ResultCode.NULL when a login starts, replaced in
     * the task's execute and read by the posted runnables and notifyLoginFailure.
     */
    private ServiceErrorResult lastResult;
    private boolean sessionRestored;

    /**
     * Banner parsed by loadBannerInfo; null until a fetch succeeds, and reset to null at the start
     * of every fetch.
     */
    private AuthorizationBanner authorization = null;
    /**
     * Set through setLoading: true in onLoginSuccess and refreshSessionIfValid, false in
     * notifyLoginFailure and resetAll; gates getUserDisplayName and getPendingPayload.
     */
    private boolean inProgress = false;
    /**
     * Set only through setLoginType; separate from the login method kept in preferences, which
     * resolveLoginType and saveLoginType use.
     */
    private LoginType loginType = null;
    private int retryCount = 0;

    public AuthenticationLogic(RakutenCardApplication application) {
        super(application);
    }

    private void setSessionActive(boolean trusted) {
        getAppProvider().getPreferences().setLoginByUser(trusted);
    }

    /**
     * Finishes a successful login. Tokens go into the caches, the user hash is persisted, and the
     * user name, token and card hash are written to preferences only when the saved method is
     * biometric or auto; for manual login those preferences are cleared instead. It then stores
     * the app version code, turns loading on, marks AuthConfigLogic as authenticating, applies the
     * session, and notifies the listener with the skip-second-password flag, or else the
     * lock-screen callback. With neither set, no one is told.
     */
    final void onLoginSuccess(LoginSession sessionData) {
        this.userId = sessionData.getAccessToken();
        this.accessToken = sessionData.getAccessToken();
        this.refreshToken = sessionData.getRefreshToken();
        setStoredRefreshToken(sessionData.getUserHash());
        setSessionActive(true);

        // isLoginTypeSet goes through resolveLoginType, which may first save a derived method if
        // none was stored yet.
        if (isLoginTypeSet()) {
            setUserName(getUserId());
            setStoredAccessToken(getRefreshToken());
            setCardHash(getStoredRefreshToken());
        } else {
            setUserName(null);
            setStoredAccessToken(null);
            setCardHash(null);
        }
        // Stored under the token-SDK-version preference; readAttemptCount and getAttemptCount read
        // this same value back.
        setDeviceCode(AppInfo.getVersionCode(getAppContext()));
        setLoading(true);
        getLogicProvider().getAuthConfigLogic().setAuthenticating(true);
        applyLoginResult(sessionData);
        // The push permission is refreshed only when updateStoredVersion returns true for the push
        // notification key.
        if (AppInfo.updateStoredVersion(getApplication(), AppInfo.PreferenceKey.PUSH_NOTIFICATION)) {
            getLogicProvider().getPushNotificationLogic().refreshPushPermission();
        }
        if (this.listener != null) {
            this.listener.onBiometricStateChanged(sessionData.isNeedSkipSecondPwdSetting());
        } else if (this.callback != null) {
            this.callback.onLockScreenUnlocked();
        }
    }

    private void setCardHash(String cardHash) {
        getAppProvider().getPreferences().setRefreshToken(cardHash);
    }

    private int readAttemptCount() {
        return getAppProvider().getPreferences().getTokenSdkVersion();
    }

    private void setDeviceCode(int versionCode) {
        getAppProvider().getPreferences().setTokenSdkVersion(versionCode);
    }

    private void setStoredRefreshToken(String userHash) {
        getAppProvider().getPreferences().setUserHash(userHash);
    }

    private String readAccessToken() {
        return getAppProvider().getPreferences().getAccessToken();
    }

    private String readUserId() {
        return getAppProvider().getPreferences().getBarcodeToken();
    }

    /**
     * Runs as the execute body of the banner task. The repository is registered with setCancelable
     * for the length of the fetch and removed afterwards. A null result code counts as success and
     * only then is the body parsed; a parse IOException is logged and leaves authorization null.
     * The response is stored in the task state and the result is posted to the listener set by
     * fetchCardApplicationBanner.
     */
    private void loadBannerInfo(LogicTaskBase callback) {
        AsyncTaskState taskState = callback.getContext();
        ApiRequest<AdvertisementPointRequest> request = CastUtils.castToClient(
            taskState.getData(), AdvertisementPointRequest.class);
        AdvertisementPointRepository repository = new AdvertisementPointRepository(
            getAppProvider().getApiClient());
        callback.setCancelable(repository);

        AdvertisementPointResponse response = repository.fetch(request);
        callback.setCancelable(null);

        BaseResult baseResult = response.toServiceResponse();
        // Cleared before parsing so that a failed request or parse never leaves an older banner in
        // place.
        this.authorization = null;
        if (baseResult.getResultCode() == null) {
            try {
                JsonMap json = new JsonMap(response.getBody());
                AuthorizationBanner auth = new AuthorizationBanner();
                auth.parseResponse(json);
                this.authorization = auth;
            } catch (IOException ioException) {
                LogFacade.debugThrowable("AuthenticationLogic getLoginDoNotHaveBannerTask", ioException, "JSON Parse Exception: ");
            }
        }
        taskState.setResult(response);
        // baseResult is passed as an extra argument and arrives as callback[0]; the cast below
        // needs toServiceResponse to return a ServiceErrorResult at runtime or it throws
        // ClassCastException.
        callback.post2(new MainThreadRunnable(taskState, baseResult) {
            @Override
            protected void onDeliver(AsyncTaskState state, TaskListener listener, Object[] callback) {
                ServiceErrorResult result = (ServiceErrorResult) callback[0];
                ((AuthenticationResultListener) listener).onAuthenticationResult(result);
            }
        });
    }

    /**
     * Replaces the first match of the configured placeholder with val, null becoming "".
     * replaceFirst treats keyValue as a regular expression and val as a replacement string, so "$"
     * and "\" in val are special. Example: path "x?c=KEY&y=KEY", key "KEY", val "42" gives
     * "x?c=42&y=KEY". With no setting for the key, the path is returned unchanged.
     */
    private String replaceSubstitutedKey(String path, SettingKey key, String val) {
        String keyValue = SettingsManager.getSettingValue(key);
        if (keyValue != null) {
            return path.replaceFirst(keyValue, StringUtils.emptyIfNull(val));
        } else {
            return path;
        }
    }

    /**
     * Turns loading off and reports lastResult to the listener, or else the callback; before any
     * login has started lastResult is still null and is passed on as null.
     */
    final void notifyLoginFailure() {
        setLoading(false);
        if (this.listener != null) {
            this.listener.onAuthResult(lastResult);
        } else if (this.callback != null) {
            callback.onLockScreenResult(lastResult);
        }
    }

    private String readStoredToken() {
        return getAppProvider().getPreferences().getRefreshToken();
    }

    private void setStoredAccessToken(String accessToken) {
        getAppProvider().getPreferences().setAccessToken(accessToken);
    }

    private void clearCallbacks() {
        listener = null;
        callback = null;
    }

    private boolean saveLoginType(LoginType loginType) {
        return getAppProvider().getPreferences().setAuthenticationMethod(loginType);
    }

    private void setUserName(String userName) {
        getAppProvider().getPreferences().setBarcodeToken(userName);
    }

    /**
     * Empties the three caches and clears the matching preferences, so later getters reload
     * whatever the preferences now hold.
     */
    private void clearSession() {
        userId = "";
        setUserName(null);
        accessToken = "";
        setStoredAccessToken(null);
        refreshToken = "";
        setCardHash(null);
    }

    /**
     * Runs from LoginResultCallback once a login request succeeds. For A0113, when a receiver
     * exists, it gets the result and session and the login is not completed here; the receiver
     * decides, and login() completes it through onLoginSuccess. Otherwise, including A0113 with no
     * receiver, the login completes here.
     */
    private void handleLoginResult(LoginSession loginSession) {
        setSessionActive(true);
        if (lastResult.isA0113()) {
            if (listener != null) {
                listener.onAuthDataResult(lastResult, loginSession);
                return;
            } else if (callback != null) {
                callback.onLockScreenDataResult(lastResult, loginSession);
                return;
            }
        }
        onLoginSuccess(loginSession);
    }

    public SwitchSetting getAuthModel() {
        return authModel;
    }

    public void setPendingPayload(PointData payload) {
        this.pendingPayload = payload;
    }

    public int getAttemptCount() {
        // Re-reads the stored value on every call, so the field only mirrors the last read.
        return this.attemptCount = readAttemptCount();
    }

    public void setNextScreen(Class<? extends BaseActivity> next) {
        this.nextScreen = next;
    }

    /**
     * notifyLoginFailure runs right after clearSession and reports lastResult to whichever
     * receiver is still set; handleLoginResponse and startLogoutTask call clearCallbacks first, so
     * from those paths no one is told. The rest resets the card, cash advance, mission, banner,
     * statement, home and settings modules and this object's payload, auth model and restored
     * flag.
     */
    public void resetAll() {
        clearSession();
        notifyLoginFailure();

        getLogicProvider().getCardLogic().resetState();
        getLogicProvider().getCashAdvanceLogic().resetFields();
        getLogicProvider().getAuthConfigLogic().setAuthenticating(false);
        getLogicProvider().getMissionLogic().reset();
        getLogicProvider().getMissionLogic().clearThrottles();
        getLogicProvider().getBannerLogic().clear();
        setLoading(false);
        getLogicProvider().getStatementLogic().clear();
        getLogicProvider().getAppHomeLogic().clear();
        getLogicProvider().getAppHomeStateLogic().clear();
        pendingPayload = null;
        this.authModel = null;
        sessionRestored = false;
        getLogicProvider().getSettingsLogic().clearCache();
    }

    public void setSessionRestored(boolean sessionRestored) {
        this.sessionRestored = sessionRestored;
    }

    public void setAuthModel(SwitchSetting authModel) {
        this.authModel = authModel;
    }

    /**
     * Returns the access-token cache, loading it from preferences when it is null or empty.
     */
    public String getRefreshToken() {
        if (StringUtils.isEmpty(accessToken)) {
            this.accessToken = readAccessToken();
        }
        return accessToken;
    }

    /**
     * Fills the four configured placeholders in order: selected card id, access token, stored
     * refresh token, then the browser flag ("1" when useInternalBrowser is true, "0" otherwise).
     * Each step replaces only the first match of its placeholder; a key with no setting leaves the
     * text as it was.
     */
    public String substituteTemplate(String template, boolean useInternalBrowser) {
        String cardHash = getLogicProvider().getCardLogic().getSelectedCardId();
        String accessToken = getRefreshToken();
        String refreshToken = getStoredRefreshToken();
        String browser = useInternalBrowser ? "1" : "0";
        template = replaceSubstitutedKey(template, SettingKey.SUBSTITUTED_KEY_CARDHASH, cardHash);
        template = replaceSubstitutedKey(template, SettingKey.SUBSTITUTED_KEY_ACCESS_TOKEN, accessToken);
        template = replaceSubstitutedKey(template, SettingKey.SUBSTITUTED_KEY_REFRESH_TOKEN, refreshToken);
        return replaceSubstitutedKey(template, SettingKey.SUBSTITUTED_KEY_INTERNAL_BROWSER, browser);
    }

    /**
     * Turns loading on and reloads both token caches from preferences, but only when
     * canRefreshSession allows it; otherwise it does nothing.
     */
    public void refreshSessionIfValid() {
        if (canRefreshSession()) {
            setLoading(true);
            refreshStoredCredentials();
        }
    }

    public LoginType getLoginType() {
        return loginType;
    }

    /**
     * On the first call with no saved method, a method is derived: the old auto-login flag gives
     * AUTO_LOGIN, else the biometric setting gives BIOMETRIC_LOGIN, else MANUAL_LOGIN. It is saved
     * and the auto-login flag removed, so later calls just return the stored value.
     */
    public LoginType resolveLoginType() {
        AppPreferences prefs = getAppProvider().getPreferences();
        LoginType loginType = prefs.getAuthenticationMethod();
        if (loginType == LoginType.UNDEFINED) {
            if (prefs.isAutoLogin()) {
                loginType = LoginType.AUTO_LOGIN;
            } else if (getLogicProvider().getAuthConfigLogic().isBiometricEnabledSetting()) {
                loginType = LoginType.BIOMETRIC_LOGIN;
            } else {
                loginType = LoginType.MANUAL_LOGIN;
            }
            saveLoginType(loginType);
            prefs.removeAutoLogin();
        }
        return loginType;
    }

    public String getStoredUserKey() {
        return getAppProvider().getPreferences().getUserHash();
    }

    /**
     * Empty unless inProgress is true and the selected card has a non-empty user name, which is
     * then formatted with the string_user_name resource.
     */
    public String getUserDisplayName() {
        CardInfo card = getLogicProvider().getCardLogic().getSelectedCard();
        String formatted = "";
        if (card != null && !StringUtils.isEmpty(card.getUserName())) {
            formatted = ResourceUtils.getFormattedString(getAppContext(),
                R.string.string_user_name, card.getUserName());
        }
        return this.isInProgress() ? formatted : "";
    }

    public String getUserId() {
        if (StringUtils.isEmpty(userId)) {
            this.userId = readUserId();
        }
        return userId;
    }

    public boolean isRememberSet() {
        return getAppProvider().getPreferences().hasLoginExperience();
    }

    /**
     * True only for a biometric or auto method, and may persist a derived method through
     * resolveLoginType.
     */
    public boolean isLoginTypeSet() {
        return resolveLoginType().isBiometricOrAuto();
    }

    public boolean isInProgress() {
        return inProgress;
    }

    /** ログイン済み(アクセストークンを保持している)なら true */
    public boolean isLoggedIn() {
        return !StringUtils.isEmpty(accessToken);
    }

    /** 結果なしの判定: カードロジックの再ログインフラグに従う */
    public boolean isLoginRequired() {
        return isLoginRequired(null);
    }

    /** handleLoginResponse が扱う認証エラー(強制ログアウト・E0114・E0405・EAF01・E0003系)なら true */
    public boolean isAuthError(ServiceErrorResult result) {
        return result != null && (result.isForceLogout() || result.isE0114() || result.isE0405()
                || result.isEAF01() || result.isE0003Group());
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * True when the result asks for a dialog or the card logic's force-refresh flag is set; a null
     * result leaves only the flag.
     */
    public boolean isLoginRequired(ServiceErrorResult result) {
        return (result != null ? result.isRequiringDialog() : false) || getLogicProvider().getCardLogic().isForceRefresh();
    }

    /**
     * Builds a token-identified member-info request from the stored user hash, selected card id
     * and biometric key and keeps it in tokenClient; startIdLogin relies on it, and ReauthTask
     * rebuilds it before use.
     */
    public void buildTokenRequest() {
        MemberInfoRequest api = new MemberInfoRequest();
        applyAuthParams(api);
        api.setIdentifierType(ExternalServiceTypes.IdentifierType.TOKEN);
        api.setUserHash(getStoredUserKey());
        api.setCardHash(getLogicProvider().getCardLogic().getSelectedCardId());
        api.setBiometricKey(getLogicProvider().getAuthConfigLogic().getBiometricKey());

        ApiRequest<MemberInfoRequest> apiRequest = new ApiRequest<>();
        apiRequest.setHeader(buildRequestParams());
        apiRequest.setParameter(api);
        this.tokenClient = apiRequest;
    }

    public AuthorizationBanner getAuthorizationTask() {
        return authorization;
    }

    public PointData getPendingPayload() {
        return isInProgress() ? pendingPayload : null;
    }

    public Class<? extends BaseActivity> getNextScreen() {
        return nextScreen;
    }

    /**
     * With skipPassword true, a DataResetTask is enqueued that ends in onLoginSuccess with
     * sessionData, and the settings cache is cleared straight away without waiting for the task;
     * with false, the failure is reported at once.
     */
    public void handleLoginAttempt(boolean skipPassword, LoginSession sessionData) {
        if (skipPassword) {
            AsyncTaskState taskState = new AsyncTaskState();
            TaskManager taskManager = getAppProvider().getTaskManager();
            taskManager.enqueue(new DataResetTask(this, taskManager, taskState, sessionData));
            getLogicProvider().getSettingsLogic().clearCache();
        } else {
            notifyLoginFailure();
        }
    }

    /**
     * The caller's listener is attached to the task state, so it hears both the fetch result from
     * loadBannerInfo and, on cancellation, an authentication error from createAuthError.
     */
    public void fetchCardApplicationBanner(final AuthenticationResultListener callback) {
        AdvertisementPointRequest bannerRequest = new AdvertisementPointRequest();
        bannerRequest.setPath(CARD_APPLICATION_BANNER_PATH);

        ApiRequest<AdvertisementPointRequest> requestApi = new ApiRequest<>();
        requestApi.setHeader(buildRequestParams());
        requestApi.setParameter(bannerRequest);

        AsyncTaskState taskState = new AsyncTaskState();
        taskState.setData(requestApi);
        taskState.setTask(callback);
        TaskManager taskManager = getAppProvider().getTaskManager();

        taskManager.enqueue(new LogicTaskBase(taskManager, taskState) {
            @Override
            protected void onCancelled() {
                post2(new MainThreadRunnable(getContext()) {
                    @Override
                    protected void onDeliver(AsyncTaskState state, TaskListener listener, Object[] callback) {
                        ((AuthenticationResultListener) listener).onAuthenticationResult(ServiceErrorResult.createAuthError());
                    }
                });
            }

            @Override
            public void execute() {
                loadBannerInfo(this);
            }
        });
    }

    /**
     * Receivers are cleared first, so the resets below report nothing to the screen that started
     * the last login. Force logout resets everything; E0114, E0405 and EAF01 only turn loading off
     * and reset card state; the E0003 group resets everything and saves the default login method.
     * Any other result returns false with nothing changed apart from the cleared receivers.
     */
    public boolean handleLoginResponse(ServiceErrorResult serviceResult) {
        boolean handled = true;
        clearCallbacks();
        if (serviceResult.isForceLogout()) {
            resetAll();
        } else if (serviceResult.isE0114() || serviceResult.isE0405() || serviceResult.isEAF01()) {
            notifyLoginFailure();
            getLogicProvider().getCardLogic().resetState();
        } else if (serviceResult.isE0003Group()) {
            resetAll();
            selectDefaultLoginType();
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Returns the refresh-token cache, loading it from preferences when it is null or empty.
     */
    public String getStoredRefreshToken() {
        if (StringUtils.isEmpty(refreshToken)) {
            this.refreshToken = readStoredToken();
        }
        return refreshToken;
    }

    /**
     * Needs a biometric or auto method and non-empty stored access token, refresh token and user
     * hash; the tokens are read from preferences, not from the caches.
     */
    public boolean canRefreshSession() {
        return isLoginTypeSet() && !StringUtils.isEmpty(readAccessToken())
            && !StringUtils.isEmpty(readStoredToken()) && !StringUtils.isEmpty(getStoredUserKey());
    }

    /**
     * The callback is set as the task's listener, which is how CardStatusTask's posted runnables
     * reach it; the task is returned so the caller can cancel it.
     */
    public LogicTask startCardStatusTask(final PasswordCallback callback) {
        AsyncTaskState state = new AsyncTaskState();
        state.setTask(callback);
        TaskManager taskManager = getAppProvider().getTaskManager();
        CardStatusTask task = new CardStatusTask(taskManager, state);
        taskManager.enqueue(task);
        return task;
    }

    /**
     * An empty id is rejected synchronously with EAS01 and null is returned, with no state
     * touched. Otherwise lastResult is reset and the listener becomes the only receiver before the
     * task, which sends tokenClient, is enqueued.
     */
    public LogicTask startIdLogin(String ownerId, final AuthenticationResultCallback listener) {
        if (StringUtils.isEmpty(ownerId)) {
            listener.onAuthResult(new ServiceErrorResult(ResultCode.EAS01));
            return null;
        }
        this.lastResult = new ServiceErrorResult(ResultCode.NULL);
        clearCallbacks();
        this.listener = listener;

        AsyncTaskState state = new AsyncTaskState();
        TaskManager taskManager = getAppProvider().getTaskManager();
        IdLoginTask task = new IdLoginTask(taskManager, state, ownerId);
        taskManager.enqueue(task);
        return task;
    }

    /**
     * By position these arguments become LoginTask's userId, password, loginType and secondFactor.
     * The callback is both the receiver and the task state's listener, so the posted runnables
     * reach it either way.
     */
    public LogicTask startLoginTask(final String loginName, String accessCode, LoginType biometricChallenge, String password, final LockScreenCallback callback) {
        this.lastResult = new ServiceErrorResult(ResultCode.NULL);
        clearCallbacks();
        this.callback = callback;

        AsyncTaskState state = new AsyncTaskState();
        state.setTask(callback);
        TaskManager taskManagerRef;
        TaskManager taskManager = taskManagerRef = getAppProvider().getTaskManager();
        LoginTask task = new LoginTask(taskManagerRef, state, loginName, accessCode, biometricChallenge, password);
        taskManager.enqueue(task);

        return task;
    }

    /**
     * ログイン画面からのログイン(privacyVersion は同意したプライバシーポリシーの版)。結果はログイン
     * 画面の名前で返す: 成功、第2パスワードの入力(E0114)、カード情報での会員登録(e-NAVI 未登録の E0016)、それ以外は結果コードを onLoginResult に。
     * A0113 は受け手の無いときと同じく、そのままログインを完了する。
     */
    public LogicTask login(String userId, String password, LoginType loginType, String privacyVersion, final LoginCallbacks callbacks) {
        // Adapts lock-screen events to the login screen's LoginCallbacks.
        return startLoginTask(userId, password, loginType, privacyVersion, new LockScreenCallback() {
            @Override
            public void onLockScreenShown() {
                callbacks.onSecondPasswordRequired();
            }

            @Override
            public void onLockScreenResult(ServiceErrorResult errorResult) {
                if (errorResult.isE0016()) {
                    // このログインは会員登録へ進んで終わる(登録完了画面のログイン状態の初期化が、この結果をもう一度知らせないように)
                    clearCallbacks();
                    callbacks.onCardRegistrationIntro();
                } else {
                    callbacks.onLoginResult(new ValidationResult(errorResult.getResultCode()));
                }
            }

            @Override
            public void onLockScreenCancelled() {
                // Reached when the request returns an E0003 group code; no result is passed here,
                // so the code is taken from lastResult.
                callbacks.onLoginResult(new ValidationResult(lastResult.getResultCode()));
            }

            @Override
            public void onLockScreenUnlocked() {
                callbacks.onLoginSucceeded();
            }

            @Override
            public void onLockScreenDataResult(ServiceErrorResult errorResult, LoginSession session) {
                onLoginSuccess(session);
            }

            @Override
            public void onProgress(AsyncTaskState state, float progress) {
                callbacks.onProgress(state, progress);
            }

            @Override
            public void onTaskComplete(LogicTaskBase taskInstance) {
                callbacks.onTaskComplete(taskInstance);
            }

            @Override
            public void onError(Exception e) {
                callbacks.onError(e);
            }
        });
    }

    /**
     * Local state is cleared before the server is called: the request is filled first, then the
     * default method is saved, resetAll runs and the caller is told synchronously. The logout
     * request is then enqueued and its result is not delivered to anyone.
     */
    public LogicTask startLogoutTask(final AuthenticationStateCallback callback) {
        clearCallbacks();

        TokenAuthentication auth = new TokenAuthentication();
        applyAuthParams(auth);

        ApiRequest<TokenAuthentication> apiRequest = new ApiRequest<>();
        apiRequest.setHeader(buildRequestParams());
        apiRequest.setParameter(auth);
        selectDefaultLoginType();
        resetAll();
        callback.onAuthStateChanged();

        AsyncTaskState state = new AsyncTaskState();
        TaskManager taskManager = getAppProvider().getTaskManager();

        LogoutTask task = new LogoutTask(taskManager, state, apiRequest);
        taskManager.enqueue(task);

        getLogicProvider().getSettingsLogic().clearCache();
        return task;
    }

    public LogicTask startReauthTask(Boolean skip, String pwd, final BiometricResultCallback callback) {
        // Rejects only an empty pwd without skip. skip is unboxed only when pwd is empty, so
        // it must be non-null in that case.
        if (StringUtils.isEmpty(pwd) && !skip) {
            callback.onBiometricResult(new ServiceErrorResult(ResultCode.EAS01));
            return null;
        }

        SecondPasswordAuthentication auth = new SecondPasswordAuthentication();
        applyAuthParams(auth);
        // skip goes to the request as a Boolean, and the password is set even when it is empty.
        auth.setSkipSecondPwd(skip);
        auth.setSecondPwd(pwd);

        ApiRequest<SecondPasswordAuthentication> apiRequest = new ApiRequest<>();
        apiRequest.setHeader(buildRequestParams());
        apiRequest.setParameter(auth);

        AsyncTaskState state = new AsyncTaskState();
        TaskManager taskManagerRef;
        TaskManager taskManager = taskManagerRef = getAppProvider().getTaskManager();

        ReauthTask task = new ReauthTask(taskManagerRef, state, apiRequest, callback);
        taskManager.enqueue(task);
        return task;
    }

    public boolean isSessionRestored() {
        return sessionRestored;
    }

    /**
     * Saves BIOMETRIC_LOGIN when the biometric setting is on, MANUAL_LOGIN otherwise, and returns
     * what saveLoginType returns.
     */
    public boolean selectDefaultLoginType() {
        boolean isBioEnabled = getLogicProvider().getAuthConfigLogic().isBiometricEnabledSetting();
        return saveLoginType(isBioEnabled ? LoginType.BIOMETRIC_LOGIN : LoginType.MANUAL_LOGIN);
    }

    public boolean setBiometricLoginType() {
        return saveLoginType(LoginType.BIOMETRIC_LOGIN);
    }

    /**
     * Overwrites both token caches with the stored values, even when the caches are not empty.
     */
    public void refreshStoredCredentials() {
        accessToken = readAccessToken();
        refreshToken = readStoredToken();
    }

    public void setLoginType(LoginType type) {
        this.loginType = type;
    }

    /**
     * Null when no member-info request has been built yet.
     */
    public LoginType getTokenResponse() {
        if (tokenClient == null || tokenClient.getParameter() == null) {
            return null;
        }
        return tokenClient.getParameter().getAuthenticationState();
    }

    /**
     * Turning loading on also sets the login-experience flag that isRememberSet reads; turning it
     * off leaves that flag set.
     */
    public void setLoading(boolean isLoading) {
        inProgress = isLoading;
        if (isLoading) {
            getAppProvider().getPreferences().setHasLoginExperience(true);
        }
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    // 画面から呼ばれる認証状態
    private boolean authenticated = false;
    private boolean biometricAuthenticated = false;
    private boolean transitioning = false;

    /** 保存したトークンで自動ログイン(セッション更新)できる */
    public boolean canAutoLogin() {
        return canRefreshSession();
    }

    public boolean hasSession() {
        return isLoggedIn();
    }

    /** ログイン後に戻る画面 */
    public void setCallerActivity(Class<? extends BaseActivity> caller) {
        setNextScreen(caller);
    }

    public void setPendingActivity(Class<? extends BaseActivity> pending) {
        setNextScreen(pending);
    }

    /**
     * This and the following error checks all delegate to isAuthError, so they give the same
     * answer for every result.
     */
    public boolean isAuthenticationError(ServiceErrorResult result) {
        return isAuthError(result);
    }

    public boolean isApiError(ServiceErrorResult result) {
        return isAuthError(result);
    }

    public boolean isSessionInvalid(ServiceErrorResult result) {
        return isAuthError(result);
    }

    /** 結果がログインし直しを求める(handleLoginResponse が扱う認証エラー) */
    public boolean requiresReLogin(ServiceErrorResult result) {
        return isAuthError(result);
    }

    public void setLoginTarget(Class<? extends BaseActivity> target) {
        setNextScreen(target);
    }

    /** 認証エラーならログイン状態を戻し(handleLoginResponse)、true を返す */
    public boolean handleServiceError(ServiceErrorResult result) {
        // handleLoginResponse runs only for results isAuthError accepts; false means the result
        // was left for the caller to handle.
        return isAuthError(result) && handleLoginResponse(result);
    }

    public boolean shouldHandleError(ServiceErrorResult result) {
        return isAuthError(result);
    }

    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public void setBiometricAuthenticated(boolean biometricAuthenticated) {
        this.biometricAuthenticated = biometricAuthenticated;
    }

    public boolean isBiometricAuthenticated() {
        return biometricAuthenticated;
    }

    /** 認証画面への遷移中(画面ロックを要求しない) */
    public boolean isTransitioning() {
        return transitioning;
    }

    public void setTransitioning(boolean transitioning) {
        this.transitioning = transitioning;
    }

    /** 保存したログイン方法。未保存(UNDEFINED)なら null */
    public LoginType getSavedLoginMethod() {
        LoginType saved = getAppProvider().getPreferences().getAuthenticationMethod();
        return saved == LoginType.UNDEFINED ? null : saved;
    }

    /** 既定のログイン方法: 生体認証の設定があれば生体認証、無ければ手動 */
    public LoginType getDefaultLoginMethod() {
        return getLogicProvider().getAuthConfigLogic().isBiometricEnabledSetting()
                ? LoginType.BIOMETRIC_LOGIN : LoginType.MANUAL_LOGIN;
    }

    /** ログイン画面を開いたとき生体認証を自動で始める(保存したログイン方法が生体認証) */
    public boolean isAutoBiometricLoginEnabled() {
        return getSavedLoginMethod() == LoginType.BIOMETRIC_LOGIN;
    }

    /** ログイン画面のバナーを持つアプリ設定。バナー未取得なら null */
    public AppConfig getAppConfig() {
        // A new AppConfig is built on each call from the cached banner.
        return authorization != null ? new AppConfig(authorization.getBanner()) : null;
    }

    public PointData getPointData() {
        // Prefers the pending payload without checking inProgress, unlike getPendingPayload, and
        // falls back to the cache store.
        return pendingPayload != null ? pendingPayload : getAppProvider().getCacheStore().getPointData();
    }

    public String getUserName() {
        CardInfo card = getLogicProvider().getCardLogic().getSelectedCard();
        // Unlike getUserDisplayName there is no inProgress check and no formatting; "" only when
        // no card is selected.
        return card != null ? card.getUserName() : "";
    }

    /** 生体認証の失敗: 認証済みにせず、ログインエラー(EAF01)として返す */
    public void handleBiometricFailure(LoginCallbacks callback) {
        setBiometricAuthenticated(false);
        callback.onLoginResult(new ValidationResult(ResultCode.EAF01));
    }

    /** 確認ダイアログの選択を、確認を求めた処理に返す */
    public void respondToConfirmation(boolean accepted, ActionCallback callback) {
        if (callback != null) {
            callback.onAction(accepted);
        }
    }

    /** ログイン画面のバナーを取得し、結果を onPrivacyPolicyLoaded で返す */
    public void loadBanner(final LoginResultListener listener) {
        // A null result becomes a ValidationResult with a null code.
        fetchCardApplicationBanner(new AuthenticationResultListener() {
            @Override
            public void onAuthenticationResult(ServiceErrorResult resultState) {
                listener.onPrivacyPolicyLoaded(new ValidationResult(resultState != null ? resultState.getResultCode() : null));
            }

            @Override
            public void onProgress(AsyncTaskState state, float progress) {
                listener.onProgress(state, progress);
            }

            @Override
            public void onTaskComplete(LogicTaskBase taskInstance) {
                listener.onTaskComplete(taskInstance);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }
        });
    }

    /** ログイン後にカード・ポイント情報を取得し、結果を onLoginFinished で返す */
    public LogicTask startPostLoginTask(final AuthResultListener listener) {
        return startCardStatusTask(new StatusAdapter(listener) {
            @Override
            public void onPasswordResult(ServiceErrorResult errorResult) {
                // On cancellation CardStatusTask delivers createAuthError, so its code arrives
                // here as well.
                listener.onLoginFinished(new ValidationResult(errorResult.getResultCode()));
            }
        });
    }

    /** セッションが有効かをカード状態の取得で確かめ、結果を onAuthenticationChecked で返す */
    public LogicTask checkSession(final AuthenticationCallback callback) {
        return startCardStatusTask(new StatusAdapter(callback) {
            @Override
            public void onPasswordResult(ServiceErrorResult errorResult) {
                callback.onAuthenticationChecked(new ValidationResult(errorResult.getResultCode()));
            }
        });
    }

    /** カード状態の取得の進捗・エラーを画面に渡す */
    private abstract static class StatusAdapter implements PasswordCallback {
        private final TaskListener listener;

        StatusAdapter(TaskListener listener) {
            this.listener = listener;
        }

        @Override
        public void onProgress(AsyncTaskState state, float progress) {
            listener.onProgress(state, progress);
        }

        @Override
        public void onTaskComplete(LogicTaskBase taskInstance) {
            listener.onTaskComplete(taskInstance);
        }

        @Override
        public void onError(Exception e) {
            listener.onError(e);
        }
    }

    /**
     * Second-password re-authentication. execute authorizes once; on E0114 it sends a member-info
     * request with the second password as auth code and, only if that succeeds, authorizes a
     * second time. The final result goes to the callback captured at construction, since the task
     * state carries no listener.
     */
    private class ReauthTask extends LogicTaskBase {
        private ApiRequest<SecondPasswordAuthentication> apiRequest;
        private BiometricResultCallback biometricCallback;

        public ReauthTask(TaskManager taskManager, AsyncTaskState context, ApiRequest<SecondPasswordAuthentication> apiRequest, BiometricResultCallback callback) {
            super(taskManager, context);

            this.apiRequest = apiRequest;
            this.biometricCallback = callback;
        }

        /**
         * buildTokenRequest runs first and replaces tokenClient, so any request a LoginTask left
         * there is lost.
         */
        private ServiceErrorResult fetchTokenWithCode(String cardCode) {
            CardMemberInfoTask cardMemberInfoTask = new CardMemberInfoTask(getAppProvider().getApiClient());

            buildTokenRequest();
            ApiRequest<MemberInfoRequest> APIRequest = tokenClient;
            APIRequest.getParameter().setAuthCode(cardCode);

            return cardMemberInfoTask.login(APIRequest).toServiceResponse();
        }

        private ServiceErrorResult fetchAuthorization() {
            AuthenticationTask authTask = new AuthenticationTask(getAppProvider().getApiClient());

            AuthorizationData authResult = authTask.authorize(apiRequest);
            ServiceErrorResult result = authResult.toServiceResponse();
            // The login result is applied only on success that is not AZZ02; the result is
            // returned either way.
            if (result.isSuccess() && !result.isAZZ02()) {
                applyLoginResult(authResult);
            }
            return result;
        }

        @Override
        public void execute() {
            ServiceErrorResult result = fetchAuthorization();
            if (result.isE0114()) {
                result = fetchTokenWithCode(apiRequest.getParameter().getSecondPwd());
                if (result.isSuccess()) {
                    result = fetchAuthorization();
                }
            }

            getContext().setResult(result);
            post2(new MainThreadRunnable(getContext()) {
                @Override
                protected void onDeliver(AsyncTaskState context, TaskListener listener, Object[] callback) {
                    biometricCallback.onBiometricResult(ReauthTask.this.getContext().getResult().getServiceResult());
                }
            });
        }

        /**
         * Cancelling delivers nothing to the callback.
         */
        @Override
        protected void onCancelled() {

        }
    }

    /**
     * Sends the logout request and keeps no result. Its tokenClient field hides the outer
     * member-info tokenClient inside this class.
     */
    private class LogoutTask extends LogicTaskBase {
        ApiRequest<TokenAuthentication> tokenClient;

        public LogoutTask(TaskManager taskManager, AsyncTaskState state, ApiRequest<TokenAuthentication> tokenClient) {
            super(taskManager, state);
            this.tokenClient = tokenClient;
        }

        @Override
        protected void onCancelled() {

        }

        @Override
        public void execute() {
            new AuthenticationTask(getAppProvider().getApiClient()).logout(this.tokenClient);
        }
    }

    /**
     * Fetches card and point status for the selected card. Cancellation sends createAuthError to
     * the PasswordCallback listener.
     */
    private class CardStatusTask extends LogicTaskBase {
        public CardStatusTask(TaskManager taskManager, AsyncTaskState context) {
            super(taskManager, context);
        }

        @Override
        protected void onCancelled() {
            post2(new MainThreadRunnable(getContext()) {
                @Override
                protected void onDeliver(AsyncTaskState state, TaskListener taskListener, Object[] buffer) {
                    PasswordCallback callback = (PasswordCallback) taskListener;
                    if (callback != null) {
                        callback.onPasswordResult(ServiceErrorResult.createAuthError());
                    }
                }
            });
        }

        @Override
        public void execute() {
            CardHashAuthentication api = new CardHashAuthentication();
            applyAuthParams(api);
            api.setCardHash(getLogicProvider().getCardLogic().getSelectedCardId());

            ApiRequest<CardHashAuthentication> apiRequest = new ApiRequest<>();
            apiRequest.setHeader(buildRequestParams());
            apiRequest.setParameter(api);

            CardMemberInfoTask task = new CardMemberInfoTask(getAppProvider().getApiClient());
            setCancelable(task);
            CardPointSession response = task.fetchCardStatus(apiRequest);
            setCancelable(null);
            ServiceErrorResult responseResult = response.toServiceResponse();
            if (responseResult.isSuccess()) {
                // pendingPayload is set on any success, AZZ02 included; the cache store and
                // applyLoginResult are updated only when the result is not AZZ02.
                pendingPayload = response.getPointData();
                if (!responseResult.isAZZ02()) {
                    getAppProvider().getCacheStore().setPointData(response.getPointData());
                    getAppProvider().getCacheStore().setCardInfo(response.getCardModel());
                    applyLoginResult(response);
                }
            }
            getContext().setResult(responseResult);
            post2(new MainThreadRunnable(getContext()) {
                @Override
                protected void onDeliver(AsyncTaskState state, TaskListener taskListener, Object[] buffer) {
                    if (taskListener != null) {
                        PasswordCallback callback = (PasswordCallback) taskListener;
                        // The stored result is cast back to ServiceErrorResult; it is the
                        // responseResult set just above.
                        callback.onPasswordResult((ServiceErrorResult) CardStatusTask.this.getContext().getResult());
                    }
                }
            });
        }
    }

    /**
     * Login with an id sent as auth code in the shared tokenClient request. Results in the
     * non-auth family or AZZ02 end in a full reset on force logout and in notifyLoginFailure
     * otherwise. Any other result is applied, the request's login type is saved and the session
     * goes to handleLoginResult.
     */
    private class IdLoginTask extends LogicTaskBase {
        private String cardCode;

        public IdLoginTask(TaskManager taskManager, AsyncTaskState context, String cardCode) {
            super(taskManager, context);
            this.cardCode = cardCode;
        }

        @Override
        protected void onCancelled() {
            notifyLoginFailure();
        }

        @Override
        public void execute() {
            // Throws if tokenClient or its parameter is still null, so buildTokenRequest or a
            // LoginTask must have run first.
            ApiRequest<MemberInfoRequest> apiRequest = tokenClient;
            apiRequest.getParameter().setAuthCode(cardCode);
            CardMemberInfoTask task = new CardMemberInfoTask(getAppProvider().getApiClient());
            setCancelable(task);
            LoginSession loginSession = task.login(apiRequest);
            setCancelable(null);
            lastResult = loginSession.toServiceResponse();
            if (lastResult.isNotAuthFamily() || lastResult.isAZZ02()) {
                post2(new MainThreadRunnable(getContext()) {
                    @Override
                    protected void onDeliver(AsyncTaskState state, TaskListener taskListener, Object[] buffer) {
                        if (lastResult.isForceLogout()) {
                            resetAll();
                        } else {
                            notifyLoginFailure();
                        }
                    }
                });
            } else {
                applyLoginResult(loginSession);
                saveLoginType(apiRequest.getParameter().getAuthenticationState());
                post2(new LoginResultCallback(loginSession));
            }
        }
    }

    /**
     * Login with user id and password. The request is kept in tokenClient, where getTokenResponse
     * and IdLoginTask can reach it. The E0003 group and E0114 are tested first, so they take their
     * own paths (cancel, or second-password prompt) whatever isNotAuthFamily says of them;
     * non-auth-family or AZZ02 results report failure, and anything else saves the login type and
     * delivers the session.
     */
    private class LoginTask extends LogicTaskBase {
        private String secondFactor;
        private LoginType loginType;
        private String password;
        private String userId;

        public LoginTask(TaskManager taskManager, AsyncTaskState context, String userId, String password, LoginType loginType, String secondFactor) {
            super(taskManager, context);
            this.userId = userId;
            this.password = password;
            this.loginType = loginType;
            this.secondFactor = secondFactor;
        }

        @Override
        protected void onCancelled() {
            post2(new ResetStateCallback());
        }

        @Override
        public void execute() {
            MemberInfoRequest api = new MemberInfoRequest();
            api.setIdentifierType(ExternalServiceTypes.IdentifierType.ID);
            api.setUserId(userId);
            api.setPassword(password);
            api.setUserHash(getStoredUserKey());
            api.setCardHash(getLogicProvider().getCardLogic().getSelectedCardId());
            api.setAuthenticationState(loginType);
            api.setBiometricKey(getLogicProvider().getAuthConfigLogic().getBiometricKey());
            api.setSecondFactor(secondFactor);
            ApiRequest<MemberInfoRequest> apiRequest = new ApiRequest<>();
            apiRequest.setHeader(buildRequestParams());
            apiRequest.setParameter(api);
            tokenClient = apiRequest;
            CardMemberInfoTask task = new CardMemberInfoTask(getAppProvider().getApiClient());

            setCancelable(task);
            LoginSession loginSession = task.login(apiRequest);
            setCancelable(null);
            lastResult = loginSession.toServiceResponse();
            if (lastResult.isE0003Group()) {
                post2(new MainThreadRunnable(getContext()) {
                    @Override
                    protected void onDeliver(AsyncTaskState state, TaskListener taskListener, Object[] buffer) {
                        LockScreenCallback callback = (LockScreenCallback) taskListener;
                        if (callback != null) {
                            callback.onLockScreenCancelled();
                        }
                    }
                });

            } else if (lastResult.isE0114()) {
                post2(new MainThreadRunnable(getContext()) {
                    @Override
                    protected void onDeliver(AsyncTaskState state, TaskListener taskListener, Object[] buffer) {
                        LockScreenCallback callback = (LockScreenCallback) taskListener;
                        callback.onLockScreenShown();
                    }
                });

            } else if (lastResult.isNotAuthFamily() || lastResult.isAZZ02()) {
                post2(new ResetStateCallback());
            } else {
                // The requested login type is saved only on this success path.
                saveLoginType(loginType);
                post2(new LoginResultCallback(loginSession));
            }
        }
    }

    /**
     * Built with no task state; it ignores its arguments and reports lastResult through
     * notifyLoginFailure.
     */
    private class ResetStateCallback extends MainThreadRunnable {
        public ResetStateCallback() {
            super(null);
        }

        @Override
        protected void onDeliver(AsyncTaskState state, TaskListener taskListener, Object[] buffer) {
            notifyLoginFailure();
        }
    }

    /**
     * The session travels as the first extra argument and is read back as buffer[0].
     */
    private class LoginResultCallback extends MainThreadRunnable {
        public LoginResultCallback(LoginSession loginSession) {
            super(null, loginSession);
        }

        @Override
        protected void onDeliver(AsyncTaskState state, TaskListener taskListener, Object[] buffer) {
            handleLoginResult((LoginSession) buffer[0]);
        }
    }
}
