package app.home.nfc;

import jp.co.valvilio.kc.rakutencardapp.android.home.util.HomeTrackingService;

/**
 * Must run before onResume, which throws if the field is unset.
 */
public abstract class HomeTrackingInjector {
    // Sets the tracking service on the fragment's public field
    public static void injectTrackingService(SecurityOptionsFragment fragment, HomeTrackingService service) {
        fragment.homeTrackingService = service;
    }
}
