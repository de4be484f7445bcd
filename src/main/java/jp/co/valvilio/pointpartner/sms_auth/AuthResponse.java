/*
 * Holds one authentication status reply from the server. Gson fills the private fields from the
 * snake_case JSON keys named in the annotations, and Serializable lets the object travel as an
 * Intent extra.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AuthResponse implements Serializable {

    /**
     * SmsAuthUtils compares this against values such as SUCCESS and MAINTENANCE.
     */
    @SerializedName("result_status")
    private String resultStatus;

    @SerializedName("result_detail")
    private String resultDetail;

    @SerializedName("auth_status")
    private String authStatus;

    /**
     * This is a primitive, so a reply without this key leaves it at 0 rather than null.
     */
    @SerializedName("lock_countdown")
    private int lockCountdown;

    @SerializedName("lock_type")
    private String lockType;

    public String getAuthStatus() {
        return authStatus;
    }

    public int getLockCountdown() {
        return lockCountdown;
    }

    public String getLockType() {
        return lockType;
    }

    public String getResultDetail() {
        return resultDetail;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public void setLockCountdown(int lockCountdown) {
        this.lockCountdown = lockCountdown;
    }

    public void setLockType(String lockType) {
        this.lockType = lockType;
    }

    public void setResultDetail(String resultDetail) {
        this.resultDetail = resultDetail;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }
}
