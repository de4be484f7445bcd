package jp.co.renvelia.card_app.android.views.sp.tab_campaign.home;

import jp.co.renvelia.card_app.android.models.campaign.CampaignDetail;

/**
 * キャンペーン一覧の1行．<br>
 * ヘッダー・メッセージ行は種別のみ、キャンペーン行はキャンペーン詳細を持つ.
 */
public class CampaignListItem {

    /**
     * 行の種別．ordinalはCampaignListAdapterのビュータイプに使われる.
     */
    public enum ItemType {
        PICKUP_CAMPAIGN_PAGE,
        MARGIN,
        CAMPAIGN_RUNNING_HEADER,
        CAMPAIGN_ENDED_HEADER,
        CAMPAIGN,
        NOT_NECESSARY_ENTRY_CAMPAIGN,
        FINISHED_ENTRY_CAMPAIGN,
        ENDED_ENTRIED_CAMPAIGN,
        NO_MATCH_CAMPAIGN
    }

    private final ItemType itemType;
    private final CampaignDetail campaignDetail;
    private final boolean externalBrowser;

    private CampaignListItem(ItemType itemType, CampaignDetail campaignDetail, boolean externalBrowser) {
        this.itemType = itemType;
        this.campaignDetail = campaignDetail;
        this.externalBrowser = externalBrowser;
    }

    /** ピックアップバナーの行 */
    public static CampaignListItem pickupHeader() {
        return new CampaignListItem(ItemType.PICKUP_CAMPAIGN_PAGE, null, false);
    }

    /** 一覧上部の余白行 */
    public static CampaignListItem topHeader() {
        return new CampaignListItem(ItemType.MARGIN, null, false);
    }

    /** 配布中キャンペーンのヘッダー行 */
    public static CampaignListItem runningHeader() {
        return new CampaignListItem(ItemType.CAMPAIGN_RUNNING_HEADER, null, false);
    }

    /** 終了キャンペーンのヘッダー行 */
    public static CampaignListItem endedHeader() {
        return new CampaignListItem(ItemType.CAMPAIGN_ENDED_HEADER, null, false);
    }

    /** 該当キャンペーンなしの行 */
    public static CampaignListItem noEntryMessage() {
        return new CampaignListItem(ItemType.NO_MATCH_CAMPAIGN, null, false);
    }

    /** 配布中キャンペーンの行．エントリー必要なら応募可能、それ以外は応募不要 */
    public static CampaignListItem runningItem(CampaignDetail detail, boolean externalBrowser) {
        return new CampaignListItem(detail.isEntryRequired()
                ? ItemType.CAMPAIGN : ItemType.NOT_NECESSARY_ENTRY_CAMPAIGN, detail, externalBrowser);
    }

    /** 応募終了キャンペーンの行 */
    public static CampaignListItem finishedItem(CampaignDetail detail, boolean externalBrowser) {
        return new CampaignListItem(ItemType.FINISHED_ENTRY_CAMPAIGN, detail, externalBrowser);
    }

    /** 期間終了キャンペーンの行 */
    public static CampaignListItem endedItem(CampaignDetail detail, boolean externalBrowser) {
        return new CampaignListItem(ItemType.ENDED_ENTRIED_CAMPAIGN, detail, externalBrowser);
    }

    public ItemType getItemType() {
        return itemType;
    }

    public CampaignDetail getCampaignDetail() {
        return campaignDetail;
    }

    public String getCampaignCode() {
        return campaignDetail != null ? campaignDetail.getCode() : null;
    }

    public String getTitle() {
        return campaignDetail != null ? campaignDetail.getName() : null;
    }

    public String getBannerUrl() {
        return campaignDetail != null ? campaignDetail.getBannerUrl() : null;
    }

    public boolean isEntryNecessary() {
        return campaignDetail != null && campaignDetail.isEntryRequired();
    }

    /** 外部ブラウザで開くキャンペーン（別窓ラベルを表示） */
    public boolean isExternalBrowser() {
        return externalBrowser;
    }
}
