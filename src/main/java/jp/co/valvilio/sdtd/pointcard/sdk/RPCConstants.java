package jp.co.valvilio.sdtd.pointcard.sdk;

public final class RPCConstants {
    /**
     * There are four hosts: staging or production, each with a regular and a 24x7 endpoint. The
     * system property app.server.url, when set, stands for all four.
     */
    public static final String BASE_URL_STG_REGULAR
            = System.getProperty("app.server.url", "https://stg.api.example/engine/api/");
    public static final String BASE_URL_STG_24X7
            = System.getProperty("app.server.url", "https://stg.24x7.api.example/engine/api/");
    public static final String BASE_URL_PRO_REGULAR
            = System.getProperty("app.server.url", "https://api.example/engine/api/");
    public static final String BASE_URL_PRO_24X7
            = System.getProperty("app.server.url", "https://24x7.api.example/engine/api/");

    static final String ACCEPT_TERMS_REDIRECT =
            "https://pointcard.example/sp/inc/app_sdk/tnc/comple";
    /**
     * true selects TERMS_CONDITIONS_STG and false selects TERMS_CONDITIONS_PRO.
     */
    static String getTermsAndConditionsUrl(boolean staging) {
        return staging ? TERMS_CONDITIONS_STG : TERMS_CONDITIONS_PRO;
    }

    static final String URL_REGISTER_ADDITIONAL_INFO =
            "https://24x7.api.example/engine/authorize?response_type=code&service_id=YOUR_SERVICE_ID"
                    + "&client_id=YOUR_CLIENT_ID&redirect_uri=https://short.example/h3Dn2S";
    /**
     * This must stay equal to the redirect_uri inside URL_REGISTER_ADDITIONAL_INFO.
     */
    static final String URL_REDIRECT_SABUN_TOROKU = "https://short.example/h3Dn2S";

    static final int DEFAULT_BARCODE_DELAY_TIME = 300000; // 5 * 60 * 1000 = 5 minutes
    static final int DEFAULT_BARCODE_DELAY_POINTS = 9000;

    /**
     * The value is already in name=value form, ready to append to a query string.
     */
    static final String MAIL_MAGAZINE_ACCEPTED_PARAM = "mail_maga=1";

    static final String SHOP_LIST_URL = "https://pointcard.example/partner/";

    static final String URL_BARCODE_BUSINESS_ERROR_DETAILS
            = "https://pointcard.example/link/help/ask3/?scid=wi_rpc_app_help_ppb_b";
    static final String URL_POINT_HELP
            = "https://pointcard.example/link/help/total_points/?scid=wi_rpc_app_help_point_b";

    static final String RPAY_PACKAGE = "jp.co.valvilio.pay";
    static final String SCHEME_HTTPS = "https";
    static final String RPAY_DEEP_LINK_SCHEME = "rakutenpay";
    static final String RPAY_DEEP_LINK_REFERRER = "referrerUrl";
    /**
     * This page opens when no activity in RPAY_PACKAGE handles the RPAY_DEEP_LINK_SCHEME link.
     */
    static final String RPAY_SERVICE_PAGE = "https://short.example/hrIk22";

    private static final String TERMS_CONDITIONS_PRO = "https://pointcard.example/sp/inc/app_sdk/tnc2/";
    private static final String TERMS_CONDITIONS_STG = "https://pointcard.example/sp/css/script/campaign/data/RPPSDK/rpoint2.html";
}
