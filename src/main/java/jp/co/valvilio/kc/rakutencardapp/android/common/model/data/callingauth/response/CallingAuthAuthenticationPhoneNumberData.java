/*
 * Holds one server response as twelve immutable fields that Gson fills from the JSON keys named in
 * the annotations, on top of the BaseResponse type it extends. Construction always ends in the
 * full twelve-argument constructor, either directly or through the mask constructor that first
 * nulls selected arguments; the no-argument constructor uses that path to build an all-null
 * instance. The getters expose the values. equals, hashCode and toString walk the same twelve
 * fields in the same order, so a new field must be added to each of them and to both full
 * constructors to keep equality and hashing consistent.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.callingauth.response;

import app.screen2.BaseResponse;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * The class is final, so no subclass can add state that equals ignores; the public no-argument
 * constructor gives Gson a way to create an instance before it assigns the fields.
 */
public final class CallingAuthAuthenticationPhoneNumberData
  extends BaseResponse
{
  /**
   * Every field is final and has no setter, so an instance keeps its values once built; a key that
   * is absent from the JSON leaves its field null.
   */
  @SerializedName("authNumber")
  private final String authNumber;
  @SerializedName("cardData")
  private final CardData cardData;
  @SerializedName("destinationPhoneNumber")
  private final String destinationPhoneNumber;
  @SerializedName("expire")
  private final String expire;
  @SerializedName("mobilePhoneNumberFormat")
  private final String mobilePhoneNumberFormat;
  @SerializedName("needCardSelectionFlag")
  private final String needCardSelectionFlag;
  @SerializedName("requestCount")
  private final String requestCount;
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
  
  public CallingAuthAuthenticationPhoneNumberData()
  {
    // Mask 4095 is 0xFFF, which sets all twelve bits from 0x1 to 0x800, so every argument is
    // replaced by null and the null values passed here are never read.
    this(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null);
  }
  
  /**
   * Assigns each argument to its field without any check, so null and empty strings are kept as
   * given; the parameter order is not the alphabetical field order above, which matters for
   * positional callers.
   */
  public CallingAuthAuthenticationPhoneNumberData(String resultCode, CardData cardData, String webMemberIdHash, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag, String destinationPhoneNumber, String authNumber, String requestCount, String expire, String mobilePhoneNumberFormat)
  {
    this.resultCode = resultCode;
    this.cardData = cardData;
    this.webMemberIdHash = webMemberIdHash;
    this.userHash = userHash;
    this.secondPwdRegisteredFlag = secondPwdRegisteredFlag;
    this.skipSecondPwdFlag = skipSecondPwdFlag;
    this.needCardSelectionFlag = needCardSelectionFlag;
    this.destinationPhoneNumber = destinationPhoneNumber;
    this.authNumber = authNumber;
    this.requestCount = requestCount;
    this.expire = expire;
    this.mobilePhoneNumberFormat = mobilePhoneNumberFormat;
  }
  
  // Default-argument constructor: each set bit in defaultMask replaces the matching argument with null
  public CallingAuthAuthenticationPhoneNumberData(String resultCode, CardData cardData, String webMemberIdHash, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag, String destinationPhoneNumber, String authNumber, String requestCount, String expire, String mobilePhoneNumberFormat, int defaultMask, DefaultConstructorMarker marker)
  {
    // Bit n of the mask belongs to the n-th parameter in declaration order, so a mask of 0x5 (0x1
    // plus 0x4) nulls resultCode and webMemberIdHash and keeps the other ten arguments; bits above
    // 0x800 have no effect.
    this((defaultMask & 0x1) != 0 ? null : resultCode,
        (defaultMask & 0x2) != 0 ? null : cardData,
        (defaultMask & 0x4) != 0 ? null : webMemberIdHash,
        (defaultMask & 0x8) != 0 ? null : userHash,
        (defaultMask & 0x10) != 0 ? null : secondPwdRegisteredFlag,
        (defaultMask & 0x20) != 0 ? null : skipSecondPwdFlag,
        (defaultMask & 0x40) != 0 ? null : needCardSelectionFlag,
        (defaultMask & 0x80) != 0 ? null : destinationPhoneNumber,
        (defaultMask & 0x100) != 0 ? null : authNumber,
        (defaultMask & 0x200) != 0 ? null : requestCount,
        (defaultMask & 0x400) != 0 ? null : expire,
        (defaultMask & 0x800) != 0 ? null : mobilePhoneNumberFormat);
  }
  
  public final String getAuthNumber()
  {
    return this.authNumber;
  }
  
  public CardData getCardData()
  {
    return this.cardData;
  }
  
  public final String getDestinationPhoneNumber()
  {
    return this.destinationPhoneNumber;
  }
  
  public final String getExpire()
  {
    return this.expire;
  }
  
  public final String getMobilePhoneNumberFormat()
  {
    return this.mobilePhoneNumberFormat;
  }
  
  public String getNeedCardSelectionFlag()
  {
    return this.needCardSelectionFlag;
  }
  
  public final String getRequestCount()
  {
    return this.requestCount;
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
    if (!(other instanceof CallingAuthAuthenticationPhoneNumberData)) {
      return false;
    }
    CallingAuthAuthenticationPhoneNumberData that = (CallingAuthAuthenticationPhoneNumberData) other;
    // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so every field
    // compares by value; the chain stops at the first field that differs, and cardData relies on
    // CardData's own equals.
    return Intrinsics.areEqual(getResultCode(), that.getResultCode())
        && Intrinsics.areEqual(getCardData(), that.getCardData())
        && Intrinsics.areEqual(getWebMemberIdHash(), that.getWebMemberIdHash())
        && Intrinsics.areEqual(getUserHash(), that.getUserHash())
        && Intrinsics.areEqual(getSecondPwdRegisteredFlag(), that.getSecondPwdRegisteredFlag())
        && Intrinsics.areEqual(getSkipSecondPwdFlag(), that.getSkipSecondPwdFlag())
        && Intrinsics.areEqual(getNeedCardSelectionFlag(), that.getNeedCardSelectionFlag())
        && Intrinsics.areEqual(this.destinationPhoneNumber, that.destinationPhoneNumber)
        && Intrinsics.areEqual(this.authNumber, that.authNumber)
        && Intrinsics.areEqual(this.requestCount, that.requestCount)
        && Intrinsics.areEqual(this.expire, that.expire)
        && Intrinsics.areEqual(this.mobilePhoneNumberFormat, that.mobilePhoneNumberFormat);
  }
  
  @Override
  public int hashCode()
  {
    // Each field adds 0 when null, and the running total is multiplied by 31 before the next field
    // is added; with only resultCode set to a string whose hash is h, the result is h times 31 to
    // the eleventh power, wrapping silently on int overflow.
    int result = getResultCode() == null ? 0 : getResultCode().hashCode();
    result = result * 31 + (getCardData() == null ? 0 : getCardData().hashCode());
    result = result * 31 + (getWebMemberIdHash() == null ? 0 : getWebMemberIdHash().hashCode());
    result = result * 31 + (getUserHash() == null ? 0 : getUserHash().hashCode());
    result = result * 31 + (getSecondPwdRegisteredFlag() == null ? 0 : getSecondPwdRegisteredFlag().hashCode());
    result = result * 31 + (getSkipSecondPwdFlag() == null ? 0 : getSkipSecondPwdFlag().hashCode());
    result = result * 31 + (getNeedCardSelectionFlag() == null ? 0 : getNeedCardSelectionFlag().hashCode());
    result = result * 31 + (this.destinationPhoneNumber == null ? 0 : this.destinationPhoneNumber.hashCode());
    result = result * 31 + (this.authNumber == null ? 0 : this.authNumber.hashCode());
    result = result * 31 + (this.requestCount == null ? 0 : this.requestCount.hashCode());
    result = result * 31 + (this.expire == null ? 0 : this.expire.hashCode());
    result = result * 31 + (this.mobilePhoneNumberFormat == null ? 0 : this.mobilePhoneNumberFormat.hashCode());
    return result;
  }
  
  @Override
  public String toString()
  {
    // Each value is copied into a local and then appended, and a null field prints as the text
    // null, so an all-null instance prints
    // CallingAuthAuthenticationPhoneNumberData(resultCode=null, cardData=null, …
    // mobilePhoneNumberFormat=null).
    String resultCode = getResultCode();
    CardData cardData = getCardData();
    String webMemberIdHash = getWebMemberIdHash();
    String userHash = getUserHash();
    String secondPwdRegisteredFlag = getSecondPwdRegisteredFlag();
    String skipSecondPwdFlag = getSkipSecondPwdFlag();
    String needCardSelectionFlag = getNeedCardSelectionFlag();
    String destinationPhoneNumber = this.destinationPhoneNumber;
    String authNumber = this.authNumber;
    String requestCount = this.requestCount;
    String expire = this.expire;
    String mobilePhoneNumberFormat = this.mobilePhoneNumberFormat;
    StringBuilder builder = new StringBuilder();
    builder.append("CallingAuthAuthenticationPhoneNumberData(resultCode=");
    builder.append(resultCode);
    builder.append(", cardData=");
    // The card data is rendered by CardData's own toString.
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
    builder.append(", destinationPhoneNumber=");
    builder.append(destinationPhoneNumber);
    builder.append(", authNumber=");
    builder.append(authNumber);
    builder.append(", requestCount=");
    builder.append(requestCount);
    builder.append(", expire=");
    builder.append(expire);
    builder.append(", mobilePhoneNumberFormat=");
    builder.append(mobilePhoneNumberFormat);
    builder.append(')');
    return builder.toString();
  }
}
