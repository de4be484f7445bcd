/*
 * Models the message box response parsed from JSON: the bottom advertisement, the campaign button,
 * a banner list, two lists of messages, card data, and several strings, one of which is the result
 * code returned through BaseResponse's getResultCode. The constructor alone assigns the twelve
 * final fields and rejects a null webMemberIdHash before setting any of them; every other field
 * may be null. equals, hashCode and toString visit the fields in constructor order and read the
 * last seven through getters. Nested objects such as MessageBoxAdvertisementData and
 * MessageBoxCampaignButtonData take part through their own equals, hashCode and toString.
 */
package jp.co.valvilio.kc.rakutencardapp.android.messagebox.model.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header.HomeMessageBox;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeMessageBanner;

import app.screen2.BaseResponse;

import kotlin.jvm.internal.Intrinsics;

public final class MessageBoxData extends BaseResponse {

    @SerializedName("bottomAdvertiseBanner")
    private final MessageBoxAdvertisementData bottomAdvertiseBanner;

    @SerializedName("campaignButton")
    private final MessageBoxCampaignButtonData campaignButton;

    @SerializedName("messageBanners")
    private final List<HomeMessageBanner> messageBanners;

    /**
     * Both message lists hold HomeMessageBox elements. They are kept, compared and hashed
     * separately, so the same message placed in the other list gives an unequal object.
     */
    @SerializedName("importantMessages")
    private final List<HomeMessageBox> importantMessages;

    @SerializedName("additionalMessages")
    private final List<HomeMessageBox> additionalMessages;

    /**
     * Read through getCardData in equals, hashCode and toString rather than directly. Since the
     * class is final and the getter returns the field, both routes give the same value.
     */
    @SerializedName("cardData")
    private final CardData cardData;

    @SerializedName("webMemberIdHash")
    private final String webMemberIdHash;

    @SerializedName("resultCode")
    private final String resultCode;

    @SerializedName("userHash")
    private final String userHash;

    @SerializedName("secondPwdRegisteredFlag")
    private final String secondPwdRegisteredFlag;

    @SerializedName("skipSecondPwdFlag")
    private final String skipSecondPwdFlag;

    @SerializedName("needCardSelectionFlag")
    private final String needCardSelectionFlag;

    public MessageBoxData(final MessageBoxAdvertisementData bottomAdvertiseBanner, final MessageBoxCampaignButtonData campaignButton, final List<HomeMessageBanner> messageBanners, final List<HomeMessageBox> importantMessages, final List<HomeMessageBox> additionalMessages, final CardData cardData, final String webMemberIdHash, final String resultCode, final String userHash, final String secondPwdRegisteredFlag, final String skipSecondPwdFlag, final String needCardSelectionFlag) {
        super();
        // Throws when webMemberIdHash is null, before any field is set. hashCode depends on this,
        // because it calls getWebMemberIdHash().hashCode() with no null branch.
        Intrinsics.checkNotNullParameter(webMemberIdHash, "webMemberIdHash");
        this.bottomAdvertiseBanner = bottomAdvertiseBanner;
        this.campaignButton = campaignButton;
        this.messageBanners = messageBanners;
        this.importantMessages = importantMessages;
        this.additionalMessages = additionalMessages;
        this.cardData = cardData;
        this.webMemberIdHash = webMemberIdHash;
        this.resultCode = resultCode;
        this.userHash = userHash;
        this.secondPwdRegisteredFlag = secondPwdRegisteredFlag;
        this.skipSecondPwdFlag = skipSecondPwdFlag;
        this.needCardSelectionFlag = needCardSelectionFlag;
    }

    /**
     * Overrides BaseResponse's getResultCode to return this class's own resultCode field, which is
     * filled from the "resultCode" JSON key.
     */
    @Override
    public String getResultCode() {
        return this.resultCode;
    }

    /**
     * Returns the raw List type, so callers see the elements as Object and must cast them to
     * HomeMessageBox. The field itself is returned, not a copy.
     */
    public final List getAdditionalMessages() {
        return this.additionalMessages;
    }

    public final MessageBoxAdvertisementData getBottomAdvertiseBanner() {
        return this.bottomAdvertiseBanner;
    }

    public final MessageBoxCampaignButtonData getCampaignButton() {
        return this.campaignButton;
    }

    public CardData getCardData() {
        return this.cardData;
    }

    /**
     * Compares fields in constructor order and returns false at the first mismatch. The lists use
     * List.equals, so message order matters, while the ad and button objects use their own
     * field-by-field equals.
     */
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MessageBoxData)) {
            return false;
        }
        MessageBoxData data = (MessageBoxData) object;
        if (!Intrinsics.areEqual(this.bottomAdvertiseBanner, data.bottomAdvertiseBanner)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.campaignButton, data.campaignButton)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageBanners, data.messageBanners)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.importantMessages, data.importantMessages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.additionalMessages, data.additionalMessages)) {
            return false;
        }
        if (!Intrinsics.areEqual(getCardData(), data.getCardData())) {
            return false;
        }
        if (!Intrinsics.areEqual(getWebMemberIdHash(), data.getWebMemberIdHash())) {
            return false;
        }
        if (!Intrinsics.areEqual(getResultCode(), data.getResultCode())) {
            return false;
        }
        if (!Intrinsics.areEqual(getUserHash(), data.getUserHash())) {
            return false;
        }
        if (!Intrinsics.areEqual(getSecondPwdRegisteredFlag(), data.getSecondPwdRegisteredFlag())) {
            return false;
        }
        if (!Intrinsics.areEqual(getSkipSecondPwdFlag(), data.getSkipSecondPwdFlag())) {
            return false;
        }
        if (!Intrinsics.areEqual(getNeedCardSelectionFlag(), data.getNeedCardSelectionFlag())) {
            return false;
        }
        return true;
    }

    /**
     * Returns the raw List type as well, with HomeMessageBox elements that callers must cast.
     */
    public final List getImportantMessages() {
        return this.importantMessages;
    }

    /**
     * Also returns the raw List type; its elements are HomeMessageBanner objects.
     */
    public final List getMessageBanners() {
        return this.messageBanners;
    }

    public String getNeedCardSelectionFlag() {
        return this.needCardSelectionFlag;
    }

    /**
     * Extends the 31-based fold over all twelve fields in constructor order. Each nullable field
     * adds 0 when it is null, while webMemberIdHash is hashed directly because the constructor
     * forbids null.
     */
    public int hashCode() {
        MessageBoxAdvertisementData bottomAdvertiseBanner = this.bottomAdvertiseBanner;
        int hf2 = (bottomAdvertiseBanner == null ? 0 : bottomAdvertiseBanner.hashCode()) * 31;
        MessageBoxCampaignButtonData campaignButton = this.campaignButton;
        int hf3 = (hf2 + (campaignButton == null ? 0 : campaignButton.hashCode())) * 31;
        List<HomeMessageBanner> messageBanners = this.messageBanners;
        int hf4 = (hf3 + (messageBanners == null ? 0 : messageBanners.hashCode())) * 31;
        List<HomeMessageBox> importantMessages = this.importantMessages;
        int hf5 = (hf4 + (importantMessages == null ? 0 : importantMessages.hashCode())) * 31;
        List<HomeMessageBox> additionalMessages = this.additionalMessages;
        // Example: with every nullable field null and webMemberIdHash "a" (97), the sum is still 0
        // up to and including the cardData step. It then becomes 97 and is multiplied by 31 five
        // more times, before resultCode, userHash and the three flags. 97 * 31^5 wraps past
        // Integer.MAX_VALUE to -1,517,939,649.
        return ((((((((((((((hf5 + (additionalMessages == null ? 0 : additionalMessages.hashCode())) * 31) + (getCardData() == null ? 0 : getCardData().hashCode())) * 31) + getWebMemberIdHash().hashCode()) * 31) + (getResultCode() == null ? 0 : getResultCode().hashCode())) * 31) + (getUserHash() == null ? 0 : getUserHash().hashCode())) * 31) + (getSecondPwdRegisteredFlag() == null ? 0 : getSecondPwdRegisteredFlag().hashCode())) * 31) + (getSkipSecondPwdFlag() == null ? 0 : getSkipSecondPwdFlag().hashCode())) * 31) + (getNeedCardSelectionFlag() == null ? 0 : getNeedCardSelectionFlag().hashCode());
    }

    /**
     * Like the other flags, this value is returned as the stored string with no conversion to
     * boolean.
     */
    public String getSecondPwdRegisteredFlag() {
        return this.secondPwdRegisteredFlag;
    }

    public String getSkipSecondPwdFlag() {
        return this.skipSecondPwdFlag;
    }

    public String getUserHash() {
        return this.userHash;
    }

    public String getWebMemberIdHash() {
        return this.webMemberIdHash;
    }

    /**
     * Nested ad and button objects and list elements print through their own toString, and any
     * null field appears as "null".
     */
    public String toString() {
        MessageBoxAdvertisementData bottomAdvertiseBanner = this.bottomAdvertiseBanner;
        MessageBoxCampaignButtonData campaignButton = this.campaignButton;
        List<HomeMessageBanner> messageBanners = this.messageBanners;
        List<HomeMessageBox> importantMessages = this.importantMessages;
        List<HomeMessageBox> additionalMessages = this.additionalMessages;
        CardData cardData = getCardData();
        String webMemberIdHash = getWebMemberIdHash();
        String resultCode = getResultCode();
        String userHash = getUserHash();
        String secondPwdRegisteredFlag = getSecondPwdRegisteredFlag();
        String skipSecondPwdFlag = getSkipSecondPwdFlag();
        String needCardSelectionFlag = getNeedCardSelectionFlag();
        return "MessageBoxData(bottomAdvertiseBanner=" + bottomAdvertiseBanner + ", campaignButton=" + campaignButton + ", messageBanners=" + messageBanners + ", importantMessages=" + importantMessages + ", additionalMessages=" + additionalMessages + ", cardData=" + cardData + ", webMemberIdHash=" + webMemberIdHash + ", resultCode=" + resultCode + ", userHash=" + userHash + ", secondPwdRegisteredFlag=" + secondPwdRegisteredFlag + ", skipSecondPwdFlag=" + skipSecondPwdFlag + ", needCardSelectionFlag=" + needCardSelectionFlag + ")";
    }
}
