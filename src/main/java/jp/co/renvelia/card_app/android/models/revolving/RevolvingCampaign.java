/*
 * Holds the campaign settings for the revolving button: a campaign flag, a campaign code, image
 * URLs for smartphone and tablet, the link URL for the banner's done button, and whether to open
 * links in the in-app browser. parseResponse fills all six values from a JsonMap in one pass,
 * reading each with its KEY_ constant. The getters and setters only read and write the fields, so
 * a caller can also build or adjust an instance by hand.
 */
package jp.co.renvelia.card_app.android.models.revolving;

import model.BaseModel;
import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * Campaign settings for the revolving button, filled from the response by parseResponse.
 */
public class RevolvingCampaign extends BaseModel implements ResponseParser {

    // キー
    public static final String KEY_CAMPAIGN_FLAG = "campaignFlag"; // キャンペーンフラグ
    /**
     * The key strings must match the response field names exactly, because parseResponse reads
     * values by these keys.
     */
    public static final String KEY_CAMPAIGN_CODE = "campaignCode";
    /**
     * Each of these keys is paired with one setter call in parseResponse; adding a field means
     * adding both a key and a line there.
     */
    public static final String KEY_CAMPAIGN_SP_IMAGE_URL = "campaignSpImageUrl";
    public static final String KEY_CAMPAIGN_TABLET_IMAGE_URL = "campaignTabletImageUrl";
    public static final String KEY_CAMPAIGN_BANNER_DONE_BUTTON_LINK_URL = "campaignBannerDoneButtonLinkUrl";
    public static final String KEY_INTERNAL_BROWSER = "internalBrowser";

    // キャンペーンフラグ キャンペーン対象リボボタンのフラグ
    // キャンペーンコード キャンペーンの識別コード キャンペーンの種類に対応する文字列
    // スマートフォン用イメージURL キャンペーンのイメージ キャンペーンのイメージ画像
    // タブレット用イメージURL キャンペーンのイメージ キャンペーンのイメージ画像
    // キャンペーン完了ボタンリンクURL キャンペーンの完了ボタンに仕込むリンク先 キャンペーンの完了ボタンに仕込むリンク先
    private boolean campaignFlag; // キャンペーンフラグ
    /**
     * The four string fields stay null until parseResponse or their setter assigns them, so
     * readers must handle null.
     */
    private String campaignCode = null;
    private String campaignSpImageUrl = null;
    private String campaignTabletImageUrl = null;
    private String campaignBannerDoneButtonLinkUrl = null;
    /**
     * Both boolean fields default to false until parseResponse or their setter sets them.
     */
    private boolean internalBrowser; // アプリ内WebBrowser表示有無

    // getter
    public String getCampaignBannerDoneButtonLinkUrl() {
        return campaignBannerDoneButtonLinkUrl;
    }

    public String getCampaignCode() {
        return campaignCode;
    }

    public String getCampaignSpImageUrl() {
        return campaignSpImageUrl;
    }

    public String getCampaignTabletImageUrl() {
        return campaignTabletImageUrl;
    }

    /**
     * Named getCampaignFlag rather than isCampaignFlag; callers use this name, so renaming it
     * affects every call site.
     */
    public boolean getCampaignFlag() {
        return campaignFlag;
    }

    public boolean isInternalBrowser() {
        return internalBrowser;
    }

    // setter
    public void setCampaignBannerDoneButtonLinkUrl(String campaignBannerDoneButtonLinkUrl) {
        this.campaignBannerDoneButtonLinkUrl = campaignBannerDoneButtonLinkUrl;
    }

    public void setCampaignCode(String campaignCode) {
        this.campaignCode = campaignCode;
    }

    public void setCampaignFlag(boolean campaignFlag) {
        this.campaignFlag = campaignFlag;
    }

    public void setCampaignSpImageUrl(String campaignSpImageUrl) {
        this.campaignSpImageUrl = campaignSpImageUrl;
    }

    public void setCampaignTabletImageUrl(String campaignTabletImageUrl) {
        this.campaignTabletImageUrl = campaignTabletImageUrl;
    }

    public void setInternalBrowser(boolean internalBrowser) {
        this.internalBrowser = internalBrowser;
    }

    @Override
    public void parseResponse(final JsonMap map) {
        // Overwrites all six fields on every call, so parsing a second response replaces every
        // earlier value, including any value set by hand. The calls don't depend on each other, so
        // their order doesn't matter. The values stored for absent keys are whatever
        // JsonMap.getBoolean and getString return.
        setCampaignFlag(map.getBoolean(KEY_CAMPAIGN_FLAG));
        setCampaignCode(map.getString(KEY_CAMPAIGN_CODE));
        setCampaignSpImageUrl(map.getString(KEY_CAMPAIGN_SP_IMAGE_URL));
        setCampaignTabletImageUrl(map.getString(KEY_CAMPAIGN_TABLET_IMAGE_URL));
        setCampaignBannerDoneButtonLinkUrl(map.getString(KEY_CAMPAIGN_BANNER_DONE_BUTTON_LINK_URL));
        setInternalBrowser(map.getBoolean(KEY_INTERNAL_BROWSER));
    }
}
