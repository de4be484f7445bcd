/*
 * Holds a mission list reply. parseResponse runs the base CardDataResult parsing, converts
 * cardData into a CardInfo and pointData into a PointData, copies the auto-display flag and the
 * acquirable point string, then converts four arrays into MissionItem lists: current and cleared
 * missions, each split into web and app. Every setter is private, so the fields change only
 * through parseResponse. Before it runs, the references are null and autoDisplay is false. The
 * four short-named getters at the end forward to the longer list getters.
 */
package app.missions;

import java.util.List;

import missions.MissionItem;
import app.session.PointData;
import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.models.card.CardInfo;

/**
 * ミッション一覧データ
 */
public class PointMissionListData extends CardDataResult {
    /**
     * Keys read from the reply by parseResponse. The four list keys each name a JSON array that is
     * converted with ModelConverter.convertList.
     */
    private static final String POINT_DATA_KEY = "pointData";
    private static final String AUTO_DISPLAY_KEY = "autoDisplay";
    private static final String ACQUIRABLE_POINT_KEY = "acquirablePoint";
    private static final String CURRENT_WEB_MISSION_LIST_KEY = "currentWebMissionList";
    private static final String CURRENT_APP_MISSION_LIST_KEY = "currentAppMissionList";
    private static final String CLEARED_WEB_MISSION_LIST_KEY = "clearedWebMissionList";
    private static final String CLEARED_APP_MISSION_LIST_KEY = "clearedAppMissionList";

    /**
     * Converted from the nested pointData object with ModelConverter.convertItem.
     */
    private PointData pointData;
    /**
     * False unless the reply's autoDisplay value says otherwise, because parseResponse reads it
     * with a false default.
     */
    private boolean autoDisplay;
    /**
     * Kept as the raw string from the reply, with no numeric parsing here.
     */
    private String acquirablePoint;
    /**
     * The four lists split missions two ways, current versus cleared and web versus app. Each
     * getter returns the stored list reference directly, so edits by a caller show through every
     * later call.
     */
    private List<MissionItem> currentWebMissionList;
    private List<MissionItem> currentAppMissionList;
    private List<MissionItem> clearedWebMissionList;
    private List<MissionItem> clearedAppMissionList;

    /**
     * 獲得可能ポイントを設定します。
     *
     * @param acquirablePoint 獲得可能ポイント
     */
    private void setAcquirablePoint(String acquirablePoint) {
        this.acquirablePoint = acquirablePoint;
    }

    /**
     * 自動表示状態を設定します。
     *
     * @param isAutoDisplay true：自動表示実行 false：自動表示しない
     */
    private void setAutoDisplay(boolean isAutoDisplay) {
        autoDisplay = isAutoDisplay;
    }

    /**
     * クリア済アプリミッションリストを設定します。
     *
     * @param clearedAppMissionList クリア済アプリミッションリスト
     */
    private void setClearedAppMissionList(List<MissionItem> clearedAppMissionList) {
        this.clearedAppMissionList = clearedAppMissionList;
    }

    /**
     * クリア済WEBミッションリストを設定します。
     *
     * @param clearedWebMissionList クリア済WEBミッションリスト
     */
    private void setClearedWebMissionList(List<MissionItem> clearedWebMissionList) {
        this.clearedWebMissionList = clearedWebMissionList;
    }

    /**
     * 現在のアプリミッションリストを設定します。
     *
     * @param currentAppMissionList 現在のアプリミッションリスト
     */
    private void setCurrentAppMissionList(List<MissionItem> currentAppMissionList) {
        this.currentAppMissionList = currentAppMissionList;
    }

    /**
     * 現在のWEBミッションリストを設定します。
     *
     * @param currentWebMissionList 現在のWEBミッションリスト
     */
    private void setCurrentWebMissionList(List<MissionItem> currentWebMissionList) {
        this.currentWebMissionList = currentWebMissionList;
    }

    /**
     * Private like the other setters and called only from parseResponse, so pointData cannot be
     * replaced from outside.
     */
    private void setPointData(PointData pointData) {
        this.pointData = pointData;
    }

    /**
     * 獲得可能ポイントを取得します。
     *
     * @return 獲得可能ポイント
     */
    public String getAcquirablePoint() {
        return acquirablePoint;
    }

    /**
     * クリア済アプリミッションリストを取得します。
     *
     * @return クリア済アプリミッションリスト
     */
    public List<MissionItem> getClearedAppMissionList() {
        return clearedAppMissionList;
    }

    /**
     * クリア済WEBミッションリストを取得します。
     *
     * @return クリア済WEBミッションリスト
     */
    public List<MissionItem> getClearedWebMissionList() {
        return clearedWebMissionList;
    }

    /**
     * 現在のアプリミッションリストを取得します。
     *
     * @return 現在のアプリミッションリスト
     */
    public List<MissionItem> getCurrentAppMissionList() {
        return currentAppMissionList;
    }

    /**
     * レスポンスデータを反映します。
     *
     * @param response レスポンスデータ
     */
    @Override
    public void parseResponse(JsonMap response) {
        // Base parsing runs first so the inherited result fields are set before this class reads
        // its own keys.
        super.parseResponse(response);

        // カード情報
        setCardModel(ModelConverter.convertItem(response.getJsonMap("cardData"), CardInfo.class));
        // Point data is read the same way as the card data, as a nested JSON object rather than a
        // list.
        setPointData(ModelConverter.convertItem(response.getJsonMap(POINT_DATA_KEY), PointData.class));

        // 自動ミッション表示状態
        setAutoDisplay(response.getBooleanWithDefault(AUTO_DISPLAY_KEY, Boolean.FALSE));

        // 獲得可能ポイント
        setAcquirablePoint(response.getString(ACQUIRABLE_POINT_KEY));

        // 現在のWEBミッションリスト
        setCurrentWebMissionList(ModelConverter.convertList(response.getJsonMapList(
                CURRENT_WEB_MISSION_LIST_KEY), MissionItem.class));

        // 現在のアプリミッションリスト
        setCurrentAppMissionList(ModelConverter.convertList(response.getJsonMapList(
                CURRENT_APP_MISSION_LIST_KEY), MissionItem.class));

        // クリア済WEBミッションリスト
        setClearedWebMissionList(ModelConverter.convertList(response.getJsonMapList(
                CLEARED_WEB_MISSION_LIST_KEY), MissionItem.class));

        // クリア済アプリミッションリスト
        setClearedAppMissionList(ModelConverter.convertList(response.getJsonMapList(
                CLEARED_APP_MISSION_LIST_KEY), MissionItem.class));
    }

    /**
     * 現在のWEBミッションリストを取得します。
     *
     * @return 現在のWEBミッションリスト
     */
    public List<MissionItem> getCurrentWebMissionList() {
        return currentWebMissionList;
    }

    /**
     * Returns the PointData converted during parseResponse, or null if parseResponse has not run.
     */
    public PointData getPointData() {
        return pointData;
    }

    /**
     * 自動表示状態を取得します。
     *
     * @return true：自動表示中、false：自動表示していない
     */
    public boolean isAutoDisplay() {
        // Returns false when the reply's autoDisplay key was absent.
        return autoDisplay;
    }

    // ミッション一覧画面の区分ごとの名前
    public List<MissionItem> getAppMissions() {
        // Forwards to getCurrentAppMissionList, so both names return the same list object.
        return getCurrentAppMissionList();
    }

    public List<MissionItem> getWebMissions() {
        // Current web missions, read through getCurrentWebMissionList.
        return getCurrentWebMissionList();
    }

    public List<MissionItem> getClearedAppMissions() {
        // Same reference as getClearedAppMissionList returns.
        return getClearedAppMissionList();
    }

    public List<MissionItem> getClearedWebMissions() {
        // Forwards to getClearedWebMissionList, so the two getters always agree.
        return getClearedWebMissionList();
    }
}
