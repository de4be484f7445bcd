package jp.co.valvilio.sdtd.pointcard.sdk.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.annotation.NonNull;

/**
 * Creates the connectivity manager, which follows the system's default network.
 */
public final class RPCConnectivityFactory {

    private RPCConnectivityFactory() {
    }

    @NonNull
    public static RPCConnectivityManager create(Context context) {
        return new DefaultNetworkManager();
    }

    private static class DefaultNetworkManager implements RPCConnectivityManager {
        private ConnectivityManager.NetworkCallback mCallback;

        @Override
        public void registerNetworkCallback(Context context, final ConnectivityChangeListener listener) {
            mCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    listener.onNetworkConnectedStateChanged(true);
                }

                @Override
                public void onLost(@NonNull Network network) {
                    listener.onNetworkConnectedStateChanged(false);
                }
            };
            ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .registerDefaultNetworkCallback(mCallback);
        }

        @Override
        public void unregisterNetworkCallback(Context context) {
            if (mCallback != null) {
                ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                        .unregisterNetworkCallback(mCallback);
                mCallback = null;
            }
        }
    }
}
