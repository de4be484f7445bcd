/*
 * Moves settings and files left by the older app layout into the current AppPreferences store,
 * deleting most legacy sources once they are copied. migrate is the entry point and does nothing
 * once the completion flag is set. It first removes three obsolete keys from the default
 * preferences. It then copies the review and sc_setting preference files, then the t_appinfo
 * database values, and finally relocates the external storage directory. A step returns true when
 * its source is absent, and the first false stops the run without setting the flag, so the next
 * call starts again from the first step.
 */
package jp.co.renvelia.card_app.android.logic.datamigration;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import androidx.preference.PreferenceManager;

import java.io.File;
import java.util.Date;
import java.util.TimeZone;

import datetime.DateTime;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.FileUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.logic.BaseLogic;
import jp.co.renvelia.card_app.android.logic.common.AppScreen;
import jp.co.renvelia.card_app.android.services.preferenceservice.AppPreferences;

/**
 * 旧バージョンアプリのデータを移行する処理を行うクラス。
 */
public class LegacyDataMigrator extends BaseLogic {

    private static final String TAG = "b";

    /**
     * Paths relative to the legacy app directory: one for the app database and one for the second
     * database file name.
     */
    private static final String LEGACY_APP_DB_PATH = "databases/rakutencardapp.db";
    private static final String LEGACY_DB_PATH     = "databases/rakutencard.db";
    /**
     * Filled with the external storage root. The format below adds the package name under
     * Android/data, and both end in the same directory name.
     */
    private static final String EXTERNAL_APP_DIR_FORMAT = "%s/RakutenCardApp";
    private static final String EXTERNAL_APP_DATA_DIR_FORMAT = "%s/Android/data/%s/RakutenCardApp";
    private static final String INTERNAL_APP_DIR        = "app_RakutenCardApp";
    /**
     * Relative to the data directory, that is, the parent of the files directory.
     */
    private static final String INTERNAL_APP_DB_PATH    = INTERNAL_APP_DIR + "/" + LEGACY_APP_DB_PATH;

    /**
     * Paths relative to the data directory, used for presence checks and deletion. The names below
     * open the same files through getSharedPreferences, so each path and name pair must match.
     */
    private static final String REVIEW_PREFS_PATH   = "shared_prefs/review.xml";
    private static final String SETTING_PREFS_PATH  = "shared_prefs/sc_setting.xml";

    private static final String REVIEW_PREFS_NAME   = "review";
    private static final String SETTING_PREFS_NAME  = "sc_setting";

    private static final String DATA_SYNC_REQUEST_SUGGEST_KEY = "DataSyncRequestSuggest";
    private static final String REGISTRATION_ID_KEY = "registrationId";
    private static final String AUTO_DATA_SYNC_TOUR_KEY = "auto_data_sync_tour";

    private static final String REVIEW_KEY          = "review";
    private static final String VNUM_KEY            = "vnum";
    private static final String LAST_VISIT_KEY      = "lastvisit";
    private static final String VERSION_KEY         = "version";

    /**
     * Chooses which SharedPreferences file getPrefs opens.
     */
    private enum PrefsSource {
        DEFAULT, REVIEW, SETTING
    }

    public LegacyDataMigrator(RakutenCardApplication application) {
        super(application);
    }

    /**
     * 旧アプリの lastMenuIndex と tab_list_visited_index から対応する画面を求める。
     * どちらにも該当しない場合は null を返す。
     */
    private AppScreen mapToNavigationTarget(Integer lastMenuIndex, Integer tabListVisitedIndex) {
        if (lastMenuIndex != null) {
            switch (lastMenuIndex) {
                case 0:  return AppScreen.SETTING;
                case 1:  return AppScreen.ENAVIMEISAI;
                // Indexes 3, 5 and 7 fall through to SETTING.
                case 3:  // fall

                case 5:  // fall
                case 7:  return AppScreen.SETTING;
                case 13: // fall
                case 16: return AppScreen.ENAVIMEISAI;
                case 17: return AppScreen.REVO;
                case 25: // fall
                case 29: return AppScreen.CAMPAIGN;
                case 26: // fall
                case 27: return AppScreen.SETTING;
                case 28: return AppScreen.MESSAGEBOX;
            }
        }
        // Reached only when lastMenuIndex is null or matched no case.
        if (tabListVisitedIndex != null) {
            switch (tabListVisitedIndex) {
                case 0:  return AppScreen.ENAVIMEISAI;
                case 1:  return AppScreen.SAVEMEISAI;
                case 2:  return AppScreen.STORE;
                case 3:  return AppScreen.ATM;
                case 4:  return AppScreen.SETTING;
            }
        }
        return null;
    }

    /**
     * アプリのデータディレクトリ（files ディレクトリの親）を基準として、指定されたパスにファイルがあるかどうかを判定する。
     *
     * @param relFilePath アプリのデータディレクトリからの相対パス
     */
    private boolean isLegacyFilePresent(String relFilePath) {
        String filePath = resolveAppPath(relFilePath);
        return FileUtils.exists(filePath);
    }

    /**
     * <code>context.getFilesDir()</code> の親ディレクトリからの相対パスをもとにアプリ内部データでのパスを解決する。
     */
    private String resolveAppPath(String relFilePath) {
        // The relative path is appended to the parent of the files directory, not to the files
        // directory itself.
        File filesDir = getAppContext().getFilesDir();
        String installDir = filesDir.getParent();
        return installDir + File.separator + relFilePath;
    }

    private DateTime parseDateTime(String dateTimeStr, String format, TimeZone timeZone) {
        if (StringUtils.isBlank(dateTimeStr)) {
            return null;
        }
        try {
            // The source zone is set before parsing and the default zone afterwards. Blank input
            // and any parse exception both yield null.
            DateTime dateTime = new DateTime();
            dateTime.setTimeZone(timeZone);
            dateTime.parseWithPattern(dateTimeStr, format);
            dateTime.setTimeZone(DateTime.getDefaultTimeZone());
            return dateTime;
        } catch (Exception e) {
            LogFacade.warnThrowable(TAG, e);
        }
        return null;
    }

    /**
     * For example, "12" gives 12, while blank text gives null and "x" is logged and gives null.
     */
    private Integer parseInteger(String intStr) {
        if (StringUtils.isBlank(intStr)) {
            return null;
        }
        try {
            return Integer.valueOf(intStr);
        } catch (Exception e) {
            LogFacade.warnThrowable(TAG, e);
        }
        return null;
    }

    private AppPreferences getPreferenceService() {
        return getApplication().getAppPreferences();
    }

    /**
     * The default branch is unreachable for the three current enum values.
     */
    private SharedPreferences getPrefs(PrefsSource prefsSource) {
        switch (prefsSource) {
            case DEFAULT:
                return PreferenceManager.getDefaultSharedPreferences(getAppContext());
            case REVIEW:
                return getAppContext().getSharedPreferences(REVIEW_PREFS_NAME, Context.MODE_PRIVATE);
            case SETTING:
                return getAppContext().getSharedPreferences(SETTING_PREFS_NAME, Context.MODE_PRIVATE);
            default:
                return null;
        }
    }

    private boolean isRegistrationIdBlank() {
        String registrationId = getPreferenceService().getLastAppVersion();
        return StringUtils.isBlank(registrationId);
    }

    /**
     * Only the exact ON text is true, so null, "OFF" and "on" all give false.
     */
    private boolean isOn(String value) {
        return LegacyAppInfo.ON_VALUE.equals(value);
    }

    private boolean isNotBlank(String value) {
        return !StringUtils.isBlank(value);
    }

    /**
     * Returns true when there is no legacy database, and false only when reading it fails. Most
     * values are written only when present and valid, so absent ones leave the current preferences
     * untouched.
     */
    private boolean migrateAppDb(TimeZone defaultTimeZone) {
        if (!isLegacyFilePresent(INTERNAL_APP_DB_PATH)) {
            return true;
        }
        LegacyAppInfo info = LegacyAppInfo.readFromDatabase(resolveAppPath(INTERNAL_APP_DB_PATH));
        if (info == null) {
            return false;
        }
        TimeZone timeZone = TimeZone.getTimeZone(LegacyAppInfo.TIME_ZONE_ID_JAPAN);
        AppPreferences p = getPreferenceService();
        if (isNotBlank(info.getPasscode())) {
            String passcode = info.getPasscode();
            // A non-blank passcode is handed to the other logic rather than stored in
            // AppPreferences.
            getLogicProvider().getRaldeVexLogic().savePassword(passcode);
        }
        // Both flags are always written, so a missing or unknown flag becomes false.
        p.setAutoSave(isOn(info.getAutoSaveFlg()));
        p.setAutoDataSync(isOn(info.getAutoSyncFlg()));
        if (isNotBlank(info.getUserCard()))
            p.setUserHash(info.getUserCard());
        if (isNotBlank(info.getCardHash()))
            p.setCardHash(info.getCardHash());

        // Parsed in the Japan zone, then shifted 25 minutes before being stored. For example, a
        // lock time of 10:00 is saved as 10:25.
        DateTime lockTime = parseDateTime(info.getLockTime(), LegacyAppInfo.DATE_FORMAT, timeZone);
        if (lockTime != null) {
            lockTime.addMinutes(25);
            p.setApplicationLockTime(lockTime);
        }
        // The fail time gets the same 25-minute shift and is stored as the unlock time.
        DateTime unlockTime = parseDateTime(info.getFailTime(), LegacyAppInfo.DATE_FORMAT, timeZone);
        if (unlockTime != null) {
            unlockTime.addMinutes(25);
            p.setApplicationUnlockTime(unlockTime);
        }
        // Indexes that are blank or non-numeric become null, so the mapping can fall back to the
        // tab index or give no target at all.
        AppScreen navigationTarget
            = mapToNavigationTarget(parseInteger(info.getLastMenuIndex()), parseInteger(info.getTabListVisitedIndex()));
        if (navigationTarget != null) {
            getLogicProvider().getRaldeVexLogic().setHomeScreen(navigationTarget);
        }

        if (isNotBlank(info.getVisitorId()))
            p.setSiteCatalystVisitorId(info.getVisitorId());
        // Unlike the lock times, this date is parsed in the caller's default zone with the compact
        // pattern.
        DateTime tabListVisitedDate = parseDateTime(info.getHouseholdTabListVisitedDate(), LegacyAppInfo.DATE_TIME_FORMAT, defaultTimeZone);
        if (tabListVisitedDate != null) {
            p.setLastHhaAccessTime(tabListVisitedDate);
        }


        // Only the exact tour-done text records the current version code. Any other value leaves
        // the stored version unchanged.
        if (LegacyAppInfo.TOUR_DONE_VALUE.equals(info.getTourSetting())) {
            p.setHhaVersion(getApplication().getVersionCode());
        }
        // A value of 1 means true and any other integer means false. Blank or non-numeric text
        // leaves the flag untouched.
        Integer loginExperience = parseInteger(info.getIsUserLoggedInBefore());
        if (loginExperience != null) {
            p.setHasLoginExperience(loginExperience == 1);
        }

        // The server sync time is copied verbatim, without parsing.
        if (isNotBlank(info.getLastHhaSyncDate())) {
            p.setLastDataSyncTimeServer(info.getLastHhaSyncDate());
        }

        // The local end time is stored only if it parses with the compact pattern. Text that does
        // not parse is dropped.
        if (isNotBlank(info.getHhaEndSyncDate())) {
            String lastSync = info.getHhaEndSyncDate();
            DateTime lastSyncTime = parseDateTime(lastSync, LegacyAppInfo.DATE_TIME_FORMAT, defaultTimeZone);
            if (lastSyncTime != null) {
                String lastSyncNew = DateUtil.formatCompactTimestamp(lastSyncTime);
                // 旧形式と新形式の文字列のうち、辞書順で小さい方を保存する
                if (lastSync.compareTo(lastSyncNew) < 0) {
                    p.setLastDataSyncTimeLocal(lastSync);
                } else {
                    p.setLastDataSyncTimeLocal(lastSyncNew);
                }
            }
        }

        // データベース一式を削除する
        deleteLegacyFile(INTERNAL_APP_DIR);
        return true;
    }

    /**
     * Edits and commits only when at least one of the three keys exists, returning commit's
     * result. With none present it returns true without writing.
     */
    private boolean removeLegacySyncKeys() {
        SharedPreferences legacyPrefs = getPrefs(PrefsSource.DEFAULT);
        boolean suggestDataSync = legacyPrefs.contains(DATA_SYNC_REQUEST_SUGGEST_KEY);
        boolean registrationId  = legacyPrefs.contains(REGISTRATION_ID_KEY);
        boolean autoDataSyncTour = legacyPrefs.contains(AUTO_DATA_SYNC_TOUR_KEY);
        if (!suggestDataSync && !registrationId && !autoDataSyncTour) {
            return true;
        }
        SharedPreferences.Editor editor = legacyPrefs.edit();
        if (suggestDataSync) {
            editor.remove(DATA_SYNC_REQUEST_SUGGEST_KEY);
        }
        if (registrationId) {
            editor.remove(REGISTRATION_ID_KEY);
        }
        if (autoDataSyncTour) {
            editor.remove(AUTO_DATA_SYNC_TOUR_KEY);
        }
        return editor.commit();
    }

    private boolean migrateReviewPrefs() {
        if (!isLegacyFilePresent(REVIEW_PREFS_PATH)) {
            return true;
        }
        // Only a non-blank review value is copied, as the rated app version.
        SharedPreferences legacyPrefs = getPrefs(PrefsSource.REVIEW);
        AppPreferences prefs  = getPreferenceService();
        String skipVersion = legacyPrefs.getString(REVIEW_KEY, null);
        if (!StringUtils.isBlank(skipVersion)) {
            prefs.setRatedAppVersion(skipVersion);
        }
        // review.xml を削除する
        deleteLegacyFile(REVIEW_PREFS_PATH);
        return true;
    }

    private boolean migrateSettingPrefs() {
        if (!isLegacyFilePresent(SETTING_PREFS_PATH)) {
            return true;
        }
        SharedPreferences legacyPrefs = getPrefs(PrefsSource.SETTING);
        AppPreferences prefs  = getPreferenceService();
        // -1 is the absent sentinel, so a stored -1 is treated the same as a missing key.
        int vnum = legacyPrefs.getInt(VNUM_KEY, -1);
        if (vnum != -1)  {
            prefs.setSiteCatalystVisitNumber(vnum);
        }
        // The value is read as epoch milliseconds and wrapped in a Date before conversion.
        long lastvisit = legacyPrefs.getLong(LAST_VISIT_KEY, -1);
        if (lastvisit != -1L) {
            prefs.setSiteCatalystLastVisitTime(DateUtil.dateTimeOf(new Date(lastvisit)));
        }
        String lastAppVersion = legacyPrefs.getString(VERSION_KEY, null);
        if (!StringUtils.isBlank(lastAppVersion)) {
            prefs.setLastAppVersion(lastAppVersion);
        }
        // sc_setting.xml を削除する
        deleteLegacyFile(SETTING_PREFS_PATH);
        return true;
    }

    /**
     * When isRegistrationIdBlank is true, both directories are deleted. Otherwise, if both
     * directories exist the old one is deleted, and if only the old one exists it is moved into
     * the new path's parent. If only the new one exists, nothing is done. Only a failed move
     * returns false here.
     */
    private boolean migrateExternalDirs() {
        String externalStorageDir = Environment.getExternalStorageDirectory().getPath();
        String appPackageName     = getAppContext().getApplicationInfo().packageName;
        String externalAppDir     = String.format(EXTERNAL_APP_DIR_FORMAT, externalStorageDir);
        String internalAppDir     = String.format(EXTERNAL_APP_DATA_DIR_FORMAT, externalStorageDir, appPackageName);
        File oldDir = new File(externalAppDir);
        File newDir = new File(internalAppDir);

        if (isRegistrationIdBlank()) {
            // 未登録の場合は旧・新どちらのディレクトリも削除する
            FileUtils.deleteFile(oldDir);
            FileUtils.deleteFile(newDir);
        } else if (oldDir.exists() && newDir.exists()) {
            FileUtils.deleteFile(oldDir);
        } else if (oldDir.exists()) {
            if (!FileUtils.moveIntoDir(oldDir, newDir.getParentFile())) {
                return false;
            }
        }
        // The database step runs after relocation in every case, so it sees the directory in its
        // final place.
        String newAppDbPath = internalAppDir + File.separator + LEGACY_APP_DB_PATH;
        String newDbPath    = internalAppDir + File.separator + LEGACY_DB_PATH;
        File newAppDbFile = new File(newAppDbPath);
        File newDbFile = new File(newDbPath);
        // rakutencardapp.db は rakutencard.db があれば削除し、なければその名前に変更する
        if (newAppDbFile.exists() && newDbFile.exists()) {
            FileUtils.deleteFile(newAppDbFile);
            return true;
        } else if (newAppDbFile.exists()){
            // Returns renameTo's result, so a failed rename fails the whole migration. With
            // neither file, or only rakutencard.db, the method returns true.
            return newAppDbFile.renameTo(newDbFile);
        }
        return true;
    }

    /**
     * アプリのデータディレクトリからの相対パスで指定されたファイルまたはディレクトリを削除する。
     */
    private boolean deleteLegacyFile(String legacyFilePath) {
        // Works for directories as well as files, as the call on INTERNAL_APP_DIR shows.
        String filePath = resolveAppPath(legacyFilePath);
        return FileUtils.deletePath(filePath);
    }

    /**
     * 旧バージョンアプリのデータを移行する。
     * {@link AppPreferences#isDataMigrationDoneV4toV5} が true の場合は何もしない。
     * 途中のいずれかの処理に失敗した場合は false を返す。
     */
    public boolean migrate(TimeZone defaultTimeZone) {
        AppPreferences prefs = getPreferenceService();
        // Once the flag is set, every later call returns true without touching any files or
        // preferences.
        if (prefs.isDataMigrationDoneV4toV5()) {
            return true;
        }
        if (!removeLegacySyncKeys()) {
            return false;
        }
        if (!migrateReviewPrefs()) {
            return false;
        }
        if (!migrateSettingPrefs()) {
            return false;
        }
        if (!migrateAppDb(defaultTimeZone)) {
            return false;
        }
        if (!migrateExternalDirs()) {
            return false;
        }
        // Set only after all five steps have returned true, so a failure at any step makes the
        // next call run every step again.
        prefs.setDataMigrationDoneV4toV5(true);
        return true;
    }
}
