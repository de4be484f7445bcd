/*
 * Immutable JSON response model holding a result code, a CardData object and the same member
 * fields as the other response models. It also holds one nested CustomerMeasureDetail read from
 * the riaCustomerMeasuresDto key. A second constructor takes a bit mask that can replace cardData
 * with null. equals, hashCode and toString cover all eight fields in the same order with null-safe
 * handling, so any field may be null.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.customermeasuresinfo;

import com.google.gson.annotations.SerializedName;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;

import app.screen2.BaseResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Overrides getResultCode from BaseResponse. The fields are final and have no setters.
 */
public final class CustomerMeasuresData extends BaseResponse {
    @SerializedName("resultCode")
    private final String resultCode;
    @SerializedName("cardData")
    private final CardData cardData;
    @SerializedName("webMemberIdHash")
    private final String webMemberIdHash;
    @SerializedName("userHash")
    private final String userHash;
    @SerializedName("secondPwdRegisteredFlag")
    private final String secondPwdRegisteredFlag;
    @SerializedName("skipSecondPwdFlag")
    private final String skipSecondPwdFlag;
    @SerializedName("needCardSelectionFlag")
    private final String needCardSelectionFlag;
    /**
     * The nested object holds an untyped value, so reaching it means calling
     * getRiaCustomerMeasuresDto().getResultDetail() and checking the runtime type.
     */
    @SerializedName("riaCustomerMeasuresDto")
    private final CustomerMeasureDetail riaCustomerMeasuresDto;

    public CustomerMeasuresData(String resultCode, CardData cardData, String webMemberIdHash, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag, CustomerMeasureDetail riaCustomerMeasuresDto) {
        this.resultCode = resultCode;
        this.cardData = cardData;
        this.webMemberIdHash = webMemberIdHash;
        this.userHash = userHash;
        this.secondPwdRegisteredFlag = secondPwdRegisteredFlag;
        this.skipSecondPwdFlag = skipSecondPwdFlag;
        this.needCardSelectionFlag = needCardSelectionFlag;
        this.riaCustomerMeasuresDto = riaCustomerMeasuresDto;
    }

    // Bit 2 of the mask selects the default (null) for cardData
    public CustomerMeasuresData(String resultCode, CardData cardData, String webMemberIdHash, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag, CustomerMeasureDetail riaCustomerMeasuresDto, int mask, DefaultConstructorMarker marker) {
        // Only mask bit value 2 is tested. Mask 6 gives 6 & 2 = 2, so null is passed for cardData;
        // mask 1 gives 0 and keeps the argument. The other parameters are forwarded unchanged, and
        // the marker is not read.
        this(resultCode, (mask & 2) != 0 ? null : cardData, webMemberIdHash, userHash, secondPwdRegisteredFlag, skipSecondPwdFlag, needCardSelectionFlag, riaCustomerMeasuresDto);
    }

    public final CustomerMeasureDetail getRiaCustomerMeasuresDto() {
        return this.riaCustomerMeasuresDto;
    }

    @Override
    public String getResultCode() {
        return this.resultCode;
    }

    public CardData getCardData() {
        return this.cardData;
    }

    public String getWebMemberIdHash() {
        return this.webMemberIdHash;
    }

    public String getUserHash() {
        return this.userHash;
    }

    public String getSecondPwdRegisteredFlag() {
        return this.secondPwdRegisteredFlag;
    }

    public String getSkipSecondPwdFlag() {
        return this.skipSecondPwdFlag;
    }

    public String getNeedCardSelectionFlag() {
        return this.needCardSelectionFlag;
    }

    @Override
    public String toString() {
        // The nested detail is printed through its own toString, so it appears as
        // CustomerMeasureDetail(resultDetail=...) inside this output.
        return "CustomerMeasuresData(resultCode=" + getResultCode() + ", cardData=" + getCardData() + ", webMemberIdHash=" + getWebMemberIdHash() + ", userHash=" + getUserHash() + ", secondPwdRegisteredFlag=" + getSecondPwdRegisteredFlag() + ", skipSecondPwdFlag=" + getSkipSecondPwdFlag() + ", needCardSelectionFlag=" + getNeedCardSelectionFlag() + ", riaCustomerMeasuresDto=" + this.riaCustomerMeasuresDto + ')';
    }

    @Override
    public int hashCode() {
        // Folds the first seven fields with the 31 multiplier, then multiplies the running result
        // by 31 once more so the last field can simply be added on the return line. Example: if
        // every field is null, the result is 0. A non-null riaCustomerMeasuresDto wrapping a null
        // resultDetail also adds 0, so both cases give the same hash.
        int result = (((((((((((((getResultCode() == null ? 0 : getResultCode().hashCode()) * 31) + (getCardData() == null ? 0 : getCardData().hashCode())) * 31) + (getWebMemberIdHash() == null ? 0 : getWebMemberIdHash().hashCode())) * 31) + (getUserHash() == null ? 0 : getUserHash().hashCode())) * 31) + (getSecondPwdRegisteredFlag() == null ? 0 : getSecondPwdRegisteredFlag().hashCode())) * 31) + (getSkipSecondPwdFlag() == null ? 0 : getSkipSecondPwdFlag().hashCode())) * 31) + (getNeedCardSelectionFlag() == null ? 0 : getNeedCardSelectionFlag().hashCode())) * 31;
        CustomerMeasureDetail riaCustomerMeasuresDto = this.riaCustomerMeasuresDto;
        return result + (riaCustomerMeasuresDto == null ? 0 : riaCustomerMeasuresDto.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomerMeasuresData)) {
            return false;
        }
        CustomerMeasuresData customerMeasuresData = (CustomerMeasuresData) obj;
        // Null-safe comparison of all eight fields. The nested object is compared through
        // CustomerMeasureDetail.equals, which in turn compares the two resultDetail values.
        if (!Intrinsics.areEqual(getResultCode(), customerMeasuresData.getResultCode()) || !Intrinsics.areEqual(getCardData(), customerMeasuresData.getCardData()) || !Intrinsics.areEqual(getWebMemberIdHash(), customerMeasuresData.getWebMemberIdHash()) || !Intrinsics.areEqual(getUserHash(), customerMeasuresData.getUserHash()) || !Intrinsics.areEqual(getSecondPwdRegisteredFlag(), customerMeasuresData.getSecondPwdRegisteredFlag()) || !Intrinsics.areEqual(getSkipSecondPwdFlag(), customerMeasuresData.getSkipSecondPwdFlag()) || !Intrinsics.areEqual(getNeedCardSelectionFlag(), customerMeasuresData.getNeedCardSelectionFlag()) || !Intrinsics.areEqual(this.riaCustomerMeasuresDto, customerMeasuresData.riaCustomerMeasuresDto)) {
            return false;
        }
        return true;
    }
}
