package jp.co.valvilio.pointpartner.barcode.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Whether this app version may use the point APIs: a status (see CompatibilityChecker's STATUS_
 * values) and a message to show.
 */
public class CompatibilityResponse {

    @SerializedName("result_status")
    private String resultStatus;
    @SerializedName("compatibility_status")
    private int compatibilityStatus;
    @SerializedName("compatibility_message")
    private String compatibilityMessage;

    public String getResultStatus() {
        return resultStatus;
    }

    public int getCompatibilityStatus() {
        return compatibilityStatus;
    }

    public String getCompatibilityMessage() {
        return compatibilityMessage;
    }
}
