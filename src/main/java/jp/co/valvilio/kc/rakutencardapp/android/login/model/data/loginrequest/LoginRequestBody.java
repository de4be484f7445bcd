/*
 * Carries a login request, which Gson serializes under the keys named by @SerializedName. The
 * fields are the authentication method, the rooted-device flag, the login type, the accepted
 * privacy policy version, the password, the second password and the user id. The object is
 * immutable once built, and equals, hashCode and toString all cover the seven fields in the same
 * order.
 */
package jp.co.valvilio.kc.rakutencardapp.android.login.model.data.loginrequest;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LoginRequestBody
{

    @SerializedName("authMethod")
    private final String authMethod;
    @SerializedName("deviceRootedFlag")
    private final String deviceRootedFlag;
    @SerializedName("loginType")
    private final String loginType;
    @SerializedName("privacyPolicyVersion")
    private final String privacyPolicyVersion;
    @SerializedName("pwd")
    private final String pwd;
    @SerializedName("secondPwd")
    private final String secondPwd;
    @SerializedName("userId")
    private final String userId;

    /**
     * Values are stored as passed with no validation, so the caller decides which fields may be
     * null.
     */
    public LoginRequestBody(String authMethod, String deviceRootedFlag, String loginType, String privacyPolicyVersion, String pwd, String secondPwd, String userId) {
        this.authMethod = authMethod;
        this.deviceRootedFlag = deviceRootedFlag;
        this.loginType = loginType;
        this.privacyPolicyVersion = privacyPolicyVersion;
        this.pwd = pwd;
        this.secondPwd = secondPwd;
        this.userId = userId;
    }

    public final String getAuthMethod() {
        return this.authMethod;
    }

    public final String getDeviceRootedFlag() {
        return this.deviceRootedFlag;
    }

    public final String getLoginType() {
        return this.loginType;
    }

    public final String getPrivacyPolicyVersion() {
        return this.privacyPolicyVersion;
    }

    public final String getPwd() {
        return this.pwd;
    }

    /**
     * Compares all seven fields null-safely in declaration order and stops at the first
     * difference.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginRequestBody)) {
            return false;
        }
        LoginRequestBody loginRequestBody = (LoginRequestBody) obj;
        if (!Intrinsics.areEqual(this.authMethod, loginRequestBody.authMethod)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceRootedFlag, loginRequestBody.deviceRootedFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loginType, loginRequestBody.loginType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.privacyPolicyVersion, loginRequestBody.privacyPolicyVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pwd, loginRequestBody.pwd)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secondPwd, loginRequestBody.secondPwd)) {
            return false;
        }
        return Intrinsics.areEqual(this.userId, loginRequestBody.userId);
    }

    public final String getSecondPwd() {
        return this.secondPwd;
    }

    public final String getUserId() {
        return this.userId;
    }

    /**
     * Folds the fields in the same order as equals using h * 31 + fieldHash. The first four fields
     * are hashed directly and must be non-null. pwd, secondPwd and userId contribute 0 when null,
     * so a request without a second password still hashes.
     */
    public int hashCode() {
        int hashCode = ((((((this.authMethod.hashCode() * 31) + this.deviceRootedFlag.hashCode()) * 31) + this.loginType.hashCode()) * 31) + this.privacyPolicyVersion.hashCode()) * 31;
        String pwd = this.pwd;
        int hashCode2 = (hashCode + (pwd == null ? 0 : pwd.hashCode())) * 31;
        String secondPwd = this.secondPwd;
        int hashCode3 = (hashCode2 + (secondPwd == null ? 0 : secondPwd.hashCode())) * 31;
        String userId = this.userId;
        return hashCode3 + (userId != null ? userId.hashCode() : 0);
    }

    public String toString() {
        // Prints every field by name in constructor order, both passwords included.
        return "LoginRequestBody(authMethod=" + this.authMethod + ", deviceRootedFlag=" + this.deviceRootedFlag + ", loginType=" + this.loginType + ", privacyPolicyVersion=" + this.privacyPolicyVersion + ", pwd=" + this.pwd + ", secondPwd=" + this.secondPwd + ", userId=" + this.userId + ')';
    }
}
