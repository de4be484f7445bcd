/*
 * Holds one server response as eleven immutable fields that Gson fills from the JSON keys named in
 * the annotations, on top of the BaseResponse type it extends, and is marked Serializable. The
 * class has no no-argument constructor; the mask constructor gives only cardData a default of null
 * and hands every other argument unchanged to the full constructor. equals, hashCode and toString
 * cover the same eleven fields in the same order, so a new field must be added to all three and to
 * both constructors.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.callingauth.response;

import app.screen2.BaseResponse;

import java.io.Serializable;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * Java serialization of an instance also needs the CardData value, when it is not null, to be
 * serializable; otherwise writing the object throws NotSerializableException.
 */
public final class CallingAuthPhoneNumberData
  extends BaseResponse
  implements Serializable
{
  /**
   * Fields are final and have no setters, so values come only from the constructors or from Gson,
   * and any key missing from the JSON leaves its field null.
   */
  @SerializedName("cardData")
  private final CardData cardData;
  @SerializedName("homePhoneAvailabilityFlag")
  private final String homePhoneAvailabilityFlag;
  @SerializedName("homePhoneNumber")
  private final String homePhoneNumber;
  @SerializedName("mobilePhoneAvailabilityFlag")
  private final String mobilePhoneAvailabilityFlag;
  @SerializedName("mobilePhoneNumber")
  private final String mobilePhoneNumber;
  @SerializedName("needCardSelectionFlag")
  private final String needCardSelectionFlag;
  @SerializedName("resultCode")
  private final String resultCode;
  @SerializedName("secondPwdRegisteredFlag")
  private final String secondPwdRegisteredFlag;
  @SerializedName("skipSecondPwdFlag")
  private final String skipSecondPwdFlag;
  @SerializedName("userHash")
  private final String userHash;
  @SerializedName("webMemberIdHash")
  private final String webMemberIdHash;
  
  /**
   * Stores each argument as given, without checks; the parameters run resultCode, cardData, the
   * two hashes, the three flags, then the home pair and the mobile pair, which is not the
   * alphabetical field order above, so positional callers must follow this list.
   */
  public CallingAuthPhoneNumberData(String resultCode, CardData cardData, String webMemberIdHash, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag, String homePhoneNumber, String homePhoneAvailabilityFlag, String mobilePhoneNumber, String mobilePhoneAvailabilityFlag)
  {
    this.resultCode = resultCode;
    this.cardData = cardData;
    this.webMemberIdHash = webMemberIdHash;
    this.userHash = userHash;
    this.secondPwdRegisteredFlag = secondPwdRegisteredFlag;
    this.skipSecondPwdFlag = skipSecondPwdFlag;
    this.needCardSelectionFlag = needCardSelectionFlag;
    this.homePhoneNumber = homePhoneNumber;
    this.homePhoneAvailabilityFlag = homePhoneAvailabilityFlag;
    this.mobilePhoneNumber = mobilePhoneNumber;
    this.mobilePhoneAvailabilityFlag = mobilePhoneAvailabilityFlag;
  }
  
  // Default-argument constructor: only cardData has a default (null), chosen by bit 0x2 of defaultMask
  public CallingAuthPhoneNumberData(String resultCode, CardData cardData, String webMemberIdHash, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag, String homePhoneNumber, String homePhoneAvailabilityFlag, String mobilePhoneNumber, String mobilePhoneAvailabilityFlag, int defaultMask, DefaultConstructorMarker marker)
  {
    // Only bit 0x2 is tested: a mask of 0x2 nulls cardData, while a mask of 0x1 or any other bit
    // leaves every argument as passed.
    this(resultCode, (defaultMask & 0x2) != 0 ? null : cardData, webMemberIdHash, userHash, secondPwdRegisteredFlag, skipSecondPwdFlag, needCardSelectionFlag, homePhoneNumber, homePhoneAvailabilityFlag, mobilePhoneNumber, mobilePhoneAvailabilityFlag);
  }
  
  public CardData getCardData()
  {
    return this.cardData;
  }
  
  public final String getHomePhoneAvailabilityFlag()
  {
    return this.homePhoneAvailabilityFlag;
  }
  
  public final String getHomePhoneNumber()
  {
    return this.homePhoneNumber;
  }
  
  public final String getMobilePhoneAvailabilityFlag()
  {
    return this.mobilePhoneAvailabilityFlag;
  }
  
  public final String getMobilePhoneNumber()
  {
    return this.mobilePhoneNumber;
  }
  
  public String getNeedCardSelectionFlag()
  {
    return this.needCardSelectionFlag;
  }
  
  /**
   * Overrides a method inherited through BaseResponse, so code holding the base type reads this
   * instance's resultCode field.
   */
  @Override
  public String getResultCode()
  {
    return this.resultCode;
  }
  
  public String getSecondPwdRegisteredFlag()
  {
    return this.secondPwdRegisteredFlag;
  }
  
  public String getSkipSecondPwdFlag()
  {
    return this.skipSecondPwdFlag;
  }
  
  public String getUserHash()
  {
    return this.userHash;
  }
  
  public String getWebMemberIdHash()
  {
    return this.webMemberIdHash;
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    // The instanceof test is also false for null, so equals(null) returns false without a separate
    // check.
    if (!(other instanceof CallingAuthPhoneNumberData)) {
      return false;
    }
    CallingAuthPhoneNumberData that = (CallingAuthPhoneNumberData) other;
    // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so the home and
    // mobile numbers and their flags compare by string value; the check stops at the first field
    // that differs, and cardData relies on CardData's own equals.
    return Intrinsics.areEqual(getResultCode(), that.getResultCode())
        && Intrinsics.areEqual(getCardData(), that.getCardData())
        && Intrinsics.areEqual(getWebMemberIdHash(), that.getWebMemberIdHash())
        && Intrinsics.areEqual(getUserHash(), that.getUserHash())
        && Intrinsics.areEqual(getSecondPwdRegisteredFlag(), that.getSecondPwdRegisteredFlag())
        && Intrinsics.areEqual(getSkipSecondPwdFlag(), that.getSkipSecondPwdFlag())
        && Intrinsics.areEqual(getNeedCardSelectionFlag(), that.getNeedCardSelectionFlag())
        && Intrinsics.areEqual(this.homePhoneNumber, that.homePhoneNumber)
        && Intrinsics.areEqual(this.homePhoneAvailabilityFlag, that.homePhoneAvailabilityFlag)
        && Intrinsics.areEqual(this.mobilePhoneNumber, that.mobilePhoneNumber)
        && Intrinsics.areEqual(this.mobilePhoneAvailabilityFlag, that.mobilePhoneAvailabilityFlag);
  }
  
  @Override
  public int hashCode()
  {
    // A null field adds 0, and each step multiplies by 31 before adding the next field's hash;
    // with only resultCode set to a string whose hash is h, the result is h times 31 to the tenth
    // power, wrapping silently on int overflow, and objects equal under equals always get the same
    // value.
    int result = getResultCode() == null ? 0 : getResultCode().hashCode();
    result = result * 31 + (getCardData() == null ? 0 : getCardData().hashCode());
    result = result * 31 + (getWebMemberIdHash() == null ? 0 : getWebMemberIdHash().hashCode());
    result = result * 31 + (getUserHash() == null ? 0 : getUserHash().hashCode());
    result = result * 31 + (getSecondPwdRegisteredFlag() == null ? 0 : getSecondPwdRegisteredFlag().hashCode());
    result = result * 31 + (getSkipSecondPwdFlag() == null ? 0 : getSkipSecondPwdFlag().hashCode());
    result = result * 31 + (getNeedCardSelectionFlag() == null ? 0 : getNeedCardSelectionFlag().hashCode());
    result = result * 31 + (this.homePhoneNumber == null ? 0 : this.homePhoneNumber.hashCode());
    result = result * 31 + (this.homePhoneAvailabilityFlag == null ? 0 : this.homePhoneAvailabilityFlag.hashCode());
    result = result * 31 + (this.mobilePhoneNumber == null ? 0 : this.mobilePhoneNumber.hashCode());
    result = result * 31 + (this.mobilePhoneAvailabilityFlag == null ? 0 : this.mobilePhoneAvailabilityFlag.hashCode());
    return result;
  }
  
  @Override
  public String toString()
  {
    // Each value is read into a local and then appended, and null fields print as the text null,
    // so an all-null instance gives CallingAuthPhoneNumberData(resultCode=null, cardData=null, …
    // mobilePhoneAvailabilityFlag=null); cardData is rendered by CardData's own toString.
    String resultCode = getResultCode();
    CardData cardData = getCardData();
    String webMemberIdHash = getWebMemberIdHash();
    String userHash = getUserHash();
    String secondPwdRegisteredFlag = getSecondPwdRegisteredFlag();
    String skipSecondPwdFlag = getSkipSecondPwdFlag();
    String needCardSelectionFlag = getNeedCardSelectionFlag();
    String homePhoneNumber = this.homePhoneNumber;
    String homePhoneAvailabilityFlag = this.homePhoneAvailabilityFlag;
    String mobilePhoneNumber = this.mobilePhoneNumber;
    String mobilePhoneAvailabilityFlag = this.mobilePhoneAvailabilityFlag;
    StringBuilder builder = new StringBuilder();
    builder.append("CallingAuthPhoneNumberData(resultCode=");
    builder.append(resultCode);
    builder.append(", cardData=");
    builder.append(cardData);
    builder.append(", webMemberIdHash=");
    builder.append(webMemberIdHash);
    builder.append(", userHash=");
    builder.append(userHash);
    builder.append(", secondPwdRegisteredFlag=");
    builder.append(secondPwdRegisteredFlag);
    builder.append(", skipSecondPwdFlag=");
    builder.append(skipSecondPwdFlag);
    builder.append(", needCardSelectionFlag=");
    builder.append(needCardSelectionFlag);
    builder.append(", homePhoneNumber=");
    builder.append(homePhoneNumber);
    builder.append(", homePhoneAvailabilityFlag=");
    builder.append(homePhoneAvailabilityFlag);
    builder.append(", mobilePhoneNumber=");
    builder.append(mobilePhoneNumber);
    builder.append(", mobilePhoneAvailabilityFlag=");
    builder.append(mobilePhoneAvailabilityFlag);
    builder.append(')');
    return builder.toString();
  }
}
