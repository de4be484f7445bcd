package analytics;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkManager;

import com.valvilio.tech.mobile.analytics.ComponentLoader;
import com.valvilio.tech.mobile.analytics.CookieHelper;
import com.valvilio.tech.mobile.analytics.DeviceIdProvider;
import com.valvilio.tech.mobile.analytics.Event;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function1;
import requests.LocationRequests;
import schedule.TimeCalculator;
import settings.RatDefaults;
import tracking.LocationTracker;

/**
 * The analytics SDK's manager. AnalyticsInitContentProvider starts it once, as the app starts: it
 * creates the event filters of the factories named in the class-path file analytics.properties,
 * keeps the session's MetaData and hands every event to each filter.
 */
public final class Analytics {
    public static final Companion Companion = new Companion();

    private static final String LOCATION_START_WORK = "rat_tracker_location_start";
    private static final String LOCATION_STOP_WORK = "rat_tracker_location_stop";
    private static final int LOCATION_INTERVAL_SECONDS = 300;

    private static volatile Analytics instance;
    private static Function1 errorHandler;
    private static volatile Function1 eventFilter;

    private final Context context;
    private final List<EventFilter> filters = new ArrayList<>();
    private final MetaData metaData = new MetaData();
    private CookieHelper cookieHelper;
    private boolean locationEnabled;
    private boolean pageViewTrackingEnabled;
    private boolean webTrackingEnabled;
    private boolean webViewAppUserAgentEnabled;

    private Analytics(Context context) {
        this.context = context;
    }

    /**
     * Fills the payload fields that hold for the whole process: app_ver (deepLink), ckp (sessionId,
     * the device id) and cks (language, a fresh id per start).
     */
    private void startSession() {
        DeviceIdProvider.Companion.init(context);
        metaData.setSessionId(DeviceIdProvider.Companion.getDeviceId());
        metaData.setLanguage(UUID.randomUUID().toString());
        try {
            final String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            metaData.setDeepLink(versionName == null ? "" : versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
        }
        for (EventFilterFactory factory : ComponentLoader.INSTANCE.loadFactories(Analytics.class.getClassLoader())) {
            filters.add(factory.createFilter(context));
        }
    }

    /**
     * Drops the event when the app disabled its name or the event filter refuses it; every filter
     * sees it otherwise.
     */
    public void trackEvent(Event event) {
        final Function1 filter = eventFilter;
        if (DisabledEvents.Companion.contains(event.name)
                || (filter != null && !Boolean.TRUE.equals(filter.invoke(event.name)))) {
            return;
        }
        for (EventFilter eventFilter : filters) {
            eventFilter.handle(event, metaData);
        }
    }

    MetaData getMetaData() {
        return metaData;
    }

    public void setUserId(String userId) {
        metaData.setUserId(userId);
    }

    /**
     * On, the location workers collect locations every day between the default start and stop
     * times, starting now; off, both are cancelled and collection stops.
     */
    public void setLocationEnabled(boolean enabled) {
        locationEnabled = enabled;
        final WorkManager workManager = WorkManager.getInstance(context);
        if (enabled) {
            final RatDefaults defaults = RatDefaults.DEFAULTS;
            final long untilStop = TimeCalculator.minutesUntil(TimeCalculator.toTimeOfDay(new Date()), defaults.stopTime());
            workManager.enqueueUniqueWork(LOCATION_START_WORK, ExistingWorkPolicy.KEEP, LocationRequests.createStart(0,
                    defaults.accuracy().getValue(), LOCATION_INTERVAL_SECONDS, defaults.startTime()));
            workManager.enqueueUniqueWork(LOCATION_STOP_WORK, ExistingWorkPolicy.KEEP,
                    LocationRequests.createStop(untilStop <= 0 ? untilStop + 1440 : untilStop, defaults.stopTime()));
        } else {
            workManager.cancelUniqueWork(LOCATION_START_WORK);
            workManager.cancelUniqueWork(LOCATION_STOP_WORK);
            LocationTracker.stopTracking(context);
        }
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    /**
     * On, each activity the app resumes is sent as a page visit.
     */
    public void setPageViewTrackingEnabled(boolean enabled) {
        pageViewTrackingEnabled = enabled;
    }

    boolean isPageViewTrackingEnabled() {
        return pageViewTrackingEnabled;
    }

    /**
     * On, the WebView cookie ra_uid carries the device id (ckp) and advertising id (cka) for the
     * SDK's cookie domain; off, that cookie is expired.
     */
    public void setRatCookiesSetGlobally(boolean enabled) {
        if (cookieHelper == null) {
            cookieHelper = new CookieHelper();
        }
        if (enabled) {
            cookieHelper.updateCookies(null, metaData.getSessionId(), metaData.getDeviceId());
        } else {
            cookieHelper.expireUidCookie(cookieHelper.getCookieConfig().domain());
        }
    }

    public void setWebTrackingEnabled(boolean enabled) {
        webTrackingEnabled = enabled;
    }

    public void setWebViewAppUserAgentEnabled(boolean enabled) {
        webViewAppUserAgentEnabled = enabled;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Each call builds a new instance that replaces the running one (the provider calls it once
         * per process). testRun is true only in the SDK's own test package, and nothing here
         * differs then.
         */
        public synchronized void start(Context context, boolean testRun) {
            final Analytics analytics = new Analytics(context.getApplicationContext());
            analytics.startSession();
            instance = analytics;
        }

        /**
         * @return the running SDK, or null before start
         */
        public Analytics getInstance() {
            return instance;
        }

        /**
         * Receives the SDK's failures as AnalyticsException; null when the app set none.
         */
        public Function1 getErrorHandler() {
            return errorHandler;
        }

        /**
         * Asked with each event's name before it is tracked: an answer other than true drops it.
         * Null lets every event through.
         */
        public void setEventFilter(Function1 filter) {
            eventFilter = filter;
        }
    }
}
