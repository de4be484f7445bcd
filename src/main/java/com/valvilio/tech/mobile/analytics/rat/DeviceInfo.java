/*
 * Collects device, battery, carrier, network, display and locale details from Android system
 * services. The constructor resolves the telephony manager and a network monitor, then starts
 * network monitoring with one retry; the connection queries later read the monitor's current
 * capabilities. Carrier and detailed-network queries depend on READ_PHONE_STATE, and connection
 * queries on ACCESS_NETWORK_STATE. Missing permissions, services or data are logged at debug level
 * where noted and come back as -1, an empty string, null or zeros instead of being thrown. Battery
 * values are read from the sticky battery-changed broadcast on every call.
 */
package com.valvilio.tech.mobile.analytics.rat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;
import android.view.WindowMetrics;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import analytics.AnalyticsException;
import analytics.Analytics;
import kotlin.jvm.functions.Function1;
import app.network.NetworkUtil;
import utils.PermissionUtils;

public final class DeviceInfo {

    private static final int MILLISECONDS_PER_SECOND = 1_000;
    /**
     * Number of retries after a first failed monitoring start, so startMonitoring is tried at most
     * twice.
     */
    private static final int MAX_REGISTRATION_RETRY_COUNT = 1;
    private static final String DEBUG_NO_PHONE_STATE_PERMISSION =
            "Application does not have READ_PHONE_STATE Permission";
    private static final String DEBUG_MISSING_ACCESS_NETWORK_STATE_PERMISSION =
            "Application does not have ACCESS_NETWORK_STATE Permission or device is offline.";

    private final RatLogger logger;
    /**
     * Application-level context, used for permission checks, the battery receiver, resources and
     * system services.
     */
    private final Context appContext;
    private final TelephonyManager telephonyManager;
    private final NetworkUtil connectivityMonitor;

    public DeviceInfo(Context context) {
        this(context, null);
    }

    public DeviceInfo(Context context, NetworkUtil connectivityMonitor) {
        logger = new RatLogger();
        appContext = context.getApplicationContext();
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // When no monitor is passed in, one is built from the given context.
        this.connectivityMonitor = connectivityMonitor == null ? new NetworkUtil(context) : connectivityMonitor;
        // Starts network monitoring right away so the connection queries can read capabilities; a
        // failure here is reported and does not abort construction.
        registerNetworkCallback(0);
    }

    private Intent getBatteryIntent() {
        IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // With a null receiver this only returns the last sticky battery-changed intent and
        // registers nothing; the result is null when no such broadcast exists.
        return appContext.registerReceiver(null, batteryFilter);
    }

    private String getOperatorName(int subId) {
        if (telephonyManager != null) {
            // Narrows the telephony manager to one subscription; an empty name is returned when
            // the service, the scoped manager or the name is missing.
            TelephonyManager manager = telephonyManager.createForSubscriptionId(subId);
            if (manager != null) {
                String name = manager.getNetworkOperatorName();
                if (name != null) {
                    return name;
                }
            }
        }
        return "";
    }

    private int getDataNetworkCode(int subId) {
        // Returns the mobile generation of a subscription's data network: 3, 4 or 5. It returns -1
        // when permission is missing, there is no manager, or the type is not listed, such as 2G
        // types. For example, NETWORK_TYPE_HSPAP gives 3 and NETWORK_TYPE_NR gives 5.
        if (!PermissionUtils.INSTANCE.hasPermission(appContext, Manifest.permission.READ_PHONE_STATE)) {
            logger.debug(DEBUG_NO_PHONE_STATE_PERMISSION);
            return -1;
        }
        TelephonyManager manager = telephonyManager == null ? null : telephonyManager.createForSubscriptionId(subId);
        Integer netType = manager == null ? null : manager.getDataNetworkType();
        if (netType == null) {
            return -1;
        }
        switch (netType) {
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return 3;

            case TelephonyManager.NETWORK_TYPE_LTE:
                return 4;

            case TelephonyManager.NETWORK_TYPE_NR:
                return 5;

            default:
                return -1;
        }
    }

    private int getDefaultDataSubscriptionId() {
        // From Android R the currently active data subscription is used; earlier versions use the
        // default data subscription.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return SubscriptionManager.getActiveDataSubscriptionId();
        } else {
            return SubscriptionManager.getDefaultDataSubscriptionId();
        }
    }

    private int findNonDefaultSubscriptionId() {
        int defaultDataSubId = getDefaultDataSubscriptionId();
        // Returns the first active subscription whose id differs from the data subscription, or -1
        // when there is none, as on a single-SIM device or without permission.
        for (SubscriptionInfo info : getActiveSubscriptions()) {
            if (info.getSubscriptionId() != defaultDataSubId) {
                return info.getSubscriptionId();
            }
        }
        return -1;
    }

    private List<SubscriptionInfo> getActiveSubscriptions() {
        // Without READ_PHONE_STATE the list is empty, so hasMultipleSims is false and the
        // secondary-carrier and detailed-type queries end early.
        if (!PermissionUtils.INSTANCE.hasPermission(appContext, Manifest.permission.READ_PHONE_STATE)) {
            logger.debug(DEBUG_NO_PHONE_STATE_PERMISSION);
            return Collections.emptyList();
        }
        SubscriptionManager subscriptionManager = appContext.getSystemService(SubscriptionManager.class);
        List<SubscriptionInfo> list = subscriptionManager == null ? null
                : subscriptionManager.getActiveSubscriptionInfoList();
        // A missing service or a null list from the system becomes an empty list, so callers can
        // size and iterate it directly.
        return list == null ? Collections.<SubscriptionInfo>emptyList() : list;
    }

    private void registerNetworkCallback(int attempt) {
        try {
            connectivityMonitor.startMonitoring();
        } catch (Exception exception) {
            // attempt starts at 0, so the first failure retries with attempt 1, and a second
            // failure is reported to the error handler, when set, and logged.
            if (attempt < MAX_REGISTRATION_RETRY_COUNT) {
                registerNetworkCallback(attempt + 1);
            } else {
                String message = "Network callback registration failed";
                Function1<? super Exception, ?> callback = Analytics.Companion.getErrorHandler();
                if (callback != null) {
                    callback.invoke(new AnalyticsException(message, exception));
                }
                logger.debug(message, exception);
            }
        }
    }

    private boolean hasMultipleSims() {
        List<SubscriptionInfo> subscriptions = getActiveSubscriptions();
        return subscriptions.size() > 1;
    }

    public String getRadioVersion() {
        return Build.getRadioVersion();
    }

    public double getBatteryLevel() {
        Intent batteryStatus = getBatteryIntent();
        // A missing intent or missing extras default to -1, which makes the result -1.0.
        int level = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : -1;
        int scale = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1) : -1;
        if (level >= 0 && scale > 0) {
            // Scales to a percentage: level 45 with scale 50 gives 90.0.
            return (double) level * 100.0 / (double) scale;
        } else {
            return -1.0;
        }
    }

    public Double getBatteryTemperature() {
        Intent batteryStatus = getBatteryIntent();
        if (batteryStatus == null) {
            return null;
        }
        // The extra is in tenths of a degree Celsius, so 312 becomes 31.2. A missing extra gives
        // -1.0 and a missing intent gives null.
        double dC = batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
        return dC == -1.0 ? -1.0 : dC / 10;
    }

    public Double getBatteryVoltage() {
        Intent batteryStatus = getBatteryIntent();
        if (batteryStatus == null) {
            return null;
        }
        // The extra is in millivolts, so 3850 becomes 3.85 volts. Missing values follow the same
        // -1.0 and null rules as temperature.
        double mVolts = batteryStatus.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
        return mVolts == -1.0 ? -1.0 : mVolts / 1_000;
    }

    public String getDefaultCarrierName() {
        // Operator name of the data subscription, or empty when it is unavailable.
        int defaultDataSubId = getDefaultDataSubscriptionId();
        return getOperatorName(defaultDataSubId);
    }

    public String getSecondaryCarrierName() {
        // Single-SIM devices, and devices whose subscriptions cannot be listed, report an empty
        // secondary carrier.
        if (!hasMultipleSims()) {
            return "";
        }
        if (!PermissionUtils.INSTANCE.hasPermission(appContext, Manifest.permission.READ_PHONE_STATE)) {
            logger.debug(DEBUG_NO_PHONE_STATE_PERMISSION);
            return "";
        } else {
            // The secondary carrier is the first active subscription that is not the data
            // subscription.
            return getOperatorName(findNonDefaultSubscriptionId());
        }
    }

    @SuppressWarnings("deprecation")
    public String getLocale() {
        return appContext.getResources().getConfiguration().locale.toString();
    }

    public String getOsVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public boolean isCharging() {
        Intent batteryStatus = getBatteryIntent();
        int status = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1) : -1;
        // A full battery also counts as charging; any other status, or a missing intent, gives
        // false.
        return status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    public boolean isConnected() {
        return connectivityMonitor.isConnected();
    }

    public String getDeviceModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the manufacturer: with manufacturer Acme, model Acme X1 stays Acme X1
        // and model X1 becomes Acme X1. The check is case-sensitive.
        if (model.contains(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }

    public int getConnectionType() {
        // Returns 1 for Wi-Fi and 3, 4 or 5 for cellular, chosen by bandwidth. It returns -1 for
        // other transports, for missing permission, or when there are no current capabilities; the
        // last two log the same debug message.
        NetworkCapabilities capabilities = connectivityMonitor.getCurrentCapabilities();
        if (PermissionUtils.INSTANCE.hasPermission(appContext, Manifest.permission.ACCESS_NETWORK_STATE)
                && capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return 1;
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                // The cellular generation is estimated from the reported downstream bandwidth: up
                // to 24,500 kbps is 3, up to 50,000 is 4, and anything above is 5. So 30,000 kbps
                // gives 4.
                int speedKbps = capabilities.getLinkDownstreamBandwidthKbps();
                if (speedKbps <= 24_500) {
                    return 3;
                } else if (speedKbps <= 50_000) {
                    return 4;
                } else {
                    return 5;
                }
            } else {
                return -1;
            }
        } else {
            logger.debug(DEBUG_MISSING_ACCESS_NETWORK_STATE_PERMISSION);
            return -1;
        }
    }

    /**
     * Gives the same Wi-Fi code 1 as getConnectionType. For other transports it reports the data
     * network generation of the non-default subscription, but only when more than one SIM is
     * active; otherwise it returns -1.
     */
    public int getDetailedConnectionType() {
        NetworkCapabilities capabilities = connectivityMonitor.getCurrentCapabilities();
        if (PermissionUtils.INSTANCE.hasPermission(appContext, Manifest.permission.ACCESS_NETWORK_STATE)
                && capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return 1;
            } else if (hasMultipleSims()) {
                if (!PermissionUtils.INSTANCE.hasPermission(appContext, Manifest.permission.READ_PHONE_STATE)) {
                    logger.debug(DEBUG_NO_PHONE_STATE_PERMISSION);
                    return -1;
                } else {
                    // The subscription examined is the first active one that is not the data
                    // subscription.
                    return getDataNetworkCode(findNonDefaultSubscriptionId());
                }
            } else {
                return -1;
            }
        } else {
            logger.debug(DEBUG_MISSING_ACCESS_NETWORK_STATE_PERMISSION);
            return -1;
        }
    }

    public int getOrientation() {
        // Maps landscape to 2, portrait to 1, and undefined or other values to 0.
        switch (appContext.getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                return 2;
            case Configuration.ORIENTATION_PORTRAIT:
                return 1;
            default:
                return 0;
        }
    }

    @SuppressWarnings("deprecation")
    public String getScreenSize() {
        WindowManager windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        int width = 0;
        int height = 0;
        // From Android R the current window bounds are used; earlier versions use the default
        // display size. Missing services leave both sizes at 0, giving 0x0; otherwise the result
        // looks like 1080x2340.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = windowManager == null ? null : windowManager.getCurrentWindowMetrics();
            if (windowMetrics != null) {
                Rect bounds = windowMetrics.getBounds();
                if (bounds != null) {
                    width = bounds.width();
                    height = bounds.height();
                }
            }
        } else {
            Display display = windowManager == null ? null : windowManager.getDefaultDisplay();
            if (display != null) {
                width = display.getWidth();
                height = display.getHeight();
            }
        }
        return width + "x" + height;
    }

    public float getTimezoneOffsetHours() {
        long now = Calendar.getInstance().getTimeInMillis();
        // getOffset includes daylight saving at the current instant; an offset of 19,800,000 ms
        // divided by 3,600,000 gives 5.5 hours.
        TimeZone timeZone = Calendar.getInstance().getTimeZone();
        // the offset is given in milliseconds
        return (float) timeZone.getOffset(now) / (3_600L * MILLISECONDS_PER_SECOND);
    }

    public WifiInfo2 getWifiInfo() {
        // Details are returned only on a Wi-Fi connection as reported by getConnectionType, so
        // missing ACCESS_NETWORK_STATE also gives null.
        if (getConnectionType() == 1) {
            Object service = appContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiManager wifiManager = service instanceof WifiManager ? (WifiManager) service : null;
            WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
            if (info != null) {
                WifiInfo2 wifiInfo = new WifiInfo2();
                wifiInfo.setRssi(info.getRssi());
                // The SSID is reported wrapped in quotes, which are removed, so a quoted "HomeNet"
                // becomes HomeNet.
                wifiInfo.setSsid(info.getSSID().replace("\"", ""));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // The Wi-Fi standard can only be read from Android R on; on earlier versions
                    // it stays unset.
                    wifiInfo.setStandard(info.getWifiStandard());
                }
                return wifiInfo;
            }
        }
        // Null when not on Wi-Fi, or when the Wi-Fi service or connection info is unavailable.
        return null;
    }
}
