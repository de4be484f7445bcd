package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Follows the Wi-Fi and cellular networks through a ConnectivityManager callback: whether one is
 * available and the capabilities last reported. startMonitoring throws SecurityException without
 * ACCESS_NETWORK_STATE.
 */
public final class NetworkMonitor {
    private final Context appContext;
    private final AtomicReference<NetworkCapabilities> capabilities = new AtomicReference<>();
    private final AtomicBoolean connected = new AtomicBoolean(false);

    public NetworkMonitor(Context context) {
        appContext = context.getApplicationContext();
    }

    public void startMonitoring() {
        final NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build();
        final ConnectivityManager connectivityManager = appContext.getSystemService(ConnectivityManager.class);
        connectivityManager.registerNetworkCallback(request, new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                connected.set(true);
                capabilities.set(connectivityManager.getNetworkCapabilities(network));
            }

            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                capabilities.set(networkCapabilities);
            }

            @Override
            public void onLost(Network network) {
                connected.set(false);
                capabilities.set(null);
            }
        });
    }

    public NetworkCapabilities getCapabilities() {
        return capabilities.get();
    }

    public boolean isConnected() {
        return connected.get();
    }
}
