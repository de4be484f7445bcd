/*
 * Decides, after a delay set in remote config, whether to send a revolving re-appeal tracking
 * event for the current screen. markReappealHandled raises the stored reappeal flag and records
 * the current time. scheduleReappeal then waits until that time plus the configured minutes, and,
 * if called for a resume on the same calendar day, sends one of four tracking events 1400 ms later
 * on a timer thread. dismissReappeal clears the flag and cancels both timers.
 */
package app.revolving2;

import revolving.RevolvingAnalytics;
import revolving.RevolvingPreferences;
import app.remoteconfig.RemoteConfigManager;
import app.screen.Screen;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public final class RevolvingReappealScheduler {
  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    private Companion() {
    }
    
  }

  public static final RevolvingReappealScheduler.Companion companion= new RevolvingReappealScheduler.Companion(null);

  private final RevolvingPreferences preferenceHelper;

  private final RevolvingAnalytics trackingService;

  private final RemoteConfigManager remoteConfigService;

  /**
   * Starts as Home's flag and changes only when scheduleReappeal receives a non-null id;
   * getScreenName maps it to a tracking name.
   */
  private int screenId;

  /**
   * Both timers are replaced with fresh instances before scheduling, because cancelTimers leaves
   * them cancelled and a cancelled java.util.Timer rejects new tasks.
   */
  private Timer reappealTimer;

  private Timer delayTimer;

  public RevolvingReappealScheduler(RevolvingPreferences revolvingPreferenceHelper,
      RevolvingAnalytics revolvingTrackingService, RemoteConfigManager
      remoteConfigService) {
    Intrinsics.checkNotNullParameter(revolvingPreferenceHelper,"revolvingPreferenceHelper");
    Intrinsics.checkNotNullParameter(revolvingTrackingService,"revolvingTrackingService");
    Intrinsics.checkNotNullParameter(remoteConfigService,"remoteConfigService");
    this.preferenceHelper = revolvingPreferenceHelper;
    this.trackingService = revolvingTrackingService;
    this.remoteConfigService = remoteConfigService;
    this.screenId = new Screen.Home(0,1,null).getFlag();
    this.reappealTimer = new Timer();
    this.delayTimer = new Timer();
  }

  private final void markShownNow() {
    this.preferenceHelper.setRevoScreenLeavingTime(System.currentTimeMillis());
  }

  public final String getScreenName() {
    String screenName = "app:home";
    // Each comparison builds a new Screen to read its flag; an id matching none of the five falls
    // back to app:home.
    if (screenId == new Screen.Home(0,1,null).getFlag()) {
      screenName = "app:home";
    } else if (screenId == new Screen.Statement(0,1,null).getFlag()) {
      screenName = "app:statement";
    } else if (screenId == new Screen.CampaignTop(0,1,null).getFlag()) {
      screenName = "app:campaign:top";
    } else if (screenId == new Screen.IxraVan(0,1,null).getFlag()) {
      screenName = "app:shop-point";
    } else if (screenId == new Screen.Menu(0,1,null).getFlag()) {
      screenName = "app:menu";
    }
    return screenName;
  }

  public final boolean isRevolving() {
    return this.preferenceHelper.isRevoInteracted();
  }

  public final void dismissReappeal(boolean onResume) {
    setReappealFlag(onResume);
    this.preferenceHelper.setRevoReAppeal(false);
    cancelTimers();
  }

  public final void scheduleReappeal(final boolean onResume, Integer screenId) {
    if (this.preferenceHelper.isRevoReAppeal()) {
      if (screenId != null) {
        this.screenId = screenId;
      }
      final long delayInMillis=60000;
      // Example: a config value of 1.5 and a stored time T give T + 90000, so a call at T + 30000
      // waits 60000 ms; the product is truncated to whole milliseconds.
      long targetTimestamp = this.preferenceHelper.getRevoScreenLeavingTime() + ((long) (this.remoteConfigService.getDouble("revo_reappeal_delay_time") * delayInMillis));
      if (System.currentTimeMillis() < targetTimestamp) {
        long delayMillis = targetTimestamp - System.currentTimeMillis();
        cancelTimers();
        this.delayTimer = new Timer();
        this.delayTimer.schedule(new TimerTask() {
          @Override
          public void run()
           {
            checkSameDay(onResume);
          }

        },delayMillis);
      } else {
        // The deadline has already passed, so the check runs at once on the calling thread instead
        // of a timer thread.
        checkSameDay(onResume);
      }
    }
  }

  public final void markReappealHandled() {
    this.preferenceHelper.setRevoReAppeal(true);
    markShownNow();
  }

  public final void setReappealFlag(boolean onResume) {
    this.preferenceHelper.setRevoInteracted(onResume);
  }

  /**
   * Compares the calendar day and year of now against the stored time; with onResume false the
   * result is dropped and nothing more happens.
   */
  private final void checkSameDay(boolean onResume) {
    Calendar now = Calendar.getInstance();
    Calendar shownCal = Calendar.getInstance();
    now.setTime(new Date(System.currentTimeMillis()));
    shownCal.setTime(new Date(this.preferenceHelper.getRevoScreenLeavingTime()));
    boolean isSameDay = false;
    // DAY_OF_YEAR and YEAR are both read in the default time zone.
    if ((now.get(Calendar.DAY_OF_YEAR) == shownCal.get(Calendar.DAY_OF_YEAR)) && (now.get(Calendar.YEAR) == shownCal.get(Calendar.YEAR))) {
      isSameDay = true;
    }
    if (onResume) {
      scheduleRefresh(isSameDay);
    }
  }

  private final void scheduleRefresh(boolean isSameDay) {
    if (isSameDay) {
      this.reappealTimer.cancel();
      this.reappealTimer.purge();
      this.reappealTimer = new Timer();
      this.reappealTimer.schedule(new TimerTask() {
        @Override
        public void run() {
          // The remote flag picks the Send or NotSend pair, and isRevolving picks the normal or
          // Mistake variant; every event is tagged with the current screen name.
          if (remoteConfigService.getBoolean("revo_reappeal_flag_v2")) {
            if (isRevolving()) {
              trackingService.trackRetargetingRevoSend(getScreenName());
            } else {
              trackingService.trackRetargetingRevoSendMistake(getScreenName());
            }
          } else if (isRevolving()) {
            trackingService.trackRetargetingRevoNotSend(getScreenName());
          } else {
            trackingService.trackRetargetingRevoNotSendMistake(getScreenName());
          }
          // Stops both timers after one run, so each refresh sends at most one event.
          cancelTimers();
        }
      }
      ,1400L);
    } else {
      // A different day ends the re-appeal: the flag is cleared and interacted is stored as false.
      dismissReappeal$default(this,false,1,null);
    }
  }

  public final void cancelTimers() {
    this.reappealTimer.cancel();
    this.reappealTimer.purge();
    this.delayTimer.cancel();
    this.delayTimer.purge();
  }

  public static void dismissReappeal$default(app.revolving2.RevolvingReappealScheduler
      revolvingReappealScheduler, boolean onResume, int mask, Object o) {
    // Bit value 1 in the mask substitutes false for onResume.
    if ((mask & 1) != 0) {
      onResume = false;
    }
    revolvingReappealScheduler.dismissReappeal(onResume);
  }

  public static void scheduleReappeal$default(app.revolving2.RevolvingReappealScheduler
      revolvingReappealScheduler, boolean onResume, Integer screenId, int mask, Object o) {
    // Bit value 2 in the mask substitutes null for screenId, which keeps the current screen.
    if ((mask & 2) != 0) {
      screenId = null;
    }
    revolvingReappealScheduler.scheduleReappeal(onResume,screenId);
  }

}
