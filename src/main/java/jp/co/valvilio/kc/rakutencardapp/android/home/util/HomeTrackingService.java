/*
 * Sends home-screen, push and banner analytics. Most methods pass the same event or page name and
 * page group to both a FirebaseTracker and a RatTracker, which are given at construction. A few
 * use one tracker only: for example, push-open clicks and sendRatEvent go to RAT alone, while the
 * credit-limit, banner-status and customer-measures data become Firebase user properties or
 * events. Push and NFC methods build event names from the message type, the message id or item
 * data, and the banner methods map ServiceType values to fixed names. The class holds no state
 * beyond the two trackers, so its methods can be called in any order.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.util;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeMessageBanner;
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeNfcServiceDetail;

import androidcontext.ActionDelayKt;

import app.model.ServiceType;
import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;
import app.screen.PushType;
import app.util.ApiUtils;

import push.message.PushMessage;

import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeTrackingService {

    private final FirebaseTracker firebaseAnalyticService;

    private final RatTracker ratTrackingService;

    public static final HomeTrackingService.Companion Companion = new HomeTrackingService.Companion((DefaultConstructorMarker)null);

    /**
     * Both trackers are checked for null here, throwing at once, and are never reassigned. That is
     * why no other method checks them again.
     */
    public HomeTrackingService(FirebaseTracker firebaseAnalyticService, RatTracker ratTrackingService) {
        super();
        Intrinsics.checkNotNullParameter(firebaseAnalyticService, "firebaseAnalyticService");
        Intrinsics.checkNotNullParameter(ratTrackingService, "ratTrackingService");
        this.firebaseAnalyticService = firebaseAnalyticService;
        this.ratTrackingService = ratTrackingService;
    }

    /**
     * A screen view passes a page name and its group. Here both are "app:home", while the push
     * screens below use "app:push" as their group.
     */
    public final void trackHomeScreen() {
        firebaseAnalyticService.trackScreenView("app:home", "app:home");
        ratTrackingService.trackPageGroupView("app:home", "app:home");
    }

    public final void trackPushGuide() {
        firebaseAnalyticService.trackScreenView("app:push:guide", "app:push");
        ratTrackingService.trackPageGroupView("app:push:guide", "app:push");
    }

    public final void trackPushPermission() {
        firebaseAnalyticService.trackScreenView("app:push:permission", "app:push");
        ratTrackingService.trackPageGroupView("app:push:permission", "app:push");
    }

    public final void trackPushApprovedClick() {
        firebaseAnalyticService.trackClick("onclick_push_approved", "app:push:permission");
        ratTrackingService.trackClickEvent("onclick_push_approved", "app:push:permission");
    }

    /**
     * Finds the first PushType whose getCode equals the message's card type and builds the screen
     * name from its event prefix, a colon and the message id. If no PushType matches, no screen
     * view is sent, but trackPushOpen still runs, so the open click is tracked either way.
     */
    public final void trackPush(PushMessage pushData) {
        Intrinsics.checkNotNullParameter(pushData, "pushData");
        String screen = null;
        int type = pushData.getCardMessageType();
        PushType[] pushTypes = PushType.values();
        int count = pushTypes.length;

        for (int index = 0; index < count; ++index) {
            PushType pushType = pushTypes[index];
            if (pushType.getCode() == type) {
                screen = pushType.getEventPrefix() + ":" + pushData.getMessageId();
                break;
            }
        }

        if (screen != null) {
            firebaseAnalyticService.trackScreenView(screen, "app:push");
            ratTrackingService.trackPageGroupView(screen, "app:push");
        }

        this.trackPushOpen(pushData);
    }

    /**
     * Sends a RAT click only, and nothing at all when the message id is null. Types 0, 7 and 8
     * share the messagebox tag and "app:push:free", 1 maps to the statement and 2 and 3 to the
     * campaign top. For example, type 2 with id "m1" sends "onclick_push_open_campaign" on page
     * "app:push:campaign:top:m1".
     */
    private final void trackPushOpen(PushMessage pushData) {
        String msgId = pushData.getMessageId();
        if (msgId == null) {
            return;
        }
        String ratTag;
        String pageName;
        int type = pushData.getCardMessageType();
        if (type != 0) {
            if (type != 1) {
                if (type != 2 && type != 3) {
                    if (type != 7 && type != 8) {
                        ratTag = "";
                        pageName = "";
                    } else {
                        ratTag = "onclick_push_open_messagebox";
                        pageName = "app:push:free";
                    }
                } else {
                    ratTag = "onclick_push_open_campaign";
                    pageName = "app:push:campaign:top";
                }
            } else {
                ratTag = "onclick_push_open_statement";
                pageName = "app:push:statement";
            }
        } else {
            ratTag = "onclick_push_open_messagebox";
            pageName = "app:push:free";
        }

        // Unknown push types have no tag and are not sent.
        if (ratTag.length() > 0 && pageName.length() > 0) {
            ratTrackingService.trackClickEvent(ratTag, pageName + ":" + msgId);
        }
    }

    public final void trackBankEntry() {
        firebaseAnalyticService.trackScreenView("app:home:bank", "app:home");
        ratTrackingService.trackPageGroupView("app:home:bank", "app:home");
    }

    /**
     * The fixed "oneapp_" prefix and the service name go to each tracker as separate arguments;
     * how they are joined is left to the trackers.
     */
    public final void trackOneAppService(String service) {
        Intrinsics.checkNotNullParameter(service, "service");
        firebaseAnalyticService.trackCustomEvent("oneapp_", service, "app:home");
        ratTrackingService.trackItemClickCustom("oneapp_", service, "app:home");
    }

    public final void trackOneAppModalOpen() {
        firebaseAnalyticService.trackClick("oneapp_modal_open", "app:home");
        ratTrackingService.trackClickEvent("oneapp_modal_open", "app:home");
    }

    public final void trackOneAppModalClose() {
        firebaseAnalyticService.trackClick("oneapp_modal_close", "app:home");
        ratTrackingService.trackClickEvent("oneapp_modal_close", "app:home");
    }

    public final void trackNfcServiceModalClick() {
        firebaseAnalyticService.trackClick("onclick_home_nfcservicemodal", "app:home");
        ratTrackingService.trackClickEvent("onclick_home_nfcservicemodal", "app:home");
    }

    public final void trackSecurityServiceModalClick() {
        firebaseAnalyticService.trackClick("onclick_home_securityservicemodal", "app:home");
        ratTrackingService.trackClickEvent("onclick_home_securityservicemodal", "app:home");
    }

    public final void trackCardBenefitClick() {
        firebaseAnalyticService.trackClick("onclick_home_cardbenefit", "app:home");
        ratTrackingService.trackClickEvent("onclick_home_cardbenefit", "app:home");
    }

    public final void trackOptionServiceModalClick() {
        firebaseAnalyticService.trackClick("onclick_home_optionservicemodal", "app:home");
        ratTrackingService.trackClickEvent("onclick_home_optionservicemodal", "app:home");
    }

    public final void trackCardDisplayClick() {
        firebaseAnalyticService.trackClick("onclick_home_carddisplay", "app:home");
        ratTrackingService.trackClickEvent("onclick_home_carddisplay", "app:home");
    }

    public final void trackCardNameTooltipClick() {
        firebaseAnalyticService.trackClick("onclick_home_cardnametooltip", "app:home");
        ratTrackingService.trackClickEvent("onclick_home_cardnametooltip", "app:home");
    }

    public final void trackPullToRefresh() {
        firebaseAnalyticService.trackClick("onclick_home_pulltorefresh", "app:home");
        ratTrackingService.trackClickEvent("onclick_home_pulltorefresh", "app:home");
    }

    public final void trackSecondCardNoStatementClick() {
        firebaseAnalyticService.trackClick("onclick_cardpanel_secondcard_nostatement", "app:home");
        ratTrackingService.trackClickEvent("onclick_cardpanel_secondcard_nostatement", "app:home");
    }

    public final void trackNfcScreen() {
        firebaseAnalyticService.trackScreenView("app:home:nfc", "app:home");
        ratTrackingService.trackPageGroupView("app:home:nfc", "app:home");
    }

    /**
     * Reads the event type of the element at position, so position must be a valid index and the
     * element a HomeNfcServiceDetail. isOpenApp takes priority over point. For event type "pay",
     * isOpenApp gives "onclick_pay_open"; otherwise point 5 gives "onclick_pay_with_pt", and point
     * 0 or below gives "onclick_pay_no_pt". A null event type sends nothing.
     */
    public final void trackNfcServiceClick(List list, int position, int point, boolean isOpenApp) {
        Intrinsics.checkNotNullParameter(list, "list");
        String eventType = ((HomeNfcServiceDetail)list.get(position)).getEventType();
        if (eventType != null) {
            StringBuilder builder;
            String suffix;
            if (isOpenApp) {
                builder = new StringBuilder();
                builder.append("onclick_");
                builder.append(eventType);
                suffix = "_open";
            } else if (point > 0) {
                builder = new StringBuilder();
                builder.append("onclick_");
                builder.append(eventType);
                suffix = "_with_pt";
            } else {
                builder = new StringBuilder();
                builder.append("onclick_");
                builder.append(eventType);
                suffix = "_no_pt";
            }

            builder.append(suffix);
            eventType = builder.toString();

            this.trackNfcEvent(eventType);
        }
    }

    /**
     * Also the sink for the names built in trackNfcServiceClick, so every NFC event shares the
     * page "app:home:nfc".
     */
    public final void trackNfcEvent(String eventName) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        firebaseAnalyticService.trackClick(eventName, "app:home:nfc");
        ratTrackingService.trackClickEvent(eventName, "app:home:nfc");
    }

    /**
     * Appearance events use trackEvent and trackItemAppear rather than the click methods used
     * elsewhere.
     */
    public final void trackAppearJalraLix() {
        firebaseAnalyticService.trackEvent("appear_point_modal", "app:home");
        ratTrackingService.trackItemAppear("appear_point_modal", "app:home");
    }

    public final void trackAppearReviewJalraLix() {
        firebaseAnalyticService.trackEvent("appear_review_point_modal", "app:home");
        ratTrackingService.trackItemAppear("appear_review_point_modal", "app:home");
    }

    /**
     * Null or empty input is ignored. Otherwise the text is parsed as a JSON object of string
     * pairs, and each entry becomes a Firebase user property. For {"a":"1"} the property a is set
     * to "1". String.valueOf turns a null key or value into the text "null".
     */
    public final void trackCustomerMeasuresInfo(String properties) {
        if (properties != null && properties.length() != 0) {
            String json = properties.toString();
            Type mapType = (new TypeToken<Map<String, ? extends String>>() {
            }).getType();
            Intrinsics.checkNotNullExpressionValue(mapType, "object : TypeToken<Map<S…ng?, String?>?>() {}.type");
            Map map = (Map)ApiUtils.fromJsonType(json, mapType);
            Iterator iterator = map.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                this.firebaseAnalyticService.setUserProperty(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }

        }
    }

    /**
     * Sends the id as a page view through trackView and trackPageView, not as a page-group view,
     * under "app:home" on both trackers.
     */
    public final void trackEvent(String eventId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        firebaseAnalyticService.trackView(eventId, "app:home");
        ratTrackingService.trackPageView(eventId, "app:home");
    }

    /**
     * Goes to RAT only; Firebase gets no event for this click.
     */
    public final void trackMessageBannerClick() {
        ratTrackingService.trackClickEvent("on_click_message_banner", "app:home");
    }

    /**
     * Firebase only, sent with an empty Bundle as its parameters.
     */
    public final void trackCreditLimitUnder10() {
        firebaseAnalyticService.sendEvent("credit_limit_under_10", new Bundle());
    }

    /**
     * -1.0F marks a missing limit and sets the property to an empty string. Any other value uses
     * Float's string form, so 12.5F is sent as "12.5". The test is an exact float comparison.
     */
    public final void trackCreditLimit(float creditLimit) {
        firebaseAnalyticService.setUserProperty("credit_limit", creditLimit == -1.0F ? "" : String.valueOf(creditLimit));
    }

    /**
     * Compares the value against each listed ServiceType in turn and uses the first match. Any
     * other value, including one from a ServiceType not listed, is sent as "other".
     * INFORMATION_SCREENING maps to "information_screening", without the banner_ prefix that the
     * other matched names carry.
     */
    public final void trackBannerClick(String serviceType) {
        Intrinsics.checkNotNullParameter(serviceType, "serviceType");
        String screenName;
        if(Intrinsics.areEqual(serviceType, ServiceType.DUNNING_LETTER.getValue())) {
            screenName = "banner_dunning_letter";
        } else if(Intrinsics.areEqual(serviceType, ServiceType.PAYMENT_FRAUD_DETECTION.getValue())) {
            screenName = "banner_payment_fraud_detection";
        } else if(Intrinsics.areEqual(serviceType, ServiceType.CUSTOMER_INFO_FAILURE.getValue())) {
            screenName = "banner_customer_information_failure";
        } else if(Intrinsics.areEqual(serviceType, ServiceType.CARD_EXPIRATION.getValue())) {
            screenName = "banner_card_expiration";
        } else if(Intrinsics.areEqual(serviceType, ServiceType.CARD_RETURN.getValue())) {
            screenName = "banner_card_return";
        } else if(Intrinsics.areEqual(serviceType, ServiceType.ADD_ON_SERVICE.getValue())) {
            screenName = "banner_addon_service";
        } else if(Intrinsics.areEqual(serviceType, ServiceType.MEMBERSHIP_POINT_BEFORE_APPLY.getValue())) {
            screenName = "banner_member_point_before_apply";
        } else if(Intrinsics.areEqual(serviceType, ServiceType.MEMBERSHIP_POINT_BEFORE_GRANT.getValue())) {
            screenName = "banner_member_point_before_grant";
        } else if(Intrinsics.areEqual(serviceType, ServiceType.MEMBERSHIP_POINT_AFTER_GRANT.getValue())) {
            screenName = "banner_member_point_after_grant";
        } else if(Intrinsics.areEqual(serviceType, ServiceType.BONUS_PRIVILEGE_POINT.getValue())) {
            screenName = "banner_bonus_privilege_point";
        } else if(Intrinsics.areEqual(serviceType, ServiceType.INFORMATION_SCREENING.getValue())) {
            screenName = "information_screening";
        } else {
            screenName = "other";
        }

        firebaseAnalyticService.trackView(screenName, "app:home");
        ratTrackingService.trackPageView(screenName, "app:home");
    }

    /**
     * Starts from four defaults: three flags set to "false" and home_message_banner empty, so all
     * four properties are sent even for a null or empty list. Each banner overwrites its key. The
     * three matched types set "true", and any other type writes its own service type, or "" when
     * that is null or empty, into home_message_banner, so the last such banner wins. The keys
     * differ from trackBannerClick's names, as with "payment_fraud_detection".
     */
    public final void trackBannerStatus(List messageBanners) {
        Map statusMap = MapsKt.mutableMapOf(TuplesKt.to("banner_dunning_letter", "false"), TuplesKt.to("payment_fraud_detection", "false"), TuplesKt.to("customer_info_failure", "false"), TuplesKt.to("home_message_banner", ""));
        if(messageBanners != null) {

            // Each element is cast to HomeMessageBanner, so the list must hold only that type.
            for(Object e:messageBanners) {
                String bannerType = ((HomeMessageBanner)e).getServiceType();
                String key;
                String value;
                if(Intrinsics.areEqual(bannerType, ServiceType.DUNNING_LETTER.getValue())) {
                    value = "true";
                    key = "banner_dunning_letter";
                } else if(Intrinsics.areEqual(bannerType, ServiceType.PAYMENT_FRAUD_DETECTION.getValue())) {
                    value = "true";
                    key = "payment_fraud_detection";
                } else if(Intrinsics.areEqual(bannerType, ServiceType.CUSTOMER_INFO_FAILURE.getValue())) {
                    value = "true";
                    key = "customer_info_failure";
                } else {
                    key = "home_message_banner";
                    CharSequence text = ((HomeMessageBanner) e).getServiceType();
                    if (text == null || text.length() == 0) {
                        value = "";
                    } else {
                        value = ((HomeMessageBanner) e).getServiceType();
                    }
                }
                statusMap.put(key, value);
            }
        }

        // mutableMapOf builds an insertion-ordered map, so the properties go out in the order of
        // the defaults above.
        for (Map.Entry entry : (Set<Map.Entry>) statusMap.entrySet()) {
            this.firebaseAnalyticService.setUserProperty((String) entry.getKey(), (String) entry.getValue());
        }
    }

    /**
     * true gives "app:home:security" and false gives "app:home:option", with "app:home" as the
     * group in both cases.
     */
    public final void trackHomeServiceMode(boolean isSecurity) {
        String screenName;
        if(isSecurity) {
            screenName = "app:home";
            screenName += ":security";
        } else {
            screenName = "app:home";
            screenName += ":option";
        }

        firebaseAnalyticService.trackScreenView(screenName, "app:home");
        ratTrackingService.trackPageGroupView(screenName, "app:home");
    }

    /**
     * Hands the click to ActionDelayKt.runDelayed$default with 0L and 1 as arguments. The lambda
     * reaches the tracker through the static getFirebaseAnalyticService accessor and returns Unit.
     * Only Firebase gets this event.
     */
    public final void trackIamHome() {
        ActionDelayKt.runDelayed$default(this.firebaseAnalyticService, 0L, () -> {
            getFirebaseAnalyticService(this).trackClick("iam_home", "app:home");
            return Unit.INSTANCE;
        }, 1, (Object)null);
    }

    /**
     * true sends "status_home_toggle_displayon" and false sends "status_home_toggle_displayoff",
     * each as a page view on both trackers.
     */
    public final void trackDisplayToggle(boolean isShowCardName) {
        String screenName;
        if(isShowCardName) {
            screenName = "status_home_toggle_displayon";
        } else {
            if(isShowCardName) {
                throw new NoWhenBranchMatchedException();
            }

            screenName = "status_home_toggle_displayoff";
        }

        firebaseAnalyticService.trackView(screenName, "app:home");
        ratTrackingService.trackPageView(screenName, "app:home");
    }

    /**
     * Passes both names straight to RAT, so the caller chooses the page; Firebase is not called.
     */
    public final void sendRatEvent(String ratId, String ratPageName) {
        Intrinsics.checkNotNullParameter(ratId, "ratId");
        Intrinsics.checkNotNullParameter(ratPageName, "ratPageName");
        ratTrackingService.trackClickEvent(ratId, ratPageName);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Static access to the private tracker field, used by the lambda in trackIamHome.
     */
    public static final FirebaseTracker getFirebaseAnalyticService(HomeTrackingService service) {
        return service.firebaseAnalyticService;
    }
}
