/*
 * Response data extending BaseResponse that carries a list of TopBannerData plus card data and
 * several hash and flag strings, each mapped by Gson from the JSON key in its annotation. Only
 * webMemberIdHash is required at construction. All other fields are stored as given, and the mask
 * constructor can replace topBanners with null. equals and hashCode cover the ten fields declared
 * here in one fixed order without calling the superclass versions, and the list's own equals and
 * hashCode pass through TopBannerData's methods element by element.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.topbanner;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;

import app.screen2.BaseResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TopBannerListData extends BaseResponse {

    /**
     * This class declares no getter for resultDivision, so here it is read only by equals,
     * hashCode and toString.
     */
    @SerializedName("resultDivision")
    private final String resultDivision;

    @SerializedName("patternCode")
    private final String patternCode;

    /**
     * The list reference is stored as passed, and getTopBanners returns that same reference, which
     * may be null.
     */
    @SerializedName("topBanners")
    private final List<TopBannerData> topBanners;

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

    // Bit 4 of mask makes topBanners fall back to null.
    public TopBannerListData(String resultDivision, String patternCode, List topBanners, CardData cardData, String webMemberIdHash, String resultCode, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag, int mask, DefaultConstructorMarker marker) {
        // Other mask bits are ignored and marker takes no part. webMemberIdHash still goes to
        // Intrinsics.checkNotNullParameter in the ten-argument constructor.
        this(resultDivision, patternCode, (mask & 4) != 0 ? null : topBanners, cardData, webMemberIdHash, resultCode, userHash, secondPwdRegisteredFlag, skipSecondPwdFlag, needCardSelectionFlag);
    }

    @Override
    public String getResultCode() {
        return this.resultCode;
    }

    /**
     * Because the class is final, these non-final getters cannot be overridden, so when equals,
     * hashCode and toString call them they in effect read the fields directly.
     */
    public CardData getCardData() {
        return this.cardData;
    }

    public String getNeedCardSelectionFlag() {
        return this.needCardSelectionFlag;
    }

    public final String getPatternCode() {
        return this.patternCode;
    }

    public String getSecondPwdRegisteredFlag() {
        return this.secondPwdRegisteredFlag;
    }

    public final List<TopBannerData> getTopBanners() {
        return this.topBanners;
    }

    public String getUserHash() {
        return this.userHash;
    }

    public String getWebMemberIdHash() {
        return this.webMemberIdHash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopBannerListData)) {
            return false;
        }
        TopBannerListData topBannerListData = (TopBannerListData) obj;
        // The first three fields are compared directly and the rest through their getters, but
        // both ways read the same fields. Through Intrinsics.areEqual, a null compares equal to a
        // null.
        if (!Intrinsics.areEqual(this.resultDivision, topBannerListData.resultDivision)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.patternCode, topBannerListData.patternCode)) {
            return false;
        }
        // List equality is ordered and element by element, so the same banners in a different
        // order make two responses unequal.
        if (!Intrinsics.areEqual(this.topBanners, topBannerListData.topBanners)) {
            return false;
        }
        if (!Intrinsics.areEqual(getCardData(), topBannerListData.getCardData())) {
            return false;
        }
        if (!Intrinsics.areEqual(getWebMemberIdHash(), topBannerListData.getWebMemberIdHash())) {
            return false;
        }
        if (!Intrinsics.areEqual(getResultCode(), topBannerListData.getResultCode())) {
            return false;
        }
        if (!Intrinsics.areEqual(getUserHash(), topBannerListData.getUserHash())) {
            return false;
        }
        if (!Intrinsics.areEqual(getSecondPwdRegisteredFlag(), topBannerListData.getSecondPwdRegisteredFlag())) {
            return false;
        }
        if (!Intrinsics.areEqual(getSkipSecondPwdFlag(), topBannerListData.getSkipSecondPwdFlag())) {
            return false;
        }
        if (!Intrinsics.areEqual(getNeedCardSelectionFlag(), topBannerListData.getNeedCardSelectionFlag())) {
            return false;
        }
        return true;
    }

    public String getSkipSecondPwdFlag() {
        return this.skipSecondPwdFlag;
    }

    @Override
    public int hashCode() {
        String resultDivision = this.resultDivision;
        int needCardSelectionHash = 0;
        // Null fields count as 0, except webMemberIdHash. The constructor passes it to Intrinsics.checkNotNullParameter, and
        // its hash is taken without a null guard.
        int resultDivisionHash = (resultDivision == null ? 0 : resultDivision.hashCode()) * 31;
        String patternCode = this.patternCode;
        int patternCodeHash = (resultDivisionHash + (patternCode == null ? 0 : patternCode.hashCode())) * 31;
        List<TopBannerData> topBanners = this.topBanners;
        // List.hashCode folds in each element's TopBannerData.hashCode. A null list and an empty
        // list differ here, giving 0 and 1.
        int topBannersHash = topBanners == null ? 0 : topBanners.hashCode();
        int cardDataHash = getCardData() == null ? 0 : getCardData().hashCode();
        int webMemberIdHashHash = getWebMemberIdHash().hashCode();
        int resultCodeHash = getResultCode() == null ? 0 : getResultCode().hashCode();
        int userHashHash = getUserHash() == null ? 0 : getUserHash().hashCode();
        int secondPwdRegisteredHash = getSecondPwdRegisteredFlag() == null ? 0 : getSecondPwdRegisteredFlag().hashCode();
        int skipSecondPwdHash = getSkipSecondPwdFlag() == null ? 0 : getSkipSecondPwdFlag().hashCode();
        if (getNeedCardSelectionFlag() != null) {
            needCardSelectionHash = getNeedCardSelectionFlag().hashCode();
        }
        // This is the same 31-multiplier chain used elsewhere: each field's hash is added, then
        // the total is multiplied by 31, and needCardSelectionHash is added last. With every field
        // null except webMemberIdHash "a" (97), five multiplications follow it, giving 97*31^5 =
        // 2777027647, which wraps in int to -1517939649.
        return ((((((((((((patternCodeHash + topBannersHash) * 31 + cardDataHash) * 31 + webMemberIdHashHash) * 31) + resultCodeHash) * 31) + userHashHash) * 31) + secondPwdRegisteredHash) * 31) + skipSecondPwdHash) * 31) + needCardSelectionHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Fields print in the same order that equals and hashCode compare them. For the standard
        // collection classes, topBanners prints through the list's toString, which calls
        // TopBannerData.toString for each element. Null fields print as null.
        builder.append("TopBannerListData(resultDivision=");
        builder.append(this.resultDivision);
        builder.append(", patternCode=");
        builder.append(this.patternCode);
        builder.append(", topBanners=");
        builder.append(this.topBanners);
        builder.append(", cardData=");
        builder.append(getCardData());
        builder.append(", webMemberIdHash=");
        builder.append(getWebMemberIdHash());
        builder.append(", resultCode=");
        builder.append(getResultCode());
        builder.append(", userHash=");
        builder.append(getUserHash());
        builder.append(", secondPwdRegisteredFlag=");
        builder.append(getSecondPwdRegisteredFlag());
        builder.append(", skipSecondPwdFlag=");
        builder.append(getSkipSecondPwdFlag());
        builder.append(", needCardSelectionFlag=");
        builder.append(getNeedCardSelectionFlag());
        builder.append(')');
        return builder.toString();
    }

    /**
     * The mask constructor delegates here. super() runs BaseResponse's no-argument constructor
     * before any field declared in this class is assigned.
     */
    public TopBannerListData(String resultDivision, String patternCode, List<TopBannerData> topBanners, CardData cardData, String webMemberIdHash, String resultCode, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag) {
        super();
        // webMemberIdHash is the only argument passed to Intrinsics.checkNotNullParameter. Every other field may be null,
        // including topBanners and cardData.
        Intrinsics.checkNotNullParameter(webMemberIdHash, "webMemberIdHash");
        this.resultDivision = resultDivision;
        this.patternCode = patternCode;
        this.topBanners = topBanners;
        this.cardData = cardData;
        this.webMemberIdHash = webMemberIdHash;
        this.resultCode = resultCode;
        this.userHash = userHash;
        this.secondPwdRegisteredFlag = secondPwdRegisteredFlag;
        this.skipSecondPwdFlag = skipSecondPwdFlag;
        this.needCardSelectionFlag = needCardSelectionFlag;
    }
}
