/*
 * Sends app analytics events and user properties to Firebase Analytics and reads Remote Config
 * values, and Remote Config also decides whether anything is sent at all. The constructor gets the
 * analytics and Remote Config instances, applies a 12-hour minimum fetch interval and the defaults
 * XML, and starts a fetch-and-activate. Nearly every log method builds a Bundle with a page-name
 * parameter and an event name from AnalyticsConstants, then passes it to logEvent; user properties
 * go through setUserProperty and the user id through setUserId. These three entry points each
 * check the track_analytics_toggle flag first, so a disabled flag drops all tracking. Some events
 * read the entry source stored by setEntrySource, so that setter has to run before them.
 */
package jp.co.renvelia.card_app.android.services.analytics.firebaseservice;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Locale;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.logic.authentication.LoginType;
import jp.co.renvelia.card_app.android.logic.common.AppScreen;
import jp.co.renvelia.card_app.android.models.app_home.AppHomeSection;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants;

public class FirebaseAnalyticsTracker implements AnalyticsConstants {

    /**
     * Set once in the constructor; every event, user property and user id call reaches Firebase
     * through it.
     */
    private com.google.firebase.analytics.FirebaseAnalytics firebaseAnalytics;
    /**
     * Shared by the tracking gate and every getter below, so what they return depends on whether
     * the startup fetch has been activated yet; until then values come from the defaults XML.
     */
    private FirebaseRemoteConfig remoteConfig = null;

    public FirebaseAnalyticsTracker(final Context context) {
        firebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
        // The static field below is already initialized here, since static initializers finish
        // before any constructor runs; 43200 seconds is 12 × 60 × 60, so fetches repeated within
        // twelve hours are served from the cache.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(cacheExpirationSeconds).build();
        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setConfigSettingsAsync(configSettings);
        // Defaults are registered so that flags and texts have values before the first fetch
        // completes, including on a device that never reaches the network.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // The returned task is not awaited: the constructor returns at once, and fetched values
        // take effect only when activation finishes in the background.
        remoteConfig.fetchAndActivate();
    }

    /**
     * Minimum interval for Remote Config fetches, used both at construction and by later
     * refreshRemoteConfig calls.
     */
    private static int cacheExpirationSeconds = 43200; // 12 hrs

    /**
     * Holds the getValue() string of the last EntrySource given to setEntrySource; it stays null
     * until that setter is called, and the card addition, card application and cash advance events
     * read it.
     */
    private String entrySource;

    /**
     * Sends two events for one screen: the app's own page view event with page name and page
     * group, then Firebase's standard "screen_view" with only the screen name, so the screen shows
     * in both custom and built-in reports. Each event passes the tracking gate separately.
     */
    @Override
    public void logPageView(@NotNull final String screenName, final AnalyticsConstants.AnalyticsCategory category) {
        Bundle param = new Bundle();

        param.putString(AnalyticsConstants.AnalyticsParam.firebasePageName.getValue(), screenName);
        param.putString(AnalyticsConstants.AnalyticsParam.firebasePageGroup.getValue(), category.getValue());
        logEvent(AnalyticsConstants.AnalyticsEvent.pageView.getValue(), param);

        Bundle screenView = new Bundle();
        screenView.putString("screen_name", screenName);
        logEvent("screen_view", screenView);
    }

    /**
     * Sends the same pair of events as logPageView, but the screen name comes from the
     * AnalyticsPageName constant instead of a free string.
     */
    @Override
    public void logPageViewForPage(final AnalyticsPageName page, final AnalyticsCategory category) {
        Bundle param = new Bundle();

        param.putString(AnalyticsParam.firebasePageName.getValue(), page.getValue());
        param.putString(AnalyticsParam.firebasePageGroup.getValue(), category.getValue());
        logEvent(AnalyticsEvent.pageView.getValue(), param);

        Bundle screenView = new Bundle();
        screenView.putString("screen_name", page.getValue());
        logEvent("screen_view", screenView);
    }

    @Override
    public void logOneAppItemClick(final String name) {
        Bundle param = new Bundle();

        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.home.getValue());

        // The event name is a format string from onClickOneAppItem with the item name put into its
        // placeholder, so each item gets its own event name; the page name is always the home
        // page.
        this.logEvent(String.format(
                AnalyticsEvent.onClickOneAppItem.getValue(),
                name), param);
    }

    @Override
    public void logCampaignSelected(String campaignId) {
        Bundle param = new Bundle();

        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.campaignTop.getValue());

        // The campaign id is appended directly to the event name, which gives one distinct event
        // per campaign instead of passing the id as a parameter.
        this.logEvent(AnalyticsEvent.campaignSelectedItem.getValue() + campaignId, param);
    }

    /**
     * Like most of the methods that follow, this sends one fixed event tagged with the page the
     * action happened on; only the event and page constants differ between them.
     */
    @Override
    public void logStatementPaymentTop() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.statement.getValue());

        this.logEvent(AnalyticsEvent.statementPaymentTop.getValue(), param);
    }

    @Override
    public void logPaymentTopMiteVan() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.paymentTop.getValue());

        this.logEvent(AnalyticsEvent.paymentTopMiteVan.getValue(), param);
    }

    @Override
    public void logPaymentTopAtoRevolving() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.paymentTop.getValue());

        this.logEvent(AnalyticsEvent.paymentTopAtoRevolving.getValue(), param);
    }

    @Override
    public void logAtoRevolvingConfirm() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.atoRevolvingCompletePatternB.getValue());

        this.logEvent(AnalyticsEvent.atorevoAtorevoConfirm.getValue(), param);
    }

    @Override
    public void logAtoRevolvingComplete() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.atoRevolvingConfirm.getValue());

        this.logEvent(AnalyticsEvent.atoRevolvingComplete.getValue(), param);

    }

    @Override
    public void logMiteVanCancellationComplete() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.miteVanConfirm.getValue());

        this.logEvent(AnalyticsEvent.miteVanCancellationComplete.getValue(), param);
    }

    @Override
    public void logMiteVanRegistrationComplete() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.miteVanConfirm.getValue());

        this.logEvent(AnalyticsEvent.miteVanRegistrationComplete.getValue(), param);
    }

    @Override
    public void logOtherPaymentTop() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.otherTop.getValue());

        this.logEvent(AnalyticsEvent.otherPaymentTop.getValue(), param);
    }

    @Override
    public void logOtherBelnoNor() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.otherTop.getValue());

        this.logEvent(AnalyticsEvent.otherBelnoNor.getValue(), param);
    }

    @Override
    public void logOtherCreditLimitAvailability() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.otherTop.getValue());

        this.logEvent(AnalyticsEvent.otherCreditLimitAvailability.getValue(), param);
    }

    @Override
    public void logOtherHeaderMessageBox() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.otherTop.getValue());

        this.logEvent(AnalyticsEvent.otherHeaderMessageBox.getValue(), param);
    }

    @Override
    public void logOtherHeaderSetting() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.otherTop.getValue());

        this.logEvent(AnalyticsEvent.otherHeaderSetting.getValue(), param);
    }

    @Override
    public void logStatementDetailAtoRevolving() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.statementDetail.getValue());
        this.logEvent(AnalyticsEvent.statementDetailAtoRevolving.getValue(), param);
    }

    @Override
    public void logStatementDetailHouseholdImport() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.statementDetail.getValue());

        this.logEvent(AnalyticsEvent.statementDetailHouseholdImport.getValue(), param);
    }

    @Override
    public void logStatementMenuAtoRevolving() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.statement.getValue());
        this.logEvent(AnalyticsEvent.statementMenuAtoRevolving.getValue(), param);
    }

    @Override
    public void logStatementMenuMiteVan() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.statement.getValue());
        this.logEvent(AnalyticsEvent.statementMenuMiteVan.getValue(), param);
    }

    @Override
    public void logStatementMenuHouseholdImport() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.statement.getValue());
        this.logEvent(AnalyticsEvent.statementMenuHouseholdImport.getValue(), param);
    }

    @Override
    public void logStatementMenuJalroTo() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.statement.getValue());
        this.logEvent(AnalyticsEvent.statementMenuJalroTo.getValue(), param);
    }

    @Override
    public void logStatementMenuBelnoNor() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.statement.getValue());
        this.logEvent(AnalyticsEvent.statementMenuBelnoNor.getValue(), param);
    }

    @Override
    public void logStatementRedCircleMenu() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.statement.getValue());

        this.logEvent(AnalyticsEvent.statementRedCircleMenu.getValue(), param);
    }

    @Override
    public void logStatementHouseholdImport() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.statement.getValue());
        this.logEvent(AnalyticsEvent.statementHouseholdImport.getValue(), param);
    }

    @Override
    public void logJalroToCreditLimit() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.jalroTo.getValue());

        this.logEvent(AnalyticsEvent.jalroToCreditLimit.getValue(), param);
    }

    @Override
    public void logJalroToBelnoNor() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.jalroTo.getValue());
        this.logEvent(AnalyticsEvent.jalroToBelnoNor.getValue(), param);
    }

    @Override
    public void logJalroToInstallment() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.jalroTo.getValue());

        this.logEvent(AnalyticsEvent.jalroToInstallment.getValue(), param);
    }

    @Override
    public void logJalroToMiteVan() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.jalroTo.getValue());
        this.logEvent(AnalyticsEvent.jalroToMiteVan.getValue(), param);
    }

    @Override
    public void logJalroToAtoRevolving() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.jalroTo.getValue());
        this.logEvent(AnalyticsEvent.jalroToAtoRevolving.getValue(), param);
    }

    @Override
    public void logStatementJalroTo() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.statement.getValue());

        this.logEvent(AnalyticsEvent.statementJalroTo.getValue(), param);
    }

    @Override
    public void logStatementMessageBox() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.statement.getValue());

        this.logEvent(AnalyticsEvent.statementMessageBox.getValue(), param);
    }

    @Override
    public void logRevoLimitAtoRevolving() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.revoLimitAtoRevolving.getValue());
        this.logEvent(AnalyticsEvent.revoLimitAtoRevolving.getValue(), param);
    }

    @Override
    public void logRevoLimitMiteVan() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.revoLimitMiteVan.getValue());
        this.logEvent(AnalyticsEvent.revoLimitMiteVan.getValue(), param);
    }

    @Override
    public void logMiteVanCompleteAtoRevolving() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.atoRevolvingComplete.getValue());
        this.logEvent(AnalyticsEvent.miteVanCompleteAtoRevolving.getValue(), param);
    }

    @Override
    public void logAtoRevoChatbox() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.atoRevolvingCompletePatternBLimitOver.getValue());

        this.logEvent(AnalyticsEvent.atoRevoChatbox.getValue(), param);
    }

    @Override
    public void logAtoRevoRepeat() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.atoRevolvingCompletePatternB.getValue());

        this.logEvent(AnalyticsEvent.atoRevoRepeat.getValue(), param);
    }

    @Override
    public void logAtoRevoRepeatError() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.atoRevolvingCompletePatternBError.getValue());

        this.logEvent(AnalyticsEvent.atoRevoRepeatError.getValue(), param);
    }

    /**
     * Maps the selected tab's screen to a menu event. Several screens share one event: for example
     * REVO and MESSAGEBOX both count as the statement menu, and ATM counts as the IxraVan menu. A
     * screen that matches no branch is logged under the literal "unknown_tab_item".
     */
    @Override
    public void logCommonMenuTabSelected(final AppScreen screen) {
        String event = "unknown_tab_item";
        if (screen == AppScreen.ENAVIMEISAI ||
                screen == AppScreen.REVO ||
                screen == AppScreen.MESSAGEBOX) {
            event = AnalyticsEvent.menuStatement.getValue();
        } else if (screen == AppScreen.SAVEMEISAI ||
                screen == AppScreen.PIE_GRAPH ||
                screen == AppScreen.BAR_GRAPH) {
            event = AnalyticsEvent.menuHousehold.getValue();
        } else if (screen == AppScreen.CAMPAIGN) {
            event = AnalyticsEvent.menuCampaign.getValue();
        } else if (screen == AppScreen.STORE ||
                screen == AppScreen.ATM ||
                screen == AppScreen.STORE_SP) {
            event = AnalyticsEvent.menuIxraVan.getValue();
        } else if (screen == AppScreen.SETTING) {
            event = AnalyticsEvent.menuOther.getValue();
        } else if (screen == AppScreen.BELRIFEN_LINK) {
            // BELRIFEN_LINK and HOME_SCREEN log the same events as logCommonMenuMenuClick and
            // logCommonMenuHomeClick, so both paths count as the same click.
            event = AnalyticsEvent.onclickCommonmenuMenu.getValue();
        } else if (screen == AppScreen.HOME_SCREEN) {
            event = AnalyticsEvent.onclickCommonmenuHome.getValue();
        }
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.commonMenu.getValue());

        this.logEvent(event, param);
    }

    @Override
    public void logCommonMenuHomeClick() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.commonMenu.getValue());
        this.logEvent(
                AnalyticsEvent.onclickCommonmenuHome.getValue(),
                param);
    }

    @Override
    public void logCommonMenuMenuClick() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.commonMenu.getValue());
        this.logEvent(
                AnalyticsEvent.onclickCommonmenuMenu.getValue(),
                param);
    }

    /**
     * Sends three events per login. The first two share one bundle keyed by ratPageName: one names
     * how the login was entered and one names the method. The third is Firebase's standard "login"
     * event, which carries source and method strings.
     */
    @Override
    public void logLogin(final LoginSource loginSource,
                         final LoginType loginType) {
        final Bundle param = new Bundle();
        // Stays the undefined event name when loginType is none of the three handled types, and is
        // still logged in that case.
        String methodEventName = AnalyticsEvent.undefined.getValue();
        // 1 loginSource
        final String loginSourceEvent = (loginSource == LoginSource.login) ?
                AnalyticsEvent.login.getValue() :
                AnalyticsEvent.loginWithSecondPassword.getValue();

        // 2 loginType
        if (loginType == LoginType.AUTO_LOGIN) {
            methodEventName = AnalyticsEvent.loginAuto.getValue();
        } else if (loginType == LoginType.BIOMETRIC_LOGIN) {
            methodEventName = AnalyticsEvent.loginBiometric.getValue();
        } else if (loginType == LoginType.MANUAL_LOGIN) {
            methodEventName = AnalyticsEvent.loginManual.getValue();
        }
        param.putString(
                AnalyticsParam.ratPageName.getValue(),
                AnalyticsPageName.login.getValue());

        // Only LoginSource.login selects the plain login event; every other source falls to the
        // second-password login event.
        this.logEvent(loginSourceEvent, param);
        // The same Bundle instance is passed twice and neither call changes it here, so both
        // events carry the same page name.
        this.logEvent(methodEventName, param);

        Bundle loginBundle = new Bundle();

        String loginSourceParam = "undefined";
        // Comparing by name() gives the same result as comparing the constants; each handled type
        // maps to a camel-case method string, and any other type keeps "undefined".
        if (loginType.name().equals(LoginType.MANUAL_LOGIN.name())) {
            loginSourceParam = ("manualLogin");
        } else if (loginType.name().equals(LoginType.AUTO_LOGIN.name())) {
            loginSourceParam = ("autoLogin");
        } else if (loginType.name().equals(LoginType.BIOMETRIC_LOGIN.name())) {
            loginSourceParam = ("biometricLogin");
        }

        loginBundle.putString("source", loginSource.getValue());
        loginBundle.putString("method", loginSourceParam);
        this.logEvent("login", loginBundle);
    }
    /**
     * Log user property
     */
    public void setRank(final String rankAsString) {
        String rankStatus;

        // Converts the rank code to a readable tier name and stores it as the "rank" user
        // property. For example "4" becomes "platinum", while "1", "" or any unlisted code falls
        // to "regular". In Java a switch on a null string throws NullPointerException, so callers
        // need to pass a non-null code.
        switch (rankAsString) {
            case "2":
                rankStatus = "silver";
                break;
            case "3":
                rankStatus = "gold";
                break;
            case "4":
                rankStatus = "platinum";
                break;
            case "5":
                rankStatus = "diamond";
                break;
            default:
                rankStatus = "regular";
                break;
        }

        this.setUserProperty("rank", rankStatus);
    }

    /**
     * Log user property
     */
    public void setNumberOfCards(int numberOfCards) {
        this.setUserProperty("number_of_cards", String.valueOf(numberOfCards));
    }

    /**
     * Log user property
     */
    public void setAppLockEnabled(final Boolean isEnabled) {
        // Calls toString() on the Boolean, so a null argument throws instead of being stored.
        this.setUserProperty("app_lock_enabled", isEnabled.toString());
    }

    /**
     * Log user property
     */
    public void setLanguage() {
        // Joins the default locale's language and country, for example "ja" and "JP" give "ja_JP";
        // when the locale has no country the value ends with a bare underscore, as in "en_".
        final String currentLocale = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
        this.setUserProperty("language", currentLocale);
    }

    /**
     * Log user property
     */
    public void setInstallationId(final String installationId) {
        this.setUserProperty("installation_id", installationId);
    }

    /**
     * Log user property
     */
    public void setCardName(final String cardName) {
        this.setUserProperty("card_name", cardName);
    }

    /**
     * Log user property
     */
    public void setUserInterfaceStyle(final ThemeMode userInterfaceStyle) {
        this.setUserProperty("user_interface_style", userInterfaceStyle.toString());
    }

    /**
     * Log login failed with string
     */
    public void logLoginFailure(LoginSource loginSource, LoginType loginType, String errorCode) {
        // Reports a failed login with its error code, login source and method. When
        // StringUtils.isEmpty reports the error code empty, the method returns before building
        // anything and no event is sent. The method string is derived the same way as in logLogin.
        if (StringUtils.isEmpty(errorCode)) {
            return;
        }
        Bundle param = new Bundle();
        String loginSourceParam = "undefined";

        if (loginType.name().equals(LoginType.MANUAL_LOGIN.name())) {
            loginSourceParam = ("manualLogin");
        } else if (loginType.name().equals(LoginType.AUTO_LOGIN.name())) {
            loginSourceParam = ("autoLogin");
        } else if (loginType.name().equals(LoginType.BIOMETRIC_LOGIN.name())){
            loginSourceParam = ("biometricLogin");
        }

        param.putString("error_code", errorCode);
        param.putString("source", loginSource.getValue());
        param.putString("method", loginSourceParam);
        this.logEvent(AnalyticsEvent.loginFailure.getValue(), param);
    }

    public void logSslErrorOk() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.sslHandshakeException.getValue());

        this.logEvent(AnalyticsEvent.onclickSslErrorOk.getValue(), param);
    }

    /**
     * Returns null until setEntrySource has been called.
     */
    public String getEntrySource() {
        return entrySource;
    }
    public void setEntrySource(EntrySource entrySource) {
        // Only the string value is kept, so later reads return that string and not the enum.
        this.entrySource = entrySource.getValue();
    }

    public void logCardAdditionClick() {
        Bundle param = new Bundle();
        // Reads the stored entry source instead of taking one as an argument, so setEntrySource
        // must be called with the right source before this; otherwise the last stored source, or
        // null, is sent.
        param.putString("source", getEntrySource());
        this.logEvent("card_addition_click", param);
    }

    /**
     * Unlike the card addition event, this takes its source as an argument and ignores the stored
     * entry source.
     */
    public void logInstallmentsClick(EntrySource source) {
        Bundle param = new Bundle();
        param.putString("source", source.getValue());
        this.logEvent("installments_click", param);
    }

    public void logCardApplicationClick() {
        Bundle param = new Bundle();
        param.putString("source", getEntrySource());
        this.logEvent("card_application_click", param);
    }

    public void logOpenPointPartner(
            EntrySource source
    ) {
        Bundle param = new Bundle();
        param.putString("source", source.getValue());
        this.logEvent("open_point_partner", param);
    }

    public void logCashAdvanceMonthlyClick() {
        Bundle param = new Bundle();
        param.putString("source", getEntrySource());
        this.logEvent("cash_advance_monthly_click", param);
    }

    public void logCardChangeOpened(EntrySource source) {
        Bundle param = new Bundle();
        param.putString("source", source.getValue());
        this.logEvent("card_change_opened", param);
    }

    public void logHouseholdInput(String method) {
        Bundle param = new Bundle();
        param.putString("method", method);

        this.logEvent("household_input", param);
    }

    public void logInAppReview(InAppReviewStatus status) {
        Bundle param = new Bundle();
        param.putString("status", status.getValue());

        this.logEvent("in_app_review", param);
    }

    public void logBelrifenEntryPoint(String title, String url) {
        int maxlen = 100;

        Bundle param = new Bundle();
        param.putString("title", title);
        // Cuts the URL to at most 100 characters so the parameter stays short: a 150-character URL
        // keeps its first 100, and a 40-character one is sent whole. Calling length() means a null
        // URL throws. The title is sent without shortening.
        param.putString("url", url.substring(0, Math.min(url.length(), maxlen)));

        this.logEvent("belrifen_entry_point", param);
    }

    public void logAdOpened(String url) {
        int maxlen = 100;

        Bundle param = new Bundle();
        // Uses the same 100-character cut as logBelrifenEntryPoint: Math.min picks the full length
        // for short URLs, so substring never runs past the end.
        param.putString("url", url.substring(0, Math.min(url.length(), maxlen)));

        this.logEvent("ad_opened", param);
    }

    public void logAppReferrer(String source) {
        int maxlen = 100;

        Bundle param = new Bundle();
        // The referrer source gets the same 100-character cut, so a null source throws here.
        param.putString("source", source.substring(0, Math.min(source.length(), maxlen)));

        this.logEvent("app_referrer", param);
    }

    public void logPushApproval(PushApprovalType type, Boolean value) {
        Bundle param = new Bundle();
        // Both values are sent as text through toString(); for example the Boolean true becomes
        // "true".
        param.putString("type", type.toString());
        param.putString("value", value.toString());

        this.logEvent("push_approval", param);
    }

    @Override
    public void logSettingPointDetail() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.settingTop.getValue());
        this.logEvent(AnalyticsEvent.settingPointDetail.getValue(), param);
    }
    /**
     * Log net cashing completion event
     */
    @Override
    public void logBelnoNorComplete(final TransactionType cashingType) {
        String event = "";
        // Chooses the completion event by transaction type, realTime or oneTime; for any other
        // constant the event name keeps its initial value and is still passed to logEvent.
        switch (cashingType) {
            case realTime:
                event = AnalyticsEvent.cashingRealtimeComplete.getValue();
                break;
            case oneTime:
                event = AnalyticsEvent.cashingOnetimeComplete.getValue();
                break;
        }
        final Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.belnoNorConfirm.getValue());
        this.logEvent(event, param);
    }

    @Override
    public void logCreditBelnoNor() {
        Bundle param = new Bundle();
        param.putString(AnalyticsParam.firebasePageName.getValue(), AnalyticsPageName.creditLimitAvailability.getValue());
        this.logEvent(AnalyticsEvent.creditBelnoNor.getValue(), param);
    }


    public void logDiscoveryOpened() {
        Bundle param = new Bundle();
        // The parameter key repeats the event name and holds no meaningful value; the event name
        // alone carries the information.
        param.putString("discovery_opened", "");
        this.logEvent("discovery_opened", param);
    }

    public void logAppOpenedFromWidget(WidgetSource source) {
        Bundle param = new Bundle();
        param.putString("source", source.getValue());
        this.logEvent("app_opened_from_widget", param);
    }

    /**
     * Log IAM retargeting revolving send event
     */
    @Override
    public void logIamRetargetingRevolvingSend() {
        // The send and not-send events carry an empty bundle with no page name, while the display,
        // dismiss, click and error events below are tagged with the top banner message page.
        Bundle param = new Bundle();
        this.logEvent(
                AnalyticsEvent.iamRetargetingRevolvingSend.getValue(),
                param);
    }

    /**
     * Log IAM retargeting revolving not send event
     */
    @Override
    public void logIamRetargetingRevolvingNotSend() {
        Bundle param = new Bundle();
        this.logEvent(
                AnalyticsEvent.iamRetargetingRevolvingNotSend.getValue(),
                param);
    }

    /**
     * Log IAM retargeting revolving display event
     */
    @Override
    public void logIamRetargetingRevolvingDisplay() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.iamTopBannerMessage.getValue());

        this.logEvent(
                AnalyticsEvent.iamRetargetingRevolvingDisplay.getValue(),
                param);
    }

    /**
     * Log IAM retargeting revolving dismiss event
     */
    @Override
    public void logIamRetargetingRevolvingDismiss() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.iamTopBannerMessage.getValue());

        this.logEvent(
                AnalyticsEvent.iamRetargetingRevolvingDismiss.getValue(),
                param);
    }

    /**
     * Log IAM retargeting revolving click event
     */
    @Override
    public void logIamRetargetingRevolvingClick() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.iamTopBannerMessage.getValue());
        this.logEvent(
                AnalyticsEvent.iamRetargetingRevolvingClick.getValue(),
                param);
    }

    /**
     * Log IAM retargeting revolving error event
     */
    @Override
    public void logIamRetargetingRevolvingError() {
        Bundle param = new Bundle();
        param.putString(
                AnalyticsParam.firebasePageName.getValue(),
                AnalyticsPageName.iamTopBannerMessage.getValue());

        this.logEvent(
                AnalyticsEvent.iamRetargetingRevolvingError.getValue(),
                param);
    }

    public void trackFragmentScreen(Fragment fragment) {
        // Uses the fragment's simple class name as both screen name and screen class.
        // requireActivity() throws IllegalStateException when the fragment is not attached to an
        // activity, so call this only while it is attached. Unlike logEvent, this call is not
        // gated by the tracking flag.
        firebaseAnalytics.setCurrentScreen(fragment.requireActivity(), fragment.getClass().getSimpleName(), fragment.getClass().getSimpleName());
    }

    /**
     * Log NFC modal click event
     */
    public void logNfcModalClick(boolean isQr, AppHomeSection.NfcCardType cardType) {

        // Picks one of eight events from the card type and the flag: true selects that type's open
        // or click event, and false its download event, so for example SUICA with false gives the
        // Suica download event. A card type outside the four checked leaves type null, and nothing
        // is logged.
        String type = null;
        if (cardType.equals(AppHomeSection.NfcCardType.QR)) {
            type = isQr ? AnalyticsEvent.onclickHomeNfcModalQrOpen.getValue() : AnalyticsEvent.onclickHomeNfcModalQrDl.getValue();
        } else if (cardType.equals(AppHomeSection.NfcCardType.NFC)) {
            type = isQr ? AnalyticsEvent.onclickHomeNfcModalNfcClick.getValue() : AnalyticsEvent.onclickHomeNfcModalNfcDl.getValue();
        } else if (cardType.equals(AppHomeSection.NfcCardType.EDY)) {
            type = isQr ? AnalyticsEvent.onclickHomeNfcModalEdyOpen.getValue() : AnalyticsEvent.onclickHomeNfcModalEdyDl.getValue();
        } else if (cardType.equals(AppHomeSection.NfcCardType.SUICA)) {
            type = isQr ? AnalyticsEvent.onclickHomeNfcModalSuicaOpen.getValue() : AnalyticsEvent.onclickHomeNfcModalSuicaDl.getValue();
        }

        if (type != null) {
            Bundle param = new Bundle();
            param.putString(
                    AnalyticsParam.firebasePageName.getValue(),
                    AnalyticsPageName.nfcModal.getValue());
            this.logEvent(
                    type,
                    param);
        }
    }

    /**
     * Log NFC modal home click event
     */
    public void logNfcModalHomeClick() {
        Bundle param = new Bundle();
        String event = AnalyticsEvent.onclickHomeNfcModal.getValue();
        param.putString(AnalyticsParam.firebasePageName.getValue(), AnalyticsPageName.nfcModal.getValue());
        logEvent(event, param);
    }
    /**
     * Log user id
     */
    public void setUserId(final String id) {
        // Applied only while the tracking flag is on; when it is off, the previously set id is
        // left as it was and not cleared.
        if (isFlagEnabled(AnalyticsEvent3.track_analytics_toggle)) {
            firebaseAnalytics.setUserId(id);
        }
    }

    /**
     * Log user property
     */
    public void setUserProperty(final String key, final String value) {
        // Uses the same gate as logEvent: with the flag off the property is not sent, and no
        // earlier value is removed.
        if (isFlagEnabled(AnalyticsEvent3.track_analytics_toggle)) {
            firebaseAnalytics.setUserProperty(key, value);
        }
    }

    /**
     * 操作イベント(画面の種類をパラメーターに付けて送る)
     */
    public void trackEvent(final String action, final AnalyticsCategory category) {
        // Uses the category's value as the page name parameter, whereas logPageView sends it as
        // the page group.
        Bundle param = new Bundle();
        param.putString(AnalyticsParam.firebasePageName.getValue(), category.getValue());
        this.logEvent(action, param);
    }

    /**
     * Log event
     */
    public void logEvent(final String event, final Bundle param) {
        // Every event in this class reaches Firebase only through this path. The flag is read from
        // Remote Config on each call, so a remote change takes effect for the next event once a
        // fetch is activated. Firebase's getBoolean yields false when there is neither a fetched
        // nor a default value, and then nothing is sent.
        if (isFlagEnabled(AnalyticsEvent3.track_analytics_toggle)) {
            firebaseAnalytics.logEvent(event, param);
        }
    }

    /**
     * Remote Config get String value
     *
     * @param env AnalyticsEvent3 type value
     * @return Remote Config value
     */
    public String getRemoteText(final TextKey key) {
        // 文言のキーは TextKey の値(Remote Config と既定値 XML のキー)
        return remoteConfig.getString(key.getValue());
    }

    /**
     * Remote Config get String value
     */
    public String getRemoteConfigString(final AnalyticsEvent3 env) {
        // Keys come from the constant's toString(), so the keys in Remote Config and in the
        // defaults XML must match the enum text exactly.
        return remoteConfig.getString(env.toString());
    }

    /**
     * Remote Config get Double value
     *
     * @param env AnalyticsEvent3 type value
     * @return Remote Config value
     */
    public Double getRemoteConfigDouble(final AnalyticsEvent3 env) {
        // Uses the same toString() key as the string getter.
        return remoteConfig.getDouble(env.toString());
    }

    /**
     * Remote Config get boolean value
     *
     * @param env AnalyticsEvent3 type value
     * @return Remote Config value
     */
    public boolean isFlagEnabled(final AnalyticsEvent3 env) {
        // Read from Remote Config on each call with no caching here, so the answer can change once
        // refreshRemoteConfig has finished activation.
        return remoteConfig.getBoolean(env.toString());
    }

    /**
     * Alias of isFlagEnabled; both read the same key and return the same value.
     */
    public boolean isFeatureEnabled(final AnalyticsEvent3 env) {
        return isFlagEnabled(env);
    }

    /**
     * Remote Config の文字列値(画面の文言・リンクのパラメータ)。キーは AnalyticsParam の値。
     */
    public String getParam(final AnalyticsParam param) {
        return remoteConfig.getString(param.getValue());
    }

    /**
     * Alias of getRemoteConfigString.
     */
    public String getRemoteConfigValue(final AnalyticsEvent3 env) {
        return getRemoteConfigString(env);
    }

    public void refreshRemoteConfig() {
        // Starts a fetch and activation without waiting for it. Because of the configured minimum
        // interval, a request made within 12 hours of the last successful fetch is served from the
        // cache, and values read right after this call may still be the old ones.
        remoteConfig.fetchAndActivate();
    }

    /** 起動元(参照元のホスト・パッケージ) */
    public void setReferrer(final String referrer) {
        this.setUserProperty("referrer", referrer);
    }

    /** 画面のテーマ */
    public void setThemeMode(final ThemeMode themeMode) {
        // Stored under "theme_mode" using getValue(), while setUserInterfaceStyle stores the same
        // enum type under "user_interface_style" using toString().
        this.setUserProperty("theme_mode", themeMode.getValue());
    }
}
