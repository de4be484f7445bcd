/*
 * Names the keys that SettingsManager.getSettingValue accepts. Each constant is built with a
 * string identical to its own name, and toString returns that string. The lookup compares this
 * string with the key of each property loaded from the settings file and returns the first match's
 * value, or null when none matches. Adding a constant only makes a lookup possible. A value
 * appears only if the settings file has a property with exactly the same key. Changing a
 * constant's string without changing the settings file makes its lookups return null.
 */
package jp.co.renvelia.card_app.android.common.conditionalbuild.core;

/**
 * Java does not stop two constants from carrying the same string. If two did, both would resolve
 * to the same property, so each new constant needs a string not already used here.
 */
public enum SettingKey {
    /**
     * The annotation only silences the IDE's spell-check inspection for this constant. It has no
     * effect at runtime, and constants without it are looked up in exactly the same way.
     */
    @SuppressWarnings("SpellCheckingInspection")
    CARD_BASE_URL("CARD_BASE_URL"),
    @SuppressWarnings("SpellCheckingInspection")
    WEB_SERVICE_BASE_PATH("WEB_SERVICE_BASE_PATH"),
    @SuppressWarnings("SpellCheckingInspection")
    E_NAVI_SERVICE_BASE_PATH("E_NAVI_SERVICE_BASE_PATH"),
    /**
     * The lookup compares strings with String.equals, so case and whitespace matter. A property
     * key written in lower case or with a trailing space in the settings file would not match this
     * string, and the lookup would return null.
     */
    E_NAVI_CAMPAIGN_LIST_FORMAT("E_NAVI_CAMPAIGN_LIST_FORMAT"),
    E_NAVI_CAMPAIGN_ENTRY_FORMAT("E_NAVI_CAMPAIGN_ENTRY_FORMAT"),
    E_NAVI_CARD_ADDITION_FORMAT("E_NAVI_CARD_ADDITION_FORMAT"),
    E_NAVI_CARD_APPLICATION_FORMAT("E_NAVI_CARD_APPLICATION_FORMAT"),
    E_NAVI_MESSAGE_FORMAT("E_NAVI_MESSAGE_FORMAT"),
    E_NAVI_AUTO_REVOLVING_CAMPAIGN_NONE_FORMAT("E_NAVI_AUTO_REVOLVING_CAMPAIGN_NONE_FORMAT"),
    E_NAVI_AUTO_REVOLVING_CAMPAIGN_FORMAT("E_NAVI_AUTO_REVOLVING_CAMPAIGN_FORMAT"),
    E_NAVI_REVOLVING_INFO_FORMAT("E_NAVI_REVOLVING_INFO_FORMAT"),
    E_NAVI_REVOLVING_INFO_FROM_AUTO_REVO_FORMAT("E_NAVI_REVOLVING_INFO_FROM_AUTO_REVO_FORMAT"),
    @SuppressWarnings("SpellCheckingInspection")
    BELRIFEN_CAMPAIGN_HELP_PAGE("BELRIFEN_CAMPAIGN_HELP_PAGE"),
    @SuppressWarnings("SpellCheckingInspection")
    CARD_COOKIE_DOMAIN("CARD_COOKIE_DOMAIN"),

    /**
     * Resolved exactly like every other key. getSettingValue returns the stored property value
     * unchanged and performs no substitution of its own.
     */
    SUBSTITUTED_KEY_CARDHASH("SUBSTITUTED_KEY_CARDHASH"),
    SUBSTITUTED_KEY_ACCESS_TOKEN("SUBSTITUTED_KEY_ACCESS_TOKEN"),
    SUBSTITUTED_KEY_REFRESH_TOKEN("SUBSTITUTED_KEY_REFRESH_TOKEN"),
    @SuppressWarnings("SpellCheckingInspection")
    SUBSTITUTED_KEY_INTERNAL_BROWSER("SUBSTITUTED_KEY_INTERNAL_BROWSER"),
    @SuppressWarnings("SpellCheckingInspection")
    TRACKING_RSID("TRACKING_RSID"),
    @SuppressWarnings("SpellCheckingInspection")
    TRACKING_SERVER("TRACKING_SERVER"),
    @SuppressWarnings("SpellCheckingInspection")
    SECOND_PASSWORD_RESET_PAGE("SECOND_PASSWORD_RESET_PAGE"),
    @SuppressWarnings("SpellCheckingInspection")
    BELRIFEN_REGISTRATION_PAGE("BELRIFEN_REGISTRATION_PAGE"),
    @SuppressWarnings("SpellCheckingInspection")
    BELRIFEN_REGISTRATION_FAQ_CARD_KANA_URL("BELRIFEN_REGISTRATION_FAQ_CARD_KANA_URL"),
    @SuppressWarnings("SpellCheckingInspection")
    BELRIFEN_REGISTRATION_AGREEMENT_USAGE_PAGE("BELRIFEN_REGISTRATION_AGREEMENT_USAGE_PAGE"),
    @SuppressWarnings("SpellCheckingInspection")
    BELRIFEN_REGISTRATION_AGREEMENT_PRIVATE_PAGE("BELRIFEN_REGISTRATION_AGREEMENT_PRIVATE_PAGE"),
    @SuppressWarnings("SpellCheckingInspection")
    BELRIFEN_REGISTRATION_AGREEMENT_NOTIFY_MAIL_PAGE("BELRIFEN_REGISTRATION_AGREEMENT_NOTIFY_MAIL_PAGE"),
    @SuppressWarnings("SpellCheckingInspection")
    BELRIFEN_REGISTRATION_AGREEMENT_WEB_BILL_PAGE("BELRIFEN_REGISTRATION_AGREEMENT_WEB_BILL_PAGE"),
    @SuppressWarnings("SpellCheckingInspection")
    BELRIFEN_REGISTRATION_MAIL_MAGAZINE_SAMPLE_FORMAT("BELRIFEN_REGISTRATION_MAIL_MAGAZINE_SAMPLE_FORMAT"),
    BELRIFEN_REGISTRATION_CAMPAIGN_FORMAT("BELRIFEN_REGISTRATION_CAMPAIGN_FORMAT"),

    @SuppressWarnings("SpellCheckingInspection")
    E_NAVI_CARD_AVAILABLE_AMOUNT_FORMAT("E_NAVI_CARD_AVAILABLE_AMOUNT_FORMAT"),

    @SuppressWarnings("SpellCheckingInspection")
    BELRIFEN_ADD_ON_SERVICE_REGISTRATION_PAGE("BELRIFEN_ADD_ON_SERVICE_REGISTRATION_PAGE"),
    BELRIFEN_ADD_ON_SERVICE_REGISTRATION_FORMAT("BELRIFEN_ADD_ON_SERVICE_REGISTRATION_FORMAT"),

    @SuppressWarnings("SpellCheckingInspection")
    BELRIFEN_ADD_ON_SERVICE_ENAVIREG_SCID("BELRIFEN_ADD_ON_SERVICE_ENAVIREG_SCID"),
    @SuppressWarnings("SpellCheckingInspection")
    BELRIFEN_ADD_ON_SERVICE_SPECIFIC_SCID("BELRIFEN_ADD_ON_SERVICE_SPECIFIC_SCID"),

    /**
     * Declaration order does not affect lookups, which match by string. ordinal() and the order of
     * values() do follow it, though, so inserting a constant in the middle shifts the ordinals of
     * every later constant.
     */
    DINING_GUIDE_URL("DINING_GUIDE_URL"),
    STORE_DINING_GUIDE_SCID("STORE_DINING_GUIDE_SCID"),
    DINING_CAMPAIGN_URL("DINING_CAMPAIGN_URL"),
    STORE_DINING_SCID("STORE_DINING_SCID"),
    @SuppressWarnings("SpellCheckingInspection")
    NEW_CARD_APPLY_URL("NEW_CARD_APPLY_URL"),
    @SuppressWarnings("SpellCheckingInspection")
    USER_ID_PASSWORD_FORGOT_URL("USER_ID_PASSWORD_FORGOT_URL"),
    @SuppressWarnings("SpellCheckingInspection")
    E_NAVI_STATEMENT_PAGE("E_NAVI_STATEMENT_PAGE"),
    @SuppressWarnings("SpellCheckingInspection")
    E_NAVI_PAYMENT_PAGE("E_NAVI_PAYMENT_PAGE"),
    @SuppressWarnings("SpellCheckingInspection")
    E_NAVI_CASH_ADVANCE_PAGE("E_NAVI_CASH_ADVANCE_PAGE"),
    @SuppressWarnings("SpellCheckingInspection")
    E_NAVI_PAYMENT_INSTALLMENT_FORMAT("E_NAVI_PAYMENT_INSTALLMENT_FORMAT"),
    @SuppressWarnings("SpellCheckingInspection")
    E_NAVI_STATEMENT_INSTALLMENT_FORMAT("E_NAVI_STATEMENT_INSTALLMENT_FORMAT"),
    @SuppressWarnings("SpellCheckingInspection")
    E_NAVI_INSTALLMENT_FORMAT("E_NAVI_INSTALLMENT_FORMAT"),

    E_NAVI_AUTO_REVO_FORMAT("E_NAVI_AUTO_REVO_FORMAT"),
    E_NAVI_REVO_PLAN_FORMAT("E_NAVI_REVO_PLAN_FORMAT"),

    E_NAVI_REVO_LUMPSUM_PAYMENT_FORMAT("E_NAVI_REVO_LUMPSUM_PAYMENT_FORMAT"),
    REVO_SIMULATION_PAGE("REVO_SIMULATION_PAGE"),
    @SuppressWarnings("SpellCheckingInspection")
    E_NAVI_REVO_GUIDE_FORMAT("E_NAVI_REVO_GUIDE_FORMAT"),
    @SuppressWarnings("SpellCheckingInspection")
    HOW_TO_USE_FORMAT("HOW_TO_USE_FORMAT"),
    @SuppressWarnings("SpellCheckingInspection")
    INTRODUCTION_SUMMARY_URL("INTRODUCTION_SUMMARY_URL"),
    @SuppressWarnings("SpellCheckingInspection")
    E_NAVI_GROUP_SERVICE_FORMAT("E_NAVI_GROUP_SERVICE_FORMAT"),
    E_NAVI_CARD_LOAN_FORMAT("E_NAVI_CARD_LOAN_FORMAT"),
    @SuppressWarnings("SpellCheckingInspection")
    EXPLANATION_ABOUT_BELRIFEN_URL("EXPLANATION_ABOUT_BELRIFEN_URL"),
    /**
     * Each key here resolves independently. If the settings file lacks one of them, only that
     * lookup returns null and the others still succeed, because nothing checks the file for
     * completeness when it is loaded.
     */
    @SuppressWarnings("SpellCheckingInspection")
    RPOINT_APP_ID("RPOINT_APP_ID"),
    @SuppressWarnings("SpellCheckingInspection")
    RPOINT_APP_KEY("RPOINT_APP_KEY"),
    @SuppressWarnings("SpellCheckingInspection")
    RPOINT_AUTHTYPE_RAE("RPOINT_AUTHTYPE_RAE"),
    @SuppressWarnings("SpellCheckingInspection")
    RPOINT_RAE_CLIENT_ID("RPOINT_RAE_CLIENT_ID"),
    @SuppressWarnings("SpellCheckingInspection")
    RPOINT_RAE_CLIENT_SECRET("RPOINT_RAE_CLIENT_SECRET"),
    RPOINT_SCOPE("RPOINT_SCOPE"),
    @SuppressWarnings("SpellCheckingInspection")
    QUERY_CARD_STATE_URL("QUERY_CARD_STATE_URL"),
    @SuppressWarnings("SpellCheckingInspection")
    FCM_SENDER_ID("FCM_SENDER_ID"),
    @SuppressWarnings("SpellCheckingInspection")
    BASIC_AUTH_ID("BASIC_AUTH_ID"),
    @SuppressWarnings("SpellCheckingInspection")
    BASIC_AUTH_PASSWORD("BASIC_AUTH_PASSWORD"),
    @SuppressWarnings("SpellCheckingInspection")
    RAKUTEN_PRIVACY_POLICY_URL("RAKUTEN_PRIVACY_POLICY_URL"),
    @SuppressWarnings("SpellCheckingInspection")
    SIGN_UP_CAMPAIGN_URL("SIGN_UP_CAMPAIGN_URL"),
    @SuppressWarnings("SpellCheckingInspection")
    LOGIN_ASSIST_PAGE_URL("LOGIN_ASSIST_PAGE_URL"),
    @SuppressWarnings("SpellCheckingInspection")
    LOGIN_ASSIST_PAGE_FROM_LINK_TEXT_URL("LOGIN_ASSIST_PAGE_FROM_LINK_TEXT_URL"),
    @SuppressWarnings("SpellCheckingInspection")
    E_NAVI_CONFIRMATION_CARD_APPLICATION_STATUS_URL("E_NAVI_CONFIRMATION_CARD_APPLICATION_STATUS_URL"),

    DISCOVERY_PAGE_APPLICATION_ID("DISCOVERY_PAGE_APPLICATION_ID"),
    DISCOVERY_PAGE_APPLICATION_REVISION("DISCOVERY_PAGE_APPLICATION_REVISION"),
    DISCOVERY_PAGE_SERVICE_ID("DISCOVERY_PAGE_SERVICE_ID"),
    DISCOVERY_PAGE_API_SUBSCRIPTION_KEY("DISCOVERY_PAGE_API_SUBSCRIPTION_KEY"),
    DISCOVERY_PAGE_API_SUBSCRIPTION_SECONDARY_KEY("DISCOVERY_PAGE_API_SUBSCRIPTION_SECONDARY_KEY"),

    LINE_APP_INSTALL_URL("LINE_APP_INSTALL_URL"),

    POINT_DEFINITION_URL("POINT_DEFINITION_URL"),

    RPAY_APP_STORE_URL_FOR_ICON("RPAY_APP_STORE_URL_FOR_ICON"),
    RPAY_APP_STORE_URL_FOR_POINT("RPAY_APP_STORE_URL_FOR_POINT"),
    RPAY_APP_STORE_URL_FOR_BELRIFEN("RPAY_APP_STORE_URL_FOR_BELRIFEN"),
    @SuppressWarnings("SpellCheckingInspection")
    RPAY_APP_DEFINITION_URL("RPAY_APP_DEFINITION_URL"),

    /**
     * A separate key from the privacy policy key declared earlier. The strings differ, so each
     * needs its own property in the settings file, and neither falls back to the other.
     */
    PRIVACY_POLICY_URL("PRIVACY_POLICY_URL"),

    E_NAVI_NATIVE_CASH_ADVANCE_MONTHLY_FORMAT("E_NAVI_NATIVE_CASH_ADVANCE_MONTHLY_FORMAT"),
    E_NAVI_NATIVE_CASH_ADVANCE_LIST_FORMAT("E_NAVI_NATIVE_CASH_ADVANCE_LIST_FORMAT"),
    E_NAVI_PIN_INQUIRY_FORMAT("E_NAVI_PIN_INQUIRY_FORMAT"),
    @SuppressWarnings("SpellCheckingInspection")
    E_NAVI_NATIVE_CASH_ADVANCE_GUIDE_FORMAT("E_NAVI_NATIVE_CASH_ADVANCE_GUIDE_FORMAT"),
    E_NAVI_NATIVE_CASH_ADVANCE_SELECT_FORMAT("E_NAVI_NATIVE_CASH_ADVANCE_SELECT_FORMAT"),

    @SuppressWarnings("SpellCheckingInspection")
    CASH_ADVANCE_NOTES_PAGE("CASH_ADVANCE_NOTES_PAGE"),
    @SuppressWarnings("SpellCheckingInspection")
    CASH_ADVANCE_NOTES_CA_PAGE("CASH_ADVANCE_NOTES_CA_PAGE"),

    @SuppressWarnings("SpellCheckingInspection")
    RED_MENU_E_NAVI_BANK_REGISTRATION_FORMAT("RED_MENU_E_NAVI_BANK_REGISTRATION_FORMAT"),
    @SuppressWarnings("SpellCheckingInspection")
    RED_MENU_E_NAVI_INSTALLMENT_FORMAT("RED_MENU_E_NAVI_INSTALLMENT_FORMAT"),
    E_NAVI_POINT_PAY_BREAKDOWN_FORMAT("E_NAVI_POINT_PAY_BREAKDOWN_FORMAT"),
    E_NAVI_POINT_PAY_FORMAT("E_NAVI_POINT_PAY_FORMAT"),
    RED_MENU_E_NAVI_POINT_PAY_FORMAT("RED_MENU_E_NAVI_POINT_PAY_FORMAT"),

    @SuppressWarnings("SpellCheckingInspection")
    MYNU_POINT_CASHLESS_URL("MYNU_POINT_CASHLESS_URL"),
    @SuppressWarnings("SpellCheckingInspection")
    MYNU_POINT_UNREGISTERED_SCID("MYNU_POINT_UNREGISTERED_SCID"),
    @SuppressWarnings("SpellCheckingInspection")
    MYNU_POINT_REGISTERED_SCID("MYNU_POINT_REGISTERED_SCID"),
    @SuppressWarnings("SpellCheckingInspection")
    MYNU_POINT_ERROR_SCID("MYNU_POINT_ERROR_SCID"),
    MYNU_POINT_TARGET_PACKAGE("MYNU_POINT_TARGET_PACKAGE"),
    MYNU_POINT_TARGET_ACTIVITY("MYNU_POINT_TARGET_ACTIVITY"),
    MYNU_POINT_TARGET_URL("MYNU_POINT_TARGET_URL"),
    MYNU_POINT_UNREGISTERED_BANNER_IMAGE_URL("MYNU_POINT_UNREGISTERED_BANNER_IMAGE_URL"),
    MYNU_POINT_REGISTERED_BANNER_IMAGE_URL("MYNU_POINT_REGISTERED_BANNER_IMAGE_URL"),
    @SuppressWarnings("SpellCheckingInspection")
    MYNU_POINT_UNREGISTERED_AGREEMENT("MYNU_POINT_UNREGISTERED_AGREEMENT"),
    @SuppressWarnings("SpellCheckingInspection")
    MYNU_POINT_POINT_CLUB_URL("MYNU_POINT_POINT_CLUB_URL"),
    @SuppressWarnings("SpellCheckingInspection")
    MYNU_POINT_QUESTION_URL("MYNU_POINT_QUESTION_URL"),
    @SuppressWarnings("SpellCheckingInspection")
    E_NAVI_MYNU_POINT_SPOT_LINK_FORMAT("E_NAVI_MYNU_POINT_SPOT_LINK_FORMAT"),
    @SuppressWarnings("SpellCheckingInspection")
    CARD_LIMIT_SHOPPING_LIMIT_CHANGE_URL("CARD_LIMIT_SHOPPING_LIMIT_CHANGE_URL"),
    @SuppressWarnings("SpellCheckingInspection")
    CARD_LIMIT_CASHING_LINK_URL("CARD_LIMIT_CASHING_LINK_URL"),
    @SuppressWarnings("SpellCheckingInspection")
    CARD_LIMIT_NOTE_URL("CARD_LIMIT_NOTE_URL"),
    @SuppressWarnings("SpellCheckingInspection")
    CARD_LIMIT_GUIDE_URL("CARD_LIMIT_GUIDE_URL"),
    @SuppressWarnings("SpellCheckingInspection")
    CARD_LIMIT_SCHEDULE_URL("CARD_LIMIT_SCHEDULE_URL"),
    @SuppressWarnings("SpellCheckingInspection")
    CARD_LIMIT_DETAILS_URL("CARD_LIMIT_DETAILS_URL"),
    @SuppressWarnings("SpellCheckingInspection")
    CARD_LIMIT_AMOUNT_URL("CARD_LIMIT_AMOUNT_URL"),

    /**
     * Long strings like this must match the property key character for character. A missing or
     * extra underscore in either place fails silently with a null result rather than an error.
     */
    AUTO_REVOLVING_ENTRY_SETTING_PATTERN_IN_APP_BROWSE_URL_PATH("AUTO_REVOLVING_ENTRY_SETTING_PATTERN_IN_APP_BROWSE_URL_PATH"),
    AUTO_REVOLVING_EXIT_SETTING_PATTERN_IN_APP_BROWSE_URL_PATH("AUTO_REVOLVING_EXIT_SETTING_PATTERN_IN_APP_BROWSE_URL_PATH"),

    E_NAVI_REVOLVING_COMPLETE_CHANGE_INSTALMENT_CHAT_FORMAT("E_NAVI_REVOLVING_COMPLETE_CHANGE_INSTALMENT_CHAT_FORMAT"),
    REVOLVING_COMPLETE_ERROR_CONTACT_LINK_TEXT_URL("REVOLVING_COMPLETE_ERROR_CONTACT_LINK_TEXT_URL"),
    E_NAVI_REVOLVING_COMPLETE_REVO_GUIDE_FORMAT("E_NAVI_REVOLVING_COMPLETE_REVO_GUIDE_FORMAT"),

    HOME_CREDIT_LIMIT_CHANGE_URL("HOME_CREDIT_LIMIT_CHANGE_URL"),

    /**
     * The array form of the annotation has the same effect as the single-string form used on the
     * other constants.
     */
    @SuppressWarnings({"SpellCheckingInspection"})
    HOME_BANK_REGISTRATION_URL("HOME_BANK_REGISTRATION_URL"),

    LICENSE_INFO_URL("LICENSE_INFO_URL"),

    /**
     * These keys share a prefix, but the prefix gives no grouping. The lookup scans every property
     * and matches each of these strings only in full.
     */
    MYNU_POINT_SECOND_HUB_BELRIFEN_URL_PATH("MYNU_POINT_SECOND_HUB_BELRIFEN_URL_PATH"),
    MYNU_POINT_SECOND_HUB_ERROR_BELRIFEN_URL_PATH("MYNU_POINT_SECOND_HUB_ERROR_BELRIFEN_URL_PATH"),
    MYNU_POINT_SECOND_HUB_BELRIFEN_SETTING_URL_PATH("MYNU_POINT_SECOND_HUB_BELRIFEN_SETTING_URL_PATH"),
    /**
     * The semicolon ends the constant list, so new constants go before it. Each new constant needs
     * a string argument, because the only constructor takes one.
     */
    MYNU_POINT_SECOND_HUB_BELRIFEN_POINT_URL_PATH("MYNU_POINT_SECOND_HUB_BELRIFEN_POINT_URL_PATH");

    /**
     * Set once by the constructor and never changed. This is the exact text that getSettingValue
     * compares against property keys.
     */
    private final String value;

    /**
     * Enum constructors are always private, so the explicit modifier changes nothing. The argument
     * is stored as given, so a null argument would make toString return null, which
     * getSettingValue treats as no key.
     */
    private SettingKey(String value) {
        this.value = value;
    }

    /**
     * toString returns the stored string rather than the constant's identifier. The two are equal
     * for every constant here, but lookups go through toString, so the stored string is what must
     * agree with the settings file. name() still returns the identifier.
     */
    @Override
    public String toString() {
        return this.value;
    }
}
