package jp.co.valvilio.pointpartner.barcode;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import jp.co.valvilio.pointpartner.barcode.api.model.OTBNumberInfo;
import jp.co.valvilio.pointpartner.barcode.utility.BarcodePrefs;

/**
 * Provides methods for handling barcode numbers.
 * Handling caching and network requests internally implicitly.
 */
public class BarcodeNumberProvider {

    /**
     * The format used to parse the server's renew-after timestamp.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";
    private static final String SUCCESS_STATUS = "SUCCESS";

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN, Locale.JAPAN);

    private final BarcodeCache cache;

    private final String cacheKey;

    // The app ID, either the override or the default value
    private final String appId;

    /**
     * Up-to-date barcode information.
     */
    private String barcodeNumber;
    private boolean pointsUsable;
    private long renewAfter;
    private boolean userChanged;

    /**
     * Listener set by each call to request barcode. Set again at each request.
     */
    private BarcodeListener listener;

    BarcodeNumberProvider(
          Context context,
          String appIdOverride,
          String appIdDefault) {

        //init cache
        this.cache = new BarcodeCache(context);
        this.appId = appIdOverride == null ? appIdDefault : appIdOverride;
        // The cache key is the user ID stored at construction time. Changing the ID later does not
        // move this instance to another key.
        this.cacheKey = BarcodePrefs.getId(context);

        //load last cached barcode
        final CachedBarcode cachedBarcode = this.cache.load(cacheKey);
        if (cachedBarcode != null) {

            //compare appId's if changed
            final String cachedAppId = cachedBarcode.getAppId();
            // This is flagged whenever the cached barcode was saved under a different app ID than
            // the resolved one.
            if (!TextUtils.equals(cachedAppId, this.appId)) {
                this.userChanged = true;
            }
            // Cached values are restored even when userChanged is set; callers decide what to do
            // with them.
            this.barcodeNumber = cachedBarcode.getBarcodeNumber();
            this.renewAfter = cachedBarcode.getRenewAfter();
            this.pointsUsable = cachedBarcode.isPointsUsable();
        }
    }

    private void handleResponse(OTBNumberInfo otbNumberInfo) {
        if (isSuccess(otbNumberInfo)) {

            this.barcodeNumber = otbNumberInfo.getBarcodeNumber();
            // An empty or unparseable value becomes 0.
            this.renewAfter = parseRenewAfter(otbNumberInfo.getRenewAfter());
            // Only the exact value 1 means points are usable; any other value means they are not.
            this.pointsUsable = otbNumberInfo.getPointsUsable() == 1;
            // The cache stores the same parsed values that are held in memory, plus the resolved
            // appId used by the next constructor's comparison.
            this.cache.save(
                  this.cacheKey,
                  new CachedBarcode(
                        otbNumberInfo.getBarcodeNumber(),
                        parseRenewAfter(otbNumberInfo.getRenewAfter()),
                        otbNumberInfo.getPointsUsable() == 1,
                        this.appId)); //make sure to save the appId also

            // The listener is always set here, because responses only arrive through
            // requestBarcode.
            listener.onBarcodeSuccess();

        } else {
            // A failure with no result detail, or a null response, reaches the listener as a null
            // message.
            if (otbNumberInfo != null && otbNumberInfo.getResultDetail() != null) {
                listener.onBarcodeError(otbNumberInfo.getResultDetail().getValue());
            } else {
                listener.onBarcodeError(null);
            }
        }
    }

    /**
     * Success requires a SUCCESS status and a non-null barcode number. A SUCCESS status without a
     * number is treated as an error.
     */
    private boolean isSuccess(OTBNumberInfo otbNumberInfo) {
        return otbNumberInfo != null
              && otbNumberInfo.getResultStatus() != null
              && SUCCESS_STATUS.equals(otbNumberInfo.getResultStatus().getValue())
              && otbNumberInfo.getBarcodeNumber() != null;
    }

    private static long parseRenewAfter(String renewAfterString) {
        if (TextUtils.isEmpty(renewAfterString)) {
            return 0;
        }

        try {
            // The parsed time is returned in epoch milliseconds.
            return dateFormat.parse(renewAfterString).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Clears the cached barcode.
     */
    public void clear() {
        // The in-memory fields are reset to match an empty cache; userChanged is left as it was.
        this.cache.clear();
        this.barcodeNumber = null;
        this.renewAfter = 0;
        this.pointsUsable = false;
    }

    /**
     * Returns the cached barcode number.
     *
     * @return The cached barcode, if available, otherwise null.
     */
    @Nullable
    public String getBarcodeNumber() {
        return barcodeNumber;
    }

    /**
     * Whether points can be used.
     *
     * @return Whether points can be used.
     */
    public boolean isPointsUsable() {
        return pointsUsable;
    }

    /**
     * Gets the time after which this barcode should be renewed.
     *
     * @return The renewal time, in millis.
     */
    public long getRenewAfter() {
        return renewAfter;
    }

    /**
     * Checks if the current app ID is different from the one that the cached barcode was
     * saved with.
     *
     * @return If the app ID is now different.
     */
    public boolean isUserChanged() {
        return userChanged;
    }

    /**
     * Makes an API call for the barcode.
     * <p>
     * On a successful response, the barcode value and renew_after value are saved to the cache.
     *
     * @param listener The listener for responses.
     * @return The request.
     */
    public Request requestBarcode(BarcodeListener listener) {
        // Each call replaces the listener, so a response to an earlier request still pending is
        // delivered to the latest listener.
        this.listener = listener; // this class implicitly handles responses and strings them together

        return BarcodeManager.INSTANCE.getBarcodeNumber2(new Response.Listener<OTBNumberInfo>() {
            @Override
            public void onResponse(OTBNumberInfo response) {
                handleResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                BarcodeNumberProvider.this.listener.onBarcodeNetworkError(error);
            }
        });
    }

    public interface BarcodeListener {
        void onBarcodeError(String message);

        void onBarcodeSuccess();

        void onBarcodeNetworkError(VolleyError error);
    }
}
