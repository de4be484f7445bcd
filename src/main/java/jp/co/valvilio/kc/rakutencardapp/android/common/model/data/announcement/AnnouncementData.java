/*
 * Holds one announcement parsed from a JSON response via Gson: its text, image and link fields,
 * the result code, card data and several user hash and flag strings. Every field is final and the
 * class has only getters, so an instance keeps the values it was built with. The second
 * constructor nulls chosen arguments by bit mask and then delegates to the first. Equality,
 * hashing and the string form use all fourteen fields, so two instances with matching values
 * compare equal and hash alike.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.announcement;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;

import app.screen2.BaseResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The data holder class for the announcement data.
 *
 */
public final class AnnouncementData extends BaseResponse {
    @SerializedName(value = "id")
    private final String id;
    @SerializedName(value = "title")
    private final String title;
    @SerializedName(value = "image")
    private final String image;
    @SerializedName(value = "imageTargetUrl")
    private final String imageTargetUrl;
    @SerializedName(value = "body")
    private final String body;
    @SerializedName(value = "buttonName")
    private final String buttonName;
    @SerializedName(value = "targetUrl")
    private final String targetUrl;
    @SerializedName(value = "resultCode")
    private final String resultCode;
    /**
     * cardData is the only non-String field, so its equality and hash come from CardData's own
     * equals and hashCode.
     */
    @SerializedName(value = "cardData")
    private final CardData cardData;
    @SerializedName(value = "webMemberIdHash")
    private final String webMemberIdHash;
    @SerializedName(value = "userHash")
    private final String userHash;
    @SerializedName(value = "secondPwdRegisteredFlag")
    private final String secondPwdRegisteredFlag;
    @SerializedName(value = "skipSecondPwdFlag")
    private final String skipSecondPwdFlag;
    @SerializedName(value = "needCardSelectionFlag")
    private final String needCardSelectionFlag;

    /**
     * Stores each argument as given, with no null checks, and keeps cardData by reference.
     */
    public AnnouncementData(String id, String title, String image, String imageTargetUrl, String body,
            String buttonName, String targetUrl, String resultCode, CardData cardData, String webMemberIdHash,
            String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.imageTargetUrl = imageTargetUrl;
        this.body = body;
        this.buttonName = buttonName;
        this.targetUrl = targetUrl;
        this.resultCode = resultCode;
        this.cardData = cardData;
        this.webMemberIdHash = webMemberIdHash;
        this.userHash = userHash;
        this.secondPwdRegisteredFlag = secondPwdRegisteredFlag;
        this.skipSecondPwdFlag = skipSecondPwdFlag;
        this.needCardSelectionFlag = needCardSelectionFlag;
    }

    // Each set bit of defaultsMask replaces the matching argument with null.
    public AnnouncementData(String id, String title, String image, String imageTargetUrl, String body,
            String buttonName, String targetUrl, String resultCode, CardData cardData, String webMemberIdHash,
            String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag,
            int defaultsMask, DefaultConstructorMarker marker) {
        // Only bits 0x1 through 0x40 and 0x100 are tested. In argument order they map to id
        // through targetUrl and then to cardData, while resultCode and the last five arguments
        // always pass through unchanged. For example, mask 0x103 nulls id, title and cardData, and
        // mask 0x80 changes nothing.
        this((defaultsMask & 1) != 0 ? null : id, (defaultsMask & 2) != 0 ? null : title,
                (defaultsMask & 4) != 0 ? null : image, (defaultsMask & 8) != 0 ? null : imageTargetUrl,
                (defaultsMask & 0x10) != 0 ? null : body, (defaultsMask & 0x20) != 0 ? null : buttonName,
                (defaultsMask & 0x40) != 0 ? null : targetUrl, resultCode,
                (defaultsMask & 0x100) != 0 ? null : cardData, webMemberIdHash, userHash,
                secondPwdRegisteredFlag, skipSecondPwdFlag, needCardSelectionFlag);
    }

    /**
     * The getters return stored values directly, so any field the JSON omitted comes back as null.
     */
    public final String getBody() {
        return this.body;
    }

    public final String getButtonName() {
        return this.buttonName;
    }

    public CardData getCardData() {
        return this.cardData;
    }

    /**
     * Overrides the BaseResponse getter, so code holding this object as a BaseResponse reads the
     * resultCode parsed here.
     */
    @Override
    public String getResultCode() {
        return this.resultCode;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getImageTargetUrl() {
        return this.imageTargetUrl;
    }

    /**
     * The flag fields are kept as raw strings, and this class does not interpret their values.
     */
    public String getNeedCardSelectionFlag() {
        return this.needCardSelectionFlag;
    }

    public String getSecondPwdRegisteredFlag() {
        return this.secondPwdRegisteredFlag;
    }

    public String getSkipSecondPwdFlag() {
        return this.skipSecondPwdFlag;
    }

    public final String getTargetUrl() {
        return this.targetUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public String getUserHash() {
        return this.userHash;
    }

    public String getWebMemberIdHash() {
        return this.webMemberIdHash;
    }

    @Override
    public boolean equals(Object o) {
        // The identity check short-circuits a comparison with itself. Because the class is final,
        // instanceof accepts only AnnouncementData, which keeps equals symmetric.
        if (this == o) {
            return true;
        }
        if (!(o instanceof AnnouncementData)) {
            return false;
        }
        AnnouncementData other = (AnnouncementData) o;
        // Objects.equals counts two nulls as equal, so fields missing from the JSON match each
        // other; BaseResponse's own equals is not consulted.
        return Objects.equals(id, other.id)
                && Objects.equals(title, other.title)
                && Objects.equals(image, other.image)
                && Objects.equals(imageTargetUrl, other.imageTargetUrl)
                && Objects.equals(body, other.body)
                && Objects.equals(buttonName, other.buttonName)
                && Objects.equals(targetUrl, other.targetUrl)
                && Objects.equals(getResultCode(), other.getResultCode())
                && Objects.equals(getCardData(), other.getCardData())
                && Objects.equals(getWebMemberIdHash(), other.getWebMemberIdHash())
                && Objects.equals(getUserHash(), other.getUserHash())
                && Objects.equals(getSecondPwdRegisteredFlag(), other.getSecondPwdRegisteredFlag())
                && Objects.equals(getSkipSecondPwdFlag(), other.getSkipSecondPwdFlag())
                && Objects.equals(getNeedCardSelectionFlag(), other.getNeedCardSelectionFlag());
    }

    @Override
    public int hashCode() {
        // Starts from id's hash and, for each later field, multiplies by 31 and adds that field's
        // hash, in the same order as equals. A null contributes 0, so an instance with every field
        // null hashes to 0, and int arithmetic wraps silently on overflow.
        int result = Objects.hashCode(id);
        result = result * 31 + Objects.hashCode(title);
        result = result * 31 + Objects.hashCode(image);
        result = result * 31 + Objects.hashCode(imageTargetUrl);
        result = result * 31 + Objects.hashCode(body);
        result = result * 31 + Objects.hashCode(buttonName);
        result = result * 31 + Objects.hashCode(targetUrl);
        result = result * 31 + Objects.hashCode(getResultCode());
        result = result * 31 + Objects.hashCode(getCardData());
        result = result * 31 + Objects.hashCode(getWebMemberIdHash());
        result = result * 31 + Objects.hashCode(getUserHash());
        result = result * 31 + Objects.hashCode(getSecondPwdRegisteredFlag());
        result = result * 31 + Objects.hashCode(getSkipSecondPwdFlag());
        result = result * 31 + Objects.hashCode(getNeedCardSelectionFlag());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, as in AnnouncementData(id=null, title=...), and
        // fields appear in constructor order.
        return "AnnouncementData(id=" + id + ", title=" + title + ", image=" + image + ", imageTargetUrl="
                + imageTargetUrl + ", body=" + body + ", buttonName=" + buttonName + ", targetUrl=" + targetUrl
                + ", resultCode=" + getResultCode() + ", cardData=" + getCardData() + ", webMemberIdHash="
                + getWebMemberIdHash() + ", userHash=" + getUserHash() + ", secondPwdRegisteredFlag="
                + getSecondPwdRegisteredFlag() + ", skipSecondPwdFlag=" + getSkipSecondPwdFlag()
                + ", needCardSelectionFlag=" + getNeedCardSelectionFlag() + ")";
    }
}
