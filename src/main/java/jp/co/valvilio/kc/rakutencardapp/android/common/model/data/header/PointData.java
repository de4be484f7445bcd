/*
 * Immutable holder for point and rank figures that Gson maps from the JSON keys in each
 * @SerializedName, all kept as strings with no numeric parsing. The constructor rejects null for
 * ten of the eleven fields, leaving rankImageURL as the only one that may be null. equals,
 * hashCode and toString cover all eleven fields in declaration order, including those with no
 * getter, so two instances that differ only in such a field are still unequal. HeaderData embeds
 * one of these and compares it through this equals.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PointData {
    /**
     * Kept as text: this class does no arithmetic or formatting on any amount, so each value stays
     * exactly as received.
     */
    @SerializedName("allPoint")
    private final String allPoint;
    @SerializedName("limitedPoint")
    private final String limitedPoint;
    @SerializedName("rakutenCash")
    private final String rakutenCash;
    @SerializedName("tempPoint")
    private final String tempPoint;
    @SerializedName("fixedPoint")
    private final String fixedPoint;
    @SerializedName("rakutenRank")
    private final String rakutenRank;
    @SerializedName("rakutenRankE")
    private final String rakutenRankE;
    @SerializedName("rakutenRankJ")
    private final String rakutenRankJ;
    /**
     * Nullable: the constructor does not check it, and hashCode counts it as 0 when null.
     */
    @SerializedName("rankImageURL")
    private final String rankImageURL;
    @SerializedName("usedPoint")
    private final String usedPoint;
    @SerializedName("spuPoint")
    private final String spuPoint;

    /**
     * Each check runs before any assignment, so a null in any argument except rankImageURL stops
     * construction before a field is set.
     */
    public PointData(String allPoint, String limitedPoint, String rakutenCash, String tempPoint, String fixedPoint, String rakutenRank, String rakutenRankE, String rakutenRankJ, String rankImageURL, String usedPoint, String spuPoint) {
        Intrinsics.checkNotNullParameter(allPoint, "allPoint");
        Intrinsics.checkNotNullParameter(limitedPoint, "limitedPoint");
        Intrinsics.checkNotNullParameter(rakutenCash, "rakutenCash");
        Intrinsics.checkNotNullParameter(tempPoint, "tempPoint");
        Intrinsics.checkNotNullParameter(fixedPoint, "fixedPoint");
        Intrinsics.checkNotNullParameter(rakutenRank, "rakutenRank");
        Intrinsics.checkNotNullParameter(rakutenRankE, "rakutenRankE");
        Intrinsics.checkNotNullParameter(rakutenRankJ, "rakutenRankJ");
        Intrinsics.checkNotNullParameter(usedPoint, "usedPoint");
        Intrinsics.checkNotNullParameter(spuPoint, "spuPoint");
        this.allPoint = allPoint;
        this.limitedPoint = limitedPoint;
        this.rakutenCash = rakutenCash;
        this.tempPoint = tempPoint;
        this.fixedPoint = fixedPoint;
        this.rakutenRank = rakutenRank;
        this.rakutenRankE = rakutenRankE;
        this.rakutenRankJ = rakutenRankJ;
        this.rankImageURL = rankImageURL;
        this.usedPoint = usedPoint;
        this.spuPoint = spuPoint;
    }

    public final String getAllPoint() {
        return this.allPoint;
    }

    public final String getLimitedPoint() {
        return this.limitedPoint;
    }

    public final String getRankImageURL() {
        return this.rankImageURL;
    }

    public final String getUsedPoint() {
        return this.usedPoint;
    }

    public final String getRakutenCash() {
        return this.rakutenCash;
    }

    public final String getSpuPoint() {
        return this.spuPoint;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointData)) {
            return false;
        }
        PointData pointData = (PointData) obj;
        // areEqual compares string contents, so "100" and "0100" count as different amounts; no
        // numeric comparison takes place.
        if (!Intrinsics.areEqual(this.allPoint, pointData.allPoint) || !Intrinsics.areEqual(this.limitedPoint, pointData.limitedPoint) || !Intrinsics.areEqual(this.rakutenCash, pointData.rakutenCash) || !Intrinsics.areEqual(this.tempPoint, pointData.tempPoint) || !Intrinsics.areEqual(this.fixedPoint, pointData.fixedPoint) || !Intrinsics.areEqual(this.rakutenRank, pointData.rakutenRank) || !Intrinsics.areEqual(this.rakutenRankE, pointData.rakutenRankE) || !Intrinsics.areEqual(this.rakutenRankJ, pointData.rakutenRankJ) || !Intrinsics.areEqual(this.rankImageURL, pointData.rankImageURL) || !Intrinsics.areEqual(this.usedPoint, pointData.usedPoint) || !Intrinsics.areEqual(this.spuPoint, pointData.spuPoint)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the first eight fields, up to rakutenRankJ, with the 31-multiplier step. These
        // fields call hashCode directly, relying on the constructor checks.
        int iHashCode = ((((((((((((((this.allPoint.hashCode() * 31) + this.limitedPoint.hashCode()) * 31) + this.rakutenCash.hashCode()) * 31) + this.tempPoint.hashCode()) * 31) + this.fixedPoint.hashCode()) * 31) + this.rakutenRank.hashCode()) * 31) + this.rakutenRankE.hashCode()) * 31) + this.rakutenRankJ.hashCode()) * 31;
        String rankImageURL = this.rankImageURL;
        // When rankImageURL is null its term is 0, and the last two steps fold in usedPoint and
        // then spuPoint. The result is prefix * 961 + usedPoint hash * 31 + spuPoint hash, where
        // prefix already includes the trailing * 31 from the line above.
        return ((((iHashCode + (rankImageURL == null ? 0 : rankImageURL.hashCode())) * 31) + this.usedPoint.hashCode()) * 31) + this.spuPoint.hashCode();
    }

    @Override
    public String toString() {
        return "PointData(allPoint=" + this.allPoint + ", limitedPoint=" + this.limitedPoint + ", rakutenCash=" + this.rakutenCash + ", tempPoint=" + this.tempPoint + ", fixedPoint=" + this.fixedPoint + ", rakutenRank=" + this.rakutenRank + ", rakutenRankE=" + this.rakutenRankE + ", rakutenRankJ=" + this.rakutenRankJ + ", rankImageURL=" + this.rankImageURL + ", usedPoint=" + this.usedPoint + ", spuPoint=" + this.spuPoint + ")";
    }
}
