/*
 * Runs the app's startup sequence as a queued background task, and keeps the app-lock passcode,
 * the lock timers and several launch flags in preferences. runIntentTask wraps the launch Intent
 * and the callback in an IntentContext and enqueues a StartupTask. That task's runStartup checks
 * storage, migration and the database, refreshes authentication, then routes push, widget,
 * mission, statement and deep-link intents. It posts its ServiceErrorResult back through the
 * callback on the main thread. StartupTask is an inner class, so it writes the outer lastVersion
 * field that getStoredValue returns. The passcode methods encrypt the code using the code itself
 * as key, and the verify methods store a lock time 25 minutes ahead when the attempt count passed
 * in is 2 or more.
 */
package jp.co.renvelia.card_app.android.logic;

import jp.co.renvelia.card_app.android.data.ValidationResult;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import java.util.Locale;
import java.util.TimeZone;

import datetime.DateTime;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.component.AppVersion;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.pushnotification.PushMessage;
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationLogic;
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationStateCallback;
import jp.co.renvelia.card_app.android.logic.authentication.LoginType;
import jp.co.renvelia.card_app.android.logic.common.AppScreen;
import jp.co.renvelia.card_app.android.logic.pushnotification.PushPermissionLogic;
import jp.co.renvelia.card_app.android.logic.task.LogicTask;
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;
import jp.co.renvelia.card_app.android.logic.task.TaskManager;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.TableRowCounter;
import jp.co.renvelia.card_app.android.services.preferenceservice.AppPreferences;
import jp.co.renvelia.card_app.android.widget.WidgetType;
import jp.co.renvelia.commons.cryptography.SecureRandoms;
import jp.co.renvelia.commons.cryptography.SymmetricCipher;

public class AppStartLogic extends BaseLogic {

    /**
     * Task state that carries the launch Intent alongside the completion callback, so StartupTask
     * can read the Intent back through getContext().
     */
    private static class IntentContext extends AsyncTaskState {
        private Intent intent = null;

        IntentContext(CompletionCallback callback, Intent intent) {
            super(callback);

            this.intent = intent;
        }

        /**
         * Casts what AsyncTaskState holds to CompletionCallback, which is the type this class's
         * constructor hands to super.
         */
        @Override
        public CompletionCallback getTask() {
            return (CompletionCallback)super.getTask();
        }

        Intent getIntent() {
            return intent;
        }
    }

    /**
     * Runs runStartup on the task manager and reports its result through the callback held in
     * IntentContext.
     */
    private class StartupTask extends LogicTaskBase {
        private final String logTag = StartupTask.class.getSimpleName();

        public StartupTask(TaskManager taskManager, IntentContext intentContext) {
            super(taskManager, intentContext);
        }

        /**
         * Even a cancelled task gives the callback a result: an auth error, the same value that
         * execute substitutes for a cancelled run.
         */
        @Override
        protected void onCancelled() {
            ServiceErrorResult error = ServiceErrorResult.createAuthError();
            dispatchResult(error);
        }

        @Override
        public void execute() {

            // runStartup runs to the end even if the task is cancelled meanwhile, so its
            // preference writes and any screen it opens have already happened by the time
            // cancellation is checked below.
            ServiceErrorResult result = runStartup();

            // a cancelled task reports an auth error instead of a non-auth result
            if (result.isNotAuthFamily() && isCancelled()) {
                ServiceErrorResult error = ServiceErrorResult.createAuthError();
                result = error;
            }

            dispatchResult(result);
        }

        private void dispatchEmptyResult(final ServiceErrorResult result) {
            MainThreadRunnable mtTask = new MainThreadRunnable(getContext(), result) {
                @SuppressWarnings("unchecked")
                @Override
                protected void onDeliver(AsyncTaskState context, TaskListener listener, Object[] args) {
                    ((CompletionCallback)listener).onFinished();
                }
            };
            post2(mtTask);
        }

        /**
         * Sends the result through post2 inside a MainThreadRunnable; onDeliver reads it back from
         * args[0] and passes it to onCompleted.
         */
        private void dispatchResult(final ServiceErrorResult result) {
            MainThreadRunnable call2MainThread = new MainThreadRunnable(getContext(), result) {
                @SuppressWarnings("unchecked")
                @Override
                protected void onDeliver(AsyncTaskState context, TaskListener listener, Object[] args) {
                    ServiceErrorResult parameter = (ServiceErrorResult)args[0];
                    ((CompletionCallback)listener).onCompleted(parameter);
                }
            };
            post2(call2MainThread);
        }

        /**
         * Only logs and records the version; nothing in the database is changed here. Example: a
         * stored "5.3.0" compares below "5.4.1", so the current version, say "6.0.0", is stored;
         * on the next launch "6.0.0" is not below "5.4.1" and the block is skipped.
         */
        private void migrateDatabase(String currentVersion) {
            AppPreferences prefs = getApplication().getPreferences();

            String lastDBCheckedVersion = prefs.getLastDatabaseCheckVersion();

            // only for stored check versions below 5.4.1
            if (StringUtils.compareVersions(lastDBCheckedVersion, "5.4.1") < 0) {

                LogFacade.infoFormat(logTag, "Establish local database consistency (ver.%s)", currentVersion);

                prefs.setLastDatabaseCheckVersion(currentVersion);
            }
        }
        private Intent getIntent() { return ((IntentContext)getContext()).getIntent(); }

        /**
         * Any exception from the application's database check is logged and treated as not ready,
         * so runStartup returns ESL02 rather than letting the exception leave the task.
         */
        private boolean isAppDatabaseReady() {
            boolean isSuccess = false;

            try {
                isSuccess = getApplication().isDatabaseReady();

            } catch (Exception e) {
                LogFacade.errorThrowable(logTag, e);
            }

            return isSuccess;
        }

        /**
         * Only MEDIA_REMOVED counts as unavailable; other states, such as unmounted or shared,
         * still return true.
         */
        private boolean isExternalStorageAvailable() {

            boolean isMounted = true;
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_REMOVED.equals(state)) {
                isMounted = false;
            }

            return isMounted;
        }

        /**
         * Writes the action, the scheme and, when a data URI is present, its scheme, host, path
         * and pageOrigin query parameter through LogFacade.debugTagged. Its output is only logged.
         */
        private void logIntent(Intent intent) {
            if (intent == null) {
                LogFacade.debugTagged(getClass().getSimpleName(), "putIntentLog: null)");

            } else {
                Uri uri = intent.getData();
                if ( uri == null) {
                    LogFacade.debugTagged(getClass().getSimpleName(),
                            "putIntentLog: {\n" +
                                    "  action: " + intent.getAction() + "\n" +
                                    "  scheme: " + intent.getScheme() + "\n" +
                                    "  data:   " + "null" + "\n" +
                                    "})"
                    );
                } else {
                    LogFacade.debugTagged(getClass().getSimpleName(),
                            "putIntentLog: {\n" +
                                    "  action: " + intent.getAction()  + "\n" +
                                    "  scheme: " + intent.getScheme()  + "\n" +
                                    "  data:   " + uri                 + " {\n" +
                                    "    data.scheme:            " + uri.getScheme()                    + "\n" +
                                    "    data.host:              " + uri.getHost()                      + "\n" +
                                    "    data.path:              " + uri.getPath()                      + "\n" +
                                    "    data.query(pageOrigin): " + uri.getQueryParameter("pageOrigin") + "\n" +
                                    "  }\n" +
                                    "})"
                    );
                }
            }
        }

        /**
         * Returns the first blocking or routing result it finds, so the order of checks decides
         * which one applies. Storage, migration and database errors stop startup before any auth,
         * push or intent handling, and a push with a go-to page takes priority over widget,
         * mission, statement and deep-link handling. Only the final path opens a screen itself.
         */
        private ServiceErrorResult runStartup() {

            LogicProvider logicProvider = getLogicProvider();
            RakutenCardApplication app = getApplication();
            AppPreferences preferences = getAppProvider().getPreferences();
            TimeZone defaultTimeZone = TimeZone.getDefault();

            // An empty stored version is treated as a first launch: the default login type is
            // selected and updateLoginFlag(true) is written.
            lastVersion = preferences.getLastAppVersion();

            if (StringUtils.isEmpty(lastVersion)) {
                getLogicProvider().getAuthenticationLogic().selectDefaultLoginType();
                updateLoginFlag(true);
            }

            DateUtil.setDefaultTimeZone(getAppProvider().getPreferences(), "+09:00");

            if (!isExternalStorageAvailable()) {
                return new ServiceErrorResult(ResultCode.ESL03);
            }

            // The migration gets the device default time zone captured at the top, before the
            // DateUtil call above.
            if (!logicProvider.getDataMigrationHelper().migrate(defaultTimeZone)) {
                return new ServiceErrorResult(ResultCode.ESL01);
            }

            // Read again after migration, so updateStoredVersion compares against whatever the
            // migration left in preferences.
            lastVersion = preferences.getLastAppVersion();
            String currentVersion = app.getVersionName();
            if (!isAppDatabaseReady()) {
                return new ServiceErrorResult(ResultCode.ESL02);
            }

            migrateDatabase(currentVersion);

            if (preferences.getKiyakuAcceptTime() != null) {
                preferences.removeKiyakuAccept();
            }

            logicProvider.getAuthenticationLogic().refreshSessionIfValid();

            // When biometric login is switched off in settings but is still the resolved login
            // type, and a session refresh is possible, the login type goes back to the default and
            // a logout is started. Its callback ignores every event, and startup goes on without
            // checking how the logout turns out.
            if(!getLogicProvider().getAuthConfigLogic().isBiometricEnabledSetting()
                    && getLogicProvider().getAuthenticationLogic().resolveLoginType() == LoginType.BIOMETRIC_LOGIN
                    && getLogicProvider().getAuthenticationLogic().canRefreshSession()){
                getLogicProvider().getAuthenticationLogic().selectDefaultLoginType();
                getLogicProvider().getAuthenticationLogic().startLogoutTask(new AuthenticationStateCallback() {
                    @Override
                    public void onAuthStateChanged() {}

                    @Override
                    public void onProgress(AsyncTaskState processState, float percentage) {}

                    @Override
                    public void onTaskComplete(LogicTaskBase completedTask) {}

                    @Override
                    public void onError(Exception e) {}
                });
            }

            PushPermissionLogic pushPermissionLogic = logicProvider.getPushNotificationLogic();
            // Startup stops with ESL04 only when FCM registration fails and Play services report
            // the problem as user-resolvable; any other registration failure is ignored.
            if (!pushPermissionLogic.ensureFcmRegistration()) {
                if (pushPermissionLogic.isPlayServicesUserResolvable()) {
                    ServiceErrorResult error = new ServiceErrorResult(ResultCode.ESL04);
                    return error;
                }
            }

            // A push carried in the launch Intent is stored and tracked before routing. A URL push
            // returns ASL05 without updating the stored version, while other go-to-page pushes
            // update it first and return ASL06. A push with no go-to page falls through to the
            // checks below.
            PushMessage pushReceived = new PushMessage(getIntent());
            if (pushReceived.hasContent()) {
                pushPermissionLogic.setPushPermissionData(pushReceived);
                pushPermissionLogic.trackPushReceived();

                if (pushReceived.hasGoToPage()) {
                    // 遷移先ページ情報あり

                    LogFacade.debugTagged(logTag, "hasValidGo2Page=true; Go2Page=" + pushReceived.getPushType());

                    if (pushReceived.getPushType() == PushMessage.PushType.PUSH_TO_URL) {
                        return new ServiceErrorResult(ResultCode.ASL05);
                    } else {
                        updateStoredVersion(currentVersion, lastVersion);
                        ServiceErrorResult pushResult = new ServiceErrorResult(ResultCode.ASL06);
                        return pushResult;
                    }
                }
            }

            Intent gate = getIntent();
            String action = gate.getAction();

            // Only widget launches carry this bundle. A missing launch-mode flag defaults to true
            // and a missing type name defaults to "", which matches neither widget type and leaves
            // the selection as it was.
            Bundle extrasIntentData = gate.getBundleExtra("WIDGET_BUNDLE_EXTRA_KEY");
            String widgetTypeName = "";
            boolean isLaunchApp = true;
            if (extrasIntentData != null){
                WidgetSelection dataLogic = getLogicProvider().getDataLogic();
                isLaunchApp = extrasIntentData.getBoolean("WIDGET_APP_LAUNCH_MODE_FLAG", true);
                widgetTypeName = extrasIntentData.getString("WIDGET_TYPE_NAME", "");
                if (widgetTypeName.equals(WidgetType.AVAILABLE_AMOUNT.name())){
                    dataLogic.setSelectedWidget(WidgetType.AVAILABLE_AMOUNT);
                }else if (widgetTypeName.equals(WidgetType.CHARGE_AMOUNT.name())){
                    dataLogic.setSelectedWidget(WidgetType.CHARGE_AMOUNT);
                }

                // In launch mode the selection is cleared again, so a selection survives only when
                // the flag is false and ASL09 is returned. Example: CHARGE_AMOUNT with the flag
                // true is set, then cleared, and startup goes on; with the flag false it is set,
                // kept, and ASL09 is returned.
                if (isLaunchApp){
                    dataLogic.clearIfSelected();
                }
                if (!isLaunchApp){
                    return new ServiceErrorResult(ResultCode.ASL09);
                }
            }

            Uri data = gate.getData();
            logIntent(gate);

            logicProvider.getMissionLogic();

            // The mission handler and then the statement handler each get the launch URI and can
            // claim it by returning a non-null result, which ends startup before the deep-link
            // check.
            ServiceErrorResult missionResult = logicProvider.getMissionLogic().parseStartupUri(gate.getData());
            if(missionResult != null){
                return missionResult;
            }

            ServiceErrorResult statementResult = logicProvider.getStatementLogic().handleIntent(data);
            if(statementResult != null){
                return statementResult;
            }

            // A remaining VIEW Intent that has data goes to the deep-link handler and returns
            // ASL08. Like the ASL05, ASL09, mission and statement returns, this skips
            // updateStoredVersion.
            if (Intent.ACTION_VIEW.equals(action) && data != null) {
                logicProvider.getDeepLinkLogic().handleUri(data);
                return new ServiceErrorResult(ResultCode.ASL08);
            }


            updateStoredVersion(currentVersion, lastVersion);

            // With the always-home preference, the last page index is set to the home screen
            // first, so getCurrentScreen reports it, and then the home screen is opened.
            if (preferences.isAlwaysLaunchHomeScreen()) {
                setHomeScreen(AppScreen.HOME_SCREEN);
                getApplication().getStartupManager().openHomeScreen();
            } else {
                getApplication().getStartupManager().openDefaultScreen();
            }

            return ServiceErrorResult.createNullError();
        }

        /**
         * Writes only when the value differs; storedVersion must not be null, because equals is
         * called on it.
         */
        private void updateStoredVersion(String currentVersion, String storedVersion) {
            if (!storedVersion.equals(currentVersion)) {
                getAppProvider().getPreferences().setLastAppVersion(currentVersion);
            }
        }
    }

    /**
     * Number of minutes added to the current time when a lock or unlock time is stored after a
     * failed attempt.
     */
    public static final int LENGTH_LIMIT = 25;
    /**
     * Marks a stored lock code as encrypted; a non-empty stored value without this prefix never
     * verifies.
     */
    private static final String ENCRYPTED_PREFIX = "1$";

    /**
     * Set through setResumeRequired and read by both isResumeRequired and isInProgress.
     */
    private boolean resumeRequired = false;
    private boolean pendingLogout = false;
    /**
     * Written by StartupTask.runStartup from preferences and returned by getStoredValue; it stays
     * "" until a startup task has reached that point.
     */
    private String lastVersion = "";
    /**
     * Created on first use by getDbTable and reused afterwards.
     */
    private TableRowCounter dbTable;

    public AppStartLogic(RakutenCardApplication app) { super(app); }

    /**
     * An empty stored code counts as a match. Otherwise the method strips the prefix and decrypts
     * with the entered code as the AES-128 key. It accepts only a non-null plaintext that ends
     * with ":" plus the same code, which is the shape encryptValue writes. Example: "1234" saved
     * as "1$" + encrypt(key "1234", "<int>:1234") decrypts with "1234" to text ending in ":1234",
     * so it returns true.
     */
    private boolean verifyEncryptedKey(String keyInput) {
        AppPreferences preferences = getAppProvider().getPreferences();
        String saveString = preferences.getApplicationLockCode();

        if (StringUtils.isEmpty(saveString)) { return true; }
        if (!saveString.startsWith(ENCRYPTED_PREFIX)) { return false; }
        String ciphertext = saveString.substring(ENCRYPTED_PREFIX.length());
        String plaintext = SymmetricCipher.decrypt(SymmetricCipher.CipherSpec.AES128, keyInput, ciphertext);
        return (plaintext != null && plaintext.endsWith(":" + keyInput));
    }

    private void clearStoredValue() {
        AppPreferences preferences = getAppProvider().getPreferences();
        preferences.setApplicationLockCode(null);
    }

    /**
     * Builds "<random int>:<code>" and encrypts it with the code itself as key, then adds the
     * prefix. Empty input or a null ciphertext gives null, and savePassword then stores that null
     * in place of the code.
     */
    private static String encryptValue(String keyInput) {
        if (StringUtils.isEmpty(keyInput)) { return null; }

        String saveText = String.format(Locale.getDefault(), "%d:", SecureRandoms.nextInt()) + keyInput;
        String ciphertext = SymmetricCipher.encrypt(SymmetricCipher.CipherSpec.AES128, keyInput, saveText);
        return (ciphertext != null) ? ENCRYPTED_PREFIX + ciphertext : null;
    }

    /**
     * On a match the stored code is removed and a NULL-code result is returned. Otherwise, with
     * remainingAttempts 2 or more, an unlock time 25 minutes ahead is stored and ESP03 is
     * returned; below 2, only ESP02 is returned. verifyStoredCredential later reads that unlock
     * time. Example: a wrong code with 2 stores the time and gives ESP03, and with 1 it gives
     * ESP02.
     */
    public ServiceErrorResult verifyWithAttemptLimit(String keyInput, int remainingAttempts) {
        if (verifyEncryptedKey(keyInput)) {
            // 2nd.password verified
            clearStoredValue();
            ServiceErrorResult result = new ServiceErrorResult(ResultCode.NULL);
            return result;
        }

        if (remainingAttempts >= 2) {
            DateTime targetTime = DateUtil.nowDate();
            targetTime.addMinutes(LENGTH_LIMIT);
            getAppProvider().getPreferences().setApplicationUnlockTime(targetTime);

            ServiceErrorResult apiError = new ServiceErrorResult(ResultCode.ESP03);
            return apiError;
        }

        ServiceErrorResult apiError = new ServiceErrorResult(ResultCode.ESP02);
        return apiError;
    }

    public boolean isNotSetup() {return !getAppProvider().getPreferences().hasShowedHhaTutorial600(); }

    /**
     * Creates the context and task for this launch Intent and returns what the task manager gives
     * back on enqueue. The callback receives the result later through StartupTask's dispatch.
     */
    public LogicTask runIntentTask(CompletionCallback callback, Intent appLaunchIntent) {
        TaskManager manager = getAppProvider().getTaskManager();
        IntentContext intentContext = new IntentContext(callback, appLaunchIntent);
        StartupTask startupTask = new StartupTask(manager, intentContext);
        return manager.enqueue(startupTask);
    }

    /**
     * With equal codes, pwd1 is saved in encrypted form and NULL is returned; otherwise ESP01 is
     * returned and nothing is stored. pwd1 must not be null.
     */
    public ServiceErrorResult confirmPassword(String pwd1, String pwd2) {
        if (pwd1.equals(pwd2)) {
            savePassword(pwd1);
            ServiceErrorResult result = new ServiceErrorResult(ResultCode.NULL);
            return result;
        }

        ServiceErrorResult apiError = new ServiceErrorResult(ResultCode.ESP01);
        return apiError;
    }

    public void savePassword(String keyInput) {
        AppPreferences preferences = getAppProvider().getPreferences();
        preferences.setApplicationLockCode(encryptValue(keyInput));
    }

    public void setResumeRequired(boolean required) { resumeRequired = required; }

    /**
     * Writes the preference that hasStoredCredentials reads back.
     */
    public void setLockEnabled(boolean enabled) {
        AppPreferences preferences = getAppProvider().getPreferences();
        preferences.setAutoSave(enabled);
    }

    public boolean isPreferenceMatched() {
        AppPreferences preferences = getAppProvider().getPreferences();

        int currentVersion = getApplication().getVersionCode();
        return preferences.setHhaVersion(currentVersion);
    }

    public void markFirstLaunchDone() {
        AppPreferences preferences = getAppProvider().getPreferences();
        preferences.setShowedHhaTutorial600(true);
    }

    public void setHomeScreen(AppScreen current) {
        AppPreferences preferences = getAppProvider().getPreferences();
        preferences.setLastPageIndex(current.getIndex());
    }

    public void saveCurrentDevice() {
        AppPreferences preferences = getAppProvider().getPreferences();

        String deviceString = getApplication().getVersionName();
        preferences.setRatedAppVersion(deviceString);
    }

    /**
     * Writes the given value to the preference that isUnlockRequired reads, and returns the
     * setter's result; runStartup calls it with true on a first launch.
     */
    public boolean updateLoginFlag(boolean hhaApp) {
        AppPreferences preferences = getAppProvider().getPreferences();

        return preferences.setShouldShowRaldeVexAnnouncement(hhaApp);
    }

    public void setPendingLogout(boolean logout) { pendingLogout = logout; }

    /**
     * True while remember is not set or authentication is still in progress.
     */
    public boolean isAuthPending() {
        AuthenticationLogic authLogic = getLogicProvider().getAuthenticationLogic();
        if (!authLogic.isRememberSet()) { return true; }
        if (authLogic.isInProgress()) { return true; }
        return false;
    }

    public boolean isUnlockRequired() {
        AppPreferences preferences = getAppProvider().getPreferences();
        return preferences.shouldShowRaldeVexAnnouncement();
    }

    public boolean hasStoredCredentials() {
        AppPreferences preferences = getAppProvider().getPreferences();
        return preferences.isAutoSave();
    }

    TableRowCounter getDbTable() {
        if (dbTable == null) {
            dbTable = new TableRowCounter(getAppProvider());
        }

        return dbTable;
    }

    public String getStoredValue() { return lastVersion; }

    /**
     * Turns the page index stored by setHomeScreen back into a screen.
     */
    public AppScreen getCurrentScreen() {
        AppPreferences preferences = getAppProvider().getPreferences();

        int pageIndex = preferences.getLastPageIndex();
        return AppScreen.fromIndex(pageIndex);
    }

    public boolean hasSavedPassword() {

        AppPreferences preferences = getAppProvider().getPreferences();
        String encodedPassword = preferences.getApplicationLockCode();

        return (!StringUtils.isEmpty(encodedPassword));
    }

    public boolean isResumeRequired() { return resumeRequired; }

    /**
     * Treats Integer.MIN_VALUE as the unset marker for the stored version; isRegistered returns
     * the opposite.
     */
    public boolean isNotInitialized() {
        AppPreferences preferences = getAppProvider().getPreferences();

        return (preferences.getHhaVersion() == Integer.MIN_VALUE);
    }

    /**
     * Compares only the major and minor numbers of the current and rated versions; for example
     * 6.2.0 against 6.2.5 gives true.
     */
    public boolean hasDeviceChanged() {
        RakutenCardApplication app = getApplication();
        AppVersion appVersion = new AppVersion(app.getVersionName());
        AppPreferences preferences = getAppProvider().getPreferences();

        AppVersion deviceVersion = new AppVersion(preferences.getRatedAppVersion());
        return (appVersion.getMajorNumber() == deviceVersion.getMajorNumber() &&
                appVersion.getMinorNumber() == deviceVersion.getMinorNumber());
    }

    public boolean isPendingLogout() { return pendingLogout; }

    /**
     * Reads the lock time written by verifySecondPassword. With no lock time it returns NULL. A
     * comparison result of 1 also clears the time and returns NULL; any other result, including 0,
     * returns EAP00.
     */
    public ServiceErrorResult verifyStoredKey() {
        AppPreferences preferences = getAppProvider().getPreferences();

        DateTime limitTime = preferences.getApplicationLockTime();
        if (limitTime == null) {
            ServiceErrorResult apiError = new ServiceErrorResult(ResultCode.NULL);
            return apiError;
        }

        DateTime currentTime = DateUtil.nowDate();
        if (DateUtil.compareDateTimes(currentTime, limitTime) == 1) {
            preferences.setApplicationLockTime(null);
            ServiceErrorResult result = new ServiceErrorResult(ResultCode.NULL);
            return result;
        }

        ServiceErrorResult result = new ServiceErrorResult(ResultCode.EAP00);
        return result;
    }

    /**
     * Same flow as verifyWithAttemptLimit, except that a match keeps the stored code, a failure
     * writes the lock time instead of the unlock time, and the failures return EAP03 or EAP02.
     */
    public ServiceErrorResult verifySecondPassword(String keyInput, int remainAttempt) {
        if (verifyEncryptedKey(keyInput)) {
            // 2nd.password verified
            ServiceErrorResult apiError = new ServiceErrorResult(ResultCode.NULL);
            return apiError;
        }
        if (remainAttempt >= 2) {
            DateTime targetTime = DateUtil.nowDate();
            targetTime.addMinutes(LENGTH_LIMIT);
            getAppProvider().getPreferences().setApplicationLockTime(targetTime);

            ServiceErrorResult result = new ServiceErrorResult(ResultCode.EAP03);
            return result;
        }

        ServiceErrorResult error = new ServiceErrorResult(ResultCode.EAP02);
        return error;
    }

    /**
     * Counterpart of verifyStoredKey for the unlock time that verifyWithAttemptLimit stores; it
     * returns ESP00 while that time has not passed.
     */
    public ServiceErrorResult verifyStoredCredential() {
        AppPreferences preferences = getAppProvider().getPreferences();

        DateTime limitTime = preferences.getApplicationUnlockTime();
        if (limitTime == null) {
            ServiceErrorResult apiError = new ServiceErrorResult(ResultCode.NULL);
            return apiError;
        }

        DateTime currentTime = DateUtil.nowDate();
        if (DateUtil.compareDateTimes(currentTime, limitTime) == 1) {
            preferences.setApplicationUnlockTime(null);
            ServiceErrorResult result = new ServiceErrorResult(ResultCode.NULL);
            return result;
        }

        ServiceErrorResult result = new ServiceErrorResult(ResultCode.ESP00);
        return result;
    }

    // 画面から呼ばれる名前: アプリロックの設定・解除
    /** 二回入力したパスコードが一致すれば保存する(不一致は ESP01) */
    public ValidationResult enableLock(String firstPin, String pin) {
        return toValidationResult(confirmPassword(firstPin, pin));
    }

    /**
     * パスコードを確かめ、一致すればロックを解除する. entryIndex は何回目の入力か(0 から)。
     * 結果にはダイアログのメッセージを入れる。
     */
    public ValidationResult disableLock(String pass, int entryIndex) {
        // entryIndex is passed as the attempt count. From 2 on, a wrong code also stores the
        // 25-minute unlock time and gives ESP03; at 0 or 1 it gives ESP02.
        return toValidationResult(verifyWithAttemptLimit(pass, entryIndex));
    }

    /**
     * Copies the result code, and the dialog text resolved against the application, into a
     * ValidationResult.
     */
    private ValidationResult toValidationResult(ServiceErrorResult result) {
        ValidationResult validationResult = new ValidationResult(result.getResultCode());
        validationResult.setMessage(result.getDialogMessage(getApplication()));
        return validationResult;
    }

    /** 家計簿の処理中(BaseActivity.setLoadingState が立てる。AuthNavigator の isResumeRequired と同じ状態) */
    public boolean isInProgress() {
        // Reads the same flag as isResumeRequired.
        return resumeRequired;
    }

    public boolean isLoggedIn() {
        return getLogicProvider().getAuthenticationLogic().isLoggedIn();
    }

    /** 家計簿の利用を始めている(家計簿のバージョンを保存済み) */
    public boolean isRegistered() {
        return !isNotInitialized();
    }
}
