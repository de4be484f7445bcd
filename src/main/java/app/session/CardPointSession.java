/*
 * Holds the session values read from a card point response: access and refresh tokens, a user
 * name, card data and a nested point record. parseResponse runs the parent's parsing first and
 * then fills each field from its key. The getters return whatever that call or a setter stored,
 * and null before either runs.
 */
package app.session;

import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.models.card.CardInfo;

public class CardPointSession extends CardDataResult {
    private static final String ACCESS_TOKEN_KEY = "accessToken";

    private static final String REFRESH_TOKEN_KEY = "refreshToken";

    private static final String USER_NAME_KEY = "userName";

    private static final String POINT_DATA_KEY = "pointData";

    private String accessToken;

    private String refreshToken;

    private String userName;

    private PointData pointData;

    public void setUserName(final String userName) {
        this.userName = userName;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public PointData getPointData() {
        return pointData;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public void parseResponse(final JsonMap response) {

        super.parseResponse(response);

        // The card model is taken from the nested cardData object and converted to CardInfo by
        // ModelConverter.
        JsonMap cardDataMap = response.getJsonMap("cardData");
        setCardModel(ModelConverter.convertItem(cardDataMap, CardInfo.class));
        setAccessToken(response.getString(ACCESS_TOKEN_KEY));
        setRefreshToken(response.getString(REFRESH_TOKEN_KEY));
        setUserName(response.getString(USER_NAME_KEY));
        // pointData is a nested object, converted into a PointData by ModelConverter rather than
        // read as a string like the keys above.
        setPointData(ModelConverter.convertItem(response.getJsonMap(POINT_DATA_KEY), PointData.class));
    }

    public void setAccessToken(final String accessToken) {
        this.accessToken = accessToken;
    }

    public void setPointData(final PointData pointData) {
        this.pointData = pointData;
    }

    public void setRefreshToken(final String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
