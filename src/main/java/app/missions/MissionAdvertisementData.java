/*
 * Parses a reply that holds card data, one mission and one advertisement. parseResponse fills the
 * base fields, then converts the cardData, mission and advertisement objects with ModelConverter
 * and stores them. The getters only read these fields, and getPopupData returns the same mission
 * as getMission.
 */
package app.missions;

import androidx.annotation.Nullable;

import app.missionmodel.Advertisement;
import entity.Mission;
import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.models.card.CardInfo;

/**
 * ミッション・アドバタイズメントデータ
 */
public class MissionAdvertisementData extends CardDataResult {
    /**
     * Each key names a single JSON object in the reply, not a list, and is converted with
     * convertItem.
     */
    private static final String MISSION_KEY = "mission";
    private static final String ADVERTISEMENT_KEY = "advertisement";

    private Mission mission;
    private Advertisement advertisement;

    /**
     * アドバタイズメント情報を設定します。
     *
     * @param advertisement アドバタイズメント
     */
    private void setAdvertisement(Advertisement advertisement) {
        this.advertisement = advertisement;
    }

    /**
     * ミッション情報を登録します。
     *
     * @param mission ミッション情報
     */
    private void setMission(Mission mission) {
        this.mission = mission;
    }

    /**
     * アドバタイズメント情報を取得します。
     *
     * @return アドバタイズメント情報
     */
    public Advertisement getAdvertisement() {
        return advertisement;
    }

    /**
     * ミッション情報を取得します。
     *
     * @return ミッション情報
     */
    @Nullable
    public Mission getMission() {
        // Marked nullable. Before parseResponse runs, the field is null.
        return mission;
    }

    /**
     * レスポンスデータの登録をします。
     *
     * @param response レスポンスデータ
     */
    @Override
    public void parseResponse(JsonMap response) {
        // Both setters are private, so these conversions are the only way the mission and
        // advertisement fields get values.
        super.parseResponse(response);

        // カード情報
        setCardModel(ModelConverter.convertItem(response.getJsonMap("cardData"), CardInfo.class));

        // ミッション情報
        setMission(ModelConverter.convertItem(response.getJsonMap(MISSION_KEY), Mission.class));

        // アドバタイズメント
        setAdvertisement(ModelConverter.convertItem(response.getJsonMap(ADVERTISEMENT_KEY),
                                                    Advertisement.class));
    }

    /** 受取バナーに表示するミッション */
    @Nullable
    public Mission getPopupData() {
        // Delegates to getMission, so any change to how the mission is read also changes what this
        // method returns.
        return getMission();
    }
}
