/*
 * Static setters that write a HomeTrackingService and a RemoteConfigManager straight into a
 * ReductionPointDialogFragment's fields.
 */
package app.home.nfc;

import app.remoteconfig.RemoteConfigManager;

import jp.co.valvilio.kc.rakutencardapp.android.home.util.HomeTrackingService;

/**
 * Field injector for ReductionPointDialogFragment.
 */
public abstract class TrackingFieldInjector {
    public static void setTrackingService(
            ReductionPointDialogFragment fragment,
            HomeTrackingService homeTrackingService) {
        fragment.homeTrackingService = homeTrackingService;
    }
 
    /**
     * Writes the remote-config manager into remoteConfigService. A null fragment throws
     * NullPointerException.
     */
    public static void setTrackingHelper(
            ReductionPointDialogFragment fragment,
            RemoteConfigManager remoteConfigService) {
        fragment.remoteConfigService = remoteConfigService;
    }
}
