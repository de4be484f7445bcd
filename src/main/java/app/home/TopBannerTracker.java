/*
 * Picks which top banner to show and reports banner views and clicks. selectBanner chooses a
 * banner from a list using the list's pattern code and a position string read from remote config.
 * The tracking methods send matching page and click names to both firebaseAnalyticService and
 * ratTrackingService, built from the banner name or from fixed one-click names. getBannerHelper
 * lazily builds a OneClickLauncher on a cached ApplicationIdHolder, and both objects are reused
 * for the life of this tracker.
 */
package app.home;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.topbanner.TopBannerData;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.topbanner.TopBannerListData;

import app.oneclick.ApplicationIdHolder;
import app.oneclick.OneClickLauncher;

import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;
import app.remoteconfig.RemoteConfigManager;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class TopBannerTracker {
    public static final Companion Companion = new Companion(null);
    /**
     * Both lazy fields start null and are filled on first use, by createTracker and
     * getBannerHelper respectively.
     */
    private OneClickLauncher bannerHelper;
    private final FirebaseTracker firebaseAnalyticService;
    private final RatTracker ratTrackingService;
    private final RemoteConfigManager remoteConfigService;
    private ApplicationIdHolder tracker;

    /**
     * Pattern codes as they appear in TopBannerListData; a code matching none of these makes
     * selectBanner return null.
     */
    private enum TopBannerPattern {
        TOP_BANNER_PATTERN_0("0"),
        TOP_BANNER_PATTERN_1("1"),
        TOP_BANNER_PATTERN_2("2");

        private final String value;

        TopBannerPattern(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    public TopBannerTracker(RemoteConfigManager remoteConfigService, FirebaseTracker firebaseAnalyticService, RatTracker ratTrackingService) {
        Intrinsics.checkNotNullParameter(remoteConfigService, "remoteConfigService");
        Intrinsics.checkNotNullParameter(firebaseAnalyticService, "firebaseAnalyticService");
        Intrinsics.checkNotNullParameter(ratTrackingService, "ratTrackingService");
        this.remoteConfigService = remoteConfigService;
        this.firebaseAnalyticService = firebaseAnalyticService;
        this.ratTrackingService = ratTrackingService;
    }

    /**
     * Builds the holder with a fixed application id on first call and returns the same instance
     * afterwards.
     */
    private final ApplicationIdHolder createTracker() {
        if (this.tracker == null) {
            this.tracker = new ApplicationIdHolder("RakutenCard");
        }
        ApplicationIdHolder applicationIdHolder = this.tracker;
        Intrinsics.checkNotNull(applicationIdHolder);
        return applicationIdHolder;
    }

    /**
     * Repeated calls return one launcher, and it shares the holder that createTracker caches.
     */
    public final OneClickLauncher getBannerHelper() {
        if (this.bannerHelper == null) {
            this.bannerHelper = new OneClickLauncher(createTracker());
        }
        OneClickLauncher oneClickLauncher = this.bannerHelper;
        Intrinsics.checkNotNull(oneClickLauncher);
        return oneClickLauncher;
    }

    public final TopBannerData selectBanner(TopBannerListData data) {
        String configuredPosition;
        Intrinsics.checkNotNullParameter(data, "data");
        List<TopBannerData> topBanners = data.getTopBanners();
        Integer position = null;
        // A null or empty banner list yields null before any remote config value is read.
        if (topBanners == null || topBanners.isEmpty()) {
            return null;
        }
        // Pattern "0" numbers banners from 0; patterns "1" and "2" number them from 1. Each
        // pattern reads its own remote config key for the position to show.
        String patternCode = data.getPatternCode();
        if (Intrinsics.areEqual(patternCode, TopBannerPattern.TOP_BANNER_PATTERN_0.getValue())) {
            position = 0;
            configuredPosition = this.remoteConfigService.getString("mno_sdk_banner_display_key");
        } else if (Intrinsics.areEqual(patternCode, TopBannerPattern.TOP_BANNER_PATTERN_1.getValue())) {
            position = 1;
            configuredPosition = this.remoteConfigService.getString("top_banner_display_pattern_one_key");
        } else if (Intrinsics.areEqual(patternCode, TopBannerPattern.TOP_BANNER_PATTERN_2.getValue())) {
            position = 1;
            configuredPosition = this.remoteConfigService.getString("top_banner_display_pattern_two_key");
        } else {
            configuredPosition = null;
        }
        // An unknown or null pattern code leaves position null, so no banner is chosen.
        if (position == null) {
            return null;
        }
        position.intValue();
        // Walks the banners while counting positions and returns the first whose position string
        // equals the configured one. For example, pattern "1" with configured "2" skips the first
        // banner (position 1) and returns the second. Pattern "0" with configured "0" returns the
        // first banner.
        for (TopBannerData topBannerData : topBanners) {
            if (Intrinsics.areEqual(position.toString(), configuredPosition)) {
                return topBannerData;
            }
            position = Integer.valueOf(position.intValue() + 1);
        }
        // If nothing matches, the first banner is returned. This covers an empty config value or a
        // number past the end, such as pattern "2" with configured "3" and only two banners
        // (positions 1 and 2).
        return (TopBannerData) CollectionsKt.first(topBanners);
    }

    /**
     * The action key is compared exactly and case-sensitively; a null key gives false.
     */
    public final boolean isOneClickBanner(TopBannerData banner) {
        Intrinsics.checkNotNullParameter(banner, "banner");
        return Intrinsics.areEqual(banner.getActionKey(), "1clickSDK");
    }

    /**
     * A null banner sends nothing. Banner "abc" is reported to both trackers as page
     * "app:topBanner:abc" in group "app:topBanner".
     */
    public final void trackBannerView(String banner) {
        if (banner != null) {
            FirebaseTracker firebaseTracker = this.firebaseAnalyticService;
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String format = String.format("app:topBanner:%s", Arrays.copyOf(new Object[]{banner}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            firebaseTracker.trackScreenView(format, "app:topBanner");
            RatTracker ratTracker = this.ratTrackingService;
            String format2 = String.format("app:topBanner:%s", Arrays.copyOf(new Object[]{banner}, 1));
            Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
            ratTracker.trackPageGroupView(format2, "app:topBanner");
        }
    }

    /**
     * A null banner sends nothing. Banner "abc" sends click "onclick_topbanner_abc" on page
     * "app:topBanner:abc" to both trackers.
     */
    public final void trackBannerClick(String banner) {
        if (banner != null) {
            FirebaseTracker firebaseTracker = this.firebaseAnalyticService;
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String format = String.format("onclick_topbanner_%s", Arrays.copyOf(new Object[]{banner}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            String format2 = String.format("app:topBanner:%s", Arrays.copyOf(new Object[]{banner}, 1));
            Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
            firebaseTracker.trackClick(format, format2);
            RatTracker ratTracker = this.ratTrackingService;
            String format3 = String.format("onclick_topbanner_%s", Arrays.copyOf(new Object[]{banner}, 1));
            Intrinsics.checkNotNullExpressionValue(format3, "format(format, *args)");
            String format4 = String.format("app:topBanner:%s", Arrays.copyOf(new Object[]{banner}, 1));
            Intrinsics.checkNotNullExpressionValue(format4, "format(format, *args)");
            ratTracker.trackClickEvent(format3, format4);
        }
    }

    /**
     * Firebase gets a fixed click, while the RAT side gets a generic "click" event whose parameter
     * map also carries the tapped URL and the target element name.
     */
    public final void trackOneClickTap(String targetUrl) {
        Intrinsics.checkNotNullParameter(targetUrl, "targetUrl");
        this.firebaseAnalyticService.trackClick("onclick_topbanner_1clicksdk", "app:topBanner:1clicksdk");
        HashMap hashMap = new HashMap();
        hashMap.put("item_name", "onclick_topbanner_1clicksdk");
        hashMap.put("pgn", "app:topBanner:1clicksdk");
        hashMap.put("url", targetUrl);
        hashMap.put("target_ele", "mno_banner.Tap");
        this.ratTrackingService.trackEvent("click", hashMap);
    }

    public final void trackOneClickView() {
        this.firebaseAnalyticService.trackScreenView("app:topBanner:1clicksdk", "app:topBanner");
        this.ratTrackingService.trackPageGroupView("app:topBanner:1clicksdk", "app:topBanner");
    }

    /**
     * Sends the same fixed click name and page name to both trackers.
     */
    public final void trackUniversalLinkClick() {
        this.firebaseAnalyticService.trackClick("onclick_topbanner_1click_universallink", "app:topbanner:1clicksdk:universallink");
        this.ratTrackingService.trackClickEvent("onclick_topbanner_1click_universallink", "app:topbanner:1clicksdk:universallink");
    }
}
