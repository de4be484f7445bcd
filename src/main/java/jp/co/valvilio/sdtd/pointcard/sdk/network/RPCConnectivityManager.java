package jp.co.valvilio.sdtd.pointcard.sdk.network;

import android.content.Context;

/**
 * Tells a listener when the device gains or loses its network connection.
 */
public interface RPCConnectivityManager {

    void registerNetworkCallback(Context context, ConnectivityChangeListener listener);

    void unregisterNetworkCallback(Context context);

    interface ConnectivityChangeListener {
        void onNetworkConnectedStateChanged(boolean isConnected);
    }
}
