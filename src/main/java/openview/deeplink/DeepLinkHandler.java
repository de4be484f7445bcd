package openview.deeplink;

import android.content.Intent;
import android.content.UriMatcher;
import android.net.Uri;
import android.os.Bundle;

import app.screen.Screen;

import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class DeepLinkHandler {
    public static final Companion Companion = new Companion(null);
    private final RatTracker ratTrackingService;
    private final FirebaseTracker firebaseAnalyticService;
    /**
     * Path code from the latest handleIntent call that passed the URI check; NO_MATCH (-1) before
     * any call and for unregistered paths.
     */
    private int lastMatchCode = UriMatcher.NO_MATCH;
    private final UriMatcher uriMatcher;

    public DeepLinkHandler(
        RatTracker ratTrackingService,
        FirebaseTracker firebaseAnalyticService
    ) {
        Intrinsics.checkNotNullParameter(ratTrackingService, "ratTrackingService");
        Intrinsics.checkNotNullParameter(firebaseAnalyticService, "firebaseAnalyticService");
        this.ratTrackingService = ratTrackingService;
        this.firebaseAnalyticService = firebaseAnalyticService;
        // Paths live under authority openview; a '*' segment accepts any one extra segment, so
        // /statement/abc matches 1100 like /statement/.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        UriMatcher matcher = uriMatcher;
        matcher.addURI("openview", "/statement/", 1100);
        matcher.addURI("openview", "/statement/*", 1100);
        matcher.addURI("openview", "/payment/", 1200);
        matcher.addURI("openview", "/campaign/", 1300);
        matcher.addURI("openview", "/campaign/*", 1300);
        matcher.addURI("openview", "/campaign/*", 1300);
        matcher.addURI("openview", "/menu/", 1900);
        matcher.addURI("openview", "/net-cashing/", 1600);
        matcher.addURI("openview", "/auto_revolving/", 1700);
        matcher.addURI("openview", "/auto_revolving/*", 1700);
        matcher.addURI("openview", "/revolving/", 1800);
        matcher.addURI("openview", "/point/", 2000);
        matcher.addURI("openview", "/shop-point/", 1500);
        matcher.addURI("openview", "/first-open/", 2300);
        matcher.addURI("openview", "/home/", 2100);
        matcher.addURI("openview", "/creditlimit-availability/", 2200);
    }

    private final boolean isOpenViewUri(Uri uri) {
        return uri != null
            && Intrinsics.areEqual(uri.getScheme(), "rakutencard")
            && Intrinsics.areEqual(uri.getHost(), "openview");
    }

    /**
     * Returns null when the intent is null, has no data, or is not an openview link. Any other
     * link gets a bundle with deepLink=true, even an unregistered path, which gets no destination.
     */
    public final Bundle handleIntent(Intent intent) {
        Uri uri = intent != null ? intent.getData() : null;
        if (intent == null || !isOpenViewUri(uri)) {
            return null;
        }
        Uri openViewUrl = uri;
        Intrinsics.checkNotNull(openViewUrl);
        String localScreenKey = "";
        lastMatchCode = UriMatcher.NO_MATCH;
        Bundle bundle = new Bundle();
        bundle.putBoolean("deepLink", true);
        // destination is added only when the path maps to a screen flag; a missing key later reads
        // back as 0 through getDestination.
        Integer destinationCode = getDestinationCode(openViewUrl);
        if (destinationCode != null) {
            bundle.putInt("destination", destinationCode.intValue());
        }
        lastMatchCode = uriMatcher.match(openViewUrl);
        // Codes 1500, 1600, 1900 and 2300 have no case here, so they get a destination but no
        // extras and no screen-view tracking.
        switch (lastMatchCode) {
            case 1100:
                // statementMonth is stored whatever month holds, even null; only default or last
                // yield a tracked key, so month=3 reports nothing.
                String monthParam = openViewUrl.getQueryParameter("month");
                bundle.putString("statementMonth", monthParam);
                localScreenKey =
                    Intrinsics.areEqual(monthParam, "default")
                    || Intrinsics.areEqual(monthParam, "last")
                    ? "app:openview:statement:default_month"
                    : "";
                break;
            case 1200:
                localScreenKey = "app:payment:top";
                break;
            case 1300:
                // Without a campaign code the payment top key is reported
                localScreenKey = "app:payment:top";
                // Example: camc=ABC yields app:deeplink:campaign:detail:ABC; campaignCode is put
                // in the bundle as null when camc is absent.
                String campaignCode = openViewUrl.getQueryParameter("camc");
                bundle.putString("campaignCode", campaignCode);
                if (!(campaignCode == null || campaignCode.length() == 0)) {
                    localScreenKey = String.format("app:deeplink:campaign:detail:%s", Arrays.copyOf(new Object[]{campaignCode}, 1));
                    Intrinsics.checkNotNullExpressionValue(localScreenKey, "format(format, *args)");
                }
                break;
            case 1700:
                // patternRegister is always stored, but the pattern_register key is tracked only
                // when pattern is non-empty.
                String patternParam = openViewUrl.getQueryParameter("pattern");
                bundle.putString("patternRegister", patternParam);
                localScreenKey =
                    patternParam == null
                    || patternParam.length() == 0
                    ? ""
                    : "app:openview:auto_revolving:pattern_register";
                break;
            case 1800:
                // Only price_asc and price_desc reach revolvingSort; sort=price_desc tracks
                // app:openview:revolving:desc, any other value the plain key.
                String sortParam = openViewUrl.getQueryParameter("sort");
                if (Intrinsics.areEqual(sortParam, "price_asc")) {
                    localScreenKey = "app:openview:revolving:asc";
                    bundle.putString("revolvingSort", sortParam);
                } else if (Intrinsics.areEqual(sortParam, "price_desc")) {
                    localScreenKey = "app:openview:revolving:desc";
                    bundle.putString("revolvingSort", sortParam);
                } else {
                    localScreenKey = "app:openview:revolving";
                }
                break;
            case 2000:
                localScreenKey = "app:openview:point";
                break;
            case 2100:
                localScreenKey = "app:openview:home";
                break;
            case 2200:
                // 2200 gets the same home screen flag as 2100, so this flag is the only bundle
                // difference between them.
                bundle.putBoolean("creditLimit", true);
                localScreenKey = "app:openview:creditlimit_availability";
                break;
        }
        // Both trackers get the same key under group app:openview; an empty key sends nothing.
        if (localScreenKey.length() > 0) {
            firebaseAnalyticService.trackScreenView(localScreenKey, "app:openview");
            ratTrackingService.trackPageGroupView(localScreenKey, "app:openview");
        }
        // Runs for every openview link, matched or not, so source campaigns are tracked
        // independently of screen tracking.
        trackSourceCampaign(openViewUrl);
        // Clearing the data makes a repeat handleIntent on the same intent return null, so one
        // link is processed once.
        intent.setData(null);
        return bundle;
    }

    public final int getDestination(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        return bundle.getInt("destination");
    }

    /**
     * Returns null for non-openview or unregistered URIs; otherwise builds the matching Screen and
     * returns its flag, without reading lastMatchCode.
     */
    public final Integer getDestinationCode(Uri uri) {
        if (!isOpenViewUri(uri)) {
            return null;
        }
        return switch (uriMatcher.match(uri)) {
            case 1100 -> new Screen.StatementScreen(0, 1, null).getFlag();
            case 1200 -> new Screen.MelreNiaScreen(0, null, 3, null)
                .getFlag();
            case 1300 -> new Screen.CampaignScreen(0, 1, null).getFlag();
            case 1500 -> new Screen.IxraVanScreen(0, 1, null).getFlag();
            case 1600 -> new Screen.BelnoNorEntryScreen(0, null, 3, null)
                .getFlag();
            case 1700 -> new Screen.MiteVanInputScreen(0, null, 3, null)
                .getFlag();
            case 1800 -> new Screen.RevolvingScreen(0, 1, null).getFlag();
            case 1900 -> new Screen.MenuScreen(0, 1, null).getFlag();
            case 2000 -> new Screen.PointInformationScreen(0, null, 3, null)
                .getFlag();
            case 2100, 2200 -> new Screen.HomeScreen(0, 1, null).getFlag();
            case 2300 -> new Screen.FirstOpenScreen(0, 1, null).getFlag();
            default -> null;
        };
    }

    public final boolean isDeepLink(Bundle bundle) {
        return bundle != null ? bundle.getBoolean("deepLink") : false;
    }

    /**
     * Does nothing without an scid parameter, though an empty scid is still sent; scid becomes the
     * Firebase event name and the RAT click's item_name.
     */
    public final void trackSourceCampaign(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        String scid = uri.getQueryParameter("scid");
        if (scid == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("page_name", "app:deeplink");
        firebaseAnalyticService.sendEvent(scid, bundle);
        Map hashMap = new HashMap();
        hashMap.put("item_name", scid);
        hashMap.put("pgn", "app:deeplink");
        ratTrackingService.trackEvent("click", hashMap);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
