package jp.co.renvelia.card_app.android.services.analytics;

import jp.co.renvelia.card_app.android.logic.authentication.LoginType;
import jp.co.renvelia.card_app.android.logic.common.AppScreen;

/**
 * 解析(Firebase Analytics・Remote Config)で使う名前と、解析イベントの送信インターフェース。
 * 各値の getValue() が送信する名前・キーになる。
 */
public interface AnalyticsConstants {

    /**
     * 画面・イベントの分類
     */
    enum AnalyticsCategory {
        appCampaign("app_campaign"),
        atoRevolving("ato_revolving"),
        belnoNor("belno_nor"),
        belrifenReg("belrifen_reg"),
        deeplink("deeplink"),
        error("error"),
        household("household"),
        householdRegistration("household_registration"),
        login("login"),
        menu("menu"),
        missionPopup("mission_popup"),
        missionTop("mission_top"),
        miteVan("mite_van"),
        payment("payment"),
        point("point"),
        popup("popup"),
        push("push"),
        registration("registration"),
        setting("setting"),
        statement("statement");

        private final String value;

        AnalyticsCategory(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * イベント名
     */
    enum AnalyticsEvent {
        atoRevoChatbox("ato_revo_chatbox"),
        atoRevoRepeat("ato_revo_repeat"),
        atoRevoRepeatError("ato_revo_repeat_error"),
        atoRevolving("ato_revolving"),
        atoRevolvingComplete("ato_revolving_complete"),
        atoRevolvingCompletePatternA("ato_revolving_complete_pattern_a"),
        atoRevolvingCompletePatternAError("ato_revolving_complete_pattern_aerror"),
        atoRevolvingCompletePatternAErrorThisMonth("ato_revolving_complete_pattern_aerror_this_month"),
        atoRevolvingCompletePatternALimitOver("ato_revolving_complete_pattern_alimit_over"),
        atoRevolvingCompletePatternALimitOverThisMonth("ato_revolving_complete_pattern_alimit_over_this_month"),
        atoRevolvingCompletePatternAThisMonth("ato_revolving_complete_pattern_athis_month"),
        atoRevolvingConfirm("ato_revolving_confirm"),
        atorevoAtorevoConfirm("atorevo_atorevo_confirm"),
        belnoNor("belno_nor"),
        belnoNorConfirm("belno_nor_confirm"),
        belrifenAgreement("belrifen_agreement"),
        belrifenBrandSelect("belrifen_brand_select"),
        belrifenComplete("belrifen_complete"),
        belrifenInputBirthday("belrifen_input_birthday"),
        belrifenInputCardNum("belrifen_input_card_num"),
        belrifenInputCardNumError("belrifen_input_card_num_error"),
        belrifenInputErrorCard("belrifen_input_error_card"),
        belrifenInputErrorPerson("belrifen_input_error_person"),
        belrifenInputExpiry("belrifen_input_expiry"),
        belrifenInputFamilyBirthday("belrifen_input_family_birthday"),
        belrifenInputPassword("belrifen_input_password"),
        belrifenInputPhone("belrifen_input_phone"),
        belrifenInputSecurity("belrifen_input_security"),
        belrifenIntro("belrifen_intro"),
        belrifenIntroError("belrifen_intro_error"),
        belrifenMailMagazine("belrifen_mail_magazine"),
        campaignSelectedItem("campaign_selected_item"),
        cashingOnetimeComplete("cashing_onetime_complete"),
        cashingRealtimeComplete("cashing_realtime_complete"),
        creditBelnoNor("credit_belno_nor"),
        deepLinkAtoRevolving("deep_link_ato_revolving"),
        deepLinkCampaignDetail("deep_link_campaign_detail"),
        deepLinkCampaignTop("deep_link_campaign_top"),
        deepLinkDefault("deep_link_default"),
        deepLinkStatement("deep_link_statement"),
        hhaCategoryEditSelectCategoryDetail("hha_category_edit_select_category_detail"),
        hhaInputAddTag("hha_input_add_tag"),
        hhaInputCategory("hha_input_category"),
        hhaInputMyFavorite("hha_input_my_favorite"),
        hhaInputName("hha_input_name"),
        hhaInputPrice("hha_input_price"),
        hhaInputReceiptCamera("hha_input_receipt_camera"),
        hhaListCalender("hha_list_calender"),
        hhaListCalenderSelectInput("hha_list_calender_select_input"),
        hhaListDetail("hha_list_detail"),
        hhaListDetailDelete("hha_list_detail_delete"),
        hhaListDetailEditReset("hha_list_detail_edit_reset"),
        hhaListDetailReceipt("hha_list_detail_receipt"),
        hhaListDetailReceiptDelete("hha_list_detail_receipt_delete"),
        hhaListDetailReceiptEditItem("hha_list_detail_receipt_edit_item"),
        hhaListDetailReceiptEditItemAll("hha_list_detail_receipt_edit_item_all"),
        hhaListDetailReceiptEditItemAllDelete("hha_list_detail_receipt_edit_item_all_delete"),
        hhaListDetailReceiptEditItemDelete("hha_list_detail_receipt_edit_item_delete"),
        hhaListDetailReceiptEditReset("hha_list_detail_receipt_edit_reset"),
        hhaListEditAll("hha_list_edit_all"),
        hhaListSearchTag("hha_list_search_tag"),
        hhaListSearchTagNoResult("hha_list_search_tag_no_result"),
        hhaListSearchTagResult("hha_list_search_tag_result"),
        hhaListSearchTagResultEdit("hha_list_search_tag_result_edit"),
        hhaListSearchTagResultSort("hha_list_search_tag_result_sort"),
        hhaSettingBudget("hha_setting_budget"),
        hhaSettingBudgetOverSet("hha_setting_budget_over_set"),
        hhaSettingCategory("hha_setting_category"),
        hhaSettingCategoryDelete("hha_setting_category_delete"),
        hhaSettingCategoryEdit("hha_setting_category_edit"),
        hhaSettingMyFavoriteDelete("hha_setting_my_favorite_delete"),
        hhaSettingMyFavoriteEdit("hha_setting_my_favorite_edit"),
        iamRetargetingRevolvingClick("iam_retargeting_revolving_click"),
        iamRetargetingRevolvingDismiss("iam_retargeting_revolving_dismiss"),
        iamRetargetingRevolvingDisplay("iam_retargeting_revolving_display"),
        iamRetargetingRevolvingError("iam_retargeting_revolving_error"),
        iamRetargetingRevolvingNotSend("iam_retargeting_revolving_not_send"),
        iamRetargetingRevolvingSend("iam_retargeting_revolving_send"),
        jalroToAtoRevolving("jalro_to_ato_revolving"),
        jalroToBelnoNor("jalro_to_belno_nor"),
        jalroToCreditLimit("jalro_to_credit_limit"),
        jalroToInstallment("jalro_to_installment"),
        jalroToMiteVan("jalro_to_mite_van"),
        login("login"),
        loginAuto("login_auto"),
        loginBiometric("login_biometric"),
        loginBiometricAuth("login_biometric_auth"),
        loginErrorMessage("login_error_message"),
        loginErrorPopup("login_error_popup"),
        loginErrorPopupLink("login_error_popup_link"),
        loginFailure("login_failure"),
        loginManual("login_manual"),
        loginWithSecondPassword("login_with_second_password"),
        menuCampaign("menu_campaign"),
        menuHousehold("menu_household"),
        menuIxraVan("menu_ixra_van"),
        menuOther("menu_other"),
        menuStatement("menu_statement"),
        miteVanCancellationComplete("mite_van_cancellation_complete"),
        miteVanCautionPopup("mite_van_caution_popup"),
        miteVanComplete("mite_van_complete"),
        miteVanCompleteAtoRevolving("mite_van_complete_ato_revolving"),
        miteVanConfirm("mite_van_confirm"),
        miteVanGuidePopup("mite_van_guide_popup"),
        miteVanInput("mite_van_input"),
        miteVanOffComplete("mite_van_off_complete"),
        miteVanOffConfirm("mite_van_off_confirm"),
        miteVanOffInput("mite_van_off_input"),
        miteVanRegistrationComplete("mite_van_registration_complete"),
        onClickOneAppItem("onclick_oneapp_%s"),
        onclickCommonmenuHome("onclick_commonmenu_home"),
        onclickCommonmenuMenu("onclick_commonmenu_menu"),
        onclickHomeNfcModal("onclick_home_nfc_modal"),
        onclickHomeNfcModalEdyDl("onclick_home_nfc_modal_edy_dl"),
        onclickHomeNfcModalEdyOpen("onclick_home_nfc_modal_edy_open"),
        onclickHomeNfcModalNfcClick("onclick_home_nfc_modal_nfc_click"),
        onclickHomeNfcModalNfcDl("onclick_home_nfc_modal_nfc_dl"),
        onclickHomeNfcModalQrDl("onclick_home_nfc_modal_qr_dl"),
        onclickHomeNfcModalQrOpen("onclick_home_nfc_modal_qr_open"),
        onclickHomeNfcModalSuicaDl("onclick_home_nfc_modal_suica_dl"),
        onclickHomeNfcModalSuicaOpen("onclick_home_nfc_modal_suica_open"),
        onclickSslErrorOk("onclick_ssl_error_ok"),
        otherBelnoNor("other_belno_nor"),
        otherCreditLimitAvailability("other_credit_limit_availability"),
        otherHeaderMessageBox("other_header_message_box"),
        otherHeaderSetting("other_header_setting"),
        otherPaymentTop("other_payment_top"),
        pageView("page_view"),
        paymentTop("payment_top"),
        paymentTopAtoRevolving("payment_top_ato_revolving"),
        paymentTopMiteVan("payment_top_mite_van"),
        pointDetail("point_detail"),
        pointMissionTop("point_mission_top"),
        popup("popup"),
        registerSettingBiometricAuthSecondPWSkip("register_setting_biometric_auth_second_pwskip"),
        revoLimitAtoRevolving("revo_limit_ato_revolving"),
        revoLimitMiteVan("revo_limit_mite_van"),
        secondpw("secondpw"),
        settingAgreement("setting_agreement"),
        settingApplicationLockOff("setting_application_lock_off"),
        settingApplicationLockOn("setting_application_lock_on"),
        settingChange("setting_change"),
        settingDeviceInfo("setting_device_info"),
        settingInfo("setting_info"),
        settingPointDetail("setting_point_detail"),
        settingPush("setting_push"),
        statementDetailAtoRevolving("statement_detail_ato_revolving"),
        statementDetailHouseholdImport("statement_detail_household_import"),
        statementHouseholdImport("statement_household_import"),
        statementJalroTo("statement_jalro_to"),
        statementMenuAtoRevolving("statement_menu_ato_revolving"),
        statementMenuBelnoNor("statement_menu_belno_nor"),
        statementMenuHouseholdImport("statement_menu_household_import"),
        statementMenuJalroTo("statement_menu_jalro_to"),
        statementMenuMiteVan("statement_menu_mite_van"),
        statementMessageBox("statement_message_box"),
        statementPaymentTop("statement_payment_top"),
        statementRedCircleMenu("statement_red_circle_menu"),
        statementYYYYMMSummary("statement_yyyymmsummary"),
        undefined("undefined");

        private final String value;

        AnalyticsEvent(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 画面操作のイベント名
     */
    enum AnalyticsEvent2 {
        campaignSort("campaign_sort"),
        campaignTop("campaign_top"),
        hhaGraphPaymentMethodMonthSelectMonth("hha_graph_payment_method_month_select_month"),
        hhaGraphPaymentMethodWeekSelectWeek("hha_graph_payment_method_week_select_week"),
        hhaList("hha_list"),
        hhaListSort("hha_list_sort"),
        hhaTourDataSync("hha_tour_data_sync"),
        hhaTourInformation("hha_tour_information"),
        hhaTourSettingBudget("hha_tour_setting_budget"),
        hhaTourSettingGoal("hha_tour_setting_goal"),
        ixraVanTop("ixra_van_top"),
        loginPromoteSettingBiometric("login_promote_setting_biometric"),
        menu("menu"),
        preLoginOfCampaign("pre_login_of_campaign"),
        preLoginOfStatement("pre_login_of_statement"),
        preLoginOfStore("pre_login_of_store"),
        sslHandshakeException("ssl_handshake_exception"),
        statementMenu("statement_menu"),
        statementMonthChange("statement_month_change"),
        statementSort("statement_sort"),
        statementYYYYMM("statement_yyyymm");

        private final String value;

        AnalyticsEvent2(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Remote Config のキー
     */
    enum AnalyticsEvent3 {
        android_ssl_handshake_exception_text("android_ssl_handshake_exception_text"),
        android_ssl_handshake_exception_url("android_ssl_handshake_exception_url"),
        ato_revolving_complete_screen("ato_revolving_complete_screen"),
        auto_revolving_entry_screen("auto_revolving_entry_screen"),
        auto_revolving_exit_screen("auto_revolving_exit_screen"),
        load_balancer_maintenance_text("load_balancer_maintenance_text"),
        track_analytics_toggle("track_analytics_toggle");

        private final String value;

        AnalyticsEvent3(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 画面名
     */
    enum AnalyticsPageName {
        atoRevolvingComplete("ato_revolving_complete"),
        atoRevolvingCompletePatternB("ato_revolving_complete_pattern_b"),
        atoRevolvingCompletePatternBError("ato_revolving_complete_pattern_berror"),
        atoRevolvingCompletePatternBLimitOver("ato_revolving_complete_pattern_blimit_over"),
        atoRevolvingConfirm("ato_revolving_confirm"),
        belnoNorConfirm("belno_nor_confirm"),
        campaignTop("campaign_top"),
        commonMenu("common_menu"),
        creditLimitAvailability("credit_limit_availability"),
        home("home"),
        iamTopBannerMessage("iam_top_banner_message"),
        jalroTo("jalro_to"),
        login("login"),
        miteVanConfirm("mite_van_confirm"),
        nfcModal("nfc_modal"),
        otherTop("other_top"),
        paymentTop("payment_top"),
        revoLimitAtoRevolving("revo_limit_ato_revolving"),
        revoLimitMiteVan("revo_limit_mite_van"),
        settingTop("setting_top"),
        sslHandshakeException("ssl_handshake_exception"),
        statement("statement"),
        statementDetail("statement_detail");

        private final String value;

        AnalyticsPageName(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * イベントのパラメータ名・文言キー
     */
    enum AnalyticsParam {
        card_addition_title("card_addition_title"),
        card_application_title("card_application_title"),
        cash_advance_monthly_link_scid_param("cash_advance_monthly_link_scid_param"),
        cash_advance_monthly_title("cash_advance_monthly_title"),
        firebasePageGroup("firebase_page_group"),
        firebasePageName("firebase_page_name"),
        ratPageName("rat_page_name");

        private final String value;

        AnalyticsParam(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 遷移元
     */
    enum EntrySource {
        CAMPAIGN("campaign"),
        STATEMENT_DETAIL("statement_detail"),
        STATEMENT_LIST("statement_list"),
        STATEMENT_RED_MENU("statement_red_menu"),
        STATEMENT_SUMMARY("statement_summary");

        private final String value;

        EntrySource(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 機能フラグのキー
     */
    enum FeatureFlag {
        android_show_review_point_info("android_show_review_point_info");

        private final String value;

        FeatureFlag(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * ログインの契機
     */
    enum LoginSource {
        login("login"),
        secondPassword("second_password");

        private final String value;

        LoginSource(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 画面パターンのキー
     */
    enum ScreenName {
        auto_revolving_entry_screen("auto_revolving_entry_screen"),
        auto_revolving_exit_screen("auto_revolving_exit_screen");

        private final String value;

        ScreenName(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 文言のキー
     */
    enum TextKey {
        card_addition_title("card_addition_title"),
        card_application_title("card_application_title");

        private final String value;

        TextKey(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * キャッシングの取引の種類
     */
    enum TransactionType {
        oneTime("one_time"),
        realTime("real_time");

        private final String value;

        TransactionType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 画面のテーマ
     */
    enum ThemeMode {
        light("light");

        private final String value;

        ThemeMode(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * アプリ内レビューの状態
     */
    enum InAppReviewStatus {
        ;

        public String getValue() {
            return name();
        }
    }

    /**
     * プッシュ通知の許可の種類
     */
    enum PushApprovalType {
        use,
        info;

        public String getValue() {
            return name();
        }
    }

    /**
     * ウィジェットの種類
     */
    enum WidgetSource {
        ;

        public String getValue() {
            return name();
        }
    }

    void logPageView(String screenName, AnalyticsCategory category);

    void logPageViewForPage(AnalyticsPageName page, AnalyticsCategory category);

    void logOneAppItemClick(String name);

    void logCampaignSelected(String campaignId);

    void logStatementPaymentTop();

    void logPaymentTopMiteVan();

    void logPaymentTopAtoRevolving();

    void logAtoRevolvingConfirm();

    void logAtoRevolvingComplete();

    void logMiteVanCancellationComplete();

    void logMiteVanRegistrationComplete();

    void logOtherPaymentTop();

    void logOtherBelnoNor();

    void logOtherCreditLimitAvailability();

    void logOtherHeaderMessageBox();

    void logOtherHeaderSetting();

    void logStatementDetailAtoRevolving();

    void logStatementDetailHouseholdImport();

    void logStatementMenuAtoRevolving();

    void logStatementMenuMiteVan();

    void logStatementMenuHouseholdImport();

    void logStatementMenuJalroTo();

    void logStatementMenuBelnoNor();

    void logStatementRedCircleMenu();

    void logStatementHouseholdImport();

    void logJalroToCreditLimit();

    void logJalroToBelnoNor();

    void logJalroToInstallment();

    void logJalroToMiteVan();

    void logJalroToAtoRevolving();

    void logStatementJalroTo();

    void logStatementMessageBox();

    void logRevoLimitAtoRevolving();

    void logRevoLimitMiteVan();

    void logMiteVanCompleteAtoRevolving();

    void logAtoRevoChatbox();

    void logAtoRevoRepeat();

    void logAtoRevoRepeatError();

    void logCommonMenuTabSelected(AppScreen screen);

    void logCommonMenuHomeClick();

    void logCommonMenuMenuClick();

    void logLogin(LoginSource loginSource, LoginType loginType);

    void logSettingPointDetail();

    void logBelnoNorComplete(TransactionType cashingType);

    void logCreditBelnoNor();

    void logIamRetargetingRevolvingSend();

    void logIamRetargetingRevolvingNotSend();

    void logIamRetargetingRevolvingDisplay();

    void logIamRetargetingRevolvingDismiss();

    void logIamRetargetingRevolvingClick();

    void logIamRetargetingRevolvingError();
}
