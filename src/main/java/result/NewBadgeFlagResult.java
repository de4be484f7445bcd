package result;

import jp.co.renvelia.card_app.android.data.BaseResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.models.campaign.CampaignDispFlag;

/**
 * 新着キャンペーンバッジ表示フラグ取得(campaignsWebService/getNewBadgeFlag)の結果。
 */
public class NewBadgeFlagResult extends BaseResult {

    private static final String DISP_FLAG_KEY = "dispFlag";

    /** 表示する場合の値 */
    private static final String DISP_FLAG_ON = "1";

    private String dispFlag = null;

    @Override
    public void parseResponse(JsonMap response) {
        super.parseResponse(response);
        dispFlag = response != null ? response.getString(DISP_FLAG_KEY) : null;
    }

    /**
     * 新着キャンペーンがありバッジを表示する場合に true.
     */
    public boolean hasNewCampaign() {
        return DISP_FLAG_ON.equals(dispFlag);
    }

    /**
     * バッジの表示フラグを置き換える(キャンペーンタブを表示したときに消す).
     */
    public void setCampaignDispFlag(CampaignDispFlag flag) {
        dispFlag = flag.isDispFlag() ? DISP_FLAG_ON : null;
    }
}
