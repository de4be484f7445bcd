package restriction;

import com.google.gson.annotations.SerializedName;

/**
 * One stored card registration: the member's web id hash and the date it was registered. The
 * list of these is kept as JSON in the encrypted preferences by RestrictionHelper.
 */
public final class RegisteredPanEntry {
    @SerializedName("webMemberIdHash")
    private final String webMemberIdHash;
    @SerializedName("registrationDate")
    private final String registrationDate;

    public RegisteredPanEntry(String webMemberIdHash, String registrationDate) {
        this.webMemberIdHash = webMemberIdHash;
        this.registrationDate = registrationDate;
    }

    public final String getWebMemberIdHash() {
        return this.webMemberIdHash;
    }

    public final String getRegistrationDate() {
        return this.registrationDate;
    }
}
