/*
 * Holds seven point figures as Strings, each filled by Gson from the JSON key in its
 * @SerializedName and left null when that key is missing; nothing here parses, checks or sums
 * them. JalroToData keeps one of these as savingPointData and relies on its equals and hashCode
 * when comparing or hashing the whole statement block.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.statementdata;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class StatementSavingPointData {
    @SerializedName("bonusPoint")
    private final String bonusPoint;
    @SerializedName("cancelPoint")
    private final String cancelPoint;
    @SerializedName("cardPoint")
    private final String cardPoint;
    @SerializedName("familyPoint")
    private final String familyPoint;
    @SerializedName("familyTotalPoint")
    private final String familyTotalPoint;
    @SerializedName("subTotalPoint")
    private final String subTotalPoint;
    @SerializedName("totalPoint")
    private final String totalPoint;

    /**
     * Stores the seven values as given. The parameter order, cardPoint through familyTotalPoint,
     * is the order that equals, hashCode and toString follow. All seven parameters are Strings, so
     * two arguments swapped by position still compile.
     */
    public StatementSavingPointData(String cardPoint, String familyPoint, String cancelPoint, String subTotalPoint, String bonusPoint, String totalPoint, String familyTotalPoint) {
        this.cardPoint = cardPoint;
        this.familyPoint = familyPoint;
        this.cancelPoint = cancelPoint;
        this.subTotalPoint = subTotalPoint;
        this.bonusPoint = bonusPoint;
        this.totalPoint = totalPoint;
        this.familyTotalPoint = familyTotalPoint;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatementSavingPointData)) {
            return false;
        }
        StatementSavingPointData statementSavingPointData = (StatementSavingPointData) obj;
        if (!Intrinsics.areEqual(this.cardPoint, statementSavingPointData.cardPoint) || !Intrinsics.areEqual(this.familyPoint, statementSavingPointData.familyPoint) || !Intrinsics.areEqual(this.cancelPoint, statementSavingPointData.cancelPoint) || !Intrinsics.areEqual(this.subTotalPoint, statementSavingPointData.subTotalPoint) || !Intrinsics.areEqual(this.bonusPoint, statementSavingPointData.bonusPoint) || !Intrinsics.areEqual(this.totalPoint, statementSavingPointData.totalPoint) || !Intrinsics.areEqual(this.familyTotalPoint, statementSavingPointData.familyTotalPoint)) {
            return false;
        }
        return true;
    }

    public final String getBonusPoint() {
        return this.bonusPoint;
    }

    public final String getCardPoint() {
        return this.cardPoint;
    }

    public final String getFamilyPoint() {
        return this.familyPoint;
    }

    public final String getTotalPoint() {
        return this.totalPoint;
    }

    @Override
    public int hashCode() {
        int hashCode = (this.cardPoint == null ? 0 : this.cardPoint.hashCode()) * 31;
        int hashCode2 = this.familyPoint == null ? 0 : this.familyPoint.hashCode();
        int hashCode3 = this.cancelPoint == null ? 0 : this.cancelPoint.hashCode();
        int hashCode4 = this.subTotalPoint == null ? 0 : this.subTotalPoint.hashCode();
        int hashCode5 = this.bonusPoint == null ? 0 : this.bonusPoint.hashCode();
        int hashCode6 = this.totalPoint == null ? 0 : this.totalPoint.hashCode();
        int hashCode7 = this.familyTotalPoint == null ? 0 : this.familyTotalPoint.hashCode();
        return ((((((((((hashCode + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7;
    }

    @Override
    public String toString() {
        String cardPoint = this.cardPoint;
        String familyPoint = this.familyPoint;
        String cancelPoint = this.cancelPoint;
        String subTotalPoint = this.subTotalPoint;
        String bonusPoint = this.bonusPoint;
        String totalPoint = this.totalPoint;
        String familyTotalPoint = this.familyTotalPoint;
        return "StatementSavingPointData(cardPoint=" + cardPoint + ", familyPoint=" + familyPoint + ", cancelPoint=" + cancelPoint + ", subTotalPoint=" + subTotalPoint + ", bonusPoint=" + bonusPoint + ", totalPoint=" + totalPoint + ", familyTotalPoint=" + familyTotalPoint + ")";
    }
}
