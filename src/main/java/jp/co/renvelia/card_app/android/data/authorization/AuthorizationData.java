/*
 * Response model for the usage authorization call; it adds no fields and hands parsing unchanged
 * to CardDataResult.
 */
package jp.co.renvelia.card_app.android.data.authorization;

import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * 概要: 利用認証情報.
 */

public class AuthorizationData extends CardDataResult {

    @Override
    public void parseResponse(JsonMap response) {
        super.parseResponse(response);
    }
}
