/*
 * Static setter that stores a HomeTrackingService in a HomeServicesFragment's homeTrackingService
 * field. A null fragment throws NullPointerException.
 */
package app.home.nfc;

import jp.co.valvilio.kc.rakutencardapp.android.home.util.HomeTrackingService;

/**
 * Field injector for HomeServicesFragment.
 */
public abstract class TrackingInjector {
    public static void setTrackingService(
            HomeServicesFragment f,
            HomeTrackingService homeTrackingService) {
        f.homeTrackingService = homeTrackingService;
    }
}
