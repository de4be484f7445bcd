/*
 * Sends the app's user-interaction analytics to two sinks at once. Most methods build a fixed
 * event id and page name and pass the same pair to FirebaseTracker and then RatTracker, so both
 * reports line up. Card methods instead set Firebase user properties from CardData, and
 * trackCardStatus finishes by delegating to trackCardInfo. The only state is the two injected
 * trackers, and whether anything is actually sent is decided inside them by their remote-config
 * toggles. tabPageName turns a bottom tab into a page name that serves both as part of an event id
 * and as the page it is logged under.
 */
package app.remoteconfig;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.nav.MainTab;
import app.quickaccess.QuickAccessType;
import app.util.ApiUtils;
import app.wallet.WalletInstallChecker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;

import kotlin.NoWhenBranchMatchedException;

public final class EventTracker {
    public static final Companion Companion = new Companion(null);
    private final FirebaseTracker firebaseTracker;
    private final RatTracker ratTracker;

    public EventTracker(FirebaseTracker firebaseAnalyticService, RatTracker ratTrackingService) {
        Intrinsics.checkNotNullParameter(firebaseAnalyticService, "firebaseAnalyticService");
        Intrinsics.checkNotNullParameter(ratTrackingService, "ratTrackingService");
        this.firebaseTracker = firebaseAnalyticService;
        this.ratTracker = ratTrackingService;
    }

    /**
     * Maps each of the five handled tabs to its page name; any other constant throws
     * NoWhenBranchMatchedException, and a null tab fails in the switch with NullPointerException.
     */
    private final String tabPageName(MainTab tab) {
        switch (tab) {
            case TAB_HOME:
                return "app:home";
            case TAB_STATEMENT:
                return "app:statement";
            case TAB_CAMPAIGN:
                return "app:campaign";
            case TAB_POINT_UP:
                return "app:shop-point";
            case TAB_MENU:
                return "app:menu";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * true sends "onclick_announcementmodal_reopen_on" and false sends "..._off", both under the
     * page "app:popup".
     */
    public final void trackAnnouncementReopen(boolean isChecked) {
        String eventId;
        if (isChecked) {
            eventId = "onclick_announcementmodal_reopen_on";
        } else if (isChecked) {
            throw new NoWhenBranchMatchedException();
        } else {
            eventId = "onclick_announcementmodal_reopen_off";
        }
        // Firebase gets the click as an event carrying page_name, while RAT gets a "click" event
        // whose params are item_name and pgn.
        firebaseTracker.trackClick(eventId, "app:popup");
        ratTracker.trackClickEvent(eventId, "app:popup");
    }

    public final void trackAnnouncementClose() {
        firebaseTracker.trackClick("onclick_announcementmodal_close", "app:popup");
        ratTracker.trackClickEvent("onclick_announcementmodal_close", "app:popup");
    }

    /**
     * Firebase logs this as a screen_view event and RAT as a "pv" event with pgn and ssc set to
     * the same value.
     */
    public final void trackPopupPage() {
        firebaseTracker.trackScreenView("app:popup", "app:popup");
        ratTracker.trackPageGroupView("app:popup", "app:popup");
    }

    /**
     * Sets properties only when ApiUtils.isNormalStatus accepts the all-round service flag, and
     * only on Firebase; RAT receives nothing. A null brand key or card type name is skipped on its
     * own, so the other property can still be set.
     */
    public final void trackCardInfo(CardData cardData) {
        Intrinsics.checkNotNullParameter(cardData, "cardData");
        if (ApiUtils.isNormalStatus(cardData.getAllRoundServiceFlag())) {
            String cardBrandKey = cardData.getCardBrandKey();
            if (cardBrandKey != null) {
                // The stored value is the brand name found by WalletInstallChecker for the key,
                // not the key itself.
                this.firebaseTracker.setUserProperty("brand", WalletInstallChecker.instance.findBrandName(cardBrandKey));
            }
            String cardTypeName = cardData.getCardTypeName();
            if (cardTypeName != null) {
                this.firebaseTracker.setUserProperty("card", cardTypeName);
            }
        }
    }

    /**
     * Same page and group pair for both sinks; the group "app:common_menu" is shared with
     * trackRpayMenuPage.
     */
    public final void trackRpayBarcodeMenuPage() {
        firebaseTracker.trackScreenView("app:common_menu:rpay:barcode", "app:common_menu");
        ratTracker.trackPageGroupView("app:common_menu:rpay:barcode", "app:common_menu");
    }

    public final void trackRpayMenuPage() {
        firebaseTracker.trackScreenView("app:common_menu:rpay", "app:common_menu");
        ratTracker.trackPageGroupView("app:common_menu:rpay", "app:common_menu");
    }

    public final void trackHeaderMessageBoxClick() {
        firebaseTracker.trackClick("onclick_header_messagebox", "app:common_menu");
        ratTracker.trackClickEvent("onclick_header_messagebox", "app:common_menu");
    }

    /**
     * The tab's page name is placed inside the id and also used as the page: TAB_HOME gives
     * "onclick_app:home_rpay_barcode" under page "app:home".
     */
    public final void trackBarcodeTabClick(MainTab bottomTabType) {
        Intrinsics.checkNotNullParameter(bottomTabType, "bottomTabType");
        // Arrays.copyOf only repacks the one-element array as the varargs argument; the result is
        // a plain format of one value.
        String eventId = String.format("onclick_%s_rpay_barcode", Arrays.copyOf(new Object[]{tabPageName(bottomTabType)}, 1));
        Intrinsics.checkNotNullExpressionValue(eventId, "format(format, *args)");
        firebaseTracker.trackClick(eventId, tabPageName(bottomTabType));
        ratTracker.trackClickEvent(eventId, tabPageName(bottomTabType));
    }

    /**
     * Like trackBarcodeTabClick without the "_barcode" suffix: TAB_MENU gives
     * "onclick_app:menu_rpay" under page "app:menu".
     */
    public final void trackRpayTabClick(MainTab bottomTabType) {
        Intrinsics.checkNotNullParameter(bottomTabType, "bottomTabType");
        String eventId = String.format("onclick_%s_rpay", Arrays.copyOf(new Object[]{tabPageName(bottomTabType)}, 1));
        Intrinsics.checkNotNullExpressionValue(eventId, "format(format, *args)");
        firebaseTracker.trackClick(eventId, tabPageName(bottomTabType));
        ratTracker.trackClickEvent(eventId, tabPageName(bottomTabType));
    }

    /**
     * target_bank and second_card_status are set whenever present, whatever the service flag is;
     * brand and card are then added only when trackCardInfo's status check passes.
     */
    public final void trackCardStatus(CardData cardData) {
        Intrinsics.checkNotNullParameter(cardData, "cardData");
        String targetBank = cardData.getTargetBank();
        if (targetBank != null) {
            this.firebaseTracker.setUserProperty("target_bank", targetBank);
        }
        String secondCardStatus = cardData.getSecondCardStatus();
        if (secondCardStatus != null) {
            this.firebaseTracker.setUserProperty("second_card_status", secondCardStatus);
        }
        trackCardInfo(cardData);
    }

    /**
     * A type outside the five listed cases leaves eventId null, and then nothing is sent.
     */
    public final void trackHeaderSettingToggle(QuickAccessType type, boolean isChecked) {
        Intrinsics.checkNotNullParameter(type, "type");
        String eventId = null;
        // Each of the five types has an on and an off id; for example RAKUTEN_BANK with isChecked
        // false gives "onclick_header_settings_rakutenbank_off".
        if (isChecked) {
            switch (type) {
                case CARD_SELECT:
                    eventId = "onclick_header_settings_cardswitch_on";
                    break;
                case POINT_BARCODE:
                    eventId = "onclick_header_settings_point_on";
                    break;
                case RAKUTEN_BANK:
                    eventId = "onclick_header_settings_rakutenbank_on";
                    break;
                case HOUSEHOLD_ACCOUNT:
                    eventId = "onclick_header_settings_household_on";
                    break;
                case RAKUTEN_PAY:
                    eventId = "onclick_header_settings_rakutenpay_on";
                    break;
            }
        } else {
            switch (type) {
                case CARD_SELECT:
                    eventId = "onclick_header_settings_cardswitch_off";
                    break;
                case POINT_BARCODE:
                    eventId = "onclick_header_settings_point_off";
                    break;
                case RAKUTEN_BANK:
                    eventId = "onclick_header_settings_rakutenbank_off";
                    break;
                case HOUSEHOLD_ACCOUNT:
                    eventId = "onclick_header_settings_household_off";
                    break;
                case RAKUTEN_PAY:
                    eventId = "onclick_header_settings_rakutenpay_off";
                    break;
            }
        }
        if (eventId != null) {
            firebaseTracker.trackClick(eventId, "app:header:settings");
            ratTracker.trackClickEvent(eventId, "app:header:settings");
        }
    }

    /**
     * Counterpart of trackRpayInstalledClick; the two differ only in the id suffix, and both are
     * logged under page "app:menu".
     */
    public final void trackRpayNotInstalledClick() {
        firebaseTracker.trackClick("onclick_menu_rpay_not_installed", "app:menu");
        ratTracker.trackClickEvent("onclick_menu_rpay_not_installed", "app:menu");
    }

    public final void trackRpayInstalledClick() {
        firebaseTracker.trackClick("onclick_menu_rpay_installed", "app:menu");
        ratTracker.trackClickEvent("onclick_menu_rpay_installed", "app:menu");
    }

    public final void trackSplashPage() {
        firebaseTracker.trackScreenView("app:splash", "app:splash");
        ratTracker.trackPageGroupView("app:splash", "app:splash");
    }

    /**
     * Start-screen status goes out as a named view event on Firebase and as a RAT "pv" event with
     * item_name, not as a screen view, so it doesn't count as a visit to a page.
     */
    public final void trackStartScreenHome() {
        this.firebaseTracker.trackView("status_common_startscreen_home", "app:common_menu");
        this.ratTracker.trackPageView("status_common_startscreen_home", "app:common_menu");
    }

    public final void trackStartScreenNotHome() {
        this.firebaseTracker.trackView("status_common_startscreen_nothome", "app:common_menu");
        this.ratTracker.trackPageView("status_common_startscreen_nothome", "app:common_menu");
    }

    public final void trackStartScreenStatement() {
        this.firebaseTracker.trackView("status_common_startscreen_statement", "app:common_menu");
        this.ratTracker.trackPageView("status_common_startscreen_statement", "app:common_menu");
    }

    /**
     * The flag is sent as the string "1" or "0", both as a RAT event parameter and as a Firebase
     * user property.
     */
    public final void trackDarkModeAppear(boolean isDarkMode) {
        String darkMode;
        if (isDarkMode) {
            darkMode = "1";
        } else if (isDarkMode) {
            throw new NoWhenBranchMatchedException();
        } else {
            darkMode = "0";
        }
        // RAT receives an "appear" event whose params hold pgn "app:splash" and a nested cp map,
        // for example {pgn=app:splash, cp={os_dark_mode=1}}.
        Map params = new HashMap();
        Map cp = new HashMap();
        cp.put("os_dark_mode", darkMode);
        params.put("pgn", "app:splash");
        params.put("cp", cp);
        ratTracker.trackEvent("appear", params);
        // Firebase records no event here, only the user property, which then applies to later
        // events.
        this.firebaseTracker.setUserProperty("os_dark_mode", darkMode);
    }

    /**
     * Carries no members; the public constructor taking a DefaultConstructorMarker just calls the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
