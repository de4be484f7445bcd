/*
 * Builds the app's web page addresses by joining values read from SettingsManager. Most builders
 * start from getCardBaseUrl, either directly or through getBelriFenServiceBaseUrl, which appends
 * the service base path to it. Others return one setting unchanged, join two settings, or append a
 * format to a caller's path or pattern. The system property app.server.url is read on every call
 * and replaces the configured card base, so it moves every card-based address at once. Nothing is
 * cached, and pieces are joined by plain concatenation, with a separator added only in
 * getWebServiceBaseUrl's override branch.
 */
package jp.co.renvelia.card_app.android.common.conditionalbuild.core;

/**
 * 現行Webアプリのユーティリティ処理のうち、URLの構築・解決に関する静的処理の集合。<br>
 */
public class BelrifenUrlBuilder {

    /**
     * Private so the class is only reached through its static methods; it keeps no fields or state
     * between calls.
     */
    private BelrifenUrlBuilder() {
    }

    public static String getNativeCashAdvanceListUrl() {
        // Three parts in order: card base, service base path, list format; for example base C,
        // path P and format F give CPF.
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.E_NAVI_NATIVE_CASH_ADVANCE_LIST_FORMAT);
    }

    public static String getRedMenuBankRegistrationUrl() {
        // Red-menu variant: same e-NAVI base as the plain builders, but with a RED_MENU_ key for
        // the appended part.
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.RED_MENU_E_NAVI_BANK_REGISTRATION_FORMAT);
    }

    public static String getNativeCashAdvanceMonthlyUrl() {
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.E_NAVI_NATIVE_CASH_ADVANCE_MONTHLY_FORMAT);
    }

    public static String getRedMenuPointPayUrl() {
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.RED_MENU_E_NAVI_POINT_PAY_FORMAT);
    }

    public static String getNativeCashAdvanceSelectUrl() {
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.E_NAVI_NATIVE_CASH_ADVANCE_SELECT_FORMAT);
    }

    public static String getRevolvingCompleteChangeInstalmentChatUrl() {
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.E_NAVI_REVOLVING_COMPLETE_CHANGE_INSTALMENT_CHAT_FORMAT);
    }

    public static String getPaymentPageUrl() {
        // The key has no _FORMAT suffix, yet the page value is appended to the e-NAVI base exactly
        // like the format keys.
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.E_NAVI_PAYMENT_PAGE);
    }

    public static String getRevolvingCompleteErrorContactUrl() {
        // Built on the card base, not the e-NAVI base, so the service base path is not inserted,
        // unlike the neighbouring revolving-complete builders.
        return getCardBaseUrl() + SettingsManager.getSettingValue(SettingKey.REVOLVING_COMPLETE_ERROR_CONTACT_LINK_TEXT_URL);
    }

    public static String getPinInquiryUrl() {
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.E_NAVI_PIN_INQUIRY_FORMAT);
    }

    public static String getRevolvingCompleteRevoGuideUrl() {
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.E_NAVI_REVOLVING_COMPLETE_REVO_GUIDE_FORMAT);
    }

    public static String getPointPayBreakdownUrl() {
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.E_NAVI_POINT_PAY_BREAKDOWN_FORMAT);
    }

    public static String getAutoRevoUrl() {
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.E_NAVI_AUTO_REVO_FORMAT);
    }

    public static String getPointPayUrl() {
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.E_NAVI_POINT_PAY_FORMAT);
    }

    public static String getPaymentInstallmentUrl() {
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.E_NAVI_PAYMENT_INSTALLMENT_FORMAT);
    }

    /**
     * e-NAVIサービスのベースURLを取得する。
     *
     * @return String
     */
    public static String getBelriFenServiceBaseUrl() {
        // Every e-NAVI-based builder goes through here, so changing E_NAVI_SERVICE_BASE_PATH or
        // the card base moves all of them together. With app.server.url set to S and path P the
        // result is SP, since no slash is added between the two.
        return getCardBaseUrl() + SettingsManager.getSettingValue(SettingKey.E_NAVI_SERVICE_BASE_PATH);
    }

    public static String getRevoGuideUrl() {
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.E_NAVI_REVO_GUIDE_FORMAT);
    }

    public static String getStatementPageUrl() {
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.E_NAVI_STATEMENT_PAGE);
    }

    public static String getRevoLumpsumPaymentUrl() {
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.E_NAVI_REVO_LUMPSUM_PAYMENT_FORMAT);
    }

    public static String getAddOnServiceRegistrationSpecificUrl() {
        // Four parts in fixed order: e-NAVI base, registration page, the specific SCID, then the
        // registration format. It shares page and format with getAddOnServiceBelrifenRegUrl and
        // differs only in the SCID key in third place.
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.BELRIFEN_ADD_ON_SERVICE_REGISTRATION_PAGE) + SettingsManager.getSettingValue(SettingKey.BELRIFEN_ADD_ON_SERVICE_SPECIFIC_SCID)
                + SettingsManager.getSettingValue(SettingKey.BELRIFEN_ADD_ON_SERVICE_REGISTRATION_FORMAT);
    }

    public static String getRevoPlanUrl() {
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.E_NAVI_REVO_PLAN_FORMAT);
    }

    public static String getAddOnServiceBelrifenRegUrl() {
        // Same four-part layout as getAddOnServiceRegistrationSpecificUrl, with the ENAVIREG SCID
        // in third place.
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.BELRIFEN_ADD_ON_SERVICE_REGISTRATION_PAGE) + SettingsManager.getSettingValue(SettingKey.BELRIFEN_ADD_ON_SERVICE_ENAVIREG_SCID)
                + SettingsManager.getSettingValue(SettingKey.BELRIFEN_ADD_ON_SERVICE_REGISTRATION_FORMAT);
    }

    public static String getRevoSimulationPageUrl() {
        // Card base plus page, with no service base path.
        return getCardBaseUrl() + SettingsManager.getSettingValue(SettingKey.REVO_SIMULATION_PAGE);
    }

    public static String getCardApplicationStatusUrl() {
        // Returned as stored: neither the card base nor app.server.url changes it, so the setting
        // has to hold a complete address.
        return SettingsManager.getSettingValue(SettingKey.E_NAVI_CONFIRMATION_CARD_APPLICATION_STATUS_URL);
    }

    public static String getRevolvingInfoUrl() {
        // Despite the E_NAVI_ key prefix, the value is joined to the card base only, so the
        // service base path is not part of the result; getRevolvingInfoFromAutoRevoUrl does the
        // same.
        return getCardBaseUrl() + SettingsManager.getSettingValue(SettingKey.E_NAVI_REVOLVING_INFO_FORMAT);
    }

    public static String getRegistrationAgreementNotifyMailUrl() {
        return getCardBaseUrl() + SettingsManager.getSettingValue(SettingKey.BELRIFEN_REGISTRATION_AGREEMENT_NOTIFY_MAIL_PAGE);
    }

    public static String getRevolvingInfoFromAutoRevoUrl() {
        return getCardBaseUrl() + SettingsManager.getSettingValue(SettingKey.E_NAVI_REVOLVING_INFO_FROM_AUTO_REVO_FORMAT);
    }

    public static String getRegistrationAgreementPrivateUrl() {
        return getCardBaseUrl() + SettingsManager.getSettingValue(SettingKey.BELRIFEN_REGISTRATION_AGREEMENT_PRIVATE_PAGE);
    }

    public static String getRpayAppDefinitionUrl() {
        // Passed through unchanged, like the other RPAY_ getters below, so the server override has
        // no effect on it.
        return SettingsManager.getSettingValue(SettingKey.RPAY_APP_DEFINITION_URL);
    }

    public static String getRegistrationAgreementUsageUrl() {
        return getCardBaseUrl() + SettingsManager.getSettingValue(SettingKey.BELRIFEN_REGISTRATION_AGREEMENT_USAGE_PAGE);
    }

    public static String getRpayAppStoreForBelriFenUrl() {
        return SettingsManager.getSettingValue(SettingKey.RPAY_APP_STORE_URL_FOR_BELRIFEN);
    }

    public static String getRegistrationAgreementWebBillUrl() {
        return getCardBaseUrl() + SettingsManager.getSettingValue(SettingKey.BELRIFEN_REGISTRATION_AGREEMENT_WEB_BILL_PAGE);
    }

    public static String getRpayAppStoreForIconUrl() {
        return SettingsManager.getSettingValue(SettingKey.RPAY_APP_STORE_URL_FOR_ICON);
    }

    /**
     * 指定されたパスにキャンペーン用の書式を付加する。
     *
     * @param path path
     * @return String
     */
    public static String getRegistrationCampaignUrl(String path) {
        // No base is added: the caller's path gets the campaign format appended, for example path
        // X and format F give XF. By Java string concatenation a null path becomes the text "null"
        // at the front.
        return path + SettingsManager.getSettingValue(SettingKey.BELRIFEN_REGISTRATION_CAMPAIGN_FORMAT);
    }

    public static String getRpayAppStoreForPointUrl() {
        return SettingsManager.getSettingValue(SettingKey.RPAY_APP_STORE_URL_FOR_POINT);
    }

    public static String getRegistrationFaqCardKanaUrl() {
        return SettingsManager.getSettingValue(SettingKey.BELRIFEN_REGISTRATION_FAQ_CARD_KANA_URL);
    }

    public static String getSecondPasswordResetUrl() {
        // Appended to the e-NAVI base, not the card base.
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.SECOND_PASSWORD_RESET_PAGE);
    }

    public static String getRegistrationMailMagazineSampleUrl() {
        return getCardBaseUrl() + SettingsManager.getSettingValue(SettingKey.BELRIFEN_REGISTRATION_MAIL_MAGAZINE_SAMPLE_FORMAT);
    }

    public static String getSignUpCampaignUrl() {
        return SettingsManager.getSettingValue(SettingKey.SIGN_UP_CAMPAIGN_URL);
    }

    /** Web で入力する(会員登録ページ) */
    public static String inputViaWebUrl() {
        // Delegates entirely, so it returns whatever getRegistrationPageUrl returns at the time of
        // the call.
        return getRegistrationPageUrl();
    }

    /** Web で確認する(e-NAVI のトップ) */
    public static String confirmViaWebUrl() {
        // Returns the e-NAVI base itself with no page appended.
        return getBelriFenServiceBaseUrl();
    }

    public static String getRegistrationPageUrl() {
        // The target of inputViaWebUrl; changing this key changes both methods.
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.BELRIFEN_REGISTRATION_PAGE);
    }

    public static String getStatementInstallmentUrl() {
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.E_NAVI_STATEMENT_INSTALLMENT_FORMAT);
    }

    public static String getExplanationAboutBelriFenUrl() {
        return SettingsManager.getSettingValue(SettingKey.EXPLANATION_ABOUT_BELRIFEN_URL);
    }

    public static String getInstallmentUrl() {
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.E_NAVI_INSTALLMENT_FORMAT);
    }

    public static String getHomeBankRegistrationUrl() {
        // The key ends in _URL, yet its value is appended to the e-NAVI base, so the setting holds
        // only the trailing part.
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.HOME_BANK_REGISTRATION_URL);
    }

    public static String getUserIdPasswordForgotUrl() {
        return SettingsManager.getSettingValue(SettingKey.USER_ID_PASSWORD_FORGOT_URL);
    }

    public static String getHomeCreditLimitChangeUrl() {
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.HOME_CREDIT_LIMIT_CHANGE_URL);
    }

    public static String getWebServiceBaseUrl() {
        // Sibling of getBelriFenServiceBaseUrl: card base plus a different service path. With
        // app.server.url set, the web services are served directly under that server.
        String serverUrl = System.getProperty("app.server.url");
        // With app.server.url set to S the result is S/ and WEB_SERVICE_BASE_PATH is not read;
        // without it, card base C and path W give CW. Only this override branch adds a trailing
        // slash, which getCardBaseUrl does not.
        return serverUrl != null ? serverUrl + "/" : getCardBaseUrl() + SettingsManager.getSettingValue(SettingKey.WEB_SERVICE_BASE_PATH);
    }

    public static String getHowToUseUrl() {
        // Card base plus the how-to-use format.
        return getCardBaseUrl() + SettingsManager.getSettingValue(SettingKey.HOW_TO_USE_FORMAT);
    }

    public static String getIntroductionSummaryUrl() {
        return getCardBaseUrl() + SettingsManager.getSettingValue(SettingKey.INTRODUCTION_SUMMARY_URL);
    }

    public static String getLicenseInfoUrl() {
        // Stored value returned as is.
        return SettingsManager.getSettingValue(SettingKey.LICENSE_INFO_URL);
    }

    /**
     * 指定されたパターンを含む自動リボキャンペーンURLを取得する。
     *
     * @param pattern String
     * @return String
     */
    public static String getMiteVanCampaignUrl(String pattern) {
        // The caller's pattern sits between e-NAVI base and campaign format, for example base E,
        // pattern X and format F give EXF. The pattern is inserted as given, with no encoding or
        // separator added.
        return getBelriFenServiceBaseUrl() + pattern + SettingsManager.getSettingValue(SettingKey.E_NAVI_AUTO_REVOLVING_CAMPAIGN_FORMAT);
    }

    public static String getLoginAssistPageUrl() {
        return SettingsManager.getSettingValue(SettingKey.LOGIN_ASSIST_PAGE_URL);
    }

    /**
     * 指定されたパターンを含む自動リボキャンペーン（キャンペーンなし）URLを取得する。
     *
     * @param pattern String
     * @return String
     */
    public static String getMiteVanCampaignNoneUrl(String pattern) {
        // Same layout as getMiteVanCampaignUrl, using the "none" format.
        return getBelriFenServiceBaseUrl() + pattern + SettingsManager.getSettingValue(SettingKey.E_NAVI_AUTO_REVOLVING_CAMPAIGN_NONE_FORMAT);
    }

    /**
     * Link-text variant of getLoginAssistPageUrl; both return their setting unchanged.
     */
    public static String getLoginAssistPageFromLinkTextUrl() {
        return SettingsManager.getSettingValue(SettingKey.LOGIN_ASSIST_PAGE_FROM_LINK_TEXT_URL);
    }

    public static String getMiteVanEntrySettingPatternUrl() {
        // Card base plus the entry setting path; getMiteVanExitSettingPatternUrl follows the same
        // shape with the exit path key.
        return getCardBaseUrl() + SettingsManager.getSettingValue(SettingKey.AUTO_REVOLVING_ENTRY_SETTING_PATTERN_IN_APP_BROWSE_URL_PATH);
    }

    public static String getBelriFenMessageUrl() {
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.E_NAVI_MESSAGE_FORMAT);
    }

    public static String getMiteVanExitSettingPatternUrl() {
        return getCardBaseUrl() + SettingsManager.getSettingValue(SettingKey.AUTO_REVOLVING_EXIT_SETTING_PATTERN_IN_APP_BROWSE_URL_PATH);
    }

    public static String getMynuPointUnregisteredAgreementUrl() {
        return getCardBaseUrl() + SettingsManager.getSettingValue(SettingKey.MYNU_POINT_UNREGISTERED_AGREEMENT);
    }

    public static String getCardAvailableAmountUrl() {
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.E_NAVI_CARD_AVAILABLE_AMOUNT_FORMAT);
    }

    public static String getMynuPointErrorUrl() {
        // Chains through getMynuPointCashlessUrl, so the result is card base, then cashless URL,
        // then the error SCID. The registered and unregistered builders follow the same chain with
        // their own SCID keys.
        return getMynuPointCashlessUrl() + SettingsManager.getSettingValue(SettingKey.MYNU_POINT_ERROR_SCID);
    }

    public static String getCampaignEntryUrl() {
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.E_NAVI_CAMPAIGN_ENTRY_FORMAT);
    }

    public static String getMynuPointRegisteredUrl() {
        return getMynuPointCashlessUrl() + SettingsManager.getSettingValue(SettingKey.MYNU_POINT_REGISTERED_SCID);
    }

    public static String getCampaignHelpPageUrl() {
        return getCardBaseUrl() + SettingsManager.getSettingValue(SettingKey.BELRIFEN_CAMPAIGN_HELP_PAGE);
    }

    public static String getMynuPointUnregisteredUrl() {
        return getMynuPointCashlessUrl() + SettingsManager.getSettingValue(SettingKey.MYNU_POINT_UNREGISTERED_SCID);
    }

    public static String getCampaignListUrl() {
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.E_NAVI_CAMPAIGN_LIST_FORMAT);
    }

    public static String getMynuPointCashlessUrl() {
        // Shared prefix for the error, registered and unregistered SCID builders, so changing
        // MYNU_POINT_CASHLESS_URL moves all three.
        return getCardBaseUrl() + SettingsManager.getSettingValue(SettingKey.MYNU_POINT_CASHLESS_URL);
    }

    public static String getCardAdditionUrl() {
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.E_NAVI_CARD_ADDITION_FORMAT);
    }

    public static String getMynuPointPointClubUrl() {
        return SettingsManager.getSettingValue(SettingKey.MYNU_POINT_POINT_CLUB_URL);
    }

    public static String getCardApplicationUrl() {
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.E_NAVI_CARD_APPLICATION_FORMAT);
    }

    public static String getMynuPointQuestionUrl() {
        return SettingsManager.getSettingValue(SettingKey.MYNU_POINT_QUESTION_URL);
    }

    /**
     * カードサイトのベースURLを取得する。
     *
     * @return String
     */
    public static String getCardBaseUrl() {
        // Root of every builder that adds a base; the e-NAVI and web service bases both start with
        // it. The system property app.server.url, when set, points it at another server.
        String serverUrl = System.getProperty("app.server.url");
        // The override is returned without a trailing slash, just as CARD_BASE_URL is used as
        // stored, so every appended path or format must carry its own leading separator.
        return serverUrl != null ? serverUrl : SettingsManager.getSettingValue(SettingKey.CARD_BASE_URL);
    }

    public static String getMynuPointRegisteredBannerImageUrl() {
        // Not joined to any base; the stored string is returned unchanged.
        return SettingsManager.getSettingValue(SettingKey.MYNU_POINT_REGISTERED_BANNER_IMAGE_URL);
    }

    public static String getCardLimitAmountUrl() {
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.CARD_LIMIT_AMOUNT_URL);
    }

    public static String getMynuPointSecondHubBelriFenPointUrl() {
        // The second-hub builders all append a _URL_PATH value to the e-NAVI base.
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.MYNU_POINT_SECOND_HUB_BELRIFEN_POINT_URL_PATH);
    }

    public static String getCardLimitCashingLinkUrl() {
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.CARD_LIMIT_CASHING_LINK_URL);
    }

    public static String getMynuPointSecondHubBelriFenSettingUrl() {
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.MYNU_POINT_SECOND_HUB_BELRIFEN_SETTING_URL_PATH);
    }

    public static String getCardLimitDetailsUrl() {
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.CARD_LIMIT_DETAILS_URL);
    }

    public static String getMynuPointSecondHubBelriFenUrl() {
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.MYNU_POINT_SECOND_HUB_BELRIFEN_URL_PATH);
    }

    public static String getCardLimitGuideUrl() {
        // Card base rather than e-NAVI base, like getCardLimitNoteUrl, while the other card-limit
        // builders use the e-NAVI base.
        return getCardBaseUrl() + SettingsManager.getSettingValue(SettingKey.CARD_LIMIT_GUIDE_URL);
    }

    public static String getMynuPointSecondHubErrorBelriFenUrl() {
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.MYNU_POINT_SECOND_HUB_ERROR_BELRIFEN_URL_PATH);
    }

    public static String getCardLimitNoteUrl() {
        return getCardBaseUrl() + SettingsManager.getSettingValue(SettingKey.CARD_LIMIT_NOTE_URL);
    }

    public static String getMynuPointTargetActivity() {
        // Not joined to any base; the stored string is returned as is, like
        // getMynuPointTargetPackage.
        return SettingsManager.getSettingValue(SettingKey.MYNU_POINT_TARGET_ACTIVITY);
    }

    public static String getCardLimitScheduleUrl() {
        // The only card-limit getter that returns its setting unchanged.
        return SettingsManager.getSettingValue(SettingKey.CARD_LIMIT_SCHEDULE_URL);
    }

    public static String getMynuPointTargetPackage() {
        return SettingsManager.getSettingValue(SettingKey.MYNU_POINT_TARGET_PACKAGE);
    }

    public static String getCardLimitShoppingLimitChangeUrl() {
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.CARD_LIMIT_SHOPPING_LIMIT_CHANGE_URL);
    }

    public static String getMynuPointTargetUrl() {
        // Card base plus the target path, so app.server.url redirects it.
        return getCardBaseUrl() + SettingsManager.getSettingValue(SettingKey.MYNU_POINT_TARGET_URL);
    }

    public static String getCashAdvanceNotesCaPageUrl() {
        return getCardBaseUrl() + SettingsManager.getSettingValue(SettingKey.CASH_ADVANCE_NOTES_CA_PAGE);
    }

    public static String getMynuPointSpotLinkUrl() {
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.E_NAVI_MYNU_POINT_SPOT_LINK_FORMAT);
    }

    public static String getCashAdvanceNotesPageUrl() {
        return getCardBaseUrl() + SettingsManager.getSettingValue(SettingKey.CASH_ADVANCE_NOTES_PAGE);
    }

    public static String getMynuPointUnregisteredBannerImageUrl() {
        return SettingsManager.getSettingValue(SettingKey.MYNU_POINT_UNREGISTERED_BANNER_IMAGE_URL);
    }

    public static String getDiningCampaignUrl() {
        // Joins two settings with no base: the dining campaign URL followed by the store SCID, so
        // app.server.url has no effect here.
        return SettingsManager.getSettingValue(SettingKey.DINING_CAMPAIGN_URL) + SettingsManager.getSettingValue(SettingKey.STORE_DINING_SCID);
    }

    public static String getNewCardApplyUrl() {
        return SettingsManager.getSettingValue(SettingKey.NEW_CARD_APPLY_URL);
    }

    public static String getDiningGuideUrl() {
        // Same two-setting layout as getDiningCampaignUrl, with the guide URL and guide SCID.
        return SettingsManager.getSettingValue(SettingKey.DINING_GUIDE_URL) + SettingsManager.getSettingValue(SettingKey.STORE_DINING_GUIDE_SCID);
    }

    public static String getPointDefinitionUrl() {
        return SettingsManager.getSettingValue(SettingKey.POINT_DEFINITION_URL);
    }

    public static String getCardLoanUrl() {
        // e-NAVI base plus the card-loan format.
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.E_NAVI_CARD_LOAN_FORMAT);
    }

    public static String getPrivacyPolicyUrl() {
        return getCardBaseUrl() + SettingsManager.getSettingValue(SettingKey.PRIVACY_POLICY_URL);
    }

    public static String getCashAdvancePageUrl() {
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.E_NAVI_CASH_ADVANCE_PAGE);
    }

    public static String getQueryCardStateUrl() {
        return SettingsManager.getSettingValue(SettingKey.QUERY_CARD_STATE_URL);
    }

    public static String getGroupServiceUrl() {
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.E_NAVI_GROUP_SERVICE_FORMAT);
    }

    public static String getCompanyPrivacyPolicyUrl() {
        // Returned unchanged; no base or override applies.
        return SettingsManager.getSettingValue(SettingKey.RAKUTEN_PRIVACY_POLICY_URL);
    }

    public static String getNativeCashAdvanceGuideUrl() {
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.E_NAVI_NATIVE_CASH_ADVANCE_GUIDE_FORMAT);
    }

    public static String getRedMenuInstallmentUrl() {
        // Red-menu installment format appended to the e-NAVI base, the same shape as
        // getInstallmentUrl with a different key.
        return getBelriFenServiceBaseUrl() + SettingsManager.getSettingValue(SettingKey.RED_MENU_E_NAVI_INSTALLMENT_FORMAT);
    }
}
