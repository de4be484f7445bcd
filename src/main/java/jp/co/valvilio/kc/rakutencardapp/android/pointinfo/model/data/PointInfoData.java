/*
 * Immutable response model for point information that extends BaseResponse and holds eighteen
 * fields read from JSON by key. These are result and identity strings, card data, three flag
 * strings, PointNoCashNoPayData and PointCashData objects, two banner lists, several advertisement
 * objects and a total reduction amount. The constructor checks only cardData and webMemberIdHash
 * for null, and hashCode relies on that by calling their hashCode without a guard; every other
 * field may be null. equals, hashCode and toString each walk all eighteen fields in declaration
 * order, so a new field must be added to the constructor and to all three methods to keep equal
 * instances hashing alike.
 */
package jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data;

import app.screen2.BaseResponse;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PointInfoData extends BaseResponse {

    @SerializedName("resultCode")
    private final String resultCode;

    /**
     * Unlike webMemberIdHash, userHash is not checked and may be null.
     */
    @SerializedName("userHash")
    private final String userHash;

    /**
     * This is one of the two fields the constructor requires, and hashCode calls its hashCode
     * directly.
     */
    @SerializedName("cardData")
    private final CardData cardData;

    /**
     * This is the other required field, so a null argument stops construction.
     */
    @SerializedName("webMemberIdHash")
    private final String webMemberIdHash;

    /**
     * The three flags are kept as raw Strings, and no method here interprets their values.
     */
    @SerializedName("secondPwdRegisteredFlag")
    private final String secondPwdRegisteredFlag;

    @SerializedName("skipSecondPwdFlag")
    private final String skipSecondPwdFlag;

    @SerializedName("needCardSelectionFlag")
    private final String needCardSelectionFlag;

    /**
     * The same three keys and types appear in PointInfoBalanceServicesData, but no code here
     * converts between the two classes.
     */
    @SerializedName("pointNoCashNoPay")
    private final PointNoCashNoPayData pointNoCashNoPay;

    @SerializedName("pointCashNoPay")
    private final PointCashData pointCashNoPay;

    @SerializedName("pointCashPayInstalled")
    private final PointCashData pointCashPayInstalled;

    /**
     * The getters return both banner lists as the stored references with the raw List type.
     */
    @SerializedName("pointAdvertiseFreeOne")
    private final List<PointBannerData> pointAdvertiseFreeOne;

    @SerializedName("pointAdvertiseFreeTwo")
    private final List<PointBannerData> pointAdvertiseFreeTwo;

    /**
     * pointAdvertiseCollect, pointClick, the two use-advertisement fields and pointCpn are nested
     * objects. Their null handling comes from Intrinsics.areEqual and the null guards in hashCode.
     */
    @SerializedName("pointAdvertiseCollect")
    private final PointAdvertiseCollectData pointAdvertiseCollect;

    @SerializedName("pointClick")
    private final PointClickData pointClick;

    /**
     * These fields use the same keys and types as the fields of PointInfoUsagePointServicesData.
     */
    @SerializedName("pointAdvertiseUseOne")
    private final PointAdvertiseUseOne pointAdvertiseUseOne;

    @SerializedName("pointAdvertiseUseTwo")
    private final PointAdvertiseUseTwo pointAdvertiseUseTwo;

    @SerializedName("pointCpn")
    private final PointBanner pointCpn;

    /**
     * Kept as a String and allowed to be null.
     */
    @SerializedName("totalReductionPoint")
    private final String totalReductionPoint;

    /**
     * The eighteen arguments follow the field order. The checks run before any assignment, so a
     * null cardData or webMemberIdHash throws a NullPointerException naming it and no instance is
     * made. Arguments of the same type, such as the two PointCashData, the two banner lists and
     * the many Strings, can be swapped without a compile error.
     */
    public PointInfoData(String resultCode, String userHash, CardData cardData, String webMemberIdHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag, PointNoCashNoPayData pointNoCashNoPay, PointCashData pointCashNoPay, PointCashData pointCashPayInstalled, List<PointBannerData> pointAdvertiseFreeOne, List<PointBannerData> pointAdvertiseFreeTwo, PointAdvertiseCollectData pointAdvertiseCollect, PointClickData pointClick, PointAdvertiseUseOne pointAdvertiseUseOne, PointAdvertiseUseTwo pointAdvertiseUseTwo, PointBanner pointCpn, String totalReductionPoint) {
        Intrinsics.checkNotNull(cardData, "cardData");
        Intrinsics.checkNotNull(webMemberIdHash, "webMemberIdHash");
        this.resultCode = resultCode;
        this.userHash = userHash;
        this.cardData = cardData;
        this.webMemberIdHash = webMemberIdHash;
        this.secondPwdRegisteredFlag = secondPwdRegisteredFlag;
        this.skipSecondPwdFlag = skipSecondPwdFlag;
        this.needCardSelectionFlag = needCardSelectionFlag;
        this.pointNoCashNoPay = pointNoCashNoPay;
        this.pointCashNoPay = pointCashNoPay;
        this.pointCashPayInstalled = pointCashPayInstalled;
        this.pointAdvertiseFreeOne = pointAdvertiseFreeOne;
        this.pointAdvertiseFreeTwo = pointAdvertiseFreeTwo;
        this.pointAdvertiseCollect = pointAdvertiseCollect;
        this.pointClick = pointClick;
        this.pointAdvertiseUseOne = pointAdvertiseUseOne;
        this.pointAdvertiseUseTwo = pointAdvertiseUseTwo;
        this.pointCpn = pointCpn;
        this.totalReductionPoint = totalReductionPoint;
    }

    /**
     * This getter is marked as an override, so calls made through a BaseResponse reference reach
     * it and get this class's resultCode.
     */
    @Override
    public String getResultCode() {
        return this.resultCode;
    }

    /**
     * Never null for instances made through this constructor.
     */
    public CardData getCardData() {
        return this.cardData;
    }

    public String getNeedCardSelectionFlag() {
        return this.needCardSelectionFlag;
    }

    public final PointAdvertiseCollectData getPointAdvertiseCollect() {
        return this.pointAdvertiseCollect;
    }

    /**
     * Returns the stored list itself as a raw List, not a copy. Callers must cast its elements,
     * and changes they make alter later equals and hashCode results.
     */
    public final List getPointAdvertiseFreeOne() {
        return this.pointAdvertiseFreeOne;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Rejects null and any other type. A subclass can never reach this check because the class
        // is final.
        if (!(obj instanceof PointInfoData)) {
            return false;
        }
        // The first seven fields are read through their getters and the rest are read directly.
        // Both forms compare the same values, because the class is final and each getter returns
        // its field unchanged.
        if (!Intrinsics.areEqual(getResultCode(), ((PointInfoData) obj).getResultCode())) {
            return false;
        }
        if (!Intrinsics.areEqual(getUserHash(), ((PointInfoData) obj).getUserHash())) {
            return false;
        }
        if (!Intrinsics.areEqual(getCardData(), ((PointInfoData) obj).getCardData())) {
            return false;
        }
        if (!Intrinsics.areEqual(getWebMemberIdHash(), ((PointInfoData) obj).getWebMemberIdHash())) {
            return false;
        }
        if (!Intrinsics.areEqual(getSecondPwdRegisteredFlag(), ((PointInfoData) obj).getSecondPwdRegisteredFlag())) {
            return false;
        }
        if (!Intrinsics.areEqual(getSkipSecondPwdFlag(), ((PointInfoData) obj).getSkipSecondPwdFlag())) {
            return false;
        }
        if (!Intrinsics.areEqual(getNeedCardSelectionFlag(), ((PointInfoData) obj).getNeedCardSelectionFlag())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pointNoCashNoPay, ((PointInfoData) obj).pointNoCashNoPay)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pointCashNoPay, ((PointInfoData) obj).pointCashNoPay)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pointCashPayInstalled, ((PointInfoData) obj).pointCashPayInstalled)) {
            return false;
        }
        // List equality compares elements in order, so the same banners in a different order make
        // the instances unequal.
        if (!Intrinsics.areEqual(this.pointAdvertiseFreeOne, ((PointInfoData) obj).pointAdvertiseFreeOne)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pointAdvertiseFreeTwo, ((PointInfoData) obj).pointAdvertiseFreeTwo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pointAdvertiseCollect, ((PointInfoData) obj).pointAdvertiseCollect)) {
            return false;
        }
        // Delegates to PointClickData.equals, which compares groupTitle and content.
        if (!Intrinsics.areEqual(this.pointClick, ((PointInfoData) obj).pointClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pointAdvertiseUseOne, ((PointInfoData) obj).pointAdvertiseUseOne)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pointAdvertiseUseTwo, ((PointInfoData) obj).pointAdvertiseUseTwo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pointCpn, ((PointInfoData) obj).pointCpn)) {
            return false;
        }
        // All eighteen fields must match. Any state inherited from BaseResponse is not compared,
        // because super.equals is never called.
        return Intrinsics.areEqual(this.totalReductionPoint, ((PointInfoData) obj).totalReductionPoint);
    }

    /**
     * Behaves like getPointAdvertiseFreeOne: it returns a raw List that is the shared reference.
     */
    public final List getPointAdvertiseFreeTwo() {
        return this.pointAdvertiseFreeTwo;
    }

    public final PointAdvertiseUseOne getPointAdvertiseUseOne() {
        return this.pointAdvertiseUseOne;
    }

    public final PointAdvertiseUseTwo getPointAdvertiseUseTwo() {
        return this.pointAdvertiseUseTwo;
    }

    @Override
    public final int hashCode() {
        String resultCode = this.getResultCode();
        int totalReductionPointHash = 0;
        // Each step adds one field's hash (0 for null) and multiplies by 31, in field order. For
        // example, a resultCode of "a" (97) gives 97 * 31 = 3007, and a null userHash then keeps
        // 3007 until the next multiply.
        int hashThroughResultCode = (resultCode == null ? 0 : resultCode.hashCode()) * 31;
        String userHash = this.getUserHash();
        // cardData and webMemberIdHash are hashed without a null guard, which relies on the
        // constructor checks. Across seventeen multiplications the running value can exceed the
        // int range; Java then wraps it silently, and equal objects still get equal hashes.
        int hashThroughSecondPwd = (((((hashThroughResultCode + (userHash == null ? 0 : userHash.hashCode())) * 31 + this.getCardData().hashCode()) * 31 + this.getWebMemberIdHash().hashCode()) * 31) + (this.getSecondPwdRegisteredFlag() == null ? 0 : this.getSecondPwdRegisteredFlag().hashCode())) * 31;
        String skipSecondPwdFlag = this.getSkipSecondPwdFlag();
        int hashThroughSkip = (hashThroughSecondPwd + (skipSecondPwdFlag == null ? 0 : skipSecondPwdFlag.hashCode())) * 31;
        String needCardSelectionFlag = this.getNeedCardSelectionFlag();
        int hashThroughNeedCard = (hashThroughSkip + (needCardSelectionFlag == null ? 0 : needCardSelectionFlag.hashCode())) * 31;
        PointNoCashNoPayData pointNoCashNoPay = this.pointNoCashNoPay;
        int hashThroughNoCashNoPay = (hashThroughNeedCard + (pointNoCashNoPay == null ? 0 : pointNoCashNoPay.hashCode())) * 31;
        PointCashData pointCashNoPay = this.pointCashNoPay;
        int hashThroughCashNoPay = (hashThroughNoCashNoPay + (pointCashNoPay == null ? 0 : pointCashNoPay.hashCode())) * 31;
        PointCashData installedCashData = this.pointCashPayInstalled;
        int hashThroughCashPayInstalled = (hashThroughCashNoPay + (installedCashData == null ? 0 : installedCashData.hashCode())) * 31;
        List<PointBannerData> freeOneList = this.pointAdvertiseFreeOne;
        int hashThroughFreeOne = (hashThroughCashPayInstalled + (freeOneList == null ? 0 : freeOneList.hashCode())) * 31;
        List<PointBannerData> freeTwoList = this.pointAdvertiseFreeTwo;
        int hashThroughFreeTwo = (hashThroughFreeOne + (freeTwoList == null ? 0 : freeTwoList.hashCode())) * 31;
        PointAdvertiseCollectData pointAdvertiseCollect = this.pointAdvertiseCollect;
        int hashThroughCollect = (hashThroughFreeTwo + (pointAdvertiseCollect == null ? 0 : pointAdvertiseCollect.hashCode())) * 31;
        PointClickData pointClick = this.pointClick;
        int hashThroughClick = (hashThroughCollect + (pointClick == null ? 0 : pointClick.hashCode())) * 31;
        PointAdvertiseUseOne pointAdvertiseUseOne = this.pointAdvertiseUseOne;
        int hashThroughUseOne = (hashThroughClick + (pointAdvertiseUseOne == null ? 0 : pointAdvertiseUseOne.hashCode())) * 31;
        PointAdvertiseUseTwo pointAdvertiseUseTwo = this.pointAdvertiseUseTwo;
        int hashThroughUseTwo = (hashThroughUseOne + (pointAdvertiseUseTwo == null ? 0 : pointAdvertiseUseTwo.hashCode())) * 31;
        PointBanner pointCpn = this.pointCpn;
        int hashThroughCpn = (hashThroughUseTwo + (pointCpn == null ? 0 : pointCpn.hashCode())) * 31;
        String totalReductionPoint = this.totalReductionPoint;
        if (totalReductionPoint != null) {
            totalReductionPointHash = totalReductionPoint.hashCode();
        }
        // A null totalReductionPoint leaves the chain unchanged after the last multiply.
        return hashThroughCpn + totalReductionPointHash;
    }

    public final PointCashData getPointCashNoPay() {
        return this.pointCashNoPay;
    }

    public final PointCashData getPointCashPayInstalled() {
        return this.pointCashPayInstalled;
    }

    public final PointClickData getPointClick() {
        return this.pointClick;
    }

    public final PointBanner getPointCpn() {
        return this.pointCpn;
    }

    public final PointNoCashNoPayData getPointNoCashNoPay() {
        return this.pointNoCashNoPay;
    }

    /**
     * This getter is not declared final, unlike most getters here. Because the class itself is
     * final, that makes no difference to overriding.
     */
    public String getSecondPwdRegisteredFlag() {
        return this.secondPwdRegisteredFlag;
    }

    public String getSkipSecondPwdFlag() {
        return this.skipSecondPwdFlag;
    }

    /**
     * May be null, since no check is applied to it.
     */
    public final String getTotalReductionPoint() {
        return this.totalReductionPoint;
    }

    public String getUserHash() {
        return this.userHash;
    }

    public String getWebMemberIdHash() {
        return this.webMemberIdHash;
    }

    @Override
    public final String toString() {
        // Reads every field, including userHash, webMemberIdHash and cardData (through cardData's
        // own toString), so the returned text carries all of them wherever it is printed.
        String resultCode = this.getResultCode();
        String userHash = this.getUserHash();
        CardData cardData = this.getCardData();
        String webMemberIdHash = this.getWebMemberIdHash();
        String secondPwdRegisteredFlag = this.getSecondPwdRegisteredFlag();
        String skipSecondPwdFlag = this.getSkipSecondPwdFlag();
        String needCardSelectionFlag = this.getNeedCardSelectionFlag();
        PointNoCashNoPayData pointNoCashNoPay = this.pointNoCashNoPay;
        PointCashData pointCashNoPay = this.pointCashNoPay;
        PointCashData installedCashData = this.pointCashPayInstalled;
        List freeOneList = this.pointAdvertiseFreeOne;
        List freeTwoList = this.pointAdvertiseFreeTwo;
        PointAdvertiseCollectData pointAdvertiseCollect = this.pointAdvertiseCollect;
        PointClickData pointClick = this.pointClick;
        PointAdvertiseUseOne pointAdvertiseUseOne = this.pointAdvertiseUseOne;
        PointAdvertiseUseTwo pointAdvertiseUseTwo = this.pointAdvertiseUseTwo;
        PointBanner pointCpn = this.pointCpn;
        String totalReductionPoint = this.totalReductionPoint;
        StringBuilder builder = new StringBuilder();
        // The format is PointInfoData(name=value, ...), in declaration order, with nulls printed
        // as null.
        builder.append("PointInfoData(resultCode=");
        builder.append(resultCode);
        builder.append(", userHash=");
        builder.append(userHash);
        builder.append(", cardData=");
        builder.append(cardData);
        builder.append(", webMemberIdHash=");
        builder.append(webMemberIdHash);
        builder.append(", secondPwdRegisteredFlag=");
        builder.append(secondPwdRegisteredFlag);
        builder.append(", skipSecondPwdFlag=");
        builder.append(skipSecondPwdFlag);
        builder.append(", needCardSelectionFlag=");
        builder.append(needCardSelectionFlag);
        builder.append(", pointNoCashNoPay=");
        builder.append(pointNoCashNoPay);
        builder.append(", pointCashNoPay=");
        builder.append(pointCashNoPay);
        builder.append(", pointCashPayInstalled=");
        builder.append(installedCashData);
        builder.append(", pointAdvertiseFreeOne=");
        builder.append(freeOneList);
        builder.append(", pointAdvertiseFreeTwo=");
        builder.append(freeTwoList);
        builder.append(", pointAdvertiseCollect=");
        builder.append(pointAdvertiseCollect);
        builder.append(", pointClick=");
        builder.append(pointClick);
        builder.append(", pointAdvertiseUseOne=");
        builder.append(pointAdvertiseUseOne);
        builder.append(", pointAdvertiseUseTwo=");
        builder.append(pointAdvertiseUseTwo);
        builder.append(", pointCpn=");
        builder.append(pointCpn);
        builder.append(", totalReductionPoint=");
        builder.append(totalReductionPoint);
        builder.append(")");
        return builder.toString();
    }
}
