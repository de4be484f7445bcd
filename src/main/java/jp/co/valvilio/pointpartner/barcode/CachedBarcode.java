/*
 * Immutable holder for one barcode's number, renewal time, points flag and the app ID it was saved
 * under.
 */
package jp.co.valvilio.pointpartner.barcode;

/**
 * Barcode data as persisted in the barcode cache.
 */
class CachedBarcode {

    private final String barcodeNumber;
    /**
     * Milliseconds; 0 when the server value was empty or could not be parsed.
     */
    private final long renewAfter;
    private final boolean pointsUsable;
    private final String appId;

    CachedBarcode(String barcodeNumber, long renewAfter, boolean pointsUsable, String appId) {
        this.barcodeNumber = barcodeNumber;
        this.renewAfter = renewAfter;
        this.pointsUsable = pointsUsable;
        this.appId = appId;
    }

    String getAppId() {
        return appId;
    }

    String getBarcodeNumber() {
        return barcodeNumber;
    }

    boolean isPointsUsable() {
        return pointsUsable;
    }

    long getRenewAfter() {
        return renewAfter;
    }
}
