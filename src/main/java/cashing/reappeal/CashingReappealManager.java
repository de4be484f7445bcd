package cashing.reappeal;

import app.cashing.CashingAnalyticsTracker;
import app.cashing.CashingPreferences;
import app.remoteconfig.RemoteConfigManager;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.Intrinsics;

/**
 * The net cashing counterpart of RevolvingReappealScheduler: leaving the cashing entry screen
 * unfinished arms a re-appeal, and a later screen sends the cashing event that shows it once the
 * delay has passed. Declining it (the screen opened again, or the message handled) disarms it.
 */
public final class CashingReappealManager {
    private final CashingPreferences preferenceHelper;
    private final CashingAnalyticsTracker trackingService;
    private final RemoteConfigManager remoteConfigService;
    private Timer delayTimer = new Timer();

    public CashingReappealManager(CashingPreferences belnoNorPreferenceHelper, CashingAnalyticsTracker belnoNorTrackingService, RemoteConfigManager remoteConfigService) {
        Intrinsics.checkNotNullParameter(belnoNorPreferenceHelper, "belnoNorPreferenceHelper");
        Intrinsics.checkNotNullParameter(belnoNorTrackingService, "belnoNorTrackingService");
        Intrinsics.checkNotNullParameter(remoteConfigService, "remoteConfigService");
        this.preferenceHelper = belnoNorPreferenceHelper;
        this.trackingService = belnoNorTrackingService;
        this.remoteConfigService = remoteConfigService;
    }

    /**
     * True while no re-appeal is armed, so leaving the entry screen arms one only once.
     */
    public final boolean isReappealEnabled() {
        return !this.preferenceHelper.getBelnoNorNotCompletedFlag();
    }

    /**
     * Arms the re-appeal and starts its delay from now.
     */
    public final void acceptReappeal() {
        this.preferenceHelper.setBelnoNorNotCompletedFlag(true);
        this.preferenceHelper.setCashScreenLeavingTime(System.currentTimeMillis());
    }

    public final void acceptReappeal(Integer navigationId, int screenType) {
        startReappealTimer(navigationId != null, screenType);
    }

    public final void checkReAppeal(Object customerState, int screenType) {
        startReappealTimer(customerState != null, screenType);
    }

    public final void declineReappeal() {
        this.preferenceHelper.setBelnoNorNotCompletedFlag(false);
        this.delayTimer.cancel();
        this.delayTimer = new Timer();
    }

    /**
     * With a re-appeal armed and a logged-in screen, sends the cashing event when the delay (the
     * revolving one, in minutes) has passed since the entry screen was left, at once or on a timer.
     */
    public final void startReappealTimer(boolean loggedIn, int screenType) {
        if (!loggedIn || !this.preferenceHelper.getBelnoNorNotCompletedFlag()) {
            return;
        }
        long target = this.preferenceHelper.getCashScreenLeavingTime() + (long) (this.remoteConfigService.getDouble("revo_reappeal_delay_time") * 60000);
        long delay = Math.max(0L, target - System.currentTimeMillis());
        this.delayTimer.cancel();
        this.delayTimer = new Timer();
        this.delayTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                trackingService.trackCashingSend();
            }
        }, delay);
    }
}
