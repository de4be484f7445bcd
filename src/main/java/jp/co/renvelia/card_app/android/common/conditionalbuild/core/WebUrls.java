package jp.co.renvelia.card_app.android.common.conditionalbuild.core;

/**
 * 画面から開くWebページのURL。
 * URLは {@link BelrifenUrlBuilder} が設定ファイルの値から組み立てる。ここでは画面側の呼び名で公開する。
 */
public final class WebUrls {

    private WebUrls() {
    }

    /** カードサイトのベースURL (app.server.url が設定されていればその値)。{@link #buildPath} のパスを続けるため "/" で終わる */
    public static String getBaseUrl() {
        return BelrifenUrlBuilder.getCardBaseUrl() + "/";
    }

    public static String getPrivacyPolicyUrl() {
        return BelrifenUrlBuilder.getPrivacyPolicyUrl();
    }

    public static String getPinEnquiryUrl() {
        return BelrifenUrlBuilder.getPinInquiryUrl();
    }

    public static String getForgotPinUrl() {
        return BelrifenUrlBuilder.getPinInquiryUrl();
    }

    public static String getChangeInstallmentUrl() {
        return BelrifenUrlBuilder.getPaymentInstallmentUrl();
    }

    public static String changeInstallmentFormat() {
        return BelrifenUrlBuilder.getStatementInstallmentUrl();
    }

    public static String getInstallmentChangeUrl() {
        return BelrifenUrlBuilder.getInstallmentUrl();
    }

    public static String getPasswordResetUrl() {
        return BelrifenUrlBuilder.getSecondPasswordResetUrl();
    }

    public static String getForgotUserDataUrl() {
        return BelrifenUrlBuilder.getUserIdPasswordForgotUrl();
    }

    public static String getLoginAssistUrl() {
        return BelrifenUrlBuilder.getLoginAssistPageUrl();
    }

    public static String getLoginErrorHelpUrl() {
        return BelrifenUrlBuilder.getLoginAssistPageFromLinkTextUrl();
    }

    public static String getDefaultPageUrl() {
        return BelrifenUrlBuilder.getBelriFenServiceBaseUrl();
    }

    public static String getBelrifenUrl() {
        return BelrifenUrlBuilder.getBelriFenServiceBaseUrl();
    }

    public static String getWebUrl() {
        return BelrifenUrlBuilder.getRegistrationAgreementWebBillUrl();
    }

    public static String getPrivateUrl() {
        return BelrifenUrlBuilder.getRegistrationAgreementPrivateUrl();
    }

    public static String getMailUrl() {
        return BelrifenUrlBuilder.getRegistrationAgreementNotifyMailUrl();
    }

    public static String getMailMagazineSampleUrlFormat() {
        return BelrifenUrlBuilder.getRegistrationMailMagazineSampleUrl();
    }

    public static String getBelrifenExplanationUrl() {
        return BelrifenUrlBuilder.getExplanationAboutBelriFenUrl();
    }

    public static String getBelriFenStatementUrl() {
        return BelrifenUrlBuilder.getStatementPageUrl();
    }

    public static String getMessageboxListUrl() {
        return BelrifenUrlBuilder.getBelriFenMessageUrl();
    }

    public static String getSignUpCampaignUrl() {
        return BelrifenUrlBuilder.getSignUpCampaignUrl();
    }

    public static String getCampaignHelpPageURL() {
        return BelrifenUrlBuilder.getCampaignHelpPageUrl();
    }

    public static String getCardApplicationUrl() {
        return BelrifenUrlBuilder.getCardApplicationUrl();
    }

    public static String getCardAdditionUrl() {
        return BelrifenUrlBuilder.getCardAdditionUrl();
    }

    public static String getLicenseInfoUrl() {
        return BelrifenUrlBuilder.getLicenseInfoUrl();
    }

    public static String getHowToAppUrl() {
        return BelrifenUrlBuilder.getHowToUseUrl();
    }

    public static String pointDefinitionUrl() {
        return BelrifenUrlBuilder.getPointDefinitionUrl();
    }

    public static String getPointPaymentUrl() {
        return BelrifenUrlBuilder.getPointPayUrl();
    }

    public static String getRevolvingGuideUrl() {
        return BelrifenUrlBuilder.getRevoGuideUrl();
    }

    public static String getRevolvingInstructionsUrl() {
        return BelrifenUrlBuilder.getRevolvingInfoFromAutoRevoUrl();
    }

    public static String revolvingInstructionsUrl() {
        return BelrifenUrlBuilder.getRevolvingInfoUrl();
    }

    public static String getRevolvingSimulationUrl() {
        return BelrifenUrlBuilder.getRevoSimulationPageUrl();
    }

    public static String getChangeRevolvingCourseUrl() {
        return BelrifenUrlBuilder.getRevoPlanUrl();
    }

    public static String getPayReminderOfRevolvingUrl() {
        return BelrifenUrlBuilder.getRevoLumpsumPaymentUrl();
    }

    public static String getCashingGuideUrl() {
        return BelrifenUrlBuilder.getNativeCashAdvanceGuideUrl();
    }

    public static String getCashingContentsUrl() {
        return BelrifenUrlBuilder.getCashAdvancePageUrl();
    }

    public static String getCashAdvancePrecautionsUrl() {
        return BelrifenUrlBuilder.getCashAdvanceNotesPageUrl();
    }

    public static String getMonthlyReservationsUrl() {
        return BelrifenUrlBuilder.getNativeCashAdvanceMonthlyUrl();
    }

    public static String getModificationUrl() {
        return BelrifenUrlBuilder.getNativeCashAdvanceSelectUrl();
    }

    public static String getBelrifenCashingUrl() {
        return BelrifenUrlBuilder.getCardLimitCashingLinkUrl();
    }

    public static String payUrl() {
        return BelrifenUrlBuilder.getRpayAppStoreForPointUrl();
    }

    public static String payDownloadUrl() {
        return BelrifenUrlBuilder.getRpayAppStoreForIconUrl();
    }

    public static String payOtherUrl() {
        return BelrifenUrlBuilder.getRpayAppStoreForBelriFenUrl();
    }

    public static String payAppUrl() {
        return BelrifenUrlBuilder.getRpayAppDefinitionUrl();
    }

    /** SSO で開くURLの接頭辞 (e-NAVI のベースURL) */
    public static String getSsoUrlPrefix() {
        return BelrifenUrlBuilder.getBelriFenServiceBaseUrl();
    }

    /** ベースURLに続けるパス。先頭の "/" は取り除く */
    public static String buildPath(String path) {
        return (path != null && path.startsWith("/")) ? path.substring(1) : path;
    }

    /** バナーのリンク先パス (ベースURLに続ける) */
    public static String getBannerLinkPath(String bannerId) {
        return buildPath(BelrifenUrlBuilder.getRegistrationCampaignUrl(bannerId));
    }
}
