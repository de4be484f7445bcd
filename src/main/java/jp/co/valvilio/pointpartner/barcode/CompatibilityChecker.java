package jp.co.valvilio.pointpartner.barcode;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import jp.co.valvilio.pointpartner.barcode.api.model.CompatibilityResponse;
import jp.co.valvilio.pointpartner.barcode.utility.BarcodePrefs;

/**
 * Checks current device compatibility, handling caching and network requests.
 * <p>
 * Compatibility status and message are cached.
 * </p>
 */
public class CompatibilityChecker {

    private static final String SUCCESS_STATUS = "SUCCESS";
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    private static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L;

    /**
     * These values are returned to listeners and stored in prefs. STATUS_UNKNOWN also serves as
     * the "no valid cache" value.
     */
    public static final int STATUS_COMPATIBLE = 0;
    public static final int STATUS_WARNING = 1;
    public static final int STATUS_INCOMPATIBLE = 2;
    public static final int STATUS_UNKNOWN = -1;

    private final Context context;
    private CompatibilityListener listener;

    CompatibilityChecker(Context context) {
        this.context = context;
    }

    private static boolean isSuccess(CompatibilityResponse compatibilityResponse) {
        return compatibilityResponse != null && SUCCESS_STATUS.equals(compatibilityResponse.getResultStatus());
    }

    private void notifyNetworkError(VolleyError error) {
        this.listener.onCompatibilityNetworkError(error);
    }

    private void handleResponse(CompatibilityResponse compatibilityResponse) {
        if (isSuccess(compatibilityResponse)) {
            // A SUCCESS response carrying STATUS_UNKNOWN is not cached. It falls through to the
            // network-error path below.
            final int status = compatibilityResponse.getCompatibilityStatus();

            //error or unknown status maps to network error
            if (status != STATUS_UNKNOWN) {

                //get message
                final String message = compatibilityResponse.getCompatibilityMessage();

                //cache to prefs
                BarcodePrefs.setDcStatus(context, status);
                BarcodePrefs.setDcMessage(context, message);
                // This timestamp starts the one-day expiry checked by both getters.
                BarcodePrefs.setDcTime(context, System.currentTimeMillis());

                //broadcast
                this.listener.onCompatibilityResult(status, message);
                return;
            }
        }
        // An unsuccessful or unknown result is reported as a network error with a null
        // VolleyError, so listeners must accept null.
        notifyNetworkError(null);
    }

    private static boolean isCacheExpired(Context context) {
        // The boundary counts as expired: a value saved at T is expired at exactly T + 86,400,000.
        // A time of 0 after reset is always expired.
        return BarcodePrefs.getDcTime(context) + ONE_DAY_MILLIS <= System.currentTimeMillis();
    }

    /**
     * Checks if this device is compatible to use the library.
     *
     * @param listener Callback when the check is complete or the network fails.
     * @return The request.
     */
    public Request checkCompatibility(CompatibilityListener listener) {

        // Each call replaces the listener, so earlier pending responses are delivered to the
        // newest one.
        this.listener = listener; //implicitly allocate listener

        return BarcodeManager.INSTANCE.getCompatibility2(new Response.Listener<CompatibilityResponse>() {
            @Override
            public void onResponse(CompatibilityResponse response) {
                handleResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                notifyNetworkError(error);
            }
        });
    }

    /**
     * Expires cache.
     */
    public void reset() {
        // Setting the time to 0 makes both getters return their expired defaults immediately.
        BarcodePrefs.setDcStatus(context, STATUS_UNKNOWN);
        BarcodePrefs.setDcMessage(context, "");
        BarcodePrefs.setDcTime(context, 0);
    }

    /**
     * Gets the current cached device compatibility message.
     * No network calls are made in this method. It simply provides the cached value from the last
     * device compatibility check.
     *
     * @return The latest device compatibility message.
     * Returns "" (note: not `null`) if the cached value is expired.
     * Expiry: 1 day (24 hrs / 1,440 mins)
     */
    public String getCompatibilityMessage() {

        if (isCacheExpired(context)) {
            return "";
        }

        return BarcodePrefs.getDcMessage(context);

    }

    /**
     * Gets the current cached device compatibility status.
     * No network calls are made in this method. It simply provides the cached value from the last
     * device compatibility check.
     *
     * @return The latest device compatibility status.
     * Returns `STATUS_UNKNOWN` if there has been no device compatibility check since 24
     * hours ago.
     * Expiry: 1 day (24 hrs / 1,440 mins)
     */
    public int getCompatibilityStatus() {

        if (isCacheExpired(context)) {
            return STATUS_UNKNOWN;
        }

        // STATUS_UNKNOWN is also returned if no status has ever been stored.
        return BarcodePrefs.getDcStatus(context, STATUS_UNKNOWN);

    }

    public interface CompatibilityListener {
        void onCompatibilityResult(int compatibility, String message);

        void onCompatibilityNetworkError(VolleyError error);
    }
}
