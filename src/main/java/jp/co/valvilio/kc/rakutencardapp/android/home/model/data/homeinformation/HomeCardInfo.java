package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header.HomeMessageBox;

/**
 * One card of the home screen's card list: the card itself, its messages, its services and
 * banners, and its statement of the month.
 */
public final class HomeCardInfo {
    @SerializedName("importantMessages")
    private List<HomeMessageBox> importantMessages;
    @SerializedName("additionalMessages")
    private List<HomeMessageBox> additionalMessages;
    @SerializedName("nfcServiceDetails")
    private HomeNfcServiceDetails nfcServiceDetails;
    @SerializedName("nfcServiceAttention")
    private HomeNfcServiceAttention nfcServiceAttention;
    @SerializedName("statement")
    private HomeStatement statement;
    @SerializedName("cardId")
    private String cardId;
    @SerializedName("cardName")
    private String cardName;
    @SerializedName("cardDigit")
    private String cardDigit;
    @SerializedName("cardIconUrl")
    private String cardIconUrl;
    @SerializedName("cardBrandImageUrl")
    private String cardBrandImageUrl;
    @SerializedName("userName")
    private String userName;
    @SerializedName("cardType")
    private String cardType;
    @SerializedName("allRoundServiceFlag")
    private String allRoundServiceFlag;
    @SerializedName("earnedPoint")
    private String earnedPoint;
    @SerializedName("increaseAvailableAmount")
    private HomePaymentButton increaseAvailableAmount;
    @SerializedName("pointPayment")
    private HomePaymentButton pointPayment;
    @SerializedName("unavailableCard")
    private HomeUnavailableCard unavailableCard;
    @SerializedName("secondCardGuidePage")
    private HomeSecondCardGuidePage secondCardGuidePage;
    @SerializedName("campaignList")
    private List<HomeCampaign> campaignList;
    @SerializedName("pickupList")
    private List<HomePickUp> pickupList;
    @SerializedName("messageBanner")
    private List<HomeMessageBanner> messageBanner;
    @SerializedName("cardService")
    private HomeCardService cardService;
    @SerializedName("groupService")
    private HomeGroupService groupService;
    @SerializedName("securityService")
    private HomeSecurityOptionService securityService;
    @SerializedName("securityServiceDetails")
    private List<HomeSecurityOptionServicesDetail> securityServiceDetails;
    @SerializedName("optionService")
    private HomeSecurityOptionService optionService;
    @SerializedName("optionServiceDetails")
    private List<HomeSecurityOptionServicesDetail> optionServiceDetails;
    @SerializedName("nfcCashService")
    private HomeNfcCashService nfcCashService;
    @SerializedName("advertiseRakutenBank")
    private HomeAdvertiseRakutenBank advertiseRakutenBank;

    public final List<HomeMessageBox> getImportantMessages() {
        return this.importantMessages;
    }

    public final List<HomeMessageBox> getAdditionalMessages() {
        return this.additionalMessages;
    }

    public final HomeNfcServiceDetails getNfcServiceDetails() {
        return this.nfcServiceDetails;
    }

    public final HomeNfcServiceAttention getNfcServiceAttention() {
        return this.nfcServiceAttention;
    }

    public final HomeStatement getStatement() {
        return this.statement;
    }

    public final String getCardId() {
        return this.cardId;
    }

    public final String getCardName() {
        return this.cardName;
    }

    public final String getCardDigit() {
        return this.cardDigit;
    }

    public final String getCardIconUrl() {
        return this.cardIconUrl;
    }

    public final String getCardBrandImageUrl() {
        return this.cardBrandImageUrl;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final String getCardType() {
        return this.cardType;
    }

    public final String getAllRoundServiceFlag() {
        return this.allRoundServiceFlag;
    }

    public final String getEarnedPoint() {
        return this.earnedPoint;
    }

    public final HomePaymentButton getIncreaseAvailableAmount() {
        return this.increaseAvailableAmount;
    }

    public final HomePaymentButton getPointPayment() {
        return this.pointPayment;
    }

    public final HomeUnavailableCard getUnavailableCard() {
        return this.unavailableCard;
    }

    public final HomeSecondCardGuidePage getSecondCardGuidePage() {
        return this.secondCardGuidePage;
    }

    public final List<HomeCampaign> getCampaignList() {
        return this.campaignList;
    }

    public final List<HomePickUp> getPickupList() {
        return this.pickupList;
    }

    public final List<HomeMessageBanner> getMessageBanner() {
        return this.messageBanner;
    }

    public final HomeCardService getCardService() {
        return this.cardService;
    }

    public final HomeGroupService getGroupService() {
        return this.groupService;
    }

    public final HomeSecurityOptionService getSecurityService() {
        return this.securityService;
    }

    public final List<HomeSecurityOptionServicesDetail> getSecurityServiceDetails() {
        return this.securityServiceDetails;
    }

    public final HomeSecurityOptionService getOptionService() {
        return this.optionService;
    }

    public final List<HomeSecurityOptionServicesDetail> getOptionServiceDetails() {
        return this.optionServiceDetails;
    }

    public final HomeNfcCashService getNfcCashService() {
        return this.nfcCashService;
    }

    public final HomeAdvertiseRakutenBank getAdvertiseRakutenBank() {
        return this.advertiseRakutenBank;
    }
}
