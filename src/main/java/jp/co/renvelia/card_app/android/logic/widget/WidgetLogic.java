package jp.co.renvelia.card_app.android.logic.widget;

import android.content.Context;
import android.content.pm.PackageManager;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import auth.AuthenticationTask;
import auth.CardMemberInfoTask;
import app.cardstatement.detail.CardStatementListResponse;
import result.UtilizableLimitResult;
import app.session.LoginSession;
import app.webservice.CreditLimitWebService;
import app.webservice.StatementWebService;
import jp.co.renvelia.card_app.android.common.conditionalbuild.HttpBridge;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import statement2.FixedStatus;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.DeviceInfo;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.BaseResult;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.DeviceHeader;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ExternalServiceTypes;
import jp.co.renvelia.card_app.android.data.externalserviceclient.authentication.MemberInfoRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.authentication.SecondPasswordAuthentication;
import jp.co.renvelia.card_app.android.data.externalserviceclient.authentication.TokenAuthentication;
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.AuthenticatedServiceClient;
import jp.co.renvelia.card_app.android.data.externalserviceclient.card.CardHashSimpleRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.card.StatementListRequest;
import jp.co.renvelia.card_app.android.data.widget.WidgetLaunch;
import jp.co.renvelia.card_app.android.data.widget.WidgetResult;
import jp.co.renvelia.card_app.android.logic.authentication.LoginType;
import jp.co.renvelia.card_app.android.logic.task.Cancelable;
import jp.co.renvelia.card_app.android.models.cardstatement.CardStatement;
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.ConnectionFactory;
import jp.co.renvelia.card_app.android.services.preferenceservice.AppPreferences;
import jp.co.renvelia.card_app.android.services.preferenceservice.UserAuthPreferences;

/**
 * [Desc] Logic class for the widget feature of the application.
 * - RIA request for login.
 * - RIA request for getting available limits.
 * - RIA request for getting statement list data.
 * - Save preferences (Access Token, Refresh Token, User Hash).
 * - Delete preferences and cookie handler of the widget.
 */
public class WidgetLogic {
    private static final String logTag = "a";

    private final Context context;
    /**
     * Per-widget ID; it keys the token preferences and the shared cookie handler.
     */
    private final int appWidgetId;
    private final UserAuthPreferences widgetPreferences;
    private final AppPreferences appPreferences;
    private final long startTime;
    /**
     * Non-null while a request is in flight; the public request methods also use it as a busy
     * flag.
     */
    private Cancelable currentTask = null;

    /**
     * Static and keyed by widget ID, so every WidgetLogic for the same widget shares one cookie
     * session until logout() removes it.
     */
    private static final ConcurrentMap<Integer, CookieHandler> cookieHandlers = new ConcurrentHashMap<>();

    /**
     * Written by cancelRiaService and read by throwIfCancelled, possibly on different threads. It
     * is never reset, so after a cancel every call on this instance ends as cancelled.
     */
    private volatile boolean cancelled = false;

    /**
     * Guards currentTask so that a cancel and a swap of the running request do not interleave.
     */
    private final Object taskLock = new Object();

    /**
     * Used only inside this class to unwind a request; each public method turns it into an
     * auth-error result.
     */
    private static class CancelledException extends Exception {
        private static final long serialVersionUID = 3190187368729029317L;
    }

    private void throwIfCancelled() throws CancelledException {
        // Thread.interrupted() clears the interrupt status when it returns true, so the interrupt
        // is used up and carried on by the exception.
        if (cancelled || Thread.interrupted()) {
            throw new CancelledException();
        }
    }

    /**
     * Constructor for Widget feature.
     *
     * @param context      Context of Android Application.
     * @param appWidgetId  ID of widgets of this application.
     * @param startTimeMs  Start time, returned by getStartTime().
     */
    public WidgetLogic(final Context context, final int appWidgetId, final long startTimeMs) {
        this.context = context;
        this.appWidgetId = appWidgetId;
        // Only stored here and handed back by getStartTime().
        this.startTime = startTimeMs;

        this.widgetPreferences = new UserAuthPreferences(context, appWidgetId);
        this.appPreferences = new AppPreferences(context);

        // pass AppPreferences to HttpBridge.
        HttpBridge.setPreferences(appPreferences);
    }

    /**
     * To generate 「DeviceHeader」for using RIA.
     * <p>
     * Preference info of widget is not stored among 「DeviceHeader」.
     * You need call 「applyPreferences()」 to get preference info for widget.
     *
     * @return DeviceHeader instance.
     */
    private DeviceHeader createRequestParams() {
        DeviceHeader deviceHeader = new DeviceHeader();
        deviceHeader.setAppVersion(getAppVersion());
        deviceHeader.setLastHhaAccess("");
        deviceHeader.setModelName(DeviceInfo.getModelName());
        deviceHeader.setOsVersion(DeviceInfo.getSystemVersion());
        deviceHeader.setPlatformType(DeviceInfo.getDeviceType());
        return deviceHeader;
    }

    /**
     * To set preference info of this widget into instance of RIA client.
     * <p>
     * 「AccessToken」「Refresh Token」「User Hash」and「Login Type」are set into RIA client.
     *
     * @param serviceClient AuthenticatedServiceClient instance to set preference into.
     * @param <T>           Subclasses of AuthenticatedServiceClient.
     * @return Same instance of serviceClient was passed.
     */
    private <T extends AuthenticatedServiceClient> T applyPreferences(T serviceClient) {
        // Tokens come from this widget's own preferences, while the card hash that callers set
        // comes from app-wide preferences. Login type is always biometric, and loggedIn is always
        // false here.
        serviceClient.setAccessToken(widgetPreferences.getAccessToken());
        serviceClient.setRefreshToken(widgetPreferences.getRefreshToken());
        serviceClient.setUserHash(widgetPreferences.getUserHash());
        serviceClient.setAuthenticationState(LoginType.BIOMETRIC_LOGIN);
        serviceClient.setLoggedIn(false);
        return serviceClient;
    }

    /**
     * To create String for <strong>Name</strong> field from data of <strong>CardStatement</strong> class.
     *
     * @param cardStatement CardStatement instance.
     * @return String of <strong>Name</strong>.
     */
    private String resolveName(CardStatement cardStatement) {
        String name;
        // An unfixed statement shows the running month total. A fixed one shows the family billing
        // amount for a family division and the billing amount otherwise. An empty result falls
        // back to DEFAULT_TEXT.
        if (cardStatement.isUnFixed()) {
            name = cardStatement.getCurrentMonthTotalAmount();
        } else if (cardStatement.getSummaryData() == null) {
            name = StringUtils.DEFAULT_TEXT;
        } else if (cardStatement.getStatementDivision() == FixedStatus.FAMILY) {
            name = cardStatement.getSummaryData().getFamilyUsageTotalAmount();
        } else {
            name = cardStatement.getSummaryData().getStatementTotalAmount();
        }
        return StringUtils.isEmpty(name) ? StringUtils.DEFAULT_TEXT : name;
    }

    private String getAppVersion() {
        final String packageName = this.context.getPackageName();
        try {
            return this.context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // On lookup failure the request still goes out, with an empty app version.
            LogFacade.errorFormat(logTag, packageName + " may be wrong package name.", e);
            return "";
        }
    }

    private CookieHandler getCookieHandler() {
        // A handler created here is kept for this widget ID until logout() removes it.
        CookieHandler handler = cookieHandlers.get(appWidgetId);
        if (handler == null) {
            LogFacade.debugTagged(logTag, "Create cookie handler for AppWidgetID:" + appWidgetId);
            handler = new CookieManager();
            final CookieHandler existing = cookieHandlers.putIfAbsent(appWidgetId, handler);
            if (existing != null) {
                handler = existing;
            }
        }

        return handler;
    }

    /**
     * Set authentication info on the server with second password authentication.
     * <p>
     * Called by <strong>public WidgetLaunch login()</strong>
     *
     * @param secondPassword 2nd Password, input at UI screen.
     * @return <strong>WidgetLaunch</strong> class is result
     * and contains data of authentication info finally.
     *
     * @throws CancelledException This exception is thrown for
     *                            canceled from <strong>public WidgetLaunch login()</strong>
     */
    private WidgetLaunch setAuthenticationInfo(final String secondPassword) throws CancelledException {
        throwIfCancelled();

        // init parameters of RIA request.
        final DeviceHeader deviceHeader = createRequestParams();
        // This reads the tokens that login() saved just before calling here.
        final SecondPasswordAuthentication parameters = applyPreferences(new SecondPasswordAuthentication());
        parameters.setSecondPwd(secondPassword);
        parameters.setSkipSecondPwd(true);

        throwIfCancelled();

        LogFacade.debugTagged(logTag, "setAuthenticationInfo starts");

        // create instances to access server.
        final ConnectionFactory connectionFactory =
                new ConnectionFactory(deviceHeader.getAppVersion(),
                        deviceHeader.getOsVersion(), deviceHeader.getPlatformType());
        final AuthenticationTask authenticationTask = new AuthenticationTask(connectionFactory);
        authenticationTask.setCookieHandler(getCookieHandler());

        // Registered only for the blocking call, so cancelRiaService can stop it; cleared right
        // after.
        setCurrentTask(authenticationTask);

        // request RIA to server
        final ApiRequest<SecondPasswordAuthentication> request =
                new ApiRequest<>(deviceHeader, parameters);
        final BaseResult response = authenticationTask.authorize(request);

        setCurrentTask(null);

        // parse the response of RIA request, then to return result data.
        LogFacade.debugTagged(logTag, "setAuthenticationInfo finished");

        // A cancel that arrives during the request still discards its response.
        throwIfCancelled();
        return new WidgetLaunch(response.toServiceResponse());
    }

    private void setCurrentTask(final Cancelable task) {
        synchronized (taskLock) {
            currentTask = task;
        }
    }

    /**
     * This method cancels the ongoing RIA call of {@link #searchStatement()},
     * or {@link #getAvailableAmount()}, or {@link #login(String, String, String)}.
     */
    public void cancelRiaService() {
        LogFacade.infoTagged(logTag, "WidgetLogic.cancelRiaService() is called.");
        // The flag is set before cancelling the task, so the request method sees it at its next
        // check once its blocking call returns. Clearing currentTask lets the busy check pass
        // again, but the flag still makes later calls return the auth error.
        this.cancelled = true;

        synchronized (taskLock) {
            if (currentTask != null) {
                currentTask.cancel();
            }
            currentTask = null;
        }
    }

    /**
     * To fetch the card's available amount from the server.
     *
     * @return <strong>WidgetResult</strong> class is result
     * and contains data of available amount finally.
     */
    public WidgetResult getAvailableAmount() {
        try {
            // A second call while a request is registered gets the default error rather than
            // running in parallel. This read is not taken under taskLock.
            if (currentTask != null) {
                // Cannot run simultaneous calls in WidgetLogic instance.
                return new WidgetResult(ServiceErrorResult.createDefaultError(), null, null, null);
            }
            throwIfCancelled();

            // init parameters of RIA request.
            final DeviceHeader deviceHeader = createRequestParams();
            final CardHashSimpleRequest parameters = applyPreferences(new CardHashSimpleRequest());
            // The card hash is app-wide, not per widget.
            parameters.setCardHash(appPreferences.getCardHash());

            throwIfCancelled();

            LogFacade.debugTagged(logTag, "getUtilizableLimit starts");

            // create instances to access server.
            final ConnectionFactory connectionFactory =
                    new ConnectionFactory(deviceHeader.getAppVersion(),
                            deviceHeader.getOsVersion(), deviceHeader.getPlatformType());
            CreditLimitWebService creditLimitWebService = new CreditLimitWebService(connectionFactory);
            creditLimitWebService.setCookieHandler(getCookieHandler());

            throwIfCancelled();

            throwIfCancelled();
            setCurrentTask(creditLimitWebService);
            // request RIA to server
            final ApiRequest<CardHashSimpleRequest> request = new ApiRequest<>(deviceHeader, parameters);
            final UtilizableLimitResult response = creditLimitWebService.getUtilizableLimit(request);
            setCurrentTask(null);

            // parse the response of RIA request, then to return result data.
            LogFacade.debugTagged(logTag, "getUtilizableLimit finished");

            // An unregistered result clears the widget's tokens, so isLoggedIn() becomes false,
            // and the response is still returned to the caller.
            if (response.toServiceResponse().isE0016()) {
                // e-NAVI unregistered: remove tokens.
                LogFacade.infoTagged(logTag, "Remove tokens because e-NAVI unregistered");
                widgetPreferences.saveAccessToken(null);
                widgetPreferences.saveRefreshToken(null);
                widgetPreferences.saveUserHash(null);
            }

            // The tokens are cleared before this check, so that clearing stays even if a cancel
            // arrived.
            throwIfCancelled();

            final String remainingCredit = response.getAvailableAmount();
            // The remaining credit goes in the first string slot; the statement fields stay null.
            return new WidgetResult(response.toServiceResponse(), remainingCredit, null, null);
        } catch (CancelledException e) {
            LogFacade.infoTagged(logTag, "WidgetLogic.getAvailableAmount(" + this.appWidgetId + ") has been canceled.");
            // Cancellation is reported as an auth error, the same substitution that
            // LogicTaskBase.filterResponse makes for cancelled tasks.
            return new WidgetResult(ServiceErrorResult.createAuthError(), null, null, null);
        }
    }

    /**
     * To fetch the card statement from the server.
     *
     * @return <strong>WidgetResult</strong> class is result
     * and contains data of statement info finally.
     */
    public WidgetResult searchStatement() {
        try {
            if (currentTask != null) {
                // Cannot run simultaneous calls in WidgetLogic instance.
                return new WidgetResult(ServiceErrorResult.createDefaultError(), null, null, null);
            }
            throwIfCancelled();

            // init parameters of RIA request.
            final DeviceHeader deviceHeader = createRequestParams();
            final StatementListRequest parameters = applyPreferences(new StatementListRequest());
            parameters.setCardHash(appPreferences.getCardHash());
            parameters.setStatementGetType(StatementListRequest.StatementGetType.RECORD_DATE);

            throwIfCancelled();

            LogFacade.debugTagged(logTag, "searchStatement starts");

            // create instances to access server.
            final ConnectionFactory connectionFactory =
                    new ConnectionFactory(deviceHeader.getAppVersion(),
                            deviceHeader.getOsVersion(), deviceHeader.getPlatformType());
            final StatementWebService statementWebService = new StatementWebService(connectionFactory);
            statementWebService.setCookieHandler(getCookieHandler());

            throwIfCancelled();

            // From here until setCurrentTask(null), cancelRiaService can stop this request.
            setCurrentTask(statementWebService);
            // request RIA to server
            final ApiRequest<StatementListRequest> request = new ApiRequest<>(deviceHeader, parameters);
            final CardStatementListResponse response = statementWebService.searchStatement(request);
            setCurrentTask(null);

            throwIfCancelled();

            // parse the response of RIA request, then to return result data.
            LogFacade.debugTagged(logTag, "searchStatement finished");

            if (response.toServiceResponse().isE0016()) {
                // e-NAVI unregistered: remove tokens.
                LogFacade.infoTagged(logTag, "Remove tokens because e-NAVI unregistered");
                widgetPreferences.saveAccessToken(null);
                widgetPreferences.saveRefreshToken(null);
                widgetPreferences.saveUserHash(null);
            }

            throwIfCancelled();

            // generate the result data.
            String name = null;
            String statementDivisionName = null;
            FixedStatus statementDivision = null;

            if (!CollectionUtils.isEmpty(response.getStatementDataList())) {
                // Only the first statement is shown; an empty list leaves the name, division name
                // and division all null.
                CardStatement statement = response.getStatementDataList().get(0);
                name = resolveName(statement);
                statementDivisionName = statement.getStatementDivisionName();
                statementDivision = statement.getStatementDivision();
            }

            throwIfCancelled();
            return new WidgetResult(response.toServiceResponse(), name, statementDivisionName, statementDivision);
        } catch (CancelledException e) {
            LogFacade.infoTagged(logTag, "WidgetLogic.getAvailableAmount(" + this.appWidgetId + ") has been canceled.");
            return new WidgetResult(ServiceErrorResult.createAuthError(), null, null, null);
        }
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * To fetch that login is required or not to use widget feature of this application.
     *
     * @return <strong>true</strong> means widget feature can use without login.
     * <b>false</b> means login is required to use this widget.
     */
    public boolean isLoggedIn() {
        // Both tokens must be non-empty; the user hash is not checked.
        return !(
                StringUtils.isEmpty(this.widgetPreferences.getAccessToken()) ||
                        StringUtils.isEmpty(this.widgetPreferences.getRefreshToken()));
    }

    /**
     * Log in and keep the tokens for this widget.
     * <p>
     * With a second password, authentication info is also set on the server.
     *
     * @param loginId        Login ID, input at UI screen.
     * @param password       Password, input at UI screen.
     * @param secondPassword 2nd Password, input at UI screen.
     * @return <strong>WidgetLaunch</strong> class is result
     * and contains data of authentication info finally.
     */
    public WidgetLaunch login(String loginId, String password, String secondPassword) {
        try {
            if (currentTask != null) {
                // Cannot run simultaneous calls in WidgetLogic instance.
                return new WidgetLaunch(ServiceErrorResult.createDefaultError());
            }
            throwIfCancelled();

            // init parameters of RIA request.
            final DeviceHeader deviceHeader = createRequestParams();
            final MemberInfoRequest parameters = applyPreferences(new MemberInfoRequest());
            parameters.setIdentifierType(ExternalServiceTypes.IdentifierType.ID);
            parameters.setUserId(loginId);
            parameters.setPassword(password);
            parameters.setSecondFactor(secondPassword);
            parameters.setCardHash(appPreferences.getCardHash());

            throwIfCancelled();

            LogFacade.debugTagged(logTag, "getCardMemberInformation starts");

            // create instances to access server.
            final ConnectionFactory connectionFactory =
                    new ConnectionFactory(deviceHeader.getAppVersion(),
                            deviceHeader.getOsVersion(), deviceHeader.getPlatformType());
            final CardMemberInfoTask cardMemberInfoTask = new CardMemberInfoTask(connectionFactory);
            cardMemberInfoTask.setCookieHandler(getCookieHandler());

            throwIfCancelled();

            setCurrentTask(cardMemberInfoTask);
            // request RIA to server
            final ApiRequest<MemberInfoRequest> request = new ApiRequest<>(deviceHeader, parameters);
            final LoginSession response = cardMemberInfoTask.login(request);
            setCurrentTask(null);

            throwIfCancelled();

            // parse the response of RIA request, then to return result data.
            LogFacade.debugTagged(logTag, "getCardMemberInformation finished");

            WidgetLaunch widgetLaunch = new WidgetLaunch(response.toServiceResponse());

            // Tokens are saved only on success, and before setAuthenticationInfo, which reads them
            // back through applyPreferences.
            if (widgetLaunch.getStatus() == WidgetLaunch.LaunchStatus.SUCCESS) {
                this.widgetPreferences.saveAccessToken(response.getAccessToken());
                this.widgetPreferences.saveRefreshToken(response.getRefreshToken());
                this.widgetPreferences.saveUserHash(response.getUserHash());
            }

            // The second step runs only when login succeeded and a second password was given. Its
            // result replaces the login result, so a failure there is returned even though the
            // tokens are already saved.
            return (widgetLaunch.getStatus() == WidgetLaunch.LaunchStatus.SUCCESS) && !StringUtils.isEmpty(secondPassword)
                    ? setAuthenticationInfo(secondPassword)
                    : widgetLaunch;
        } catch (CancelledException e) {
            LogFacade.infoTagged(logTag, "WidgetLogic.login(" + this.appWidgetId + ") has been canceled.");
            return new WidgetLaunch(ServiceErrorResult.createAuthError());
        }
    }

    /**
     * Skips both the cancelled check and the busy check. The local cookie handler and preferences
     * are removed whatever the server answers.
     */
    public void logout() {
        // init parameters of RIA request.
        final DeviceHeader deviceHeader = createRequestParams();
        final TokenAuthentication parameters = applyPreferences(new TokenAuthentication());

        // A single non-empty token is enough to call the server.
        if (StringUtils.isEmpty(parameters.getAccessToken()) &&
                StringUtils.isEmpty(parameters.getRefreshToken())) {
            LogFacade.infoTagged(logTag, "not logged-in: skip invalidateToken");
        } else {
            LogFacade.debugTagged(logTag, "invalidateToken starts");
            // create instances to access server.
            final ConnectionFactory connectionFactory =
                    new ConnectionFactory(deviceHeader.getAppVersion(),
                            deviceHeader.getOsVersion(), deviceHeader.getPlatformType());
            final AuthenticationTask authenticationTask = new AuthenticationTask(connectionFactory);
            authenticationTask.setCookieHandler(getCookieHandler());

            // Registered like the other requests, so cancelRiaService can stop this call as well.
            setCurrentTask(authenticationTask);
            // request RIA to server
            final ApiRequest<TokenAuthentication> request =
                    new ApiRequest<>(deviceHeader, parameters);
            final ServiceErrorResult response = authenticationTask.logout(request);
            setCurrentTask(null);

            // parse the response of RIA request, then to return result data.
            if (response.isNotAuthFamily()) {
                // Non-auth errors are only logged; logout continues to the local cleanup.
                LogFacade.warnTagged(logTag, "invalidateToken returns error (" + response.getResultCode() + ")");
            } else {
                LogFacade.debugTagged(logTag, "invalidateToken finished successfully.");
            }
        }

        LogFacade.debugTagged(logTag, "Delete cookie handler for AppWidgetID:" + appWidgetId);
        // This ends the shared cookie session for every instance of this widget; the next request
        // creates a fresh handler.
        cookieHandlers.remove(appWidgetId);

        LogFacade.debugTagged(logTag, "Remove all preference info for AppWidgetID:" + appWidgetId);
        new UserAuthPreferences(context, appWidgetId).removeAllKeys();
    }
}
