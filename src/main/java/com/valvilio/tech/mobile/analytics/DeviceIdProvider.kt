package com.valvilio.tech.mobile.analytics

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.annotation.RequiresPermission
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.regex.Pattern

/**
 * Resolves a legacy device ID from the telephony IDs, the hardware serial number, the MAC or
 * Bluetooth address or [Settings.Secure.ANDROID_ID], depending on the Android version and the
 * permissions granted, and keeps its MD5 hash.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal open class DeviceIdProvider private constructor(private val context: Context) {
    internal data class LegacyIds(private val rawDeviceId: String?) {
        val deviceId: String? = rawDeviceId?.let {
            try {
                // BigInteger drops leading zero bytes of the 16-byte digest, so zero-padding to 32
                // hex digits restores them. For example, a digest starting with 0x00 yields 30
                // significant digits and is padded back to 32.
                String.format(
                    "%032x",
                    BigInteger(1, MessageDigest.getInstance("MD5").digest(it.toByteArray(Charset.forName("UTF-8"))))
                )
            } catch (ex: NoSuchAlgorithmException) {
                // Without MD5 the hash is null even though a raw ID was found, so the public
                // getDeviceId returns null.
                null
            }
        }
    }

    // Raw legacy ID and its MD5 hash, resolved once at construction.
    private val legacyIds = resolveLegacyIds()

    // Takes the first available identifier in order of preference; every source is queried.
    private fun resolveLegacyIds(): LegacyIds {
        // If every source returns null, LegacyIds holds null and deviceId stays null.
        return LegacyIds(
            listOf(
                // Telephony device ID
                getDeviceId(),
                getSubscriberId(),
                getSimSerialNumber(),
                // Falls back on the hardware serial number
                getSerial(),
                // Falls back on the MAC address
                getMacAddress(),
                // MAC is also not available, get the Bluetooth MAC address
                getBluetoothAddress(),
                // Fallback when none of the above are available
                getAndroidId()
            ).firstOrNull { it != null }
        )
    }

    // Fallback when none of the hardware sources are available.
    @Suppress("DEPRECATION")
    @SuppressLint("HardwareIds")
    fun getAndroidId(): String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        .takeIf { !it.isNullOrEmpty() }

    // Bluetooth MAC address, unless it is missing or defaced.
    @RequiresPermission(conditional = true, value = Manifest.permission.BLUETOOTH)
    open fun getBluetoothAddress(adapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()): String? {
        // A device without Bluetooth has no default adapter, so the result is null.
        return if (hasPermission(Manifest.permission.BLUETOOTH)) adapter?.address
            .takeIf { !it.isNullOrEmpty() && !it.contains(DEFACED_MAC_SUFFIX) } else null
    }

    // Telephony device ID.
    @RequiresPermission(conditional = true, value = Manifest.permission.READ_PHONE_STATE)
    @SuppressLint("MissingPermission")
    open fun getDeviceId(): String? = if (hasPermission(Manifest.permission.READ_PHONE_STATE))
        /**
         * The permission is checked first because the telephony getters require READ_PHONE_STATE.
         */
        getTelephonyManager()?.deviceId.takeIf { !it.isNullOrEmpty() } else null

    // Get the hardware serial number.
    open fun getSerial(): String? {
        // A device lacking a serial number may report a placeholder such as "unknown",
        // "invalid", zeros or a prefix of "0123456789ABCDEF"; such values are rejected.
        return Build.SERIAL.takeIf { !it.isNullOrEmpty() && !BAD_SERIAL_PATTERN.matcher(it).matches() }
    }

    // SIM serial number.
    @RequiresPermission(conditional = true, value = Manifest.permission.READ_PHONE_STATE)
    @SuppressLint("MissingPermission")
    open fun getSimSerialNumber(): String? {
        return if (hasPermission(Manifest.permission.READ_PHONE_STATE))
            getTelephonyManager()?.simSerialNumber.takeIf { !it.isNullOrEmpty() } else null
    }

    @RequiresPermission(conditional = true, value = Manifest.permission.READ_PHONE_STATE)
    @SuppressLint("MissingPermission")
    open fun getSubscriberId(): String? {
        return if (hasPermission(Manifest.permission.READ_PHONE_STATE))
            getTelephonyManager()?.subscriberId.takeIf { !it.isNullOrEmpty() } else null
    }

    /**
     * The nullable cast lets a missing telephony service yield null instead of throwing.
     */
    internal fun getTelephonyManager(): TelephonyManager? = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?

    @Suppress("Unused")
    open fun getMacAddress(): String? {
        val wifiInfo: WifiInfo? = getWifiInfo()
        return wifiInfo?.macAddress.takeIf { !it.isNullOrEmpty() && !it.contains(DEFACED_MAC_SUFFIX) }
    }

    @RequiresPermission(conditional = true, value = Manifest.permission.ACCESS_WIFI_STATE)
    @SuppressLint("MissingPermission", "WifiManagerPotentialLeak", "WifiManagerLeak")
    private fun getWifiInfo(): WifiInfo? {
        return if (hasPermission(Manifest.permission.ACCESS_WIFI_STATE)) {
            (context.getSystemService(Context.WIFI_SERVICE) as WifiManager?)?.connectionInfo
        } else null
    }

    internal fun hasPermission(permission: String): Boolean {
        // Reports the current grant state for this app's own package.
        return context.packageManager.checkPermission(permission, context.packageName) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        /**
         * Matched anywhere in the address, so "02:00:00:00:00:00" is rejected.
         */
        private const val DEFACED_MAC_SUFFIX = ":00:00:00:00:00"
        /**
         * The whole alternation is optional and case-insensitive. So "0123", "123", "000" and
         * "Unknown" match, while "12346" does not.
         */
        private val BAD_SERIAL_PATTERN: Pattern = Pattern.compile(
            "^(?:0?(?:1(?:2(?:3(?:4(?:5(?:6(?:7(?:8(?:9(?:A(?:B(?:C(?:D(?:E(?:F)?)?)?)?)?)?)?)?)?)?)?)?)?)?)?|0+|unknown|invalid)?\$",
            Pattern.CASE_INSENSITIVE
        )

        /**
         * @see [com.valvilio.tech.mobile.analytics.DeviceIdProvider.resolveLegacyIds]
         */
        fun getDeviceId(): String? = instance?.legacyIds?.deviceId

        /**
         * Stays null until init runs, so the companion getDeviceId returns null before then.
         */
        @VisibleForTesting
        @RestrictTo(RestrictTo.Scope.LIBRARY)
        internal var instance: DeviceIdProvider? = null

        fun init(context: Context) {
            // Checks run from the highest level down, and each subclass inherits the overrides
            // below it. On API 29+ the MAC and Bluetooth overrides from API 23 also apply, leaving
            // only getAndroidId. Calling init again replaces the instance and resolves the IDs
            // afresh.
            instance = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> DeviceIdsApi29(context)
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> DeviceIdsApi26(context)
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> DeviceIdsApi23(context)
                else -> DeviceIdProvider(context)
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private open class DeviceIdsApi23(context: Context) : DeviceIdProvider(context) {
        // MAC and Bluetooth addresses are not read from API 23 on.
        override fun getMacAddress(): String? = null
        override fun getBluetoothAddress(adapter: BluetoothAdapter?): String? = null
    }

    @TargetApi(Build.VERSION_CODES.O)
    private open class DeviceIdsApi26(context: Context) : DeviceIdsApi23(context) {
        // Uses the IMEI as the telephony device ID from API 26 on.
        @RequiresPermission(conditional = true, value = Manifest.permission.READ_PHONE_STATE)
        @SuppressLint("MissingPermission")
        override fun getDeviceId(): String? = if (hasPermission(Manifest.permission.READ_PHONE_STATE))
            getTelephonyManager()?.imei.takeIf { !it.isNullOrEmpty() } else null

        // Get the hardware serial number.
        @RequiresPermission(conditional = true, value = Manifest.permission.READ_PHONE_STATE)
        @SuppressLint("MissingPermission")
        override fun getSerial(): String? {
            return if (hasPermission(Manifest.permission.READ_PHONE_STATE))
                // From API 26 on, the serial comes from Build.getSerial, which needs
                // READ_PHONE_STATE. The base class reads Build.SERIAL without any check.
                Build.getSerial().takeIf { !it.isNullOrEmpty() && !BAD_SERIAL_PATTERN.matcher(it).matches() } else null
        }
    }

    @TargetApi(Build.VERSION_CODES.Q)
    private class DeviceIdsApi29(context: Context) : DeviceIdsApi26(context) {
        // Device ID and serial number are not read from API 29 on.
        override fun getDeviceId(): String? = null
        override fun getSerial(): String? = null

        // SIM serial and subscriber ID are not read either.
        override fun getSimSerialNumber(): String? = null
        override fun getSubscriberId(): String? = null
    }
}
