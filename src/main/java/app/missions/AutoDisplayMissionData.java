/*
 * Result object for a mission auto-display reply. parseResponse first lets the CardDataResult base
 * read the common fields, then converts cardData into a CardInfo and stores the auto-display flag,
 * two point strings, the advertisement list and the screen page type. Every setter except
 * setScreen is private, so apart from the screen the fields change only through parseResponse.
 * Before it runs, every reference field is null and autoDisplay is false.
 */
package app.missions;

import java.util.List;

import app.missionmodel.Advertisement;
import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.CardDataResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.logic.mission.PageType;
import jp.co.renvelia.card_app.android.models.card.CardInfo;

/**
 * 自動表示ミッションデータ
 */
public class AutoDisplayMissionData extends CardDataResult {
    /**
     * Keys looked up in the reply by parseResponse. Renaming one changes which JSON field feeds
     * the matching property.
     */
    private static final String AUTO_DISPLAY_KEY = "autoDisplay";
    private static final String RECEIVED_POINT_KEY = "receivedPoint";
    private static final String ACQUIRABLE_POINT_KEY = "acquirablePoint";
    private static final String ADVERTISEMENTS_KEY = "advertisements";
    private static final String SCREEN_KEY = "screen";

    private boolean autoDisplay;
    /**
     * Both point values are kept as the raw strings from the reply, with no numeric parsing, so
     * any formatting is left to callers.
     */
    private String receivedPoint;
    private String acquirablePoint;
    /**
     * Filled by ModelConverter.convertList from the advertisements array in the reply.
     */
    private List<Advertisement> advertisements;
    /**
     * Resolved with PageType.fromName from the screen string. The public setScreen can replace it
     * later.
     */
    private PageType screen;

    /**
     * 自動表示状態を設定します。
     *
     * @param isAutoDisplay true：自動表示実行 false：自動表示しない
     */
    private void setAutoDisplay(boolean isAutoDisplay) {
        autoDisplay = isAutoDisplay;
    }

    /**
     * 受け取ったポイントを設定します。
     *
     * @param receivedPoint 受け取ったポイント
     */
    private void setReceivedPoint(String receivedPoint) {
        this.receivedPoint = receivedPoint;
    }

    /**
     * 現在の画面情報を設定します。
     *
     * @param screen PageType
     */
    public void setScreen(PageType screen) {
        // The only public setter. It lets callers override the screen value parsed from the reply.
        this.screen = screen;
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
     * アドバタイズメントリストを取得します。
     *
     * @return アドバタイズメントリスト
     */
    public List<Advertisement> getAdvertisements() {
        // Returns the stored list itself, so any change a caller makes is seen by later callers of
        // this getter.
        return advertisements;
    }

    /**
     * 受け取ったポイントを取得します。
     *
     * @return 受け取ったポイント
     */
    public String getReceivedPoint() {
        return receivedPoint;
    }

    /**
     * 現在の画面情報を取得します。
     *
     * @return PageType
     */
    public PageType getScreen() {
        return screen;
    }

    /**
     * レスポンスデータをインスタンス変数に設定します。
     *
     * @param response レスポンスデータ
     */
    @Override
    public void parseResponse(JsonMap response) {
        // The base call runs first so the inherited result fields are filled before this class
        // reads its own keys. A missing autoDisplay key yields false through
        // getBooleanWithDefault.
        super.parseResponse(response);
        // カード情報
        setCardModel(ModelConverter.convertItem(response.getJsonMap("cardData"), CardInfo.class));

        // 自動ミッション表示状態
        setAutoDisplay(response.getBooleanWithDefault(AUTO_DISPLAY_KEY, Boolean.FALSE));

        // 受け取ったポイント
        setReceivedPoint(response.getString(RECEIVED_POINT_KEY));

        // 獲得可能ポイント
        setAcquirablePoint(response.getString(ACQUIRABLE_POINT_KEY));

        // アドバタイズメント
        setAdvertisements(ModelConverter.convertList(response.getJsonMapList(ADVERTISEMENTS_KEY),
                                                     Advertisement.class));

        // 現在の画面情報
        setScreen(PageType.fromName(response.getString(SCREEN_KEY)));
    }

    /**
     * 自動表示状態を取得します。
     *
     * @return true：自動表示実行 false：自動表示しない
     */
    public boolean isAutoDisplay() {
        // Returns false both when the reply said false and when the autoDisplay key was absent.
        return autoDisplay;
    }

    /**
     * 獲得可能ポイントを設定します。
     *
     * @param acquirablePoint 獲得可能ポイント
     */
    private void setAcquirablePoint(String acquirablePoint) {
        this.acquirablePoint = acquirablePoint;
    }

    /**
     * アドバタイズメントリストを設定します。
     *
     * @param advertisements アドバタイズメントリスト
     */
    private void setAdvertisements(List<Advertisement> advertisements) {
        this.advertisements = advertisements;
    }
}
