/*
 * Reads every key/value row of the legacy t_appinfo SQLite table into a map, then copies the
 * values for a fixed set of keys into string fields that package-private getters expose. Values
 * stay as the raw stored text. Parsing dates, ON/OFF flags and numbers is left to the caller,
 * which also uses the format and value constants declared here. A key with no row leaves its field
 * null. Any failure while opening or reading makes readFromDatabase return null rather than a
 * partly filled object.
 */
package jp.co.renvelia.card_app.android.logic.datamigration;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;

import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;

/**
 * 旧アプリの t_appinfo テーブルのデータを表すモデル
 */
class LegacyAppInfo {

    /**
     * Pattern for the lock and fail times, which are stored with slash-separated date parts and
     * colon-separated time parts.
     */
    static final String DATE_FORMAT            = "yyyy/MM/dd HH:mm:ss";
    /**
     * Compact pattern with no separators, used for the visited date and the local sync end date.
     */
    static final String DATE_TIME_FORMAT       = "yyyyMMddHHmmss";
    static final String DATE_TIME_FORMAT_ALT   = "yyyyMMddHHmmss";
    /**
     * Flags are compared by exact, case-sensitive string equality, so only this exact text counts
     * as on.
     */
    static final String ON_VALUE               = "ON";
    static final String OFF_VALUE              = "OFF";
    /**
     * Time zone ID the caller uses to read the legacy lock and fail timestamps, as opposed to the
     * caller's default zone.
     */
    static final String TIME_ZONE_ID_JAPAN     = "Japan";
    static final String TOUR_DONE_VALUE        = "TOUR_DONE";

    /**
     * Each row is treated as a key/value pair, with the key in the first column and the value in
     * the second.
     */
    private static final String APP_INFO_QUERY = "SELECT * FROM t_appinfo";
    /**
     * Row keys of t_appinfo, each copied into exactly one field below.
     */
    private static final String KEY_KIYAKU_ACCEPT          = "kiyakuAcceptFlg_v4_0";
    private static final String KEY_PASSCODE               = "passcode";
    private static final String KEY_AUTO_SAVE_FLG          = "autoSaveFlg";
    private static final String KEY_AUTO_SYNC_FLG          = "autoSyncFlg";
    private static final String KEY_USER_CARD              = "usercard";
    private static final String KEY_CARD_HASH              = "cardhash";
    private static final String KEY_LOCK_TIME              = "locktime";
    private static final String KEY_FAIL_TIME              = "failtime";
    private static final String KEY_LAST_MENU_INDEX        = "lastMenuIndex";
    private static final String KEY_VISITOR_ID             = "visitorId";
    private static final String KEY_HOUSEHOLD_TAB_LIST_VISITED_DATE  = "householdTabListVisitedDate";
    private static final String KEY_TAB_LIST_VISITED_INDEX = "tab_list_visited_index";
    private static final String KEY_TOUR_SETTING           = "tour_setting";
    private static final String KEY_IS_USER_LOGGED_IN_BEFORE = "IS_USER_LOGGED_IN_BEFORE";
    private static final String KEY_LAST_HHA_SYNC_DATE = "LAST_HHA_SYNC_DATE";
    private static final String KEY_HHA_END_SYNC_DATE = "HHA_END_SYNC_DATE";

    /**
     * Each field holds the raw stored text, or null when the table has no row for its key.
     */
    private String kiyakuAcceptFlg;
    private String passcode;
    private String autoSaveFlg;
    private String autoSyncFlg;
    private String userCard;
    private String cardHash;
    private String lockTime;
    private String failTime;
    private String lastMenuIndex;
    private String visitorId;
    private String householdTabListVisitedDate;
    private String tabListVisitedIndex;
    private String tourSetting;
    private String isUserLoggedInBefore;
    private String lastHhaSyncDate;
    private String hhaEndSyncDate;
    private static final String TAG = "a";

    /**
     * データベースからデータを読み取る。読み取りに失敗した場合は null を返す。
     *
     * @param dbPath データベースのパス
     */
    static LegacyAppInfo readFromDatabase(String dbPath) {
        // If the table holds the same key twice, the later row read overwrites the earlier one in
        // this map.
        HashMap<String, String> allValues = new HashMap<>();
        SQLiteDatabase db = null;
        Cursor cur = null;
        try {
            // Opened read-only, so reading never changes the legacy file.
            db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
            cur = db.rawQuery(APP_INFO_QUERY, null);
            while (cur.moveToNext()) {
                // Columns are read by position, not by name, so the table's first two columns must
                // be the key and the value.
                String key = cur.getString(0);
                String value = cur.getString(1);
                allValues.put(key, value);
            }
        } catch (Exception e) {
            // Any exception, such as a missing file, a missing table or a cursor error, is logged
            // and turned into null. The finally block still runs.
            LogFacade.warnThrowable(TAG, e);
            return null;
        } finally {
            // Both handles are null-checked because openDatabase or rawQuery can throw before they
            // are assigned. The cursor is closed before the database it came from.
            if (cur != null) {
                cur.close();
            }
            if (db != null) {
                db.close();
            }
        }
        // Reached only after the whole table has been read.
        LegacyAppInfo info = new LegacyAppInfo();
        info.kiyakuAcceptFlg = allValues.get(KEY_KIYAKU_ACCEPT);
        info.passcode = allValues.get(KEY_PASSCODE);
        info.autoSaveFlg = allValues.get(KEY_AUTO_SAVE_FLG);
        info.autoSyncFlg = allValues.get(KEY_AUTO_SYNC_FLG);
        info.userCard = allValues.get(KEY_USER_CARD);
        info.cardHash = allValues.get(KEY_CARD_HASH);
        info.lockTime = allValues.get(KEY_LOCK_TIME);
        info.failTime = allValues.get(KEY_FAIL_TIME);
        info.lastMenuIndex = allValues.get(KEY_LAST_MENU_INDEX);
        info.visitorId  = allValues.get(KEY_VISITOR_ID);
        info.householdTabListVisitedDate = allValues.get(KEY_HOUSEHOLD_TAB_LIST_VISITED_DATE);
        info.tabListVisitedIndex = allValues.get(KEY_TAB_LIST_VISITED_INDEX);
        info.tourSetting = allValues.get(KEY_TOUR_SETTING);
        info.isUserLoggedInBefore= allValues.get(KEY_IS_USER_LOGGED_IN_BEFORE);
        info.lastHhaSyncDate = allValues.get(KEY_LAST_HHA_SYNC_DATE);
        info.hhaEndSyncDate = allValues.get(KEY_HHA_END_SYNC_DATE);
        return info;
    }

    /**
     * The getters return the stored text unchecked. Blank, null and malformed values are handled
     * by the caller.
     */
    String getAutoSaveFlg() {
        return autoSaveFlg;
    }

    String getAutoSyncFlg() {
        return autoSyncFlg;
    }

    String getCardHash() {
        return cardHash;
    }

    String getFailTime() {
        return failTime;
    }

    String getHhaEndSyncDate() { return hhaEndSyncDate; }

    String getHouseholdTabListVisitedDate() {
        return householdTabListVisitedDate;
    }

    String getIsUserLoggedInBefore() {
        return isUserLoggedInBefore;
    }

    String getKiyakuAcceptFlg() {
        return kiyakuAcceptFlg;
    }

    String getLastHhaSyncDate() {
        return lastHhaSyncDate;
    }

    String getLastMenuIndex() {
        return lastMenuIndex;
    }

    String getLockTime() {
        return lockTime;
    }

    String getPasscode() {
        return passcode;
    }

    String getTabListVisitedIndex() {
        return tabListVisitedIndex;
    }

    String getTourSetting() {
        return tourSetting;
    }

    String getUserCard() {
        return userCard;
    }

    String getVisitorId() {
        return visitorId;
    }
}
