/*
 * Holds the credential state shared by authenticated requests (access token, refresh token, user
 * hash, login type and a logged-in flag) and turns it into a JsonMap. toJsonMap passes every
 * TokenField to buildJsonMap, which calls putField once for each key so each selected credential
 * lands under its fixed key name. Subclasses call either method and then add their own request
 * fields to the returned map.
 */
package jp.co.renvelia.card_app.android.data.externalserviceclient.base;

import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.data.ServiceResponseProvider;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.logic.authentication.LoginType;

public abstract class AuthenticatedServiceClient implements ServiceResponseProvider {

    /**
     * Selects which credential putField writes; buildJsonMap accepts any subset, and toJsonMap
     * passes all four values.
     */
    public enum TokenField {
        ACCESS_TOKEN,
        REFRESH_TOKEN,
        USER_HASH,
        LOGIN_TYPE;
    }

    protected static final String accessTokenKey     = "accessToken";
    protected static final String refreshTokenKey    = "refreshToken";
    protected static final String userHashKey        = "userHash";
    protected static final String loginTypeKey       = "loginType";

    private String  accessToken;
    private String  refreshToken;
    private String  userHash;

    /**
     * putField never writes loggedIn, so it does not appear in any serialized map.
     */
    private boolean loggedIn;
    private LoginType authenticationState;

    /**
     * LOGIN_TYPE is sent as the decimal text of authenticationState.getValue(), so a value of 2
     * becomes "2". authenticationState must be set before serializing, because getValue is called
     * on it.
     */
    private void putField(JsonMap map, TokenField token) {
        switch (token) {
            case ACCESS_TOKEN:
                map.putString(accessTokenKey, accessToken);
                break;
            case REFRESH_TOKEN:
                map.putString(refreshTokenKey, refreshToken);
                break;
            case USER_HASH:
                map.putString(userHashKey, userHash);
                break;
            case LOGIN_TYPE:
                map.putString(loginTypeKey, Integer.toString(authenticationState.getValue()));
                break;
        }
    }

    @Override
    public JsonMap toJsonMap() {
        return buildJsonMap(TokenField.values());
    }

    /**
     * Builds a fresh map holding only the credentials named in keys, written in the order given;
     * passing no keys yields an empty map.
     */
    protected JsonMap buildJsonMap(TokenField... keys) {
        JsonMap map = new JsonMap();
        for (TokenField key : keys) {
            if(CollectionUtils.containsElement(keys, key)) {
                putField(map, key);
            }
        }
        return map;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public LoginType getAuthenticationState() {
        return authenticationState;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getUserHash() {
        return userHash;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAuthenticationState(LoginType authenticationState) {
        this.authenticationState = authenticationState;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setUserHash(String userHash) {
        this.userHash = userHash;
    }

}
