package result;

import java.util.ArrayList;
import java.util.List;

import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.models.campaign.CampaignDetail;
import jp.co.renvelia.card_app.android.models.campaign.CampaignInfo;

/**
 * 新着キャンペーン取得(campaignsWebService/getCampaignsNew)の結果。
 * <p>
 * 優先表示・新着・新着以外・エントリー済みのキャンペーン一覧と、絞り込み用のカテゴリーを持つ。
 * </p>
 */
public class CampaignsNewResult extends CardDataResult {

    private static final String CATEGORIES_KEY = "categories";
    private static final String HIGH_PRIORITY_KEY = "highPriorityCampaigns";
    private static final String NEW_ARRIVAL_KEY = "newArrivalCampaigns";
    private static final String NO_NEW_ARRIVAL_KEY = "noNewArrivalCampaigns";
    private static final String FINISHED_ENTRY_KEY = "finishedEntryCampaigns";
    private static final String PICKUP_KEY = "pickupCampaigns";
    private static final String ENDED_KEY = "endedCampaigns";

    private List<CampaignInfo> categories = new ArrayList<>();
    private List<CampaignDetail> highPriorityCampaigns = new ArrayList<>();
    private List<CampaignDetail> newArrivalCampaigns = new ArrayList<>();
    private List<CampaignDetail> noNewArrivalCampaigns = new ArrayList<>();
    private List<CampaignDetail> finishedEntryCampaigns = new ArrayList<>();
    private List<CampaignDetail> pickupCampaigns = new ArrayList<>();
    private List<CampaignDetail> endedCampaigns = new ArrayList<>();

    @Override
    public void parseResponse(JsonMap response) {
        super.parseResponse(response);
        if (response == null) {
            return;
        }
        categories = list(ModelConverter.convertList(response.getJsonMapList(CATEGORIES_KEY), CampaignInfo.class));
        highPriorityCampaigns = campaigns(response, HIGH_PRIORITY_KEY);
        newArrivalCampaigns = campaigns(response, NEW_ARRIVAL_KEY);
        noNewArrivalCampaigns = campaigns(response, NO_NEW_ARRIVAL_KEY);
        finishedEntryCampaigns = campaigns(response, FINISHED_ENTRY_KEY);
        pickupCampaigns = campaigns(response, PICKUP_KEY);
        endedCampaigns = campaigns(response, ENDED_KEY);
    }

    private static List<CampaignDetail> campaigns(JsonMap response, String key) {
        return list(ModelConverter.convertList(response.getJsonMapList(key), CampaignDetail.class));
    }

    private static <T> List<T> list(List<T> list) {
        return list != null ? list : new ArrayList<T>();
    }

    /** 絞り込み用のカテゴリー */
    public List<CampaignInfo> getCategories() {
        return categories;
    }

    /** 優先表示のキャンペーン */
    public List<CampaignDetail> getHighPriorityCampaigns() {
        return highPriorityCampaigns;
    }

    /** 新着のキャンペーン */
    public List<CampaignDetail> getNewArrivalCampaigns() {
        return newArrivalCampaigns;
    }

    /** 新着以外のキャンペーン */
    public List<CampaignDetail> getNoNewArrivalCampaigns() {
        return noNewArrivalCampaigns;
    }

    /** エントリー済みのキャンペーン */
    public List<CampaignDetail> getFinishedEntryCampaigns() {
        return finishedEntryCampaigns;
    }

    /** ピックアップ(カルーセル)のキャンペーン */
    public List<CampaignDetail> getPickupCampaigns() {
        return pickupCampaigns;
    }

    /** 終了したキャンペーン */
    public List<CampaignDetail> getEndedCampaigns() {
        return endedCampaigns;
    }

    /** エントリー済み以外に、エントリーが必要なキャンペーンがある場合に true */
    public boolean isEntryAvailable() {
        List<CampaignDetail> open = new ArrayList<>(highPriorityCampaigns);
        open.addAll(newArrivalCampaigns);
        open.addAll(noNewArrivalCampaigns);
        for (CampaignDetail detail : open) {
            if (detail.isEntryRequired()) {
                return true;
            }
        }
        return false;
    }
}
