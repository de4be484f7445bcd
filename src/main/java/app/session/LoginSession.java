/*
 * Holds the values read from a login response: access and refresh tokens, a user name, a user
 * hash, a flag for skipping the second password setting, and card data. parseResponse runs the
 * parent's parsing first, then reads each key into its field. The tokens, user name and flag also
 * have public setters, while userHash can only be filled by parsing.
 */
package app.session;

import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.models.card.CardInfo;

public class LoginSession extends CardDataResult {
    private static final String ACCESS_TOKEN_KEY = "accessToken";

    private static final String REFRESH_TOKEN_KEY = "refreshToken";

    private static final String USER_NAME_KEY = "userName";

    private static final String USER_HASH_KEY = "userHash";

    private static final String NEED_SKIP_SECOND_PWD_SETTING_KEY = "needSkipSecondPwdSetting";

    private String accessToken;

    private String refreshToken;

    private String userName;

    private String userHash;

    /**
     * A primitive, so it reads false until parseResponse or its setter assigns it.
     */
    private boolean needSkipSecondPwdSetting;

    public void setUserName(final String userName) {
        this.userName = userName;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public boolean isNeedSkipSecondPwdSetting() {
        return needSkipSecondPwdSetting;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getUserHash() {
        return userHash;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public void parseResponse(JsonMap response) {

        super.parseResponse(response);

        JsonMap cardDataMap = response.getJsonMap("cardData");
        setCardModel(ModelConverter.convertItem(cardDataMap, CardInfo.class));
        setAccessToken(response.getString(ACCESS_TOKEN_KEY));
        setRefreshToken(response.getString(REFRESH_TOKEN_KEY));
        setUserName(response.getString(USER_NAME_KEY));
        // userHash has no setter, so it is assigned directly here and nowhere else in this class.
        userHash = response.getString(USER_HASH_KEY);
        // Unlike the string fields, this key is read through a call that takes a default, here
        // Boolean.FALSE, and the result is stored in a primitive boolean.
        setNeedSkipSecondPwdSetting(response.getBooleanWithDefault(NEED_SKIP_SECOND_PWD_SETTING_KEY, Boolean.FALSE));
    }

    public void setAccessToken(final String accessToken) {
        this.accessToken = accessToken;
    }

    public void setNeedSkipSecondPwdSetting(final boolean needSkipSecondPwdSetting) {
        this.needSkipSecondPwdSetting = needSkipSecondPwdSetting;
    }

    public void setRefreshToken(final String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
