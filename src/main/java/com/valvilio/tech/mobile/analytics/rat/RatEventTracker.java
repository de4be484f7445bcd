/*
 * Turns each tracked Event into one JSON payload per enabled account and hands it to the
 * TrackerListener, either directly or through a queue. track builds the primary account's payload,
 * then passesFilters builds one for each qualifying duplicate account; both go through
 * buildPayload, which maps the event name to an etype and custom fields and then adds session,
 * device, location and account fields. While the cookie fetch started in the constructor is
 * outstanding, ready is true and payloads collect in pendingEvents. Either fetch callback clears
 * ready, delivers the queue and empties it. Both sides lock pendingEvents itself, so a payload
 * built after the flush is delivered directly instead of being queued.
 */
package com.valvilio.tech.mobile.analytics.rat;

import android.app.Activity;
import android.content.Context;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import analytics.Analytics;
import analytics.AnalyticsException;
import com.valvilio.tech.mobile.analytics.AnalyticsClient;
import com.valvilio.tech.mobile.analytics.CookieCallback;
import com.valvilio.tech.mobile.analytics.ErrorCallback;
import com.valvilio.tech.mobile.analytics.Event;
import com.valvilio.tech.mobile.analytics.ResponseStatus;
import com.valvilio.tech.mobile.analytics.TrackerListener;
import analytics.EventTracker;
import analytics.MetaData;
import analytics.ReferralModel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvilio.tech.mobile.analytics.rat.RatTrackerFactory.RatAccount;

import java.lang.ref.Reference;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONObject;

@SuppressWarnings("ConstantConditions")
public final class RatEventTracker extends EventTracker {
    /**
     * Value object holding the collector URL, the primary account and the duplicate accounts. The
     * fields are final, but the list is held by reference, and the tracker iterates that same list
     * on every track call.
     */
    public static final class RatConfig {
        private final String url;
        private final RatAccount primaryAccount;
        private final List duplicateAccounts;
        public RatConfig(String url, RatAccount primaryAccount, List duplicateAccounts)
        {
            this.url = url;
            this.primaryAccount = primaryAccount;
            this.duplicateAccounts = duplicateAccounts;
        }

        public final List getDuplicateAccounts() {
            return this.duplicateAccounts;
        }

        public final RatAccount getPrimaryAccount() {
            return this.primaryAccount;
        }

        public final String getUrl() {
            return this.url;
        }

        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (!(obj instanceof RatConfig))
                return false;
            RatConfig other = (RatConfig) obj;
            if (!Intrinsics.areEqual(url, other.url))
                return false;
            if (!Intrinsics.areEqual(primaryAccount, other.primaryAccount))
                return false;
            if (!Intrinsics.areEqual(duplicateAccounts, other.duplicateAccounts))
                return false;
            return true;
        }

        /**
         * Combines the field hashes as (url * 31 + primary) * 31 + duplicates. Unlike equals, each
         * field is dereferenced here, so hashing needs all three fields non-null.
         */
        public int hashCode() {
            int result = url.hashCode();
            result = result * 31 + primaryAccount.hashCode();
            result = result * 31 + duplicateAccounts.hashCode();
            return result;
        }

        public String toString() {
            String urlText = url;
            RatAccount primary = primaryAccount;
            List duplicates = duplicateAccounts;
            return (new StringBuilder()).append("RatConfig(url=").append(urlText).append(", primaryAccount=").append(primary).append(", duplicateAccounts=").append(duplicates).append(")").toString();
        }
    }


    /**
     * When false, buildPayload leaves out the cka field. It starts true and is changed only
     * through setCookieAllowed.
     */
    private boolean cookieAllowed;
    /**
     * When true, each payload gets the mno block of battery, radio, SIM and Wi-Fi fields. Only
     * setTestMode assigns it; the constructor's argument of the same name only queues a "test"
     * entry.
     */
    private boolean testMode;

    /**
     * Page name of the previous visit without a referral, sent as ref on the next one. It is
     * shared by every buildPayload call, including the duplicate-account calls made for the same
     * event.
     */
    private final AtomicReference lastPageRef;
    private String url;
    private RatAccount primaryAccount;
    private List duplicateAccounts;
    private Gson jsonSerializer;

    /**
     * JSON payloads held back while ready is true. It is a synchronized list, and its own monitor
     * is the lock that buildPayload and the cookie callbacks share.
     */
    private final Collection pendingEvents;
    /**
     * True from construction until the cookie fetch succeeds or fails; while it is true,
     * buildPayload queues payloads instead of delivering them.
     */
    private final AtomicBoolean ready;

    private AnalyticsClient rpCookieFetcher;

    private final DeviceInfo device;
    private final RatStaticInfo staticInfo;

    private final CellularInfo cellular;

    /**
     * Static, so every tracker instance shares it. When non-null, it is called with the event name
     * and a duplicate account's id, and its Boolean decides whether that account gets the event,
     * in place of the account's nonDuplicatedEvents list.
     */
    private static Function2 accountFilter;

    private static final RatLogger logger = new RatLogger();

    public RatEventTracker(Context context, final RatConfig config, final TrackerListener eventDelivery) {
        // Mask 64 is 0x40, so the delegated constructor resolves testMode to false. The cookie
        // fetcher is built for the config's URL.
        this(config, eventDelivery, new DeviceInfo(context), RatStaticInfo.Companion.create(context), AnalyticsClient.create(context, config.getUrl()), new CellularInfo(context), false, 64, null);
    }

    /**
     * Starts the cookie fetch as its last step, so everything the callbacks use, including ready
     * and pendingEvents, is already set when they run.
     */
    public RatEventTracker(RatConfig config, TrackerListener eventDelivery, DeviceInfo device, RatStaticInfo staticInfo, AnalyticsClient rpCookieFetcher,
                           CellularInfo cellular, boolean testMode) {
        super(eventDelivery);

        this.lastPageRef = new AtomicReference();

        this.device = device;
        this.staticInfo = staticInfo;
        this.rpCookieFetcher = rpCookieFetcher;
        this.cellular = cellular;

        this.url = config.getUrl();
        this.primaryAccount = config.getPrimaryAccount();
        this.duplicateAccounts = config.getDuplicateAccounts();
        this.jsonSerializer = (new GsonBuilder()).registerTypeAdapter(JSONObject.class, new JsonObjectDeserializer()).serializeNulls().create();

        List pendingList = Collections.synchronizedList((List)(new ArrayList(10)));
        this.pendingEvents = pendingList;
        this.ready = new AtomicBoolean(false);
        this.cookieAllowed = true;

        // In test mode the literal string "test" is queued as if it were a payload, so it is
        // handed to deliver when the queue is flushed.
        if (testMode) {
            this.pendingEvents.add("test");
        }

        // Set before the fetch starts, so even a callback that runs before fetchCookies returns
        // finds ready true, clears it and flushes. Setting it afterwards would leave ready true
        // and queue every later payload.
        this.ready.set(true);
        rpCookieFetcher.fetchCookies(
                new CookieCallback() {
                    public void onCookieReceived(HttpCookie cookie) {
                        handleCookie((HttpCookie)cookie);
                    }

                    public final void handleCookie(@NonNull HttpCookie rpCookie) {
                        Collection pending = getPendingEvents();
                        RatEventTracker tracker = RatEventTracker.this;
                        TrackerListener delivery = eventDelivery;
                        // Clearing ready inside the same lock buildPayload takes makes every later
                        // payload go straight to delivery, and no payload can be added between the
                        // loop and the clear.
                        synchronized(pending) {
                            RatEventTracker.this.ready.set(false);
                            // Reports a status whose code is 0 before any queued payload is
                            // delivered.
                            delivery.onSuccess(RatEventTracker.company.getDefaultSource());
                            try {
                                Collection payloads = tracker.pendingEvents;
                                Iterator iterator = payloads.iterator();

                                while(iterator.hasNext()) {
                                    String payload = (String)iterator.next();
                                    delivery.deliver(payload);
                                }
                            } catch (Exception e) {
                                // A failure stops the loop, and the clear below still removes the
                                // rest. The size reported is the whole queue, including payloads
                                // already delivered before the failure.
                                logger.warnThrowable((Throwable)e, "\uD83D\uDCA5 %d pending events were dropped from processing. This should not happen, please report it to the analytics SDK team https://wiki.example/x/Aw_JqQ", tracker.getPendingEvents().size());
                                Function1 errorHandler = Analytics.Companion.getErrorHandler();
                                if (errorHandler != null) {
                                    errorHandler.invoke(new AnalyticsException("" + tracker.getPendingEvents().size() + " pending events were dropped from processing", e));
                                }
                            }

                            // Runs whether or not delivery threw, so the queue is always empty
                            // when the callback returns.
                            tracker.getPendingEvents().clear();
                        }
                    }
                }, new ErrorCallback() {
                    public void onError(Exception error) {
                        this.handleError((Exception)error);
                    }

                    public final void handleError(@NonNull Exception error) {
                        // On fetch failure the tracker switches to direct delivery. Payloads
                        // queued before this are delivered here and then cleared.
                        Collection pending = RatEventTracker.this.getPendingEvents();
                        synchronized(pending) {
                            RatEventTracker.this.ready.set(false);
                            eventDelivery.onSuccess(RatEventTracker.company.getDefaultSource());
                            try {
                                Iterator iterator = pending.iterator();
                                while(iterator.hasNext()) {
                                    eventDelivery.deliver((String)iterator.next());
                                }
                            } catch (Exception e) {
                                // Unlike the success path, a delivery failure here is only logged
                                // and not passed to the Analytics error handler.
                                logger.warnThrowable((Throwable)e, "%d pending events were dropped from processing", pending.size());
                            }
                            pending.clear();
                        }
                    }
                });

    }

    // Bit 0x40 of the mask selects the default value (false) for testMode.
    public RatEventTracker(RatConfig config, TrackerListener eventDelivery, DeviceInfo device, RatStaticInfo staticInfo, AnalyticsClient rpCookieFetcher,
                           CellularInfo cellular, boolean testMode, int mask, DefaultConstructorMarker marker) {
        this(config, eventDelivery, device, staticInfo, rpCookieFetcher, cellular, (mask & 0x40) != 0 ? false : testMode);
    }

    /**
     * Writes eleven keys named carrierLabel plus a suffix, for example "sim1_mcc" through
     * "sim1_sinr", each taken from one getter of sim. A call with another label such as "sim2"
     * adds a separate set rather than overwriting.
     */
    private final void putCellularFields(HashMap config, String carrierLabel, RatSessionInfo sim) {
        config.put("" + carrierLabel + "_mcc", sim.getAppName());
        config.put("" + carrierLabel + "_mnc", sim.getAppVersion());
        config.put("" + carrierLabel + "_pcell_id", sim.getSdkVersion());
        config.put("" + carrierLabel + "_cell_id", sim.getTimestamp());
        config.put("" + carrierLabel + "_loc_id", sim.getRatAccountId());
        config.put("" + carrierLabel + "_cgi", sim.getSessionKey());
        config.put("" + carrierLabel + "_signal_pow", sim.getAppId());
        config.put("" + carrierLabel + "_signal_qual", sim.getBatchSize());
        config.put("" + carrierLabel + "_ecno", sim.getPageId());
        config.put("" + carrierLabel + "_rssi", sim.getSessionId());
        config.put("" + carrierLabel + "_sinr", sim.getRetryCount());
    }

    /**
     * The caller passes metaData.getDeviceId() as advertisingId; android_id and guid come from
     * staticInfo.
     */
    private final Map buildDeviceIds(String advertisingId) {
        Map hashMap = new HashMap();

        hashMap.put("advertising_id", advertisingId);
        hashMap.put("android_id", staticInfo.getAndroidId());
        hashMap.put("guid", staticInfo.getGuid());
        return hashMap;
    }

    /**
     * Reads config[key] as a number. Integer and Long values are returned as long. A String is
     * parsed and, when it parses, written back as an Integer so the payload carries a number: "42"
     * becomes Integer 42 in config and 42L is returned. "abc", or "3000000000" (beyond int range),
     * is reported to the error handler, logged, and yields null. A missing key or any other type,
     * such as Double, also yields null.
     */
    @Nullable
    private final Long getLongValue(Map config, String key) {
        Object accountValue = config.get(key);
        if (accountValue == null)
            return null;
        if (accountValue instanceof Integer) {
            Integer intValue = (Integer) accountValue;

            return (long) intValue;
        } else if (accountValue instanceof Long) {
            return (Long)accountValue;
        } else if (accountValue instanceof String) {
            try {
                String text = (String) accountValue;
                Integer parsed = Integer.valueOf(text);
                config.put(key, parsed);
                return (long) parsed;
            } catch (NumberFormatException e) {
                Function1 errorHandler = Analytics.Companion.getErrorHandler();
                if (errorHandler != null) {
                    errorHandler.invoke(new AnalyticsException("Values set for " + key + " is an invalid number format", e));
                }

                logger.warn("The key \"" + key + "\" was set to an invalid value of \"" + accountValue + "\". It must be a value which can be converted to an integer.");
            }
        } else {
            logger.warn("The value for key \"" + key + "\" is an invalid type. It must be an integer, long,or a String which can be converted to an integer.");
        }

        return null;
    }

    /**
     * Null, zero and negative ids are invalid; isValidAid applies the same rule.
     */
    private final boolean isValidAcc(@Nullable Long acc) {
        return acc != null && acc > 0;
    }

    private final boolean isValidAid(@Nullable Long aid) {
        return aid != null && aid > 0;
    }

    /**
     * Builds the payload for one account and queues or delivers it. It returns false for an event
     * name it does not handle, or when serialization or delivery fails. The event-specific switch
     * runs first so that later steps can see values it put into config, such as userid, easyid,
     * acc or aid merged from a rat. event's properties. isPrimary only decides whether a referred
     * visit also produces a deeplink payload.
     */
    private final boolean buildPayload(final Event event, final MetaData metaData, @NonNull RatAccount account, final boolean isPrimary) {
        String jsonDeeplink = null;
        final HashMap config = new HashMap();
        // One "now" for this call, used by every daysBetween computation below.
        final Date session = new Date();

        ReferralModel referral = null;

        config.put("etype", event.name);

        String newLabel;

        String label = event.name;
        // Names listed without a body keep the event name as etype and add no cp field.
        switch (label) {
            case "_rem_discover_discoverpreview_showmore":
            case "_rem_discover_discoverpage_visit":
            case "_rem_discover_discoverpreview_visit":
            case "_rem_init_launch":
            case "_rem_end_session":
                break;
            // cp is added only when prApp is present; otherwise the payload has no cp field at
            // all. The preview tap case below works the same way.
            case "_rem_discover_discoverpage_tap": {
                newLabel = "cp";
                if (event.properties.containsKey("prApp")) {
                    HashMap prMap = new HashMap();

                    prMap.put("prApp", event.properties.get("prApp"));
                    config.put(newLabel, prMap);
                }
                break;
            }
            // cp is always added, holding prApp and prStoreUrl when present, or an empty map when
            // neither is. The preview redirect case below is identical.
            case "_rem_discover_discoverpage_redirect": {
                newLabel = "cp";
                HashMap prMap = new HashMap();

                if (event.properties.containsKey("prApp")) {
                    prMap.put("prApp", event.properties.get("prApp"));
                }
                if (event.properties.containsKey("prStoreUrl")) {
                    prMap.put("prStoreUrl", event.properties.get("prStoreUrl"));
                    config.put(newLabel, prMap);
                    break;
                }
                config.put(newLabel, prMap);
                break;
            }
            case "_rem_discover_discoverpreview_redirect": {
                newLabel = "cp";
                HashMap prMap = new HashMap();

                if (event.properties.containsKey("prApp")) {
                    prMap.put("prApp", event.properties.get("prApp"));
                }
                if (event.properties.containsKey("prStoreUrl")) {
                    prMap.put("prStoreUrl", event.properties.get("prStoreUrl"));
                    config.put(newLabel, prMap);
                    break;
                }
                config.put(newLabel, prMap);
                break;
            }
            case "_rem_discover_discoverpreview_tap": {
                newLabel = "cp";
                if (event.properties.containsKey("prApp")) {
                    HashMap prMap = new HashMap();
                    prMap.put("prApp", event.properties.get("prApp"));
                    config.put(newLabel, prMap);
                }
                break;
            }
            // cp with login_method is added only when metaData has a login method; _rem_logout
            // below follows the same rule with logout_method.
            case "_rem_login": {
                if (metaData.getLoginMethod() != null) {
                    newLabel = "cp";
                    HashMap superHashMap = new HashMap();
                    superHashMap.put("login_method", (metaData.getLoginMethod().toString()));
                    config.put(newLabel, superHashMap);
                }
                break;
            }
            // Both counts run from a date stored in metaData up to session, the time of this call.
            case "_rem_launch": {
                newLabel = "cp";
                HashMap launchMap = new HashMap();

                launchMap.put("days_since_first_use", CacheFiles.INSTANCE.daysBetween(metaData.getLastSeen(), session));
                launchMap.put("days_since_last_use", CacheFiles.INSTANCE.daysBetween(metaData.getLastLogin(), session));
                config.put(newLabel, launchMap);
                break;
            }
            // All three keys are written even when the event lacks them, so missing ones become
            // null values, which serializeNulls keeps in the JSON.
            case "_rem_iam_impressions": {
                newLabel = "cp";
                HashMap superHashMap = new HashMap();
                superHashMap.put("impressions", event.properties.get("impressions"));
                superHashMap.put("campaign_id", event.properties.get("campaign_id"));
                superHashMap.put("subscription_id", event.properties.get("subscription_id"));
                config.put(newLabel, superHashMap);
                break;
            }
            // A visit is sent with etype "pv". Its page fields depend on whether the event carries
            // a ReferralModel under ref_model.
            case "_rem_visit": {
                config.put("etype", "pv");

                referral = (ReferralModel) event.properties.get("ref_model");
                HashMap cpMap;
                if (referral == null) {
                    // Without a referral, the page name is page_id. If page_id is absent, it is
                    // the class name of the current activity, as long as the activity reference is
                    // still live. Otherwise pgn stays null.
                    String pageId = (String) event.properties.get("page_id");
                    Reference listenerRef = metaData.getListenerRef();
                    Activity activity = listenerRef == null ? null : (Activity) listenerRef.get();
                    if (pageId == null && activity != null) {
                        pageId = activity.getClass().getName();
                    }
                    config.put("pgn", pageId);

                    // ref is the page from the previous visit, and then this page becomes the
                    // previous one. For example, visits to A and then B send pgn A with no ref,
                    // then pgn B with ref A.
                    String lastPage = (String) lastPageRef.get();
                    if (lastPage != null) {
                        config.put("ref", lastPage);
                    }
                    lastPageRef.set(pageId);
                    cpMap = new HashMap();
                    cpMap.put("ref_type", metaData.getPushToken());
                    if (activity != null && activity.getTitle() != null) {
                        CharSequence title = activity.getTitle();
                        cpMap.put("title", title);

                    }
                } else {
                    config.put("ref", referral.getRef());
                    cpMap = new HashMap();
                    cpMap.put("ref_type", "external");
                    if (referral.getLink().length() > 0)
                        cpMap.put("ref_link", referral.getLink());
                    if (referral.getComp().length() > 0)
                        cpMap.put("ref_comp", referral.getComp());

                    // Extras are merged last, so an extras key such as ref_type overrides the
                    // value set above.
                    Map extras = referral.getExtras();
                    if (extras != null) {
                        cpMap.putAll(extras);
                    }
                }
                config.put("cp", cpMap);
                break;
            }
            case "_rem_update": {
                newLabel = "cp";
                HashMap updateMap = new HashMap();

                updateMap.put("previous_version", metaData.getCarrier());
                updateMap.put("launches_since_last_upgrade", metaData.getRetryCount());
                updateMap.put("days_since_last_upgrade", CacheFiles.INSTANCE.daysBetween(metaData.getLastSync(), session));
                config.put(newLabel, updateMap);
                break;
            }
            case "_rem_logout": {
                if (metaData.getAccountScope() != null) {
                    newLabel = "cp";
                    HashMap superHashMap = new HashMap();
                    superHashMap.put("logout_method", (metaData.getAccountScope().toString()));
                    config.put(newLabel, superHashMap);
                }
                break;
            }
            case "_rem_install": {
                HashMap appInfoMap = new HashMap();
                appInfoMap.put("app_info", staticInfo.getAppInfo());
                config.put("cp", appInfoMap);

                config.put("rsdks", staticInfo.getSdkInfo());
                break;
            }
            default:
                // The prefix is removed for etype, so "rat.click" sends etype "click". All
                // properties become top-level fields, so a property can override etype or supply
                // acc, aid, userid or easyid that the checks below keep.
                if (StringsKt.startsWith(event.name, "rat.", false)) {
                    config.remove("etype");
                    config.put("etype", StringsKt.replace(event.name, "rat.", "", false));
                    config.putAll(event.properties);
                } else if (StringsKt.startsWith(event.name, "_rem_push_", false)) {
                    // Works on a copy of the properties, so removing tracking_id leaves the event
                    // itself unchanged.
                    Map pushParams = MapsKt.toMutableMap(event.properties);
                    if (pushParams.containsKey("tracking_id")) {
                        pushParams.keySet().remove("tracking_id");
                    }
                    config.put("cp", pushParams);
                } else if (event.name.length() > 0 && event.name.charAt(0) == '_') {
                    Map params = event.properties;
                    if (!params.isEmpty()) {
                        config.put("cp", event.properties);
                    }
                } else {
                    return false;
                }
        }

        // The shared formatter is locked so that concurrent track calls never format through it at
        // the same time.
        synchronized(staticInfo.getDateFormat()) {
            config.put("ltm", staticInfo.getDateFormat().format(metaData.getSessionStart()));
        }

        config.put("cks", metaData.getLanguage());
        config.put("ckp", metaData.getSessionId());
        config.put("gas", metaData.getBuildId());
        config.put("app_ver", metaData.getDeepLink());
        config.put("deviceid_list", buildDeviceIds(metaData.getDeviceId()));
        config.put("ua", staticInfo.getPackageName() + "/" + metaData.getDeepLink());

        Location locationData = metaData.getLocation();
        if (locationData != null) {
            Map location = new HashMap();
            location.put("long", locationData.getLongitude());
            location.put("lat", locationData.getLatitude());
            location.put("speed", locationData.getSpeed());
            location.put("accu", locationData.getAccuracy());
            location.put("altitude", locationData.getAltitude());
            location.put("tms", locationData.getTime());
            config.put("loc", location);
        }

        if (cookieAllowed) {
            config.put("cka", metaData.getDeviceId());
        }
        // userid and easyid from metaData fill in only when config has no non-null value yet, for
        // example from a rat. event's properties.
        if (metaData.getUserId() != null && config.get("userid") == null) {
            config.put("userid", metaData.getUserId());
        }

        // A level of -1.0 is sent as an empty string; mnetw and mnetwd below do the same for -1.
        double level = device.getBatteryLevel();
        String batteryLevel = level == -1.0 ? "" : String.valueOf(level);
        config.put("mbat", batteryLevel);
        config.put("tzo", device.getTimezoneOffsetHours());
        config.put("res", device.getScreenSize());
        config.put("mos", device.getOsVersion());
        config.put("mori", device.getOrientation());
        config.put("dln", device.getLocale());
        config.put("model", device.getDeviceModel());

        // Sent as 1 while charging and 0 otherwise.
        Integer powerStatus = device.isCharging() ? 1 : 0;
        config.put("powerstatus", powerStatus);

        config.put("online", device.isConnected());
        config.put("mcn", device.getDefaultCarrierName());
        config.put("mcnd", device.getSecondaryCarrierName());

        int netwd = device.getConnectionType();
        config.put("mnetw", netwd == -1 ? "" : netwd);

        netwd = device.getDetailedConnectionType();
        config.put("mnetwd", netwd == -1 ? "" : netwd);

        // Integer division by 1000 drops the remainder; for example, 12345 becomes 12.
        config.put("ts1", event.timestamp / (long)1000);
        config.put("app_name", staticInfo.getPackageName());

        config.put("ver", "9.3.0");
        // acc and aid already in config are kept when positive. Missing, non-positive or
        // unparseable ones are replaced by this account's ids. So a rat. event carrying acc "7"
        // sends 7 to the primary and every duplicate account alike.
        if (!isValidAcc(getLongValue(config, "acc"))) {
            config.put("acc", account.getAccountId());
        }
        if (!isValidAid(getLongValue(config, "aid"))) {
            config.put("aid", account.getApplicationId());
        }

        CharSequence refer = metaData.getReferrer();
        Boolean isEmpty = refer == null || refer.length() == 0;
        if (!isEmpty.booleanValue() && config.get("easyid") == null) {
            config.put("easyid", metaData.getReferrer());
        }
        // The mno block holds battery, baseband, up to two SIM slots and Wi-Fi details.
        if (testMode) {
            HashMap mnoMap = new HashMap();
            mnoMap.put("device_mbat_volt", device.getBatteryVoltage());
            mnoMap.put("device_mbat_temp", device.getBatteryTemperature());
            mnoMap.put("device_baseband", device.getRadioVersion());

            List sessions = cellular.getSessions();
            // getOrNull returns null past the end of the list, so a session list with zero or one
            // entry simply omits the sim1 or sim2 fields.
            RatSessionInfo sim = (RatSessionInfo) CollectionsKt.getOrNull(sessions, 0);
            if (sim != null) {
                putCellularFields(mnoMap, "sim1", sim);
            }

            sim = (RatSessionInfo) CollectionsKt.getOrNull(sessions, 1);
            if (sim != null) {
                putCellularFields(mnoMap, "sim2", sim);
            }

            WifiInfo2 wifiInfo = device.getWifiInfo();
            if (wifiInfo != null) {
                mnoMap.put("wifi_ssid", wifiInfo.getSsid());
                mnoMap.put("wifi_rssi", wifiInfo.getRssi());
                mnoMap.put("wifi_standard", wifiInfo.getStandard());
            }
            config.put("mno", mnoMap);
        }

        try {
            // The main payload is serialized before the deeplink edits below, so it keeps its own
            // etype, acc and aid.
            String jsonPayload = this.jsonSerializer.toJson(config);
            // Only a referred visit for the primary account produces a second payload, with etype
            // "deeplink" and the referral's account and application ids.
            if (referral != null && isPrimary)
            {
                    config.put("etype", "deeplink");
                    config.put("acc", referral.getAccountId());
                    config.put("aid", referral.getApplicationId());
                    jsonDeeplink = this.jsonSerializer.toJson(config);
            }
            // Checked under the queue lock, so a payload cannot be queued after a cookie callback
            // has flushed the queue.
            synchronized (pendingEvents) {
                if (ready.get()) {
                    getPendingEvents().add(jsonPayload);
                    if (jsonDeeplink != null)
                        getPendingEvents().add(jsonDeeplink);
                } else {
                    getEventDelivery().deliver(jsonPayload);
                    if (jsonDeeplink != null)
                        getEventDelivery().deliver(jsonDeeplink);
                }
            }
        }
        catch (Exception e) {
            // Drops the event for this account. If the main payload was already queued or
            // delivered when a deeplink step fails, it stays sent while false is returned.
            Function1 errorHandler = Analytics.Companion.getErrorHandler();
            if (errorHandler != null) {
                errorHandler.invoke(new AnalyticsException("The " + event.name + " event is discarded due to unexpected payload creation issue.", (Throwable)e));
            }
            logger.error((Throwable)e, "The " + event.name + " event is discarded due to unexpected payload creation issue.");
            return false;
        }
        return true;
    }

    // A disabled duplicate account or a failed payload makes the result false.
    private final boolean passesFilters(final Event event, final MetaData metaData) {
        // Each enabled duplicate account gets the event when accountFilter, if set, returns true
        // for the event name and account id. With no filter set, it gets the event when the name
        // is not in the account's nonDuplicatedEvents. An account skipped by either rule leaves
        // the result true, and an empty list returns true.
        boolean passed = true;
        Iterator iterator = duplicateAccounts.iterator();

        while (iterator.hasNext()) {
            RatAccount account = (RatAccount)iterator.next();
            if (isAccountEnabled(account)) {
                if (accountFilter != null) {
                    Function2 filter = accountFilter;
                    if ((filter != null ? (Boolean) filter.invoke(event.name, account.getAccountId()) : null)) {
                        if (!buildPayload(event, metaData, account, false)) {
                            passed = false;
                        }
                    }
                } else  if (!account.getNonDuplicatedEvents().contains(event.name) && !buildPayload(event, metaData, account, false)) {
                    passed = false;
                }
            } else {
                passed = false;
            }
        }
        return passed;
    }

    /**
     * A disabled primary account returns false before any duplicate is tried. Otherwise the
     * primary payload is built first, and the duplicates are still processed even if it failed.
     */
    @Override
    public boolean track(@NonNull Event event, @NonNull MetaData metaData) {
        if (!isAccountEnabled(primaryAccount)) {
            return false;
        } else {
            boolean passedPrimary = buildPayload(event, metaData, primaryAccount, true);
            boolean passedDuplicates = passesFilters(event, metaData);
            return passedPrimary && passedDuplicates;
        }
    }

    @Override
    public void setCookieAllowed(boolean allowed) {
        cookieAllowed = allowed;
    }

    @Override
    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public final Collection getPendingEvents( ) { return this.pendingEvents; }

    /**
     * An account is enabled only when both its account id and its application id are positive.
     */
    public final boolean isAccountEnabled(RatAccount account) {
        return isValidAcc((long) account.getAccountId()) && isValidAid((long) account.getApplicationId());
    }

    /**
     * Shared status with code 0 that both cookie callbacks pass to onSuccess before flushing.
     */
    @NonNull private static final ResponseStatus zeroSource;

    public static final Companion company;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ResponseStatus getDefaultSource() {
            return RatEventTracker.getZeroSource();
        }
    }

    static {
        company = new Companion((DefaultConstructorMarker) null);
        zeroSource = (ResponseStatus)(new ResponseStatus() {
            @Override
            public int getCode() {
                return 0;
            }
        });
    }

    @NonNull
    public static final ResponseStatus getZeroSource() {
        return zeroSource;
    }

    @NonNull
    public static final RatLogger getLogger() {
        return logger;
    }

    /**
     * Hands out the tracker's own flag, not a copy, so setting it changes whether later payloads
     * are queued or delivered.
     */
    @NonNull
    public static final AtomicBoolean getReady(@NonNull RatEventTracker tracker) {
        return tracker.ready;
    }

}
