package com.valvilio.tech.mobile.analytics.rat

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.BatteryManager
import android.os.Build
import android.telephony.TelephonyManager
import android.view.Display
import android.view.WindowManager
import androidx.annotation.RestrictTo
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

@SuppressLint("MissingPermission")
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class DeviceInfo(
    context: Context,
    capabilities: NetworkCapabilities? = null
) {

    /**
     * Only the application context is kept, so this object does not hold on to an Activity.
     */
    private val context: Context = context.applicationContext
    private val log: RatLogger = RatLogger()

    /**
     * Checked once at construction; granting the permission later does not change this instance.
     */
    private val canAccessNetworkState: Boolean =
        this.context.packageManager.checkPermission(
            Manifest.permission.ACCESS_NETWORK_STATE,
            this.context.packageName
        ) == PackageManager.PERMISSION_GRANTED
    /**
     * Seeded from the constructor and replaced by the network callback, which runs on another
     * thread, hence the atomic holder.
     */
    private val netCapabilities: AtomicReference<NetworkCapabilities?> = AtomicReference(capabilities)
    /**
     * Stays false until onAvailable fires, and never becomes true without ACCESS_NETWORK_STATE
     * because no callback is registered then.
     */
    private val isNetworkAvailable: AtomicBoolean = AtomicBoolean(false)
    private val availableNetworks: MutableSet<Network> = ConcurrentHashMap.newKeySet()

    init {
        if (canAccessNetworkState) registerNetworkCallback(context)
    }

    private val display: Display?
        get() {
            val windowManager: WindowManager? =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            return windowManager?.defaultDisplay
        }

    /**
     * Register application-wide internet connectivity listener.
     * This method has no effect if Permission.ACCESS_NETWORK_STATE was not declared on Manifest.
     *
     * @param context Application Context
     */
    private fun registerNetworkCallback(context: Context) {
        // Only Wi-Fi and cellular networks are tracked; networks with other transports never
        // update the state.
        val request: NetworkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        val connectivityManager: ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager
            .registerNetworkCallback(request, object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    availableNetworks.add(network)
                    isNetworkAvailable.set(true)
                    // From API 26 on, onCapabilitiesChanged always follows onAvailable and
                    // supplies the capabilities, so they are fetched here only on older releases.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        netCapabilities.set(connectivityManager.getNetworkCapabilities(network))
                    }
                }

                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    super.onCapabilitiesChanged(network, networkCapabilities)
                    netCapabilities.set(networkCapabilities)
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    availableNetworks.remove(network)
                    isNetworkAvailable.set(availableNetworks.isNotEmpty())
                    // Another tracked network still available keeps the state, with its own
                    // capabilities; losing the last one clears both values.
                    netCapabilities.set(availableNetworks.firstOrNull()?.let { connectivityManager.getNetworkCapabilities(it) })
                }
            })
    }

    /**
     * Gets device battery level in percent such as "69".
     * @return battery level
     */
    val batteryLevel: Double
        get() {
            // A null receiver returns the last sticky battery intent without registering anything.
            val intent: Intent? =
                context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            var level: Double = (intent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1).toDouble()
            var scale: Int = intent?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1

            // Example: level 45 with scale 50 gives 90.0; a missing intent or extra yields -1.0.
            if (level >= 0 && scale > 0) {
                level = level * 100 / scale
            } else {
                level = -1.0
            }
            return level
        }

    /**
     * Gets device carrier name for the current network such as "NTT DOCOMO".
     * @return carrier name
     */
    val carrierName: String
        get() {
            // Returns an empty string when there is no telephony service or no operator name.
            val telephonyManager: TelephonyManager? =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            val networkOp: String? = telephonyManager?.networkOperatorName
            return networkOp ?: ""
        }

    /**
     * Gets device device locale such as "en_US".
     * @return device locale
     */
    val locale: String
        get() {
            val resources: Resources = context.resources
            val configuration: Configuration = resources.configuration
            val locale: Locale = configuration.locale
            return locale.toString()
        }

    /**
     * Gets device OS Version in string format such as "Android 4.4.4"
     * @return OS version
     */
    val osVersion: String
        get() = "Android " + Build.VERSION.RELEASE

    /**
     * Tells whether the device is currently charging.
     * @return true if it is charging, false otherwise
     */
    val isCharging: Boolean
        get() {
            // Check charging
            val batteryStatus: Intent? =
                context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            val status: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
            return status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL
        }

    /**
     * Tells whether the device has an internet connection via at least one network currently
     * available.
     * This method has no effect if Permission.ACCESS_NETWORK_STATE was not declared on Manifest.
     *
     * @return true if there is currently a connection available, false otherwise
     */
    fun isNetworkAvailable(): Boolean {
        return isNetworkAvailable.get()
    }

    /**
     * Gets the device model and manufacturer such as "HTC One M8".
     * @return device model
     */
    val deviceModel: String
        get() {
            val manufacturer: String = Build.MANUFACTURER
            val model: String = Build.MODEL
            // Avoids repeating the manufacturer: manufacturer "Acme" with model "Acme X1" stays
            // "Acme X1", with model "X1" becomes "Acme X1".
            return if (model.startsWith(manufacturer)) model else "$manufacturer $model"
        }

    /**
     * Gets the currently active network connection type.
     * This method has no effect if Permission.ACCESS_NETWORK_STATE was not declared on Manifest.
     * @return {1,3,4} for {WiFi, 3G, 4G} connection. {-1} otherwise.
     */
    @SuppressLint("MissingPermission")
    fun getConnectionType(): Int {
        // Read once so the null check and transport checks below work on the same value.
        val snapshotCapabilities: NetworkCapabilities? = netCapabilities.get()
        // Without the permission, or before any capabilities are known, the result is UNKNOWN.
        if (canAccessNetworkState && snapshotCapabilities != null) {
            return when {
                // Wi-Fi is checked first, so a network reporting both transports counts as WIFI.
                snapshotCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                -> ConnectionType.WIFI
                snapshotCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                    when {
                        // Example: 10000 Kbps or less counts as 3G, 10001 Kbps as 4G.
                        snapshotCapabilities.linkDownstreamBandwidthKbps <= NET_3G_THRESHOLD ->
                            ConnectionType.NET_3G
                        else -> ConnectionType.NET_4G
                    }
                else -> ConnectionType.UNKNOWN
            }
        }
        log.debug("Application does not have ACCESS_NETWORK_STATE Permission")
        return ConnectionType.UNKNOWN
    }

    /**
     * Gets the currently active device display orientation.
     * @return {1,2} for portrait, landscape. 0 if not known.
     */
    val orientation: Int
        @Suppress("deprecation")
        get() {
            val display: Display? = display
            return if (display != null) {
                // A square display, with equal width and height, counts as landscape.
                if (display.width < display.height) Orientation.PORTRAIT else Orientation.LANDSCAPE
            } else Orientation.UNKNOWN
        }

    /**
     * Gets the currently active device screen size in pixels.
     * @return Resolution value in the format "<width>x<height>".
     */
    val resolution: String
        @Suppress("deprecation")
        get() {
            val display: Display? = display
            var widthPixels = 0
            var heightPixels = 0
            // Without a display the result is "0x0".
            if (display != null) {
                widthPixels = display.width
                heightPixels = display.height
            }

            return "${widthPixels}x$heightPixels"
        }

    /**
     * Gets device timezone offset from GMT.
     * @return timezone offset
     */
    val timezoneOffsetHours: Float
        get() {
            val tzOffsetHours: Float

            val now: Calendar = Calendar.getInstance()
            val date: Long = now.timeInMillis
            val tz: TimeZone = Calendar.getInstance().timeZone
            // The offset includes daylight saving at the current instant; for example 19800000 ms
            // gives 5.5 hours.
            tzOffsetHours = tz.getOffset(date).toFloat() / (60 * 60 * 1000)
            return tzOffsetHours
        }

    internal object ConnectionType {
        const val UNKNOWN: Int = -1
        const val WIFI: Int = 1
        const val NET_3G: Int = 3
        const val NET_4G: Int = 4
    }

    internal object Orientation {
        const val UNKNOWN: Int = 0
        const val PORTRAIT: Int = 1
        const val LANDSCAPE: Int = 2
    }

    companion object Default {
        /**
         * Downstream bandwidth threshold in Kbps.
         * A cellular connection at or below this value counts as 3G, above it as 4G.
         */
        private const val NET_3G_THRESHOLD = 10000
    }
}
