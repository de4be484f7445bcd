/*
 * Keeps login state in two preference stores. Tokens, the user hash and the card id go to the
 * encrypted SecurePreferences. Flags, login type, privacy-policy version and time, the
 * authentication method and the token SDK version go to the plain AppPreferences. Each accessor
 * uses one fixed key, and most setters return the store's boolean result. The authentication
 * method is written as an int plus a loginType string. The auto-login flag is separate and is only
 * brought in line by syncAuthenticationMethod, so callers that change the method and then read
 * isAutoLoginEnabled must sync first.
 */
package app.login;

import app.prefs.AppPreferences;
import app.prefs.SecurePreferences;

public final class AuthPreferences {
   private final AppPreferences sharedPreferenceHelper;
   private final SecurePreferences encryptedSharedPrefs;
   public static final AuthPreferences.Companion Companion = new AuthPreferences.Companion();

   public AuthPreferences(AppPreferences sharedPreferenceHelper, SecurePreferences encryptedSharedPrefs) {
      super();
      this.sharedPreferenceHelper = sharedPreferenceHelper;
      this.encryptedSharedPrefs = encryptedSharedPrefs;
   }

   public final AppPreferences getSharedPreferenceHelper() {
      return this.sharedPreferenceHelper;
   }

   public final boolean isAutoLogin() {
      // This tests whether the key is present, not its value. isAutoLoginEnabled reads the stored
      // value, defaulting to false.
      return this.getHelper().contains("autoLogin");
   }

   private final AppPreferences getHelper() {
      return this.sharedPreferenceHelper;
   }

   public final String getUserHash() {
      return this.encryptedSharedPrefs.getString("userHash");
   }

   /** The member's hash the login stored (the one-click SDK's member id). */
   public final String getMemberIdHash() {
      return this.getUserHash();
   }

   public final String getAccessToken() {
      return this.encryptedSharedPrefs.getString("accessToken");
   }

   public final String getRefreshToken() {
      return this.encryptedSharedPrefs.getString("refreshToken");
   }

   public final String getCardId() {
      return this.encryptedSharedPrefs.getString("cardId");
   }

   public final boolean isAutoLoginEnabled() {
      return this.getHelper().getBoolean("autoLogin", false);
   }

   public final String getLoginType() {
      return this.getHelper().getString("loginType");
   }

   public final String getPrivacyPolicyVersion() {
      // Returns an empty string when no version was ever stored. The retrieval time below defaults
      // to 0.
      return this.getHelper().getStringOrDefault("privacyPolicyVersion", "");
   }

   public final long getPrivacyPolicyVersionRetrievalTime() {
      return this.getHelper().getLong("privacyPolicyVersionRetrievalTime", 0L);
   }

   public final LoginMethod getAuthenticationMethod() {
      // With no stored method the default is -1, which fromCode maps to UNDEFINED, so this never
      // returns null.
      return LoginMethod.Companion.fromCode(this.getHelper().getInt("authenticationMethod", -1));
   }

   public final boolean setAutoLogin(boolean value) {
      return this.sharedPreferenceHelper.putBoolean("autoLogin", value);
   }

   public final boolean setUserHash(String userHash) {
      return this.encryptedSharedPrefs.putString("userHash", userHash);
   }

   public final boolean setAccessToken(String accessToken) {
      return this.encryptedSharedPrefs.putString("accessToken", accessToken);
   }

   public final boolean setRefreshToken(String refreshToken) {
      return this.encryptedSharedPrefs.putString("refreshToken", refreshToken);
   }

   public final boolean setBarcodeToken(String barcodeToken) {
      return this.encryptedSharedPrefs.putString("barcodeToken", barcodeToken);
   }

   public final boolean setCardId(String cardId) {
      return this.encryptedSharedPrefs.putString("cardId", cardId);
   }

   public final boolean setLoginType(String loginType) {
      return this.getHelper().putString("loginType", loginType);
   }

   public final boolean setLoginByUserFlag(boolean value) {
      return this.getHelper().putBoolean("loginByUserFlag", value);
   }

   public final boolean setHasLoginExperience(boolean value) {
      return this.getHelper().putBoolean("hasLoginExperience", value);
   }

   public final boolean setPrivacyPolicyVersion(String privacyVersion) {
      return this.getHelper().putString("privacyPolicyVersion", privacyVersion);
   }

   public final void setPrivacyPolicyVersionRetrievalTime(long time) {
      this.getHelper().putLong("privacyPolicyVersionRetrievalTime", time);
   }

   public final boolean setAuthenticationMethod(LoginMethod authenticationMethod) {
      // loginType gets the method's own code as text, e.g. AUTO_LOGIN gives "1". This is not the
      // server login type from LoginMethod.codeFor. The return value reports only the int write on
      // the next line.
      this.setLoginType(String.valueOf(authenticationMethod.getCode()));
      return this.getHelper().putInt("authenticationMethod", authenticationMethod.getCode());
   }

   /**
    * Brings the auto-login flag in line with the stored method, so that both read the same choice.
    */
   public final boolean syncAuthenticationMethod() {
      // With nothing stored the method reads UNDEFINED, so the auto-login flag is set to false.
      return this.setAutoLogin(this.getAuthenticationMethod() == LoginMethod.AUTO_LOGIN);
   }

   public final boolean setTokenSdkVersion(int value) {
      return this.getHelper().putInt("tokenSdkVersion", value);
   }

   /**
    * Only the three tokens and the card id are removed. userHash and every plain preference stay,
    * so the auto-login flag and the stored method survive a clear.
    */
   public final void clear() {
      this.encryptedSharedPrefs.removeKey("accessToken");
      this.encryptedSharedPrefs.removeKey("refreshToken");
      this.encryptedSharedPrefs.removeKey("barcodeToken");
      this.encryptedSharedPrefs.removeKey("cardId");
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
