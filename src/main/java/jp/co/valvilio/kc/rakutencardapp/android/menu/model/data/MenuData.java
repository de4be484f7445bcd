/*
 * Top-level response model for the menu screen, extending BaseMemberResponse. Gson fills the
 * member-level strings (result code, two hashes and three flags), the CardData and one model per
 * menu section, including the other-option list and the card-making section. Nothing is computed
 * or validated here, so any field may arrive null and callers must handle that. Equality and
 * hashing walk all fourteen fields, recursing into each section model's own equals and hashCode.
 */
package jp.co.valvilio.kc.rakutencardapp.android.menu.model.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;

import response.BaseMemberResponse;

import kotlin.jvm.internal.Intrinsics;

public final class MenuData extends BaseMemberResponse {
    @SerializedName("cardData")
    private final CardData cardData;
    @SerializedName("cardMakingServices")
    private final MenuCardMakingServicesData cardMakingServices;
    @SerializedName("convenientServices")
    private final MenuConvenientServicesData convenientServices;
    @SerializedName("groupServices")
    private final MenuGroupServicesData groupServices;
    @SerializedName("needCardSelectionFlag")
    private final String needCardSelectionFlag;
    @SerializedName("otherOptionList")
    private final List<MenuOtherOptionData> otherOptionList;
    @SerializedName("paymentRelatedServices")
    private final MenuPaymentRelatedServicesData paymentRelatedServices;
    /**
     * Declared in this class and returned by the overriding getResultCode, so the value read is
     * this class's own field.
     */
    @SerializedName("resultCode")
    private final String resultCode;
    @SerializedName("secondPwdRegisteredFlag")
    private final String secondPwdRegisteredFlag;
    @SerializedName("skipSecondPwdFlag")
    private final String skipSecondPwdFlag;
    @SerializedName("troubleSupport")
    private final MenuTroubleSupportData troubleSupport;
    @SerializedName("usefulServices")
    private final MenuUsefulServicesData usefulServices;
    @SerializedName("userHash")
    private final String userHash;
    @SerializedName("webMemberIdHash")
    private final String webMemberIdHash;

    /**
     * The fourteen arguments come in the order that equals, hashCode and toString use. The member
     * strings and CardData come first, then the sections, with otherOptionList and
     * cardMakingServices last.
     */
    public MenuData(String resultCode, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag, CardData cardData, String webMemberIdHash, MenuConvenientServicesData convenientServices, MenuPaymentRelatedServicesData paymentRelatedServices, MenuUsefulServicesData usefulServices, MenuTroubleSupportData troubleSupport, MenuGroupServicesData groupServices, List<MenuOtherOptionData> otherOptionList, MenuCardMakingServicesData cardMakingServices) {
        this.resultCode = resultCode;
        this.userHash = userHash;
        this.secondPwdRegisteredFlag = secondPwdRegisteredFlag;
        this.skipSecondPwdFlag = skipSecondPwdFlag;
        this.needCardSelectionFlag = needCardSelectionFlag;
        this.cardData = cardData;
        this.webMemberIdHash = webMemberIdHash;
        this.convenientServices = convenientServices;
        this.paymentRelatedServices = paymentRelatedServices;
        this.usefulServices = usefulServices;
        this.troubleSupport = troubleSupport;
        this.groupServices = groupServices;
        this.otherOptionList = otherOptionList;
        this.cardMakingServices = cardMakingServices;
    }

    /**
     * Overrides the superclass accessor, so code holding a BaseMemberResponse reference reads this
     * class's resultCode field.
     */
    @Override
    public String getResultCode() {
        return this.resultCode;
    }

    /**
     * Unlike the section getters this one is not final, but the class itself is final, so it
     * cannot be overridden anyway.
     */
    public CardData getCardData() {
        return this.cardData;
    }

    public final MenuCardMakingServicesData getCardMakingServices() {
        return this.cardMakingServices;
    }

    public final MenuConvenientServicesData getConvenientServices() {
        return this.convenientServices;
    }

    public final MenuGroupServicesData getGroupServices() {
        return this.groupServices;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuData)) {
            return false;
        }
        MenuData menuData = (MenuData) obj;
        // The first seven fields are compared through their getters and the sections are compared
        // directly. Because the class is final, those getters return the stored fields, so both
        // paths compare stored values. Nulls match nulls, and the first difference ends the check.
        // super.equals is not called, so only these fourteen fields decide equality.
        return !Intrinsics.areEqual(getResultCode(), menuData.getResultCode()) ? false : !Intrinsics.areEqual(getUserHash(), menuData.getUserHash()) ? false : !Intrinsics.areEqual(getSecondPwdRegisteredFlag(), menuData.getSecondPwdRegisteredFlag()) ? false : !Intrinsics.areEqual(getSkipSecondPwdFlag(), menuData.getSkipSecondPwdFlag()) ? false : !Intrinsics.areEqual(getNeedCardSelectionFlag(), menuData.getNeedCardSelectionFlag()) ? false : !Intrinsics.areEqual(getCardData(), menuData.getCardData()) ? false : !Intrinsics.areEqual(getWebMemberIdHash(), menuData.getWebMemberIdHash()) ? false : !Intrinsics.areEqual(this.convenientServices, menuData.convenientServices) ? false : !Intrinsics.areEqual(this.paymentRelatedServices, menuData.paymentRelatedServices) ? false : !Intrinsics.areEqual(this.usefulServices, menuData.usefulServices) ? false : !Intrinsics.areEqual(this.troubleSupport, menuData.troubleSupport) ? false : !Intrinsics.areEqual(this.groupServices, menuData.groupServices) ? false : !Intrinsics.areEqual(this.otherOptionList, menuData.otherOptionList) ? false : !Intrinsics.areEqual(this.cardMakingServices, menuData.cardMakingServices) ? false : true;
    }

    public String getNeedCardSelectionFlag() {
        return this.needCardSelectionFlag;
    }

    public final List<MenuOtherOptionData> getOtherOptionList() {
        return this.otherOptionList;
    }

    public final MenuPaymentRelatedServicesData getPaymentRelatedServices() {
        return this.paymentRelatedServices;
    }

    @Override
    public int hashCode() {
        // Performs thirteen rounds of h*31 plus the next hash, with nulls adding 0, in the same
        // order as equals. As a result, objects that are equal under equals get equal hashes. Each
        // section model contributes its own hashCode, so this walks the whole nested tree.
        return (((((((((((((((((((((((((((getResultCode() == null ? 0 : getResultCode().hashCode()) * 31) + (getUserHash() == null ? 0 : getUserHash().hashCode())) * 31) + (getSecondPwdRegisteredFlag() == null ? 0 : getSecondPwdRegisteredFlag().hashCode())) * 31) + (getSkipSecondPwdFlag() == null ? 0 : getSkipSecondPwdFlag().hashCode())) * 31) + (getNeedCardSelectionFlag() == null ? 0 : getNeedCardSelectionFlag().hashCode())) * 31) + (getCardData() == null ? 0 : getCardData().hashCode())) * 31) + (getWebMemberIdHash() == null ? 0 : getWebMemberIdHash().hashCode())) * 31) + (this.convenientServices == null ? 0 : this.convenientServices.hashCode())) * 31) + (this.paymentRelatedServices == null ? 0 : this.paymentRelatedServices.hashCode())) * 31) + (this.usefulServices == null ? 0 : this.usefulServices.hashCode())) * 31) + (this.troubleSupport == null ? 0 : this.troubleSupport.hashCode())) * 31) + (this.groupServices == null ? 0 : this.groupServices.hashCode())) * 31) + (this.otherOptionList == null ? 0 : this.otherOptionList.hashCode())) * 31) + (this.cardMakingServices == null ? 0 : this.cardMakingServices.hashCode()));
    }

    public String getSecondPwdRegisteredFlag() {
        return this.secondPwdRegisteredFlag;
    }

    public String getSkipSecondPwdFlag() {
        return this.skipSecondPwdFlag;
    }

    public final MenuTroubleSupportData getTroubleSupport() {
        return this.troubleSupport;
    }

    public final MenuUsefulServicesData getUsefulServices() {
        return this.usefulServices;
    }

    public String getUserHash() {
        return this.userHash;
    }

    public String getWebMemberIdHash() {
        return this.webMemberIdHash;
    }

    @Override
    public String toString() {
        // Includes every field and expands the nested models through their own toString. The
        // output covers the whole response, including the two hash fields.
        return "MenuData(resultCode=" + getResultCode() + ", userHash=" + getUserHash() + ", secondPwdRegisteredFlag=" + getSecondPwdRegisteredFlag() + ", skipSecondPwdFlag=" + getSkipSecondPwdFlag() + ", needCardSelectionFlag=" + getNeedCardSelectionFlag() + ", cardData=" + getCardData() + ", webMemberIdHash=" + getWebMemberIdHash() + ", convenientServices=" + this.convenientServices + ", paymentRelatedServices=" + this.paymentRelatedServices + ", usefulServices=" + this.usefulServices + ", troubleSupport=" + this.troubleSupport + ", groupServices=" + this.groupServices + ", otherOptionList=" + this.otherOptionList + ", cardMakingServices=" + this.cardMakingServices + ")";
    }
}
