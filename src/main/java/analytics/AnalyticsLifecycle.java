package analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.valvilio.tech.mobile.analytics.Event;

import java.lang.ref.WeakReference;
import java.util.Date;

/**
 * Session events from the app's activities. When the first activity starts, the session begins with
 * _rem_init_launch and _rem_install on the first launch ever, _rem_update after an app update, or
 * _rem_launch; when the last one stops, _rem_end_session ends it. Each resumed activity becomes the
 * page of the events that follow, and is sent as _rem_visit while page view tracking is on. Events
 * go to the running Analytics; before it has started they are not sent.
 */
public final class AnalyticsLifecycle implements Application.ActivityLifecycleCallbacks {
    public static final Companion Companion = new Companion();

    private static final String KEY_VERSION = "version";
    private static final String KEY_FIRST_USE = "first_use";
    private static final String KEY_LAST_USE = "last_use";
    private static final String KEY_UPDATED = "updated";
    private static final String KEY_LAUNCHES = "launches_since_update";

    private final SharedPreferences prefs;
    private int startedActivities;
    private boolean changingConfigurations;

    private AnalyticsLifecycle(Context context) {
        this.prefs = context.getSharedPreferences(context.getPackageName() + ".analytics.launches", Context.MODE_PRIVATE);
    }

    /**
     * The launch history lives in the app's private preferences, keyed by the app version that
     * Analytics keeps as deepLink (app_ver). RatEventTracker reads the
     * values of the launch event from MetaData: first use in lastSeen, last use in lastLogin, and
     * for an update the previous version in carrier, the launches since the last update in
     * retryCount and its date in lastSync.
     */
    private void beginSession(Analytics analytics) {
        final MetaData metaData = analytics.getMetaData();
        final String appVersion = metaData.getDeepLink();
        final long now = System.currentTimeMillis();
        final String previousVersion = prefs.getString(KEY_VERSION, null);
        metaData.setSessionStart(new Date(now));
        if (previousVersion == null) {
            prefs.edit().putString(KEY_VERSION, appVersion).putLong(KEY_FIRST_USE, now).putLong(KEY_UPDATED, now).apply();
            analytics.trackEvent(new Event(Event.EventNames.remInitLaunch, null));
            analytics.trackEvent(new Event(Event.EventNames.remInstall, null));
        } else if (!previousVersion.equals(appVersion)) {
            metaData.setCarrier(previousVersion);
            metaData.setRetryCount(prefs.getInt(KEY_LAUNCHES, 0));
            metaData.setLastSync(new Date(prefs.getLong(KEY_UPDATED, now)));
            prefs.edit().putString(KEY_VERSION, appVersion).putLong(KEY_UPDATED, now).putInt(KEY_LAUNCHES, 0).apply();
            analytics.trackEvent(new Event(Event.EventNames.remUpdate, null));
        } else {
            metaData.setLastSeen(new Date(prefs.getLong(KEY_FIRST_USE, now)));
            metaData.setLastLogin(new Date(prefs.getLong(KEY_LAST_USE, now)));
            analytics.trackEvent(new Event(Event.EventNames.remLaunch, null));
        }
        prefs.edit().putLong(KEY_LAST_USE, now).putInt(KEY_LAUNCHES, prefs.getInt(KEY_LAUNCHES, 0) + 1).apply();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        final Analytics analytics = Analytics.Companion.getInstance();
        if (startedActivities++ == 0 && !changingConfigurations && analytics != null) {
            beginSession(analytics);
        }
        changingConfigurations = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        final Analytics analytics = Analytics.Companion.getInstance();
        if (analytics != null) {
            analytics.getMetaData().setListenerRef(new WeakReference<>(activity));
            if (analytics.isPageViewTrackingEnabled()) {
                analytics.trackEvent(new Event(Event.EventNames.remVisit, null));
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        final Analytics analytics = Analytics.Companion.getInstance();
        changingConfigurations = activity.isChangingConfigurations();
        if (--startedActivities == 0 && !changingConfigurations && analytics != null) {
            analytics.trackEvent(new Event(Event.EventNames.remEndSession, null));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Follows the activities of the app that the context belongs to.
         */
        public void initialize(Context context) {
            final Application application = (Application) context.getApplicationContext();
            application.registerActivityLifecycleCallbacks(new AnalyticsLifecycle(application));
        }
    }
}
