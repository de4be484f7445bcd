package jp.co.renvelia.card_app.android.data;

import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.models.authentication.SwitchSetting;
import jp.co.renvelia.card_app.android.models.card.CardInfo;

/**
 * カード情報(cardData)とログイン状態を伴うサービス呼出結果の基底クラス。
 */
public class CardDataResult extends BaseResult {

    private static final String CARD_DATA_KEY = "cardData";
    private static final String NEED_CARD_SELECTION_KEY = "needCardSelectionFlag";
    private static final String WEB_MEMBER_ID_HASH_KEY = "webMemberIdHash";
    private static final String SECOND_PWD_FLAG_KEY = "secondPwdFlag";
    private static final String AUTH_FLAG_KEY = "authFlag";
    private static final String FLAG_ON = "1";

    private CardInfo cardModel = null;
    private boolean needCardSelection = false;
    private String webMemberIdHash = null;
    private boolean secondPwdFlag = false;
    private SwitchSetting authModel = SwitchSetting.NOT_SET;

    @Override
    public void parseResponse(JsonMap response) {
        super.parseResponse(response);
        if (response == null) {
            return;
        }
        cardModel = ModelConverter.convertItem(response.getJsonMap(CARD_DATA_KEY), CardInfo.class);
        needCardSelection = FLAG_ON.equals(response.getString(NEED_CARD_SELECTION_KEY));
        webMemberIdHash = response.getString(WEB_MEMBER_ID_HASH_KEY);
        secondPwdFlag = FLAG_ON.equals(response.getString(SECOND_PWD_FLAG_KEY));
        authModel = SwitchSetting.fromCode(response.getString(AUTH_FLAG_KEY));
    }

    public CardInfo getCardModel() {
        return cardModel;
    }

    public void setCardModel(CardInfo cardModel) {
        this.cardModel = cardModel;
    }

    public boolean isNeedCardSelection() {
        return needCardSelection;
    }

    public String getWebMemberIdHash() {
        return webMemberIdHash;
    }

    public boolean isSecondPwdFlag() {
        return secondPwdFlag;
    }

    public SwitchSetting getAuthModel() {
        return authModel;
    }
}
