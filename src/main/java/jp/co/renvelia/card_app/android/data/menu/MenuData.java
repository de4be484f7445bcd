package jp.co.renvelia.card_app.android.data.menu;

import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * e-naviメニュー画面情報(memberWebService/getMenuScreenInformation)の応答。
 */
public class MenuData extends CardDataResult {

    public MenuData(JsonMap response) {
        parseResponse(response);
    }

    /**
     * 通信できなかった場合など、結果コードだけの応答。
     */
    public MenuData(ResultCode resultCode) {
        setResultCode(resultCode);
    }
}
