/*
 * Holds one parsed response for the statement banner area: a dunning letter, three appeal banners,
 * the card, two hash strings and three string flags, plus the result code exposed through
 * BaseResponse. Each field is bound to a JSON key by @SerializedName and is final, and it is read
 * only through getters. The constructor rejects null for cardData and webMemberIdHash, and the
 * other nine values may be null. equals, hashCode and toString all walk the same eleven values in
 * constructor-parameter order, so instances holding equal values compare equal and hash alike.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.banner;

import app.screen2.BaseResponse;

import com.google.gson.annotations.SerializedName;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;

import kotlin.jvm.internal.Intrinsics;

public final class StatementBannerData extends BaseResponse {
    @SerializedName("appealStatementBottom")
    private final StatementAppealBottomBannerData appealStatementBottom;
    @SerializedName("appealStatementTop")
    private final StatementAppealTopBannerData appealStatementTop;
    /**
     * The field name differs from its JSON key: this value is read from
     * "appealStatementZeroBottom", so a change to the key must be made in the annotation, not by
     * renaming the field.
     */
    @SerializedName("appealStatementZeroBottom")
    private final StatementAppealZeroBannerData appealZeroStatement;
    @SerializedName("cardData")
    private final CardData cardData;
    @SerializedName("dunningLetter")
    private final StatementDunningLetterData dunningLetter;
    /**
     * The three flags are kept as the raw strings from the response; nothing in this class
     * interprets them.
     */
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
     * The parameter order differs from the alphabetical field order: the dunning letter and
     * banners come first, then resultCode, userHash, cardData, webMemberIdHash and the three
     * flags. Positional callers must follow this order, and equals, hashCode and toString use it
     * too.
     */
    public StatementBannerData(StatementDunningLetterData dunningLetter, StatementAppealTopBannerData appealStatementTop, StatementAppealBottomBannerData appealStatementBottom, StatementAppealZeroBannerData appealZeroStatement, String resultCode, String userHash, CardData cardData, String webMemberIdHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag) {
        // Only these two parameters go through Intrinsics.checkNotNullParameter. They are the same two that hashCode later
        // dereferences unconditionally.
        Intrinsics.checkNotNullParameter(cardData, "cardData");
        Intrinsics.checkNotNullParameter(webMemberIdHash, "webMemberIdHash");
        // Values are stored as given, with no defaulting, so a missing banner stays null and its
        // getter returns null.
        this.dunningLetter = dunningLetter;
        this.appealStatementTop = appealStatementTop;
        this.appealStatementBottom = appealStatementBottom;
        this.appealZeroStatement = appealZeroStatement;
        this.resultCode = resultCode;
        this.userHash = userHash;
        this.cardData = cardData;
        this.webMemberIdHash = webMemberIdHash;
        this.secondPwdRegisteredFlag = secondPwdRegisteredFlag;
        this.skipSecondPwdFlag = skipSecondPwdFlag;
        this.needCardSelectionFlag = needCardSelectionFlag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for a null argument, so equals(null) returns false here without a
        // separate check.
        if (!(obj instanceof StatementBannerData)) {
            return false;
        }
        StatementBannerData statementBannerData = (StatementBannerData) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so the nested banner objects must compare by value for two responses to match.
        // The && chain stops at the first field that differs.
        return Intrinsics.areEqual(this.dunningLetter, statementBannerData.dunningLetter) && Intrinsics.areEqual(this.appealStatementTop, statementBannerData.appealStatementTop) && Intrinsics.areEqual(this.appealStatementBottom, statementBannerData.appealStatementBottom) && Intrinsics.areEqual(this.appealZeroStatement, statementBannerData.appealZeroStatement) && Intrinsics.areEqual(getResultCode(), statementBannerData.getResultCode()) && Intrinsics.areEqual(getUserHash(), statementBannerData.getUserHash()) && Intrinsics.areEqual(getCardData(), statementBannerData.getCardData()) && Intrinsics.areEqual(getWebMemberIdHash(), statementBannerData.getWebMemberIdHash()) && Intrinsics.areEqual(getSecondPwdRegisteredFlag(), statementBannerData.getSecondPwdRegisteredFlag()) && Intrinsics.areEqual(getSkipSecondPwdFlag(), statementBannerData.getSkipSecondPwdFlag()) && Intrinsics.areEqual(getNeedCardSelectionFlag(), statementBannerData.getNeedCardSelectionFlag());
    }

    public final StatementAppealBottomBannerData getAppealStatementBottom() {
        return this.appealStatementBottom;
    }

    public final StatementAppealTopBannerData getAppealStatementTop() {
        return this.appealStatementTop;
    }

    public final StatementAppealZeroBannerData getAppealZeroStatement() {
        return this.appealZeroStatement;
    }

    /**
     * Unlike the banner getters, this one is not final, but the class itself is final, so it
     * always returns the stored field.
     */
    public CardData getCardData() {
        return this.cardData;
    }

    public final StatementDunningLetterData getDunningLetter() {
        return this.dunningLetter;
    }

    public String getNeedCardSelectionFlag() {
        return this.needCardSelectionFlag;
    }

    /**
     * Overrides BaseResponse, so code holding only a BaseResponse reads this response's resultCode
     * through it.
     */
    @Override // app.screen2.BaseResponse
    public String getResultCode() {
        return this.resultCode;
    }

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
     * Folds the fields in constructor order: each step multiplies the running value by 31 and adds
     * the next field's hash, with null counting as 0.
     */
    @Override
    public int hashCode() {
        StatementDunningLetterData dunningLetter = this.dunningLetter;
        int hashCode = (dunningLetter == null ? 0 : dunningLetter.hashCode()) * 31;
        StatementAppealTopBannerData appealStatementTop = this.appealStatementTop;
        int hashCode2 = (hashCode + (appealStatementTop == null ? 0 : appealStatementTop.hashCode())) * 31;
        StatementAppealBottomBannerData appealStatementBottom = this.appealStatementBottom;
        int hashCode3 = (hashCode2 + (appealStatementBottom == null ? 0 : appealStatementBottom.hashCode())) * 31;
        StatementAppealZeroBannerData appealZeroStatement = this.appealZeroStatement;
        // Example: if only the two required fields and needCardSelectionFlag = "1" (hash 49) are
        // set, with cardData hashing to c and webMemberIdHash to w, the result is c·31^4 + w·31^3
        // + 49, and it wraps silently on int overflow.
        return ((((((((((((((hashCode3 + (appealZeroStatement != null ? appealZeroStatement.hashCode() : 0)) * 31) + (getResultCode() == null ? 0 : getResultCode().hashCode())) * 31) + (getUserHash() == null ? 0 : getUserHash().hashCode())) * 31) + getCardData().hashCode()) * 31) + getWebMemberIdHash().hashCode()) * 31) + (getSecondPwdRegisteredFlag() == null ? 0 : getSecondPwdRegisteredFlag().hashCode())) * 31) + (getSkipSecondPwdFlag() == null ? 0 : getSkipSecondPwdFlag().hashCode())) * 31) + (getNeedCardSelectionFlag() != null ? getNeedCardSelectionFlag().hashCode() : 0);
    }

    @Override
    public String toString() {
        // Lists all eleven values in constructor order through each object's own toString, and
        // null values print as "null".
        return "StatementBannerData(dunningLetter=" + this.dunningLetter + ", appealStatementTop=" + this.appealStatementTop + ", appealStatementBottom=" + this.appealStatementBottom + ", appealZeroStatement=" + this.appealZeroStatement + ", resultCode=" + getResultCode() + ", userHash=" + getUserHash() + ", cardData=" + getCardData() + ", webMemberIdHash=" + getWebMemberIdHash() + ", secondPwdRegisteredFlag=" + getSecondPwdRegisteredFlag() + ", skipSecondPwdFlag=" + getSkipSecondPwdFlag() + ", needCardSelectionFlag=" + getNeedCardSelectionFlag() + ")";
    }
}
