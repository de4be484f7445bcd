package tracking;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.valvilio.tech.mobile.analytics.geo.receiver.LocationBroadcastReceiver;

import utils.PermissionUtils;

/**
 * Starts and stops the fused location updates that LocationBroadcastReceiver receives. Without a
 * location permission there are no updates, and both calls do nothing.
 */
public final class LocationTracker {
    private static final String ACTION_PROCESS_UPDATES =
            "com.valvilio.tech.mobile.analytics.geo.action.PROCESS_UPDATES";

    private LocationTracker() {
    }

    /**
     * @param accuracy     the fused location priority
     * @param timeInterval seconds between updates
     */
    public static void startTracking(Context context, int accuracy, int timeInterval) {
        if (!hasLocationPermission(context)) {
            return;
        }
        final LocationRequest request = new LocationRequest.Builder(accuracy, timeInterval * 1000L).build();
        LocationServices.getFusedLocationProviderClient(context).requestLocationUpdates(request, updatesIntent(context));
    }

    public static void stopTracking(Context context) {
        if (!hasLocationPermission(context)) {
            return;
        }
        LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(updatesIntent(context));
    }

    private static boolean hasLocationPermission(Context context) {
        return PermissionUtils.INSTANCE.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || PermissionUtils.INSTANCE.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Mutable, so that the location provider can add its result to the broadcast.
     */
    private static PendingIntent updatesIntent(Context context) {
        final Intent intent = new Intent(context, LocationBroadcastReceiver.class).setAction(ACTION_PROCESS_UPDATES);
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }
}
