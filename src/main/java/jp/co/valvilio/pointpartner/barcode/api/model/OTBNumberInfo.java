package jp.co.valvilio.pointpartner.barcode.api.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

/**
 * Abstract value type for one barcode number query result. Instances come only from builder() or
 * edit(), both backed by AutoParcelGson_OTBNumberInfo, and can be passed between components as a
 * Parcelable. getRenewAfter returns the time as a string and is not parsed here. getPointsUsable
 * returns a primitive int, so it is never null.
 */
@AutoParcelGson
public abstract class OTBNumberInfo implements Parcelable {

    /**
     *
     * @return {@link Result} the result of barcode number query if successful
     */
    public abstract Result getResultStatus();

    /**
     *
     * @return {@link Result} the result detail of barcode number query if successful
     */
    public abstract Result getResultDetail();

    /**
     *
     * @return {@link String} the barcode number result if successful
     */
    public abstract String getBarcodeNumber();

    /**
     *
     * @return {@link String} the barcode number expiration time which means the barcode refreshing time
     */
    public abstract String getRenewAfter();

    /**
     *
     * @return {@link Integer} the points usable for barcode
     */
    public abstract int getPointsUsable();

    /**
     * Get a new builder
     *
     * @return {@link OTBNumberInfo.Builder} the new barcode number builder
     */
    public static Builder builder() {
        // Each call returns a new, empty builder, so builders are never shared between callers.
        return new AutoParcelGson_OTBNumberInfo.Builder();
    }

    /**
     * Get a new builder initialized with the values of this object
     *
     * @return {@link OTBNumberInfo.Builder} the new barcode number builder
     */
    public Builder edit() {
        // The returned builder starts from this object's current values. Use it to derive a copy
        // where only a few fields differ, such as a new barcodeNumber and renewAfter.
        return new AutoParcelGson_OTBNumberInfo.Builder(this);
    }

    /**
     * Use this builder to create OTBNumberInfo object
     */
    public abstract static class Builder {

        /**
         * Add the result status value to the builder and return itself
         * @param result the result status value to be set
         *
         * @return {@link OTBNumberInfo.Builder}
         */
        public abstract Builder resultStatus(Result result);

        /**
         * Add the result detail value to the builder and return itself
         * @param result the result detail value to be set
         *
         * @return {@link OTBNumberInfo.Builder}
         */
        public abstract Builder resultDetail(Result result);

        /**
         * Add the barcode number value in String to the builder and return itself
         * @param barcodeNumber the barcode number value to be set
         *
         * @return {@link OTBNumberInfo.Builder}
         */
        public abstract Builder barcodeNumber(String barcodeNumber);

        /**
         * Add the barcode number expiration time value in String to the builder and return itself
         * @param renewAfter the barcode number expiration time value to be set
         *
         * @return {@link OTBNumberInfo.Builder}
         */
        public abstract Builder renewAfter(String renewAfter);

        /**
         * Add the usable points value in Int to the builder and return itself
         * @param pointsUsable the value to be set
         *
         * @return {@link OTBNumberInfo.Builder}
         */
        public abstract Builder pointsUsable(int pointsUsable);

        /**
         * Build an OTBNumberInfo object with all given parameters
         *
         * @return the OTBNumberInfo object
         */
        public abstract OTBNumberInfo build();
    }
}
