/*
 * Keeps this device's push token and the user's push settings in step with the server, and handles
 * pushes the app receives. ensureFcmRegistration checks Google Play services, then either queues
 * FcmRegistrationTask to fetch a token or reuses the stored one. Either path leads to
 * migrateGcmTokenToFcm, which moves an older stored GCM token's settings to the FCM token. The
 * get, register and migrate request methods build an ApiRequest, attach a NotificationCallback to
 * an AsyncTaskState and queue a task; the task calls PushPermissionClient in execute and posts the
 * outcome back through post2. Tasks and callbacks share the fields registrationId,
 * statementEnabled and campaignEnabled and write them from both sides.
 */
package jp.co.renvelia.card_app.android.logic.pushnotification;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

import app.push.PushNotificationRequest;
import pushclient.PushPermissionClient;
import jp.co.renvelia.card_app.android.AppContext;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.component.EventBus;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.SettingKey;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.SettingsManager;
import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.common.utils.CastUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.pushnotification.PushMessage;
import jp.co.renvelia.card_app.android.data.pushnotification.PushNotificationSettings;
import jp.co.renvelia.card_app.android.logic.BaseLogic;
import jp.co.renvelia.card_app.android.logic.NotificationCallback;
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationLogic;
import jp.co.renvelia.card_app.android.logic.task.LogicTask;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;
import jp.co.renvelia.card_app.android.logic.task.TaskManager;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants;
import jp.co.renvelia.card_app.android.services.preferenceservice.AppPreferences;

/**
 * Implements NotificationCallback so it can receive its own results: refreshPushPermission and the
 * migration request pass this as the listener, so onNotificationAccepted and onNotificationSent
 * below update this object's state.
 */
public class PushPermissionLogic extends BaseLogic implements NotificationCallback {

    //region constant
    public static final String ON_VALUE = "1";
    /**
     * Together with ON_VALUE, this is the string form of a boolean flag sent to the server:
     * register and migration requests send true as "1" and false as "0".
     */
    public static final String OFF_VALUE = "0";
    private static final String LOG_TAG = "a";
    /**
     * Passed to GoogleApiAvailability.getErrorDialog; the activity that shows the dialog gets the
     * resolution result back under this request code.
     */
    private static final int PLAY_SERVICES_REQUEST_CODE = 9000;
    /**
     * Prefixes for analytics event names built in trackPushReceived; several PushType constants
     * share the same prefix.
     */
    private static final String FREE_TAG = "app:push:free";
    private static final String STATEMENT_TAG = "app:push:statement";
    private static final String CAMPAIGN_TAG = "app:push:campaign";
    //endregion

    private enum PushType {
        /**
         * Each constant pairs a cardMessageType code from a received push with its tracking
         * prefix. Codes not listed here, such as 4, 5 or 6, match nothing in trackPushReceived and
         * are logged instead of tracked. Codes 2 and 3 both use the campaign prefix, and codes 0,
         * 7 and 8 all use the free prefix.
         */
        FREE_MESSAGE(0, FREE_TAG),
        NEW_STATEMENT(1, STATEMENT_TAG),
        CAMPAIGN_ALL(2, CAMPAIGN_TAG),
        CAMPAIGN_TARGET(3, CAMPAIGN_TAG),
        FREE_MESSAGE_CARD_USE_NOTICE_FLAG(7, FREE_TAG),
        FREE_MESSAGE_CARD_INFO_NOTICE_FLAG(8, FREE_TAG);

        private final int typeCode;
        private final String pushKey;

        PushType(int typeCode, String pushKey) {
            this.typeCode = typeCode;
            this.pushKey = pushKey;
        }

        int getTypeCode() {
            return typeCode;
        }

        String getPushKey() {
            return pushKey;
        }
    }

    //region private状態
    private int playServicesResult = 0;
    /**
     * Set by onNotificationAccepted to true when the server reports both notice flags off, and to
     * false otherwise.
     */
    private boolean shouldShowApproval = false;
    /**
     * Changed only through its setter in this class; applyPushSettings leaves it as it is.
     */
    private boolean freeMessageEnabled = false;
    /**
     * Mirrors the server's card use notice flag. It is written by applyPushSettings from task
     * threads, by onNotificationAccepted and by the migration task.
     */
    private boolean statementEnabled = false;
    /**
     * Mirrors the server's card info notice flag and is written by the same paths as
     * statementEnabled.
     */
    private boolean campaignEnabled = false;
    /**
     * In-memory copy of the FCM token. getDeviceToken fills it lazily from preferences,
     * FcmRegistrationTask overwrites it after a fetch, and migration and onNotificationSent switch
     * it to the new token.
     */
    private String registrationId = null; // FCM token
    private PushMessage pushPermissionData = null;
    /**
     * Kept apart from pushPermissionData so that a received message can be marked as handled
     * without being discarded.
     */
    private boolean pushDataPresent = false;
    //endregion

    public PushPermissionLogic(RakutenCardApplication application) {
        super(application);
    }

    //region public Accessor
    public String getDeviceToken() {
        // If nothing is cached yet, the token is loaded from preferences. The result can still be
        // empty when no token was ever stored, and callers treat empty as "not registered".
        if (StringUtils.isEmpty(registrationId)) {
            registrationId = getAppProvider().getAppPreferences().getFcmDeviceToken();
        }
        return registrationId;
    }

    public String getGcmDeviceToken() {
        AppPreferences prefs = getAppProvider().getAppPreferences();
        // Turns an empty stored GCM token into null, so migrateGcmTokenToFcm only needs a null
        // check to decide whether a migration is needed.
        return !StringUtils.isEmpty(prefs.getDeviceToken()) ? prefs.getDeviceToken() : null;
    }

    public boolean getShouldShowApproval() {
        return shouldShowApproval;
    }

    public PushMessage getPushPermissionData() {
        return pushPermissionData;
    }

    public boolean isCampaignEnabled() {
        return campaignEnabled;
    }

    public boolean isStatementEnabled() {
        return statementEnabled;
    }

    public boolean isFreeMessageEnabled() {
        return freeMessageEnabled;
    }

    public boolean isPushDataPresent() {
        return pushDataPresent;
    }

    public void setCampaignEnabled(boolean campaignEnabled) {
        this.campaignEnabled = campaignEnabled;
    }

    public void setStatementEnabled(boolean statementEnabled) {
        this.statementEnabled = statementEnabled;
    }

    public void setFreeMessageEnabled(boolean freeMessageEnabled) {
        this.freeMessageEnabled = freeMessageEnabled;
    }

    /**
     * サーバのPush設定(利用通知・お知らせ通知)をこのロジックの状態に反映する。
     */
    private void applyPushSettings(PushNotificationSettings settings) {
        // Card use maps to the statement flag and card info maps to the campaign flag; the server
        // settings carry nothing for freeMessageEnabled.
        setStatementEnabled(settings.isCardUseNoticeFlag());
        setCampaignEnabled(settings.isCardInfoNoticeFlag());
    }

    public void setPushPermissionData(PushMessage pushPermissionData) {
        this.pushPermissionData = pushPermissionData;
        // The presence flag is derived from the argument, so passing null clears both the message
        // and its pending state.
        this.pushDataPresent = (this.pushPermissionData != null);
    }

    public void clearPushDataPresence() {
        // Only the flag is cleared; getPushPermissionData still returns the last message.
        pushDataPresent = false;
    }

    public void setShouldShowApproval(boolean shouldApproval) {
        shouldShowApproval = shouldApproval;
    }

    /**
     * Push設定を操作できる状態かを判定します。
     *
     * @return 未ログインならEZZ05、デバイストークン未取得ならENP02、それ以外は正常結果
     */
    public ServiceErrorResult checkPushPermissionState() {
        // The session check runs first, so a logged-out user without a token gets EZZ05 rather
        // than ENP02.
        if (!getLogicProvider().getAuthenticationLogic().canRefreshSession()) {
            return new ServiceErrorResult(ResultCode.EZZ05);
        }
        // getDeviceToken may load the token from preferences as a side effect of this check.
        if (StringUtils.isEmpty(getDeviceToken())) {
            return new ServiceErrorResult(ResultCode.ENP02);
        }
        return ServiceErrorResult.createSuccess();
    }

    //endregion

    private class FcmRegistrationTask extends LogicTaskBase {
        public FcmRegistrationTask(AppContext appContext, AsyncTaskState taskStateArg) {
            super(appContext.getTaskManager(), taskStateArg);
        }

        @Override
        protected void onCancelled() {
            // No action on cancellation
        }

        @Override
        public void execute() {
            // Runs as a queued task because FirebaseInstanceId.getToken(String, String) is a
            // blocking call.
            LogFacade.debugTagged(LOG_TAG, "LogicTaskFcmRegistration.main");
            try {
                FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
                // Uses the configured sender id and the "FCM" scope; the returned token replaces
                // the cached registrationId.
                registrationId = instanceId.getToken(SettingsManager.getSettingValue(SettingKey.FCM_SENDER_ID), "FCM");
                LogFacade.debugTagged(LOG_TAG, "[FCM]new registrationId: " + registrationId);
                getAppProvider().getAppPreferences().setFcmDeviceToken(registrationId);
            } catch (IOException e) {
                // If getToken throws, registrationId keeps its previous value and preferences are
                // not updated, but the post below still runs.
                LogFacade.warnTaggedThrowable(LOG_TAG, e, e.getMessage());
            }
            // Delivery runs on the main thread. Migration starts only when a non-empty token is
            // available, whether it was fetched just now or kept from before.
            post2(new MainThreadRunnable(getContext()) {
                @Override
                protected void onDeliver(AsyncTaskState taskState, TaskListener listener, Object... result) {
                    if (!StringUtils.isEmpty(registrationId)) {
                        migrateGcmTokenToFcm(registrationId);
                    }
                }
            });
        }
    }

    public void refreshPushPermission() {
        // Passing this as the callback routes the result to onNotificationAccepted here, which
        // updates shouldShowApproval.
        requestGetPushPermission2(this);
    }

    /**
     * Push受信をアナリティクスに記録します。
     */
    public void trackPushReceived() {
        // Needs pushPermissionData to be set first with setPushPermissionData; both the type and
        // the message id are read from it.
        int cardMessageType = getPushPermissionData().getCardMessageType();

        String pushTrackingName = null;

        // Linear search over PushType. For example, cardMessageType 1 with message id M produces
        // the name "app:push:statement:M".
        for (PushType type : PushType.values()) {
            if (cardMessageType == type.getTypeCode()) {
                pushTrackingName = type.getPushKey() + ":" + getPushPermissionData().getMessageId();
                break;
            }
        }

        // The same name goes to both analytics trackers under the push category. A separate push
        // event carries the raw type code and message id.
        if (pushTrackingName != null) {
            getAppProvider().getRatService().trackEvent(pushTrackingName, AnalyticsConstants.AnalyticsCategory.push);
            getAppProvider().getFirebaseAnalyticsTracker().trackEvent(pushTrackingName, AnalyticsConstants.AnalyticsCategory.push);

            getAppProvider().getRatService().sendPushEvent(getPushPermissionData().getCardMessageType(), getPushPermissionData().getMessageId());
        } else {
            LogFacade.errorTagged(LOG_TAG, "Unexpected push type " + cardMessageType + " was received.");
        }
    }

    //region FCM
    /**
     * Google Play開発者サービスが利用可能かを判定します。
     *
     * @return 利用可能ならtrue
     */
    private boolean isPlayServicesAvailable() {
        // The raw result is kept in playServicesResult for isPlayServicesUserResolvable and
        // showPlayServicesErrorDialog. Until this runs, the field is 0, which equals
        // ConnectionResult.SUCCESS, and isUserResolvableError(0) is false.
        playServicesResult =
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getAppContext());
        return playServicesResult == ConnectionResult.SUCCESS;
    }

    /**
     * Google service APIエラーダイアログを表示させます。
     *
     * @param activity Activity
     */
    public void showPlayServicesErrorDialog(Activity activity) {
        // Depends on the result stored by the last isPlayServicesAvailable call, so
        // ensureFcmRegistration should have run before this.
        if (isPlayServicesUserResolvable()) {
            LogFacade.infoTagged(LOG_TAG, "GCM is available but disabled on the device.");
            GoogleApiAvailability.getInstance()
                    .getErrorDialog(activity, playServicesResult,
                            PLAY_SERVICES_REQUEST_CODE)
                    .show();
        } else {
            LogFacade.warnTagged(LOG_TAG, "This device is not supported.");
        }
    }

    /**
     * ユーザーのGCM設定を移行させます。
     *
     * @param fcmDeviceToken new FCM device token
     */
    private void migrateGcmTokenToFcm(String fcmDeviceToken) {
        // Migration is attempted only while a GCM token is still stored. onNotificationSent
        // removes that token once the server reports it, which stops later attempts.
        if (getGcmDeviceToken() != null) {
            final String gcmDeviceToken = getGcmDeviceToken();
            LogFacade.debugTagged(LOG_TAG, "requestMigratePushPermissionGcmToFcm()");
            LogFacade.debugTagged(LOG_TAG, "gcmDeviceToken : " + gcmDeviceToken);
            LogFacade.debugTagged(LOG_TAG, "fcmDeviceToken : " + fcmDeviceToken);
            // The request uses this object as its listener, so the result comes back to
            // onNotificationSent.
            requestMigratePushPermission2(gcmDeviceToken, fcmDeviceToken);
        }
    }

    public boolean isPlayServicesUserResolvable() {
        // Uses the code stored by the last availability check, not a fresh one.
        return GoogleApiAvailability.getInstance().isUserResolvableError(playServicesResult);
    }

    /**
     * FCMにクライアントを登録します
     */
    private void registerFcm() {
        LogFacade.debugTagged(LOG_TAG, "[FCM]registerFCM");
        // The state has no request data or listener, because FcmRegistrationTask reads neither.
        AsyncTaskState taskState = new AsyncTaskState();
        getAppProvider().getTaskManager().enqueue(new FcmRegistrationTask(getAppProvider(), taskState));
    }

    /**
     * FCMへのクライアント登録をリクエストします。
     *
     * @return 登録処理が実行されたか true:実行 false:未実行
     */
    public boolean ensureFcmRegistration() {
        // When Play services are missing, no token work is started and the caller gets false;
        // showPlayServicesErrorDialog can then use the stored result.
        if (!isPlayServicesAvailable()) {
            LogFacade.warnTagged(LOG_TAG, "[FCM]Google play service is not available");
            return false;
        }

        // With a known token, migration is still checked on every call; it sends a request only
        // while a GCM token remains stored.
        if (StringUtils.isEmpty(getDeviceToken())) {
            registerFcm();
        } else {
            LogFacade.verboseTagged(LOG_TAG, "[FCM]registered registrationId: " + registrationId);
            migrateGcmTokenToFcm(registrationId);
        }

        // True means registration or migration was started, not that it finished.
        return true;
    }
    //endregion

    //region CallbackMethod
    @Override
    public void onTaskComplete(LogicTaskBase task) {

    }

    @Override
    public void onError(Exception result) {

    }

    /**
     * Userごとの設定を取得しNotificationを出す。
     */
    @Override
    public void onNotificationAccepted(ServiceErrorResult error, PushNotificationSettings settings) {
        LogFacade.debugTagged(LOG_TAG, "didGetPushPermission invoked for shouldShowPushPermissionApprovalFlag");
        // The flags and the approval state change only when isAuthFamilyError is true. With both
        // flags off, the approval flag is set and observers are notified by event name.
        if (error.isAuthFamilyError()) {
            statementEnabled = settings.isCardUseNoticeFlag();
            campaignEnabled = settings.isCardInfoNoticeFlag();

            if (!statementEnabled && !campaignEnabled) {
                setShouldShowApproval(true);
                EventBus.getInstance().notifyObservers("PUSH_PERMISSION_APPROVAL_SHOULD_SHOWN_NOTIFICATION");
            } else {
                setShouldShowApproval(false);
            }
        }
    }


    @Override
    public void onNotificationRejected(ServiceErrorResult error, PushNotificationSettings settings) {

    }

    @Override
    public void onProgress(AsyncTaskState state, float progress) {

    }

    /**
     * FCMへのクライアント登録処理とサーバー側への送信処理が完了したことを通知します
     *
     * @param error            登録処理結果
     * @param oldRegistrationId before FCM token
     * @param newRegistrationId new FCM token
     */
    @Override
    public void onNotificationSent(ServiceErrorResult error, String oldRegistrationId, String newRegistrationId) {
        LogFacade.debugTagged(LOG_TAG, "didMigratePushPermission()");
        // Tokens are left unchanged unless isAuthFamilyError is true for the reported result.
        if (!error.isAuthFamilyError()) {
            return;
        }

        LogFacade.debugTagged(LOG_TAG, "old registrationId : " + oldRegistrationId);
        LogFacade.debugTagged(LOG_TAG, "new registrationId : " + newRegistrationId);

        AppPreferences prefs = getAppProvider().getAppPreferences();

        if (oldRegistrationId != null) {
            String gcmDeviceToken = getGcmDeviceToken();
            // The stored GCM token is cleared only when it equals the old token from this
            // migration, so a different stored value is kept.
            if (!StringUtils.isEmpty(gcmDeviceToken) && oldRegistrationId.equals(gcmDeviceToken)) {
                LogFacade.debugTagged(LOG_TAG, "clearGcmDeviceToken : ");
                prefs.resetDeviceToken();
            }
        }

        // The new token is written to both preferences and the cache, so later getDeviceToken
        // calls return it.
        if (newRegistrationId != null) {
            prefs.setFcmDeviceToken(newRegistrationId);
            registrationId = newRegistrationId;
        }
    }

    //endregion

    //region API通信を伴う処理
    private boolean canOperatePushPermission() {
        AuthenticationLogic authentication = getLogicProvider().getAuthenticationLogic();
        // Both a device token and a stored user key must be non-empty before any server request is
        // built.
        return !StringUtils.isEmpty(getDeviceToken()) && !StringUtils.isEmpty(authentication.getStoredUserKey());
    }

    public void requestGetPushPermission2(NotificationCallback callback) {
        LogFacade.debugTagged(LOG_TAG, "requestGetPushPermission()");
        if (canOperatePushPermission()) {
            PushNotificationRequest pushNotificationRequest = new PushNotificationRequest();

            // Adds the authentication parameters to the request body before the device token is
            // set.
            applyAuthParams(pushNotificationRequest);

            pushNotificationRequest.setDeviceToken(getDeviceToken());

            ApiRequest<PushNotificationRequest> request = new ApiRequest<>();
            request.setHeader(buildRequestParams());
            request.setParameter(pushNotificationRequest);

            AsyncTaskState taskState = new AsyncTaskState();
            // The request travels inside the task state. The callback stored with it is the
            // listener that the task casts to NotificationCallback when it delivers on the main
            // thread.
            taskState.setData(request);
            taskState.setTask(callback);


            getAppProvider().getTaskManager().enqueue(new GetPushPermissionTask(getAppProvider(), taskState));
        } else {
            // A missing token is checked first: it starts FCM registration and is reported even if
            // the user key is also missing.
            if (StringUtils.isEmpty(getDeviceToken())) {
                LogFacade.warnTagged(LOG_TAG, "requestGetPushPermission: ## DeviceToken not found");
                registerFcm();
            } else {
                LogFacade.warnTagged(LOG_TAG, "requestGetPushPermission: ## UserHash not found");
            }
            PushNotificationSettings res = new PushNotificationSettings(ResultCode.ENP01, getDeviceToken());
            // Called synchronously on the caller's thread with an ENP01 result built locally,
            // before any task has run.
            callback.onNotificationAccepted(res.toServiceResponse(), res);
        }
    }

    // GCMからFCMへの切り替え処理
    public void requestMigratePushPermission2(String gcmDeviceToken, String fcmDeviceToken) {
        LogFacade.debugTagged(LOG_TAG, "requestMigratePushPermission()");
        PushNotificationRequest pushNotificationRequest = new PushNotificationRequest();
        applyAuthParams(pushNotificationRequest);

        // This is the GCM token. MigratePushPermissionTask sets the device token itself before
        // each call, so this value is overwritten.
        pushNotificationRequest.setDeviceToken(gcmDeviceToken);

        ApiRequest<PushNotificationRequest> request = new ApiRequest<>();
        request.setHeader(buildRequestParams());
        request.setParameter(pushNotificationRequest);

        AsyncTaskState taskState = new AsyncTaskState();
        taskState.setData(request);
        // This object is the listener, so onNotificationSent receives the migration outcome.
        taskState.setTask(this);

        // Both tokens go to the task separately, because the task switches the request between
        // them.
        getAppProvider().getTaskManager().enqueue(new MigratePushPermissionTask(getAppProvider(), taskState, gcmDeviceToken, fcmDeviceToken));
    }

    /**
     * Returns the queued task, or null when the preconditions fail. In the null case the callback
     * has already received ENP01 through onNotificationRejected.
     */
    public LogicTask requestRegisterPushPermission2(boolean cardUseFlag, boolean cardInfoFlag, NotificationCallback callback) {
        LogFacade.debugTagged(LOG_TAG, "requestRegisterPushPermission()");

        if (!canOperatePushPermission()) {
            LogFacade.warnTagged(LOG_TAG, "requestRegisterPushPermission: ## canot operate push permission");
            PushNotificationSettings data = new PushNotificationSettings(ResultCode.ENP01, getDeviceToken());
            callback.onNotificationRejected(data.toServiceResponse(), data);
            return null;
        }

        PushNotificationRequest pushNotificationRequest = new PushNotificationRequest();
        applyAuthParams(pushNotificationRequest);

        pushNotificationRequest.setDeviceToken(getDeviceToken());
        // Boolean flags become wire strings, for example cardUseFlag true and cardInfoFlag false
        // give "1" and "0".
        pushNotificationRequest.setCardUseNoticeFlag(cardUseFlag ? ON_VALUE : OFF_VALUE);
        pushNotificationRequest.setCardInfoNoticeFlag(cardInfoFlag ? ON_VALUE : OFF_VALUE);

        ApiRequest<PushNotificationRequest> request = new ApiRequest<>();
        request.setHeader(buildRequestParams());
        request.setParameter(pushNotificationRequest);

        AsyncTaskState taskState = new AsyncTaskState();
        taskState.setData(request);
        taskState.setTask(callback);

        TaskManager taskManager = getAppProvider().getTaskManager();
        RegisterPushPermissionTask task = new RegisterPushPermissionTask(getAppProvider(), taskState);

        taskManager.enqueue(task);

        return task;
    }
    //endregion

    //region API通信を伴うTask
    private class MigratePushPermissionTask extends LogicTaskBase {

        /**
         * The GCM token whose server settings are read and then turned off.
         */
        private String oldDeviceToken;

        /**
         * The FCM token that takes over the settings read for oldDeviceToken.
         */
        private String newDeviceToken;

        /**
         * Starts as the default error and is replaced only when the request is present and the
         * first read is accepted; it is what onNotificationSent receives.
         */
        private ServiceErrorResult result;

        private AppContext appContainer;

        public MigratePushPermissionTask(AppContext appContext, AsyncTaskState taskStateArg, String oldDeviceToken, String newDeviceToken) {
            super(appContext.getTaskManager(), taskStateArg);
            this.appContainer = appContext;
            this.oldDeviceToken = oldDeviceToken;
            this.newDeviceToken = newDeviceToken;
            result = ServiceErrorResult.createDefaultError();
        }

        @Override
        public void execute() {
            LogFacade.debugTagged(LOG_TAG, "LogicTaskMigratePushPermission.main:start:");
            AsyncTaskState taskState = getContext();
            // If the stored data is not a PushNotificationRequest this is null, and all three
            // server calls are skipped, leaving the default error.
            ApiRequest request = CastUtils.castToClient(taskState.getData(), PushNotificationRequest.class);
            PushPermissionClient pushClient = new PushPermissionClient(appContainer.getServiceClient());

            if (request != null) {

                LogFacade.debugTagged(LOG_TAG, "LogicTaskMigratePushPermission.oldDeviceToken getPushPermission:");
                ((PushNotificationRequest) request.getParameter()).setDeviceToken(oldDeviceToken);
                // First call: reads the settings stored on the server for the old token.
                PushNotificationSettings settings = pushClient.getPushPermission(request);
                ServiceErrorResult res = settings.toServiceResponse();

                // Continues only when isAuthFamilyError is true and the result is not AZZ02;
                // otherwise the default error is delivered.
                if (res.isAuthFamilyError() && !res.isAZZ02()) {
                    applyPushSettings(settings);

                    // The cache switches to the new token here, before the server has registered
                    // it.
                    registrationId = newDeviceToken;
                    statementEnabled = settings.isCardUseNoticeFlag();
                    campaignEnabled = settings.isCardInfoNoticeFlag();

                    LogFacade.debugTagged(LOG_TAG, "LogicTaskMigratePushPermission.oldDeviceToken Register:OFF/OFF");

                    ((PushNotificationRequest) request.getParameter()).setDeviceToken(oldDeviceToken);
                    ((PushNotificationRequest) request.getParameter()).setCardUseNoticeFlag(OFF_VALUE);
                    ((PushNotificationRequest) request.getParameter()).setCardInfoNoticeFlag(OFF_VALUE);

                    // Second call: the same request object, still on the old token, now sets both
                    // flags to "0".
                    ServiceErrorResult resultRegister = pushClient.registerPushPermission(request).toServiceResponse();

                    // Built from the application context rather than taken from the app provider.
                    AppPreferences prefs = new AppPreferences(PushPermissionLogic.this.getAppContext());

                    // Third call, made only if the FCM token is not yet recorded as registered and
                    // the off call was accepted. For example, old settings of on/off give "0"/"0"
                    // for the old token and "1"/"0" for the new one.
                    if (!prefs.isRegisteredFcmDeviceTokenToServer() && resultRegister.isAuthFamilyError() && !resultRegister.isAZZ02()) {
                        LogFacade.debugTagged(LOG_TAG, "LogicTaskMigratePushPermission.newDeviceToken Register:");
                        ((PushNotificationRequest) request.getParameter()).setDeviceToken(newDeviceToken);
                        ((PushNotificationRequest) request.getParameter()).setCardUseNoticeFlag(statementEnabled ? ON_VALUE : OFF_VALUE);
                        ((PushNotificationRequest) request.getParameter()).setCardInfoNoticeFlag(campaignEnabled ? ON_VALUE : OFF_VALUE);

                        res = pushClient.registerPushPermission(request).toServiceResponse();

                        // Recording the registration makes later migrations skip this third call.
                        if (res.isAuthFamilyError() && !res.isAZZ02()) {
                            // FCMトークンのサーバー登録済みを記録
                            prefs.setRegisteredFcmDeviceTokenToServer(true);
                        }

                        result = res;
                    } else {
                        // When the new token is not registered here, the outcome of the off call
                        // is reported instead.
                        result = resultRegister;
                    }
                }
            }
            LogFacade.debugTagged(LOG_TAG, "LogicTaskMigratePushPermission.main:end:");
            // The listener receives the result together with both tokens, so onNotificationSent
            // can clear the old token and store the new one.
            post2(new MainThreadRunnable(taskState) {
                @Override
                protected void onDeliver(AsyncTaskState taskState, TaskListener listener, Object... result) {
                    if (listener != null) {
                        ((NotificationCallback) (listener)).onNotificationSent(MigratePushPermissionTask.this.result, MigratePushPermissionTask.this.oldDeviceToken, MigratePushPermissionTask.this.newDeviceToken);
                    }
                }
            });
        }

        @Override
        protected void onCancelled() {
            // On cancellation the listener gets createAuthError with the same pair of tokens.
            post2(new MainThreadRunnable(getContext()) {
                @Override
                protected void onDeliver(AsyncTaskState taskState, TaskListener listener, Object... result) {
                    NotificationCallback callback = (NotificationCallback) listener;
                    if (callback != null) {
                        callback.onNotificationSent(ServiceErrorResult.createAuthError(), MigratePushPermissionTask.this.oldDeviceToken, MigratePushPermissionTask.this.newDeviceToken);
                    }
                }
            });
        }
    }

    public class GetPushPermissionTask extends LogicTaskBase {

        private PushNotificationSettings data;
        private AppContext appContainer;

        public GetPushPermissionTask(AppContext appContext, AsyncTaskState taskStateArg) {
            super(appContext.getTaskManager(), taskStateArg);
            this.appContainer = appContext;
        }

        @Override
        protected void onCancelled() {
            // On cancellation the callback gets createAuthError and a new empty
            // PushNotificationSettings.
            post2(new MainThreadRunnable(getContext()) {
                @Override
                protected void onDeliver(AsyncTaskState taskState, TaskListener listener, Object... result) {
                    NotificationCallback callback = ((NotificationCallback) listener);
                    if (callback != null) {
                        callback.onNotificationAccepted(ServiceErrorResult.createAuthError(), new PushNotificationSettings());
                    }
                }
            });
        }

        @Override
        public void execute() {
            LogFacade.debugTagged(LOG_TAG, "LogicTaskGetPushPermission.main:");
            // リクエストDTOの取り出し
            AsyncTaskState taskState = getContext();
            ApiRequest request = CastUtils.castToClient(taskState.getData(), PushNotificationRequest.class);

            PushPermissionClient pushClient = new PushPermissionClient(appContainer.getServiceClient());
            PushNotificationSettings localData = pushClient.getPushPermission(request);

            ServiceErrorResult result = localData.toServiceResponse();
            // Local flags are updated only for a result with isAuthFamilyError true that is not
            // AZZ02; the settings are delivered to the callback either way.
            if (result.isAuthFamilyError() && !result.isAZZ02()) {
                applyPushSettings(localData);
            }

            // Kept in a field so the main-thread runnable can read it after execute returns.
            data = localData;
            post2(new MainThreadRunnable(taskState) {
                @Override
                protected void onDeliver(AsyncTaskState taskState, TaskListener listener, Object... result) {
                    if (listener != null) {
                        ((NotificationCallback) listener).onNotificationAccepted(data.toServiceResponse(), data);
                    }
                }
            });
        }
    }

    private class RegisterPushPermissionTask extends LogicTaskBase {

        /**
         * Log output from this task uses the class name instead of LOG_TAG.
         */
        private final String logTag = RegisterPushPermissionTask.class.getName();
        private PushNotificationSettings registrationResult;
        private AppContext appContext;

        public RegisterPushPermissionTask(AppContext appContext, AsyncTaskState taskState) {
            super(appContext.getTaskManager(), taskState);
            this.appContext = appContext;
        }

        @Override
        public void execute() {
            LogFacade.debugTagged(logTag, "LogicTaskRegisterPushPermission.main:");
            LogFacade.debugTagged(logTag, "STARTED");
            AsyncTaskState taskState = getContext();
            ApiRequest request = CastUtils.castToClient(taskState.getData(), PushNotificationRequest.class);

            PushPermissionClient pushClient = new PushPermissionClient(appContext.getServiceClient());
            PushNotificationSettings data = pushClient.registerPushPermission(request);

            ServiceErrorResult result = data.toServiceResponse();

            // Once the register call is accepted, the flags follow the response and the token is
            // marked as registered on the server, which the migration task checks.
            if (result.isAuthFamilyError() && !result.isAZZ02()) {
                applyPushSettings(data);
                new AppPreferences(PushPermissionLogic.this.getAppContext()).setRegisteredFcmDeviceTokenToServer(true);
            }
            registrationResult = data;
            // Register results go to onNotificationRejected, while get results go to
            // onNotificationAccepted.
            post2(new MainThreadRunnable(taskState) {
                @Override
                protected void onDeliver(AsyncTaskState taskState, TaskListener listener, Object... result) {
                    if (listener != null) {
                        ((NotificationCallback) (listener)).onNotificationRejected(registrationResult.toServiceResponse(), registrationResult);
                    }
                    LogFacade.debugTagged(logTag, "END");
                }
            });
        }

        @Override
        protected void onCancelled() {
            // On cancellation the listener gets createAuthError and new empty settings through
            // onNotificationRejected.
            post2(new MainThreadRunnable(getContext()) {
                @Override
                protected void onDeliver(AsyncTaskState taskState, TaskListener listener, Object... result) {
                    if (listener != null) {
                        ((NotificationCallback) listener).onNotificationRejected(ServiceErrorResult.createAuthError(), new PushNotificationSettings());
                    }
                }
            });

        }
    }
    //endregion

    /** 受け取ったプッシュ通知で、まだ開いていないもの */
    public boolean hasPendingPush() {
        // Requires both the pending flag and a stored message. getPendingPush clears the flag, so
        // this turns false after the first retrieval.
        return isPushDataPresent() && pushPermissionData != null;
    }

    /** 受け取ったプッシュ通知を渡し、受け取り済みにする */
    public PushMessage getPendingPush() {
        // Clears the pending flag before returning, but the same message is still returned if this
        // is called again.
        clearPushDataPresence();
        return pushPermissionData;
    }

    /** 端末の通知が許可されている */
    public boolean isPermissionGranted() {
        // Reports the system notification setting for the app, which is independent of the
        // server-side notice flags.
        return androidx.core.app.NotificationManagerCompat.from(getApplication()).areNotificationsEnabled();
    }
}
