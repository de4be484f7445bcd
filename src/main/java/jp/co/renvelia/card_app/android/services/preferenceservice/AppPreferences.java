/*
 * Stores the app's settings, flags, timestamps and tokens through the typed accessors of
 * BasePreferences, with most getters and setters pairing one key constant with a typed read or
 * write and its default. Token-like values go through setEncryptedString and getString. These rely
 * on the encrypt, decrypt and hashKey overrides here, so the values are enciphered through
 * KeyStoreTokenCipher and stored under a hashed key name. Dates are kept as epoch milliseconds and
 * wrapped in DateTime on the way out. A few keys are built at run time from a prefix plus a
 * caller-supplied name. Setters that return boolean pass on the result of the commit.
 */
package jp.co.renvelia.card_app.android.services.preferenceservice;

import android.content.Context;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import datetime.DateTime;
import jp.co.renvelia.card_app.android.common.utils.KeyStoreTokenCipher;
import jp.co.renvelia.card_app.android.logic.authentication.LoginType;
import jp.co.renvelia.commons.cryptography.Digest;

public class AppPreferences extends BasePreferences
{
	/**
	 * 最終アクセス時間
	 */
	private static final String KEY_LAST_VISIT = "lastvisit";

	/**
	 * HHAアクセスの最終日時
	 */
	private static final String KEY_LAST_HHA_ACCESS_TIME = "lastHhaAccessTime";

	/**
	 * SiteCatalyst訪問者ID
	 */
	private static final String KEY_SITE_CATALYST_VISITOR_ID = "siteCatalystVisitorId";

	/**
	 * SiteCatalyst訪問回数
	 */
	private static final String KEY_SITE_CATALYST_VISIT_NUMBER = "siteCatalystVisitNumber";

	/**
	 * SiteCatalyst最終アクセス日時
	 */
	private static final String KEY_SITE_CATALYST_LAST_VISIT_TIME = "siteCatalystLastVisitTime";

	/**
	 * データ同期の最終日時（ローカル）
	 */
	private static final String KEY_LAST_DATA_SYNC_TIME_LOCAL = "lastDataSyncTimeLocal";

	/**
	 * Returned by getLastDataSyncTimeLocal when nothing is stored; hasLastDataSyncTimeLocal is the
	 * way to tell this default apart from a saved value.
	 */
	private static final String DEFAULT_LAST_DATA_SYNC_TIME_LOCAL = "19000101000000";

	/**
	 * データ同期の最終日時（サーバー）
	 */
	private static final String KEY_LAST_DATA_SYNC_TIME_SERVER = "lastDataSyncTimeServer";

	/**
	 * Returned by getLastDataSyncTimeServer when nothing is stored; it has three more digits than
	 * the local default, so each sync-time key keeps its own default string.
	 */
	private static final String DEFAULT_LAST_DATA_SYNC_TIME_SERVER = "19000101000000000";

	/**
	 * Stored and read as a plain int with 0 as the default.
	 */
	private static final String KEY_VNUM = "vnum";

	/**
	 * 自動データ同期の設定
	 */
	private static final String KEY_AUTO_DATA_SYNC = "autoDataSync";

	/**
	 * アプリのバージョン
	 */
	private static final String KEY_APP_VERSION = "appVersion";

	/**
	 * 前回のアプリバージョン
	 */
	private static final String KEY_LAST_APP_VERSION = "lastAppVersion";

	/**
	 * アクセストークン（暗号化して保存）
	 */
	private static final String KEY_ACCESS_TOKEN = "accessToken";

	/**
	 * リフレッシュトークン（暗号化して保存）
	 */
	private static final String KEY_REFRESH_TOKEN = "refreshToken";

	/**
	 * ユーザーハッシュ
	 */
	private static final String KEY_USER_HASH = "userHash";

	/**
	 * カードのハッシュ
	 */
	private static final String KEY_CARD_HASH = "cardHash";

	/**
	 * ログインシーケンスのハッシュ
	 */
	private static final String KEY_LOGIN_SEQUENCE_HASH = "loginSequenceHash";

	/**
	 * 規約に同意した日時
	 */
	private static final String KEY_KIYAKU_ACCEPT = "kiyakuAccept";

	/**
	 * アプリケーションロック日時
	 */
	private static final String KEY_APPLICATION_LOCK_TIME = "applicationLockTime";

	/**
	 * アプリケーションロック解除日時
	 */
	private static final String KEY_APPLICATION_UNLOCK_TIME = "applicationUnlockTime";

	/**
	 * アプリケーションロックコード
	 */
	private static final String KEY_APPLICATION_LOCK_CODE = "applicationLockCode";

	/**
	 * デバイストークン（暗号化して保存）
	 */
	private static final String KEY_DEVICE_TOKEN = "deviceToken";

	/**
	 * V4からV5へのデータ移行が完了したか
	 */
	private static final String KEY_DATA_MIGRATION_DONE_V4_TO_V5 = "dataMigrationDoneV4toV5";

	/**
	 * Android 5から6への暗号化形式の移行が完了したか
	 */
	private static final String KEY_ENCRYPTED_FORM_MIGRATED_ANDROID_5_TO_6 = "encryptedFormMigratedAndroid5To6";

	/**
	 * FCMデバイストークン（暗号化して保存）
	 */
	private static final String KEY_FCM_DEVICE_TOKEN = "fcmDeviceToken";

	/**
	 * ユーザー操作によるログインかどうかのフラグ
	 */
	private static final String KEY_LOGIN_BY_USER_FLAG = "loginByUserFlag";

	/**
	 * データベースを最後にチェックした際のバージョン
	 */
	private static final String KEY_LAST_DATABASE_CHECK_VERSION = "lastDatabaseCheckVersion";

	/**
	 * 必ず Home 画面を表示にするかの設定
	 */
	private static final String KEY_ALWAYS_LAUNCH_HOME_SCREEN = "alwaysLaunchHomeScreen";

	/**
	 * 指紋認証に失敗した回数
	 */
	private static final String KEY_FINGER_PRINT_AUTHENTICATION_FAILED_COUNT = "fingerPrintAuthenticationFailedCount";

	/**
	 * privacyPolicyVersion Key
	 */
	private static final String KEY_PRIVACY_POLICY_VERSION = "privacyPolicyVersion";

	/**
	 * defaultTimeZone Key
	 */
	private static final String KEY_DEFAULT_TIME_ZONE = "defaultTimeZone";

	/**
	 * プライバシーポリシーのバージョンを取得した日時
	 */
	private static final String KEY_PRIVACY_POLICY_VERSION_RETRIEVAL_TIME = "privacyPolicyVersionRetrievalTime";

	/**
	 * バーコードトークン（暗号化して保存）
	 */
	private static final String KEY_BARCODE_TOKEN = "barcodeToken";

	/**
	 * トークンSDKバージョンキー
	 */
	private static final String KEY_TOKEN_SDK_VERSION = "tokenSdkVersion";

	/**
	 * プッシュ通知を許可したバージョン
	 */
	private static final String KEY_PUSH_APPROVED_VERSION = "pushApprovedVersion";

	/**
	 * アプリを評価したバージョン
	 */
	private static final String KEY_RATED_APP_VERSION = "ratedAppVersion";

	/**
	 * HHAのバージョン
	 */
	private static final String KEY_HHA_VERSION = "hhaVersion";

	/**
	 * HHAクラウドへのデータ移行が完了したか
	 */
	private static final String KEY_DATA_MIGRATION_DONE_HHA_CLOUD = "dataMigrationDoneHhaCloud";

	/**
	 * HHAクラウドとの初回同期が必要か
	 */
	private static final String KEY_NEEDS_FIRST_SYNC_HHA_CLOUD = "needsFirstSyncHhaCloud";

	/**
	 * HHAクラウドから受け取ったデータでローカルを更新したか
	 */
	private static final String KEY_HHA_DATA_UPDATED = "hhaDataUpdated";

	/**
	 * チュートリアルをスキップするか
	 */
	private static final String KEY_SKIP_TUTORIAL = "skipTutorial";

	/**
	 * HHAチュートリアル（600）を表示済みか
	 */
	private static final String KEY_SHOWED_HHA_TUTORIAL_600 = "showedHhaTutorial600";

	/**
	 * 自動ログインの設定
	 */
	private static final String KEY_AUTO_LOGIN = "autoLogin";

	/**
	 * ホーム画面のチュートリアルをスキップしたアプリバージョン
	 */
	private static final String KEY_SKIPPED_APP_VERSION_FOR_TUTORIAL_ON_HOME = "skippedAppVersionForTutorialOnHome";

	/**
	 * 認証方法
	 */
	private static final String KEY_AUTHENTICATION_METHOD = "authenticationMethod";

	/**
	 * リボの再訴求フラグ
	 */
	private static final String KEY_REVO_RE_APPEAL_FLAG = "revoReAppealFlag";

	/**
	 * リボ画面を離れた時刻
	 */
	private static final String KEY_REVO_SCREEN_LEAVING_TIME = "revoScreenLeavingTime";

	/**
	 * 指紋認証がロックされたか
	 */
	private static final String KEY_KEY_FINGERPRINT_HAS_BEEN_LOCKED = "keyFingerprintHasBeenLocked";

	/**
	 * お知らせコンテンツのID
	 */
	private static final String KEY_ANNOUNCEMENT_CONTENTS_ID = "announcementContentsId";

	/**
	 * お知らせコンテンツを一度だけ表示するか
	 */
	private static final String KEY_ANNOUNCEMENT_CONTENTS_DISPLAY_ONLY_ONCE = "announcementContentsDisplayOnlyOnce";

	/**
	 * 家計簿のお知らせを表示するか
	 */
	private static final String KEY_SHOULD_SHOW_HOUSEHOLD_ACCOUNT_ANNOUNCEMENT = "shouldShowRaldeVexAnnouncement";

	/**
	 * Mynuポイントバナーを表示しないか
	 */
	private static final String KEY_UN_SHOW_MYNU_POINT_BANNER = "unShowMynuPointBanner";

	/**
	 * 起動情報を保存するキーの接頭辞
	 */
	private static final String KEY_LAUNCHED_PREFIX = "launched_";

	/**
	 * 実行時にシステム権限を要求済みかを保存するキーの接頭辞
	 */
	private static final String KEY_SYSTEM_PERMISSION_REQUESTED_PREFIX = "isSystemPermissionAlreadyRequestedAtRunTimeAs_";


	/**
	 * 明細サマリーのキャンセルバナー
	 */
	private static final String KEY_CARD_STATEMENT_SUMMARY_CANCEL_BANNER = "cardJalroToCancelBanner";

	/**
	 * カード情報フラグ
	 */
	private static final String KEY_CARD_INFO_FLAG = "cardInfoFlag";

	/**
	 * カード利用フラグ
	 */
	private static final String KEY_CARD_USE_FLAG = "cardUseFlag";

	/**
	 * ホーム画面で金額を表示するか
	 */
	private static final String KEY_HOME_SCREEN_AMOUNT_VISIBLE = "homeScreenAmountVisible";

	/**
	 * プッシュ通知の許可を更新できるか
	 */
	private static final String KEY_CAN_UPDATE_PUSH_PERMISSION = "canUpdatePushPermission";

	/**
	 * ログインしたことがあるか
	 */
	private static final String KEY_HAS_LOGIN_EXPERIENCE = "hasLoginExperience";

	/**
	 * カードのソート方法
	 */
	private static final String KEY_CARD_SORT_TYPE = "cardSortType";

	/**
	 * 最後に表示したページの位置
	 */
	private static final String KEY_LAST_PAGE_INDEX = "lastPageIndex";

	/**
	 * アプリがバックグラウンドにあるか
	 */
	private static final String KEY_IS_APP_IN_BACKGROUND = "isAppInBackground";

	/**
	 * FCMデバイストークンをサーバーに登録済みか
	 */
	private static final String KEY_IS_REGISTERED_FCM_DEVICE_TOKEN_TO_SERVER = "isRegisteredFcmDeviceTokenToServer";

	/**
	 * 自動保存の設定
	 */
	private static final String KEY_AUTO_SAVE = "autoSave";

	/**
	 * Passes the context to BasePreferences, which keeps it for opening the default
	 * SharedPreferences and for the fingerprint lookup in hashKey.
	 */
	public AppPreferences(Context context) {
		super(context);
	}

	/**
	 * Returns a fixed-size list, so add and remove on it throw. The entries are the clear key
	 * names, while values written through setEncryptedString sit in storage under hashKey of these
	 * names.
	 */
	public List<String> getSensitiveKeys() {
		return Arrays.asList(
				KEY_BARCODE_TOKEN,
				KEY_TOKEN_SDK_VERSION,
				KEY_ACCESS_TOKEN,
				KEY_REFRESH_TOKEN,
				KEY_USER_HASH,
				KEY_CARD_HASH,
				KEY_LOGIN_SEQUENCE_HASH,
				KEY_DEVICE_TOKEN,
				KEY_FCM_DEVICE_TOKEN
		);
	}

	/**
	 * Called by setEncryptedString; its result is what lands in SharedPreferences under the hashed
	 * key.
	 */
	@Override
	public String encrypt(Context context, String clearText) {
		return KeyStoreTokenCipher.encryptToken(context, clearText, false);
	}

	/**
	 * Called by getEncryptedString; a null result there makes BasePreferences delete the stored
	 * entry and return the caller's default.
	 */
	@Override
	public String decrypt(String encryptedText) {
		return KeyStoreTokenCipher.decryptToken(encryptedText, false);
	}

	/**
	 * Derives the stored name as the SHA-256 hex of the KeyStore key fingerprint followed by the
	 * key, e.g. fingerprint F and "accessToken" hash the string "FaccessToken". Entries written
	 * this way are found again only while getKeyFingerprint returns the same fingerprint.
	 */
	@Override
	public String hashKey(String key) {
		final String fingerprint = KeyStoreTokenCipher.getKeyFingerprint(context, false);
		return Digest.hexDigest(Digest.Algorithm.SHA256, fingerprint + key);
	}

	/**
	 * Decrypts the stored token, or returns null when none is stored; a token still held under the
	 * clear key is moved to the hashed key by this read.
	 */
	public String getAccessToken() {
		return getString(KEY_ACCESS_TOKEN);
	}

	/**
	 * 0 when nothing has been stored.
	 */
	public int getSkippedAppVersionForTutorialOnHome() {
		return getIntOrDefault(KEY_SKIPPED_APP_VERSION_FOR_TUTORIAL_ON_HOME, 0);
	}

	public boolean setRatedAppVersion(String version) {
		return setString(KEY_RATED_APP_VERSION, version);
	}

	public boolean isAnnouncementContentsDisplayOnlyOnce() {
		return getBoolean(KEY_ANNOUNCEMENT_CONTENTS_DISPLAY_ONLY_ONCE, false);
	}

	/**
	 * Read as a plain int with 0 as the default, since setTokenSdkVersion writes it with setInt
	 * rather than through the encrypted path.
	 */
	public int getTokenSdkVersion() {
		return getIntOrDefault(KEY_TOKEN_SDK_VERSION, 0);
	}

	/**
	 * Stores the token enciphered under the hashed key; a null token removes the hashed entry.
	 */
	public boolean setRefreshToken(String token) {
		return setEncryptedString(KEY_REFRESH_TOKEN, token);
	}

	/**
	 * getStringOrNull is a plain read, so this id is kept unencrypted under its clear key.
	 */
	public String getAnnouncementContentsId() {
		return getStringOrNull(KEY_ANNOUNCEMENT_CONTENTS_ID);
	}

	public boolean isUnShowMynuPointBanner() {
		return getBoolean(KEY_UN_SHOW_MYNU_POINT_BANNER, false);
	}

	public boolean setRegisteredFcmDeviceTokenToServer(boolean registered) {
		return setBoolean(KEY_IS_REGISTERED_FCM_DEVICE_TOKEN_TO_SERVER, registered);
	}

	/**
	 * Integer.MIN_VALUE marks that nothing is stored, so any real version number, including 0, can
	 * be told apart from an empty entry.
	 */
	public int getAppVersion() {
		return getIntOrDefault(KEY_APP_VERSION, Integer.MIN_VALUE);
	}

	/**
	 * Decrypts the value written by setUserHash; null when nothing is stored or it cannot be
	 * decrypted.
	 */
	public String getUserHash() {
		return getString(KEY_USER_HASH);
	}

	/**
	 * The commit result is discarded, so callers cannot see a failed write.
	 */
	public void setRevoReAppealFlag(boolean flag) {
		setBoolean(KEY_REVO_RE_APPEAL_FLAG, flag);
	}

	public String getApplicationLockCode() {
		return getStringOrNull(KEY_APPLICATION_LOCK_CODE);
	}

	public int getVnum() {
		return getIntOrDefault(KEY_VNUM, 0);
	}

	/**
	 * The Long is unboxed for setLong and stored as a primitive long.
	 */
	public void setRevoScreenLeavingTime(Long time) {
		setLong(KEY_REVO_SCREEN_LEAVING_TIME, time);
	}

	/**
	 * getDate yields null when the key is absent, so null here means no lock time is saved or it
	 * was removed by setApplicationLockTime(null).
	 */
	public DateTime getApplicationLockTime() {
		Date date = getDate(KEY_APPLICATION_LOCK_TIME);
		if (date != null) {
			return new DateTime(date);
		}
		return null;
	}

	/**
	 * True once any value has been saved under the local sync key, which the getter cannot show
	 * because it substitutes DEFAULT_LAST_DATA_SYNC_TIME_LOCAL.
	 */
	public boolean hasLastDataSyncTimeLocal() {
		return getStringOrNull(KEY_LAST_DATA_SYNC_TIME_LOCAL) != null;
	}

	public boolean setShouldShowRaldeVexAnnouncement(boolean show) {
		return setBoolean(KEY_SHOULD_SHOW_HOUSEHOLD_ACCOUNT_ANNOUNCEMENT, show);
	}

	public DateTime getApplicationUnlockTime() {
		Date date = getDate(KEY_APPLICATION_UNLOCK_TIME);
		if (date != null) {
			return new DateTime(date);
		}
		return null;
	}

	/**
	 * Defaults to true, unlike most flags here, so a device with nothing stored behaves as if the
	 * setting were on.
	 */
	public boolean isAlwaysLaunchHomeScreen() {
		return getBoolean(KEY_ALWAYS_LAUNCH_HOME_SCREEN, true);
	}

	public void setShowedHhaTutorial600(boolean showed) {
		setBoolean(KEY_SHOWED_HHA_TUTORIAL_600, showed);
	}

	/**
	 * When nothing is stored, -1 is passed to LoginType.fromValue, which decides what that maps
	 * to; setAuthenticationMethod writes loginType.getValue() under the same key.
	 */
	public LoginType getAuthenticationMethod() {
		return LoginType.fromValue(getIntOrDefault(KEY_AUTHENTICATION_METHOD, -1));
	}

	/**
	 * Also defaults to true when nothing is stored.
	 */
	public boolean isHomeScreenAmountVisible() {
		return getBoolean(KEY_HOME_SCREEN_AMOUNT_VISIBLE, true);
	}

	/**
	 * A null time removes the key, so getSiteCatalystLastVisitTime then returns null rather than a
	 * date.
	 */
	public boolean setSiteCatalystLastVisitTime(DateTime time) {
		if (time != null) {
			return setDate(KEY_SITE_CATALYST_LAST_VISIT_TIME, time.getDate());
		}
		return setDate(KEY_SITE_CATALYST_LAST_VISIT_TIME, null);
	}

	public boolean isAutoDataSync() {
		return getBoolean(KEY_AUTO_DATA_SYNC, false);
	}

	public boolean isRegisteredFcmDeviceTokenToServer() {
		return getBoolean(KEY_IS_REGISTERED_FCM_DEVICE_TOKEN_TO_SERVER, false);
	}

	public boolean setSiteCatalystVisitNumber(int visitNumber) {
		return setInt(KEY_SITE_CATALYST_VISIT_NUMBER, visitNumber);
	}

	public boolean isAutoLogin() {
		return getBoolean(KEY_AUTO_LOGIN, false);
	}

	public boolean hasShowedHhaTutorial600() {
		return getBoolean(KEY_SHOWED_HHA_TUTORIAL_600, false);
	}

	public boolean setSiteCatalystVisitorId(String visitorId) {
		return setString(KEY_SITE_CATALYST_VISITOR_ID, visitorId);
	}

	public boolean isAutoSave() {
		return getBoolean(KEY_AUTO_SAVE, false);
	}

	/**
	 * Stored enciphered under the hashed key; once that commit succeeds, any copy under the clear
	 * key is deleted.
	 */
	public boolean setAccessToken(String token) {
		return setEncryptedString(KEY_ACCESS_TOKEN, token);
	}

	public boolean setSkipTutorial(boolean skip) {
		return setBoolean(KEY_SKIP_TUTORIAL, skip);
	}

	/**
	 * Decrypts via getString; null when absent or undecryptable.
	 */
	public String getBarcodeToken() {
		return getString(KEY_BARCODE_TOKEN);
	}

	public boolean setAlwaysLaunchHomeScreen(boolean alwaysLaunch) {
		return setBoolean(KEY_ALWAYS_LAUNCH_HOME_SCREEN, alwaysLaunch);
	}

	public void setSkippedAppVersionForTutorialOnHome(int version) {
		setInt(KEY_SKIPPED_APP_VERSION_FOR_TUTORIAL_ON_HOME, version);
	}

	/**
	 * 0 when nothing has been stored.
	 */
	public int getFingerPrintAuthenticationFailedCount() {
		return getIntOrDefault(KEY_FINGER_PRINT_AUTHENTICATION_FAILED_COUNT, 0);
	}

	public boolean setAnnouncementContentsDisplayOnlyOnce(boolean onlyOnce) {
		return setBoolean(KEY_ANNOUNCEMENT_CONTENTS_DISPLAY_ONLY_ONCE, onlyOnce);
	}

	public boolean setTokenSdkVersion(int version) {
		return setInt(KEY_TOKEN_SDK_VERSION, version);
	}

	public boolean hasFingerprintBeenLocked() {
		return getBoolean(KEY_KEY_FINGERPRINT_HAS_BEEN_LOCKED, false);
	}

	public boolean setAnnouncementContentsId(String contentsId) {
		return setString(KEY_ANNOUNCEMENT_CONTENTS_ID, contentsId);
	}

	public boolean setUnShowMynuPointBanner(boolean unShow) {
		return setBoolean(KEY_UN_SHOW_MYNU_POINT_BANNER, unShow);
	}

	public boolean canUpdatePushPermission() {
		return getBoolean(KEY_CAN_UPDATE_PUSH_PERMISSION, false);
	}

	public boolean setAppVersion(int version) {
		return setInt(KEY_APP_VERSION, version);
	}

	/**
	 * Written through the encrypted path, so getUserHash must read it with getString.
	 */
	public boolean setUserHash(String userHash) {
		return setEncryptedString(KEY_USER_HASH, userHash);
	}

	public String getCardHash() {
		return getString(KEY_CARD_HASH);
	}

	public boolean setApplicationLockCode(String lockCode) {
		return setString(KEY_APPLICATION_LOCK_CODE, lockCode);
	}

	public boolean setVnum(int vnum) {
		return setInt(KEY_VNUM, vnum);
	}

	public boolean getCardInfoFlag() {
		return getBoolean(KEY_CARD_INFO_FLAG, false);
	}

	/**
	 * Stores the time as epoch milliseconds via setDate; null deletes the key.
	 */
	public boolean setApplicationLockTime(DateTime time) {
		if (time != null) {
			return setDate(KEY_APPLICATION_LOCK_TIME, time.getDate());
		}
		return setDate(KEY_APPLICATION_LOCK_TIME, null);
	}

	public boolean shouldShowRaldeVexAnnouncement() {
		return getBoolean(KEY_SHOULD_SHOW_HOUSEHOLD_ACCOUNT_ANNOUNCEMENT, false);
	}

	public String getCardSortType() {
		return getStringOrNull(KEY_CARD_SORT_TYPE);
	}

	public boolean setApplicationUnlockTime(DateTime time) {
		if (time != null) {
			return setDate(KEY_APPLICATION_UNLOCK_TIME, time.getDate());
		}
		return setDate(KEY_APPLICATION_UNLOCK_TIME, null);
	}

	public String getCardJalroToCancelBanner() {
		return getStringOrNull(KEY_CARD_STATEMENT_SUMMARY_CANCEL_BANNER);
	}

	/**
	 * Stores the int from loginType.getValue(); a null loginType throws before anything is
	 * written.
	 */
	public boolean setAuthenticationMethod(LoginType loginType) {
		return setInt(KEY_AUTHENTICATION_METHOD, loginType.getValue());
	}

	public boolean getCardUseFlag() {
		return getBoolean(KEY_CARD_USE_FLAG, false);
	}

	public boolean setAutoDataSync(boolean autoDataSync) {
		return setBoolean(KEY_AUTO_DATA_SYNC, autoDataSync);
	}

	public boolean isDataMigrationDoneHhaCloud() {
		return getBoolean(KEY_DATA_MIGRATION_DONE_HHA_CLOUD, false);
	}

	public boolean setAutoSave(boolean autoSave) {
		return setBoolean(KEY_AUTO_SAVE, autoSave);
	}

	public boolean isDataMigrationDoneV4toV5() {
		return getBoolean(KEY_DATA_MIGRATION_DONE_V4_TO_V5, false);
	}

	/**
	 * Stored enciphered under the hashed key, read back by getBarcodeToken.
	 */
	public boolean setBarcodeToken(String token) {
		return setEncryptedString(KEY_BARCODE_TOKEN, token);
	}

	public String getDefaultTimeZone() {
		return getStringOrNull(KEY_DEFAULT_TIME_ZONE);
	}

	public boolean setFingerPrintAuthenticationFailedCount(int count) {
		return setInt(KEY_FINGER_PRINT_AUTHENTICATION_FAILED_COUNT, count);
	}

	public boolean setKeyFingerprintHasBeenLocked(boolean locked) {
		return setBoolean(KEY_KEY_FINGERPRINT_HAS_BEEN_LOCKED, locked);
	}

	/**
	 * Unlike getString, a missing or undecryptable value comes back as an empty string, not null.
	 */
	public String getFcmDeviceToken() {
		return getEncryptedString(KEY_FCM_DEVICE_TOKEN, "");
	}

	public boolean setCanUpdatePushPermission(boolean canUpdate) {
		return setBoolean(KEY_CAN_UPDATE_PUSH_PERMISSION, canUpdate);
	}

	/**
	 * Builds the key from the prefix and the caller's name, e.g. name "home" reads
	 * "launched_home"; Integer.MIN_VALUE means nothing was stored for that name.
	 */
	public int getLaunched(String name) {
		return getIntOrDefault(KEY_LAUNCHED_PREFIX + name, Integer.MIN_VALUE);
	}

	public boolean setCardHash(String cardHash) {
		return setEncryptedString(KEY_CARD_HASH, cardHash);
	}

	/**
	 * Returns "" when nothing is stored or the stored value cannot be decrypted.
	 */
	public String getDeviceToken() {
		return getEncryptedString(KEY_DEVICE_TOKEN, "");
	}

	public boolean setCardInfoFlag(boolean flag) {
		return setBoolean(KEY_CARD_INFO_FLAG, flag);
	}

	public boolean hasLoginExperience() {
		return getBoolean(KEY_HAS_LOGIN_EXPERIENCE, false);
	}

	public boolean setCardSortType(String sortType) {
		return setString(KEY_CARD_SORT_TYPE, sortType);
	}

	/**
	 * Integer.MIN_VALUE marks that no HHA version is stored.
	 */
	public int getHhaVersion() {
		return getIntOrDefault(KEY_HHA_VERSION, Integer.MIN_VALUE);
	}

	public boolean setCardJalroToCancelBanner(String value) {
		return setString(KEY_CARD_STATEMENT_SUMMARY_CANCEL_BANNER, value);
	}

	public boolean isAppInBackground() {
		return getBoolean(KEY_IS_APP_IN_BACKGROUND, false);
	}

	public boolean setCardUseFlag(boolean flag) {
		return setBoolean(KEY_CARD_USE_FLAG, flag);
	}

	/**
	 * The key is the prefix plus the permission string, e.g. "android.permission.CAMERA" reads
	 * "isSystemPermissionAlreadyRequestedAtRunTimeAs_android.permission.CAMERA"; false when never
	 * set.
	 */
	public boolean isSystemPermissionAlreadyRequestedAtRunTime(String permission) {
		return getBoolean(KEY_SYSTEM_PERMISSION_REQUESTED_PREFIX + permission, false);
	}

	public boolean setDataMigrationDoneHhaCloud(boolean done) {
		return setBoolean(KEY_DATA_MIGRATION_DONE_HHA_CLOUD, done);
	}

	public boolean setHhaDataUpdated(boolean updated) {
		return setBoolean(KEY_HHA_DATA_UPDATED, updated);
	}

	/**
	 * Reads epoch milliseconds stored under KEY_KIYAKU_ACCEPT; null before any write or after
	 * removeKiyakuAccept.
	 */
	public DateTime getKiyakuAcceptTime() {
		Date date = getDate(KEY_KIYAKU_ACCEPT);
		if (date == null) {
			return null;
		}
		return new DateTime(date);
	}

	public boolean setDataMigrationDoneV4toV5(boolean done) {
		return setBoolean(KEY_DATA_MIGRATION_DONE_V4_TO_V5, done);
	}

	/**
	 * Returns "" rather than null when no previous version is stored.
	 */
	public String getLastAppVersion() {
		return getStringOrDefault(KEY_LAST_APP_VERSION, "");
	}

	public boolean setDefaultTimeZone(String timeZone) {
		return setString(KEY_DEFAULT_TIME_ZONE, timeZone);
	}

	/**
	 * Plain, unencrypted read that falls back to DEFAULT_LAST_DATA_SYNC_TIME_LOCAL.
	 */
	public String getLastDataSyncTimeLocal() {
		return getStringOrDefault(KEY_LAST_DATA_SYNC_TIME_LOCAL, DEFAULT_LAST_DATA_SYNC_TIME_LOCAL);
	}

	public boolean setFcmDeviceToken(String token) {
		return setEncryptedString(KEY_FCM_DEVICE_TOKEN, token);
	}

	/**
	 * Plain read that falls back to DEFAULT_LAST_DATA_SYNC_TIME_SERVER.
	 */
	public String getLastDataSyncTimeServer() {
		return getStringOrDefault(KEY_LAST_DATA_SYNC_TIME_SERVER, DEFAULT_LAST_DATA_SYNC_TIME_SERVER);
	}

	/**
	 * Writes the same prefixed key that getLaunched reads; the value comes first and the name
	 * second in the parameters.
	 */
	public boolean setLaunched(int value, String name) {
		return setInt(KEY_LAUNCHED_PREFIX + name, value);
	}

	public String getLastDatabaseCheckVersion() {
		return getStringOrNull(KEY_LAST_DATABASE_CHECK_VERSION);
	}

	public boolean setHasLoginExperience(boolean hasLoginExperience) {
		return setBoolean(KEY_HAS_LOGIN_EXPERIENCE, hasLoginExperience);
	}

	public DateTime getLastHhaAccessTime() {
		Date date = getDate(KEY_LAST_HHA_ACCESS_TIME);
		if (date != null) {
			return new DateTime(date);
		}
		return null;
	}

	public boolean setHhaVersion(int version) {
		return setInt(KEY_HHA_VERSION, version);
	}

	public int getLastPageIndex() {
		return getIntOrDefault(KEY_LAST_PAGE_INDEX, 0);
	}

	public boolean setHomeScreenAmountVisible(boolean visible) {
		return setBoolean(KEY_HOME_SCREEN_AMOUNT_VISIBLE, visible);
	}

	/**
	 * 0 when no visit time is stored.
	 */
	public long getLastVisit() {
		return getLongOrDefault(KEY_LAST_VISIT, 0L);
	}

	public boolean setAppInBackground(boolean inBackground) {
		return setBoolean(KEY_IS_APP_IN_BACKGROUND, inBackground);
	}

	public boolean isLoginByUser() {
		return getBoolean(KEY_LOGIN_BY_USER_FLAG, false);
	}

	public boolean setSystemPermissionAlreadyRequestedAtRunTime(String permission, boolean requested) {
		return setBoolean(KEY_SYSTEM_PERMISSION_REQUESTED_PREFIX + permission, requested);
	}

	/**
	 * Decrypts via getString; null when absent.
	 */
	public String getLoginSequenceHash() {
		return getString(KEY_LOGIN_SEQUENCE_HASH);
	}

	public boolean setLastAppVersion(String version) {
		return setString(KEY_LAST_APP_VERSION, version);
	}

	public String getPrivacyPolicyVersion() {
		return getStringOrNull(KEY_PRIVACY_POLICY_VERSION);
	}

	public boolean setLastDataSyncTimeLocal(String time) {
		return setString(KEY_LAST_DATA_SYNC_TIME_LOCAL, time);
	}

	/**
	 * getLong returns 0 when the key is absent, so callers see 0 when no retrieval time is stored.
	 */
	public long getPrivacyPolicyVersionRetrievalTime() {
		return getLong(KEY_PRIVACY_POLICY_VERSION_RETRIEVAL_TIME);
	}

	public boolean setLastDataSyncTimeServer(String time) {
		return setString(KEY_LAST_DATA_SYNC_TIME_SERVER, time);
	}

	public String getPushApprovedVersion() {
		return getStringOrNull(KEY_PUSH_APPROVED_VERSION);
	}

	public boolean setLastDatabaseCheckVersion(String version) {
		return setString(KEY_LAST_DATABASE_CHECK_VERSION, version);
	}

	public String getRatedAppVersion() {
		return getStringOrNull(KEY_RATED_APP_VERSION);
	}

	/**
	 * A null time removes the key, so getLastHhaAccessTime returns null afterwards.
	 */
	public boolean setLastHhaAccessTime(DateTime time) {
		if (time != null) {
			return setDate(KEY_LAST_HHA_ACCESS_TIME, time.getDate());
		}
		return setDate(KEY_LAST_HHA_ACCESS_TIME, null);
	}

	public String getRefreshToken() {
		return getString(KEY_REFRESH_TOKEN);
	}

	public boolean setLastPageIndex(int pageIndex) {
		return setInt(KEY_LAST_PAGE_INDEX, pageIndex);
	}

	/**
	 * The primitive result is boxed, so this is never null; false when unset.
	 */
	public Boolean getRevoReAppealFlag() {
		return getBoolean(KEY_REVO_RE_APPEAL_FLAG, false);
	}

	public boolean setLastVisit(long lastVisit) {
		return setLong(KEY_LAST_VISIT, lastVisit);
	}

	/**
	 * Returns 0 boxed when no time is stored, never null.
	 */
	public Long getRevoScreenLeavingTime() {
		return getLong(KEY_REVO_SCREEN_LEAVING_TIME);
	}

	public boolean setLoginByUser(boolean loginByUser) {
		return setBoolean(KEY_LOGIN_BY_USER_FLAG, loginByUser);
	}

	/**
	 * Wraps the stored milliseconds in DateTime; null when the key is absent.
	 */
	public DateTime getSiteCatalystLastVisitTime() {
		Date date = getDate(KEY_SITE_CATALYST_LAST_VISIT_TIME);
		if (date != null) {
			return new DateTime(date);
		}
		return null;
	}

	/**
	 * Stored enciphered under the hashed key, read back by getLoginSequenceHash.
	 */
	public boolean setLoginSequenceHash(String loginSequenceHash) {
		return setEncryptedString(KEY_LOGIN_SEQUENCE_HASH, loginSequenceHash);
	}

	/**
	 * デバイストークンを空文字で上書きする
	 */
	public boolean resetDeviceToken() {
		// Writes an enciphered empty string under the hashed key instead of removing the entry, so
		// the entry still exists afterwards.
		return setEncryptedString(KEY_DEVICE_TOKEN, "");
	}

	public int getSiteCatalystVisitNumber() {
		return getIntOrDefault(KEY_SITE_CATALYST_VISIT_NUMBER, 0);
	}

	public boolean setPrivacyPolicyVersion(String version) {
		return setString(KEY_PRIVACY_POLICY_VERSION, version);
	}

	/**
	 * Deletes the clear key, after which getKiyakuAcceptTime returns null.
	 */
	public boolean removeKiyakuAccept() {
		return removeKey(KEY_KIYAKU_ACCEPT);
	}

	public String getSiteCatalystVisitorId() {
		return getStringOrNull(KEY_SITE_CATALYST_VISITOR_ID);
	}

	public void setPrivacyPolicyVersionRetrievalTime(long time) {
		setLong(KEY_PRIVACY_POLICY_VERSION_RETRIEVAL_TIME, time);
	}

	/**
	 * Deletes the key, so isAutoLogin falls back to false.
	 */
	public boolean removeAutoLogin() {
		return removeKey(KEY_AUTO_LOGIN);
	}

	public boolean isSkipTutorial() {
		return getBoolean(KEY_SKIP_TUTORIAL, false);
	}

	public boolean setPushApprovedVersion(String version) {
		return setString(KEY_PUSH_APPROVED_VERSION, version);
	}


	/**
	 * Delegates to isSystemPermissionAlreadyRequestedAtRunTime, so both names read the same
	 * prefixed key.
	 */
	public boolean isSystemPermissionAlreadyRequestedAtRunTimeAs(String permission) {
		return isSystemPermissionAlreadyRequestedAtRunTime(permission);
	}

	/**
	 * Writes the same prefixed key as setSystemPermissionAlreadyRequestedAtRunTime.
	 */
	public boolean setSystemPermissionAlreadyRequestedAtRunTimeAs(String permission, boolean requested) {
		return setSystemPermissionAlreadyRequestedAtRunTime(permission, requested);
	}
}
