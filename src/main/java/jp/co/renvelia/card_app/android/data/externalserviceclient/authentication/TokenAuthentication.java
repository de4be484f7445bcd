/*
 * Parameter that serializes only the access and refresh token fields through the inherited
 * buildJsonMap, adding no fields of its own.
 */
package jp.co.renvelia.card_app.android.data.externalserviceclient.authentication;

import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.AuthenticatedServiceClient;

/**
 * 外部サービス埋め込み用のトークン認証クラス
 */

public class TokenAuthentication extends AuthenticatedServiceClient {

    @Override
    public JsonMap toJsonMap() {
        return super.buildJsonMap(TokenField.ACCESS_TOKEN, TokenField.REFRESH_TOKEN);
    }

}
