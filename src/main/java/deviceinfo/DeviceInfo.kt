/*
 * Builds display text about the device: connection type, proxy presence, app installation and a
 * readable device name. Every yes/no fact is turned into the same pair of deviceInfoTextTrue and
 * deviceInfoTextFalse strings. The object holds no state, so each call reads system services,
 * properties or Build fields afresh.
 */
package deviceinfo

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import java.util.Locale

import androidcontext.isAppInstalled
import jp.co.valvilio.kc.rakutencardapp.android.R

object DeviceInfo {

    enum class ConnectionType {
        WIFI, CELLULAR, NO_CONNECTION
    }

    /**
     * Only the active network is checked. Wi-Fi wins when both transports are reported, and any
     * other transport, or no capabilities at all, counts as no connection.
     */
    private fun resolveConnectionType(context: Context): ConnectionType {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork
        val caps = cm.getNetworkCapabilities(network)

        return when {
            caps == null -> ConnectionType.NO_CONNECTION
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectionType.WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectionType.CELLULAR
            else -> ConnectionType.NO_CONNECTION
        }
    }

    @JvmStatic
    fun getInstalledText(context: Context, appPackage: String): String {
        // The installation result is turned into the shared true/false text.
        return if (context.isAppInstalled(appPackage)) {
            context.getString(R.string.deviceInfoTextTrue)
        } else {
            context.getString(R.string.deviceInfoTextFalse)
        }
    }

    private fun getManufacturer(): String = android.os.Build.MANUFACTURER

    @JvmStatic
    fun isPayInstalled(context: Context): Boolean {
        val packageName = "jp.co.valvilio.pay"
        return context.isAppInstalled(packageName)
    }

    /**
     * Only the http.proxyHost system property is checked, so an unset or empty value means no
     * proxy. An exception is printed and also treated as no proxy.
     */
    private fun hasProxy(): Boolean {
        try {
            val host = System.getProperty("http.proxyHost")
            if (!host.isNullOrEmpty()) return true
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }

    // Upper-cases the first character and every character following an underscore, lower-cases the rest.
    private fun toTitleCase(text: String?): String? {
        if (text == null) return null
        val sb = StringBuilder()
        for (i in text.indices) {
            val element = text[i]
            // sb[i - 1] reads the output already built, which keeps the input's indices because
            // one character is appended per index. For example, "SAMSUNG SM_G" becomes "Samsung
            // sm_G", since a space does not start a new word.
            sb.append(
                if (i == 0 || sb[i - 1] == '_') element.uppercaseChar() else element.lowercaseChar()
            )
        }
        return sb.toString()
    }

    fun getConnectionText(context: Context): String {
        return when (resolveConnectionType(context)) {
            ConnectionType.WIFI -> context.getString(R.string.deviceInfoConnectionWiFi)
            ConnectionType.CELLULAR -> context.getString(R.string.deviceInfoConnectionCellular)
            else -> context.getString(R.string.deviceInfoConnectionNone)
        }
    }

    fun getProxyText(context: Context): String {
        return if (hasProxy()) {
            context.getString(R.string.deviceInfoTextTrue)
        } else {
            context.getString(R.string.deviceInfoTextFalse)
        }
    }

    /**
     * Reports whether a value is present, not the value itself, so null and "" both give the false
     * text.
     */
    fun getNonEmptyText(context: Context, value: String?): String {
        return if (value.isNullOrEmpty()) {
            context.getString(R.string.deviceInfoTextFalse)
        } else {
            context.getString(R.string.deviceInfoTextTrue)
        }
    }

    fun getDeviceName(): String? {
        val manufacturer = getManufacturer()
        val model = getModel()
        val modelLowerCase = model.lowercase(Locale.ROOT)
        val manufacturerLowerCase = manufacturer.lowercase(Locale.ROOT)

        // The manufacturer is dropped when the model already contains it, ignoring case. "Google"
        // with "Google Pixel" gives "Google pixel", while "Sony" with "XQ" gives "Sony xq".
        return if (modelLowerCase.contains(manufacturerLowerCase)) {
            toTitleCase(model)
        } else {
            toTitleCase("$manufacturer $model")
        }
    }

    fun getModel(): String = android.os.Build.MODEL
}
