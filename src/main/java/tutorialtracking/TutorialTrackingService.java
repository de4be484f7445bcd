package tutorialtracking;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;
import kotlin.jvm.internal.Intrinsics;
import tutorialmodel.TutorialTab;

/**
 * Tracks the tutorial's skip button together with the page it was pressed on.
 */
public final class TutorialTrackingService {
    private final FirebaseTracker firebaseAnalyticService;
    private final RatTracker ratTrackingService;

    public TutorialTrackingService(FirebaseTracker firebaseAnalyticService, RatTracker ratTrackingService) {
        Intrinsics.checkNotNullParameter(firebaseAnalyticService, "firebaseAnalyticService");
        Intrinsics.checkNotNullParameter(ratTrackingService, "ratTrackingService");
        this.firebaseAnalyticService = firebaseAnalyticService;
        this.ratTrackingService = ratTrackingService;
    }

    public final void track(TutorialTab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        String itemName = "tutorial_skip_" + tab.name().toLowerCase();
        Bundle param = new Bundle();
        param.putString("page_name", "app:tutorial");
        this.firebaseAnalyticService.sendEvent(itemName, param);
        Map<String, String> map = new HashMap<>();
        map.put("item_name", itemName);
        map.put("pgn", "app:tutorial");
        this.ratTrackingService.trackEvent("click", map);
    }
}
