/*
 * Tracks whether any Wi-Fi or cellular network is available by registering a ConnectivityManager
 * callback. The callback keeps the set of live networks, a connected flag and the latest
 * capabilities in concurrent holders, which isConnected and currentCapabilities read. The flag
 * only changes after startMonitoring registers the callback. Without ACCESS_NETWORK_STATE it
 * returns silently and the state keeps its initial values.
 */
package app.network

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import logging.Logger
import utils.PermissionUtils
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class NetworkUtil(context: Context, capabilities: NetworkCapabilities?) {
    private val logger = Logger(NetworkUtil::class.java.simpleName)
    private val appContext = context.applicationContext
    private val capabilities = AtomicReference(capabilities)
    /**
     * This starts false even when capabilities were passed in, until onAvailable fires.
     */
    private val connected = AtomicBoolean(false)
    private val activeNetworks = ConcurrentHashMap.newKeySet<Network>()

    constructor(context: Context) : this(context, null)

    fun startMonitoring() {
        if (!PermissionUtils.INSTANCE.hasPermission(appContext, Manifest.permission.ACCESS_NETWORK_STATE)) {
            return
        }
        try {
            registerCallback()
        } catch (e: Exception) {
            logger.debug("Network callback registration failed", e)
            connected.set(false)
            capabilities.set(null)
            throw e
        }
    }

    private fun registerCallback() {
        // A request with two transport types matches networks that have either of them.
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        manager.registerNetworkCallback(request, object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                activeNetworks.add(network)
                connected.set(true)
            }

            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                super.onCapabilitiesChanged(network, networkCapabilities)
                capabilities.set(networkCapabilities)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                activeNetworks.remove(network)
                // The flag is cleared only when the set is empty: with Wi-Fi and cellular both up,
                // losing Wi-Fi leaves isConnected true.
                if (activeNetworks.isEmpty()) {
                    connected.set(false)
                    // Losing the last network clears the flag and the capabilities together.
                    capabilities.set(null)
                }
            }
        })
    }

    val isConnected: Boolean
        get() = connected.get()

    val currentCapabilities: NetworkCapabilities?
        get() = capabilities.get()
}
