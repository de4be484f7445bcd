package jp.co.renvelia.card_app.android.data.enaviregistration;

import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * 概要:ポイントカード連携完了情報.
 */

public class MembershipPointInfo extends CardDataResult {
    // ポイントカード画像URL
    private static final String MEMBERSHIP_POINT_IMAGE_URL_KEY = "membershipPointImageUrl";
    // ポイントカード連携完了の追加サービス文言
    private static final String ADD_ON_SERVICE_TEXT_KEY = "addOnServiceText";

    /**
     * ポイントカード画像URL.
     */
    private String membershipPointImageUrl;
    /**
     * ポイントカード連携完了の追加サービス文言.
     */
    private String addOnServiceText;

    public String getAddOnServiceText() {
        return addOnServiceText;
    }

    /** 登録完了画面の任意加入サービスの見出し */
    public String getAddOnServiceTitle() {
        return getAddOnServiceText();
    }

    public String getMembershipPointImageUrl() {
        return membershipPointImageUrl;
    }

    /**
     * Only the image URL and the add-on text are read. In BelrifenRegisterDoneData this map comes
     * from the registerDoneTeamSite JSON string, not the top-level response.
     */
    @Override
    public void parseResponse(JsonMap response) {
        membershipPointImageUrl = response.getString(MEMBERSHIP_POINT_IMAGE_URL_KEY);
        addOnServiceText = response.getString(ADD_ON_SERVICE_TEXT_KEY);
    }
}
