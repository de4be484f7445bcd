package jp.co.renvelia.card_app.android.models.enavilink;

import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

/**
 * e-navi Linkのアクションモデル
 */
public abstract class BelrifenLinkActionModel implements ResponseParser {

    /**
     * JSON keys read by parseResponse. Renaming one changes which response field fills the matching
     * model field.
     */
    private static final String TITLE_TEXT_KEY = "titleText";

    private static final String DETAIL_TEXT_KEY = "detailText";

    private static final String TARGET_LINK_KEY = "targetLink";

    private static final String IMAGE_URL_KEY = "imageUrl";

    /**
     * The value is a string code that InternalBrowserMode.fromValue turns into an enum constant.
     */
    private static final String INTERNAL_BROWSER_KEY = "internalBrowser";

    /** 内部ブラウザの動作選択肢 */
    public enum InternalBrowserMode {

        /** 外部ブラウザ起動 */
        NO_INTERNAL_BROWSER("0"),

        /** 内部ブラウザ起動 */
        INTERNAL_BROWSER("1");

        /**
         * サーバ側とのやりとりに使う文字列から選択肢を得る
         * 
         * @param string サーバ側とのやりとりに使う文字列
         * @return 該当する選択肢、該当しなければnull
         */
        public static InternalBrowserMode fromValue(final String string) {
            // The argument must be non-null, because calling equals on a null string throws
            // NullPointerException.
            for (InternalBrowserMode mode : values()) {
                if (string.equals(mode.value)) {
                    return mode;
                }
            }
            // An unknown code such as "2" gives null, so getInternalBrowser can return null.
            return null;
        }

        /** 内部ブラウジングの選択肢の文字列 */
        private final String value;

        /** コンストラクタ */
        private InternalBrowserMode(final String value) {
            this.value = value;
        }

        /**
         * サーバ側とのやりとりに使う文字列を得る
         * 
         * @return サーバ側とのやりとりに使う文字列
         */
        public String getValue() {
            return value;
        }

    }

    /** エントリ画像URL */
    private String imageUrl;

    /** タイトル文字列 */
    private String title;

    /** 詳細文字列 */
    private String detailText;

    /** ターゲットURL */
    private String targetLink;

    /** 内部ブラウザ利用フラグ */
    private InternalBrowserMode internalBrowser;

    /**
     * コンストラクタ
     */
    public BelrifenLinkActionModel() {
    }

    /**
     * 詳細文字列を得る
     * 
     * @return 詳細文字列
     */
    public String getDetailText() {
        return detailText;
    }

    /**
     * エントリ画像URLを得る
     * 
     * @return エントリ画像URL
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * 内部ブラウザの動作選択肢を得る
     * 
     * @return 内部ブラウザの動作選択肢
     */
    public InternalBrowserMode getInternalBrowser() {
        return internalBrowser;
    }

    /**
     * ターゲットのURLを得る
     * 
     * @return ターゲットURL
     */
    public String getTargetLink() {
        return targetLink;
    }

    /**
     * タイトル文字列を得る
     * 
     * @return タイトル文字列
     */
    public String getTitle() {
        return title;
    }

    /**
     * Internal Browser Flagの状態
     * 
     * @return Return TRUE if and only if the internal browser flag is <em>internal browser</em>
     */
    public boolean isInternalBrowser() {
        // A null mode and NO_INTERNAL_BROWSER both give false.
        return internalBrowser == InternalBrowserMode.INTERNAL_BROWSER;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void parseResponse(final JsonMap json) {
        // Each call overwrites all five fields, so nothing from an earlier load is kept.
        title = json.getString(TITLE_TEXT_KEY);
        detailText = json.getString(DETAIL_TEXT_KEY);
        targetLink = json.getString(TARGET_LINK_KEY);
        imageUrl = json.getString(IMAGE_URL_KEY);
        // An unrecognised code leaves internalBrowser null instead of failing the load.
        internalBrowser = InternalBrowserMode.fromValue(json.getString(INTERNAL_BROWSER_KEY));
    }

}
