/*
 * Mutable holder of session and device context passed alongside events, for example into
 * EventFilter.handle. Location, ids, carrier, referrer, listener reference, login method and
 * account scope start as null. Language, deep link, push token and the four dates get values in
 * the constructor, and their setters reject null. Two nested enums each come with a parser that
 * turns a raw string into a constant. No method synchronizes, so one instance carries no thread
 * coordination of its own.
 */
package analytics;

import android.location.Location;

import java.lang.ref.WeakReference;
import java.util.Date;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MetaData {
    /**
     * The constant names are the exact strings parse accepts, so renaming a constant changes which
     * raw values are recognised.
     */
    public enum LoginMethod {
        password,
        one_tap_login;

        public static final LoginMethodParser parser = new LoginMethodParser(null);

        public static final class LoginMethodParser {
            public LoginMethodParser(DefaultConstructorMarker marker) {
                this();
            }

            private LoginMethodParser() {
            }

            /**
             * Returns null for null input; any other string must match a constant name exactly, so
             * "password" gives password while "Password" makes valueOf throw
             * IllegalArgumentException.
             */
            public final LoginMethod parse(String raw) {
                if (raw != null) {
                    return LoginMethod.valueOf(raw);
                }
                return null;
            }
        }
    }

    public enum AccountScope {
        single,
        all;

        public static final AccountScopeParser parser = new AccountScopeParser(null);

        public static final class AccountScopeParser {
            public AccountScopeParser(DefaultConstructorMarker marker) {
                this();
            }

            private AccountScopeParser() {
            }

            /**
             * Follows the same rule as LoginMethodParser: null maps to null, "all" gives all, and
             * a differently cased string such as "ALL" throws IllegalArgumentException.
             */
            public final AccountScope parse(String raw) {
                if (raw != null) {
                    return AccountScope.valueOf(raw);
                }
                return null;
            }
        }
    }

    private Location location;
    private String referrer;
    private String userId;
    private String deviceId;
    private String carrier;
    private String sessionId;
    private String buildId;
    private String deepLink;
    /**
     * Starts at 0 and changes only through setRetryCount; no method here increments it.
     */
    private int retryCount;
    private boolean enabled;
    private Date sessionStart;
    private Date lastSeen;
    private Date lastLogin;
    private Date lastSync;
    /**
     * Holds the listener weakly, so storing it here does not keep the listener alive, and get() on
     * the reference can return null after collection.
     */
    private WeakReference listenerRef;
    private LoginMethod loginMethod;
    private AccountScope accountScope;
    private String pushToken;
    private String language;

    /**
     * All four dates are set to the construction instant, so a fresh instance reports session
     * start, last seen, last login and last sync as the same moment until the setters replace
     * them. The string fields set here start empty rather than null, matching their non-null
     * setters.
     */
    public MetaData() {
        this.language = "";
        this.sessionStart = new Date();
        this.deepLink = "";
        this.lastSeen = new Date();
        this.lastLogin = new Date();
        this.lastSync = new Date();
        this.pushToken = "";
    }

    public final Location getLocation() {
        return this.location;
    }

    public final void setLocation(Location location) {
        this.location = location;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public final String getBuildId() {
        return this.buildId;
    }

    public final void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public final String getDeepLink() {
        return this.deepLink;
    }

    /**
     * The null check keeps deepLink non-null, so InstallEventTracker's app_ver entry always
     * receives a string.
     */
    public final void setDeepLink(String deepLink) {
        Intrinsics.checkNotNullParameter(deepLink, "<set-?>");
        this.deepLink = deepLink;
    }

    public final String getReferrer() {
        return this.referrer;
    }

    public final void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public final Date getLastSeen() {
        return this.lastSeen;
    }

    /**
     * Like the other Date setters, this rejects null, so the date getters never return null. The
     * Date is stored as given, so a caller that later mutates it changes the value seen here.
     */
    public final void setLastSeen(Date lastSeen) {
        Intrinsics.checkNotNullParameter(lastSeen, "<set-?>");
        this.lastSeen = lastSeen;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final Date getLastLogin() {
        return this.lastLogin;
    }

    public final void setLastLogin(Date lastLogin) {
        Intrinsics.checkNotNullParameter(lastLogin, "<set-?>");
        this.lastLogin = lastLogin;
    }

    public final Date getLastSync() {
        return this.lastSync;
    }

    public final void setLastSync(Date lastSync) {
        Intrinsics.checkNotNullParameter(lastSync, "<set-?>");
        this.lastSync = lastSync;
    }

    public final String getCarrier() {
        return this.carrier;
    }

    public final void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public final WeakReference getListenerRef() {
        return this.listenerRef;
    }

    public final void setListenerRef(WeakReference listenerRef) {
        this.listenerRef = listenerRef;
    }

    public final LoginMethod getLoginMethod() {
        return this.loginMethod;
    }

    public final void setLoginMethod(LoginMethod loginMethod) {
        this.loginMethod = loginMethod;
    }

    public final AccountScope getAccountScope() {
        return this.accountScope;
    }

    public final void setAccountScope(AccountScope accountScope) {
        this.accountScope = accountScope;
    }

    public final String getPushToken() {
        return this.pushToken;
    }

    /**
     * Rejects null, so an absent token has to be stored as a string rather than null.
     */
    public final void setPushToken(String pushToken) {
        Intrinsics.checkNotNullParameter(pushToken, "<set-?>");
        this.pushToken = pushToken;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final void setLanguage(String language) {
        Intrinsics.checkNotNullParameter(language, "<set-?>");
        this.language = language;
    }

    public final Date getSessionStart() {
        return this.sessionStart;
    }

    public final void setSessionStart(Date sessionStart) {
        Intrinsics.checkNotNullParameter(sessionStart, "<set-?>");
        this.sessionStart = sessionStart;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }
}
