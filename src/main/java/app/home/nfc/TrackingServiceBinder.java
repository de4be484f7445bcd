/*
 * Writes the fragment's public tracking field directly, which getHomeTrackingService needs before
 * onResume or any tracked tap.
 */
package app.home.nfc;

import jp.co.valvilio.kc.rakutencardapp.android.home.util.HomeTrackingService;

public abstract class TrackingServiceBinder {

    public static void bindTrackingService(final NfcBannerFragment fragment, final HomeTrackingService trackingService) {
        fragment.homeTrackingService = trackingService;
    }
}
