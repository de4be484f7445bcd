/*
 * Holds point balance figures and rank details read from one response object, each kept as a
 * String just as getString returns it. parseResponse reads eleven keys, one per field, and stores
 * each through its setter. No value is turned into a number, so any caller that needs arithmetic
 * must parse the strings itself. It implements ResponseParser, whose parseResponse it overrides,
 * and CardPointSession builds an instance from its pointData object through ModelConverter.
 */
package app.session;

import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class PointData implements ResponseParser {

    private static final String ALL_POINT_KEY = "allPoint";

    private static final String LIMITED_POINT_KEY = "limitedPoint";

    private static final String CASH_KEY = "cash";

    private static final String TEMP_POINT_KEY = "tempPoint";

    private static final String FIXED_POINT_KEY = "fixedPoint";

    private static final String RAKUTEN_RANK_KEY = "rakutenRank";

    /**
     * The E and J variants are read as two separate strings next to the plain rank key.
     */
    private static final String RAKUTEN_RANK_E_KEY = "rakutenRankE";

    private static final String RAKUTEN_RANK_J_KEY = "rakutenRankJ";

    /**
     * The key spells URL in capitals while the field and accessors use Url; a rename must keep the
     * key's spelling so it still matches the response.
     */
    private static final String RANK_IMAGE_URL_KEY = "rankImageURL";

    private static final String USED_POINT_KEY = "usedPoint";

    private static final String SPU_POINT_KEY = "spuPoint";

    /**
     * Every field starts null and stays null until parseResponse or its setter assigns it.
     */
    private String allPoint;

    private String limitedPoint;

    private String cash;

    private String tempPoint;

    private String fixedPoint;

    private String rakutenRank;

    private String rakutenRankE;

    private String rakutenRankJ;

    private String rankImageUrl;

    private String usedPoint;

    private String spuPoint;

    public String getAllPoint() {
        return allPoint;
    }

    public String getCash() {
        return cash;
    }

    public String getFixedPoint() {
        return fixedPoint;
    }

    public String getLimitedPoint() {
        return limitedPoint;
    }

    public String getRakutenRank() {
        return rakutenRank;
    }

    public String getRakutenRankE() {
        return rakutenRankE;
    }

    public String getRakutenRankJ() {
        return rakutenRankJ;
    }

    public String getRankImageUrl() {
        return rankImageUrl;
    }

    public String getSpuPoint() {
        return spuPoint;
    }

    public String getTempPoint() {
        return tempPoint;
    }

    public String getUsedPoint() {
        return usedPoint;
    }

    public void setAllPoint(final String allPoint) {
        this.allPoint = allPoint;
    }

    public void setCash(final String cash) {
        this.cash = cash;
    }

    public void setFixedPoint(final String fixedPoint) {
        this.fixedPoint = fixedPoint;
    }

    public void setLimitedPoint(final String limitedPoint) {
        this.limitedPoint = limitedPoint;
    }

    public void setRakutenRank(final String rakutenRank) {
        this.rakutenRank = rakutenRank;
    }

    public void setRakutenRankE(final String rakutenRankE) {
        this.rakutenRankE = rakutenRankE;
    }

    public void setRakutenRankJ(final String rakutenRankJ) {
        this.rakutenRankJ = rakutenRankJ;
    }

    public void setRankImageUrl(final String rankImageUrl) {
        this.rankImageUrl = rankImageUrl;
    }

    public void setSpuPoint(final String spuPoint) {
        this.spuPoint = spuPoint;
    }

    public void setTempPoint(final String tempPoint) {
        this.tempPoint = tempPoint;
    }

    public void setUsedPoint(final String usedPoint) {
        this.usedPoint = usedPoint;
    }

    @Override
    public void parseResponse(final JsonMap response) {
        // Each key is read on its own and no field depends on another, so the order of these calls
        // does not change the result.
        setAllPoint(response.getString(ALL_POINT_KEY));
        setLimitedPoint(response.getString(LIMITED_POINT_KEY));
        setCash(response.getString(CASH_KEY));
        setTempPoint(response.getString(TEMP_POINT_KEY));
        setFixedPoint(response.getString(FIXED_POINT_KEY));
        setRakutenRank(response.getString(RAKUTEN_RANK_KEY));
        setRakutenRankE(response.getString(RAKUTEN_RANK_E_KEY));
        setRakutenRankJ(response.getString(RAKUTEN_RANK_J_KEY));
        setRankImageUrl(response.getString(RANK_IMAGE_URL_KEY));
        setUsedPoint(response.getString(USED_POINT_KEY));
        setSpuPoint(response.getString(SPU_POINT_KEY));
    }
}
