package deviceinfo;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;
import kotlin.jvm.internal.Intrinsics;
import theme.ThemeType;

/**
 * Tracks the settings screens: their screen views, the theme change and the logout dialog, to
 * both FirebaseTracker and RatTracker under the settings page name.
 */
public final class BelnoNorTracker {
    private static final String PAGE_NAME = "app:setting";
    private final FirebaseTracker firebaseAnalyticService;
    private final RatTracker ratTrackingService;

    public BelnoNorTracker(FirebaseTracker firebaseAnalyticService, RatTracker ratTrackingService) {
        Intrinsics.checkNotNullParameter(firebaseAnalyticService, "firebaseAnalyticService");
        Intrinsics.checkNotNullParameter(ratTrackingService, "ratTrackingService");
        this.firebaseAnalyticService = firebaseAnalyticService;
        this.ratTrackingService = ratTrackingService;
    }

    public final void trackScreenView() {
        this.firebaseAnalyticService.trackScreenView(PAGE_NAME, PAGE_NAME);
        this.ratTrackingService.trackPageGroupView(PAGE_NAME, PAGE_NAME);
    }

    public final void trackScreen() {
        trackScreenView();
    }

    public final void sendScreenView() {
        trackScreenView();
    }

    /**
     * The chosen theme's name is the event's item name.
     */
    public final void trackThemeChange(ThemeType theme) {
        Intrinsics.checkNotNullParameter(theme, "theme");
        trackClick("theme_" + theme.name().toLowerCase());
    }

    public final void trackLogoutDialog() {
        trackClick("logout_dialog");
    }

    private void trackClick(String itemName) {
        Bundle param = new Bundle();
        param.putString("page_name", PAGE_NAME);
        this.firebaseAnalyticService.sendEvent(itemName, param);
        Map<String, String> map = new HashMap<>();
        map.put("item_name", itemName);
        map.put("pgn", PAGE_NAME);
        this.ratTrackingService.trackEvent("click", map);
    }
}
