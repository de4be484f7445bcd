/*
 * Captures one location fix as a Serializable, Gson-mapped record. Latitude, longitude and
 * timestamp are always present, while altitude, accuracy, speed, bearing and their accuracies are
 * nullable and stay null when the source fix lacks them. The Companion's fromLocation turns an
 * Android Location into this record, copying each optional value only after its has-check; speed,
 * vertical and bearing accuracy also require SdkChecks.supportsExtendedAccuracy(). The fix values
 * are final, while isAction and actionParams can be changed afterwards. Because equals and
 * hashCode cover all twelve fields, changing those two also changes equality and the hash.
 */
package com.valvilio.tech.mobile.analytics.geo.data;

import android.location.Location;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import unnamed.SdkChecks;

public final class LocationModel implements Serializable {
    public static final Companion Companion = new Companion(null);

    /**
     * Primitive coordinates, so they are always present in the serialized form and can never be
     * null.
     */
    @SerializedName("lat") private final double latitude;
    @SerializedName("long") private final double longitude;
    /**
     * Boxed types mark values a fix may not carry; null here means absent, not zero.
     */
    @SerializedName("altitude") private final Double altitude;
    @SerializedName("accu") private final Float accuracy;
    /**
     * Copied from Location.getTime(), milliseconds since the Unix epoch.
     */
    @SerializedName("tms") private final long timestamp;
    @SerializedName("speed") private final Double speed;
    @SerializedName("speed_accuracy") private final Double speedAccuracy;
    @SerializedName("vertical_accuracy") private final Double verticalAccuracy;
    @SerializedName("bearing") private final Double bearing;
    @SerializedName("bearing_accuracy") private final Double bearingAccuracy;
    /**
     * The only non-final fields, changed through the setters below; both may be null.
     */
    @SerializedName("isaction") private Boolean isAction;
    @SerializedName("action_params") private ActionParameters actionParams;

    /**
     * Stores every argument as given without checks; the caller decides which optional values are
     * null.
     */
    public LocationModel(double latitude, double longitude, Double altitude, Float accuracy, long timestamp, Double speed, Double speedAccuracy, Double verticalAccuracy, Double bearing, Double bearingAccuracy, Boolean isAction, ActionParameters actionParams) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.accuracy = accuracy;
        this.timestamp = timestamp;
        this.speed = speed;
        this.speedAccuracy = speedAccuracy;
        this.verticalAccuracy = verticalAccuracy;
        this.bearing = bearing;
        this.bearingAccuracy = bearingAccuracy;
        this.isAction = isAction;
        this.actionParams = actionParams;
    }

    // Bit 0x400 of mask makes isAction default to false.
    public LocationModel(double latitude, double longitude, Double altitude, Float accuracy, long timestamp, Double speed, Double speedAccuracy, Double verticalAccuracy, Double bearing, Double bearingAccuracy, Boolean isAction, ActionParameters actionParams, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Only isAction has a default; actionParams and all fix values pass through whatever the
        // mask. With mask 1024 and isAction null, the stored value is still Boolean.FALSE.
        this(latitude, longitude, altitude, accuracy, timestamp, speed, speedAccuracy, verticalAccuracy, bearing, bearingAccuracy, (mask & 1024) != 0 ? Boolean.FALSE : isAction, actionParams);
    }

    public final ActionParameters getActionParams() {
        return this.actionParams;
    }

    /**
     * Returns the boxed value, which is null if it was constructed or set that way.
     */
    public final Boolean getIsAction() {
        return this.isAction;
    }

    public final void setIsAction(Boolean isAction) {
        this.isAction = isAction;
    }

    public final void setActionParams(ActionParameters actionParameters) {
        this.actionParams = actionParameters;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationModel)) {
            return false;
        }
        LocationModel other = (LocationModel) obj;
        // Latitude and longitude use Double.compare, which treats NaN as equal to NaN and 0.0 as
        // different from -0.0, matching Double.hashCode. The boxed fields use null-aware equality,
        // and timestamp uses plain ==.
        return Double.compare(this.latitude, other.latitude) == 0 && Double.compare(this.longitude, other.longitude) == 0 && Intrinsics.areEqual(this.altitude, other.altitude) && Intrinsics.areEqual(this.accuracy, other.accuracy) && this.timestamp == other.timestamp && Intrinsics.areEqual(this.speed, other.speed) && Intrinsics.areEqual(this.speedAccuracy, other.speedAccuracy) && Intrinsics.areEqual(this.verticalAccuracy, other.verticalAccuracy) && Intrinsics.areEqual(this.bearing, other.bearing) && Intrinsics.areEqual(this.bearingAccuracy, other.bearingAccuracy) && Intrinsics.areEqual(this.isAction, other.isAction) && Intrinsics.areEqual(this.actionParams, other.actionParams);
    }

    @Override
    public int hashCode() {
        int result;
        // Folds the fields in declaration order with multiplier 31, each null adding 0; int
        // overflow wraps around silently.
        int result2 = ((((Double.hashCode(this.latitude) * 31) + Double.hashCode(this.longitude)) * 31) + (this.altitude == null ? 0 : this.altitude.hashCode())) * 31;
        Float accuracy = this.accuracy;
        int result3 = (((result2 + (accuracy == null ? 0 : accuracy.hashCode())) * 31) + Long.hashCode(this.timestamp)) * 31;
        Double speed = this.speed;
        // result4 stays 0 when actionParams is null, so it adds nothing at the end.
        int result4 = 0;
        if (speed == null) {
            result = 0;
        } else {
            result = speed.hashCode();
        }
        int result5 = (result3 + result) * 31;
        Double speedAccuracy = this.speedAccuracy;
        if (speedAccuracy == null) {
            result = 0;
        } else {
            result = speedAccuracy.hashCode();
        }
        int result6 = (result5 + result) * 31;
        Double verticalAccuracy = this.verticalAccuracy;
        if (verticalAccuracy == null) {
            result = 0;
        } else {
            result = verticalAccuracy.hashCode();
        }
        int result7 = (result6 + result) * 31;
        Double bearing = this.bearing;
        if (bearing == null) {
            result = 0;
        } else {
            result = bearing.hashCode();
        }
        int result8 = (result7 + result) * 31;
        Double bearingAccuracy = this.bearingAccuracy;
        if (bearingAccuracy == null) {
            result = 0;
        } else {
            result = bearingAccuracy.hashCode();
        }
        int result9 = (result8 + result) * 31;
        Boolean isAction = this.isAction;
        if (isAction == null) {
            result = 0;
        } else {
            result = isAction.hashCode();
        }
        int result10 = (result9 + result) * 31;
        ActionParameters actionParams = this.actionParams;
        if (actionParams != null) {
            // Delegates to ActionParameters.hashCode, so the hash also follows the nested fields.
            result4 = actionParams.hashCode();
        }
        return result10 + result4;
    }

    @Override
    public String toString() {
        double latitude = this.latitude;
        double longitude = this.longitude;
        Double altitude = this.altitude;
        Float accuracy = this.accuracy;
        long timestamp = this.timestamp;
        Double speed = this.speed;
        Double speedAccuracy = this.speedAccuracy;
        Double verticalAccuracy = this.verticalAccuracy;
        Double bearing = this.bearing;
        Double bearingAccuracy = this.bearingAccuracy;
        Boolean isAction = this.isAction;
        ActionParameters actionParameters = this.actionParams;
        // Null values print as "null"; isAction shows true, false or null.
        return "LocationModel(latitude=" + latitude + ", longitude=" + longitude + ", altitude=" + altitude + ", accuracy=" + accuracy + ", timestamp=" + timestamp + ", speed=" + speed + ", speedAccuracy=" + speedAccuracy + ", verticalAccuracy=" + verticalAccuracy + ", bearing=" + bearing + ", bearingAccuracy=" + bearingAccuracy + ", isAction=" + isAction + ", actionParams=" + actionParameters + ')';
    }

    /**
     * Holds the factory and the support checks; callers reach them through the static Companion
     * field.
     */
    public static final class Companion {


        /**
         * The marker is ignored; the call just delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        /**
         * isAction and actionParams pass through unchanged and may be null. location must not be
         * null, or checkNotNullParameter throws before any getter runs.
         */
        public final LocationModel fromLocation(Location location, Boolean isAction, ActionParameters actionParams) {
            Intrinsics.checkNotNullParameter(location, "location");
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            // Each optional value is read only after its has-check. A fix without altitude
            // therefore yields null rather than the 0.0 that getAltitude returns when no altitude
            // is set.
            Float accuracy = location.hasAccuracy() ? Float.valueOf(location.getAccuracy()) : null;
            long time = location.getTime();
            // Float getters such as getSpeed are widened to Double, so 1.5f becomes exactly 1.5.
            Double speed = location.hasSpeed() ? Double.valueOf(location.getSpeed()) : null;
            Double altitude = location.hasAltitude() ? Double.valueOf(location.getAltitude()) : null;
            Double bearing = location.hasBearing() ? Double.valueOf(location.getBearing()) : null;
            // The extended accuracies go through the helpers below, which call SdkChecks first, so
            // the has-method and getter run only when it returns true.
            Double speedAccuracy = isSpeedAccuracySupported(location) ? Double.valueOf(location.getSpeedAccuracyMetersPerSecond()) : null;
            Double verticalAccuracy = isVerticalAccuracySupported(location) ? Double.valueOf(location.getVerticalAccuracyMeters()) : null;
            // The bearing-accuracy check is inlined as the tenth argument. Altitude goes third
            // even though it is read after speed, because argument order must follow the
            // constructor.
            return new LocationModel(latitude, longitude, altitude, accuracy, time, speed, speedAccuracy, verticalAccuracy, bearing, isBearingAccuracySupported(location) ? Double.valueOf(location.getBearingAccuracyDegrees()) : null, isAction, actionParams);
        }

        public final boolean isBearingAccuracySupported(Location location) {
            Intrinsics.checkNotNullParameter(location, "location");
            // && short-circuits, so hasBearingAccuracy is not called when
            // SdkChecks.supportsExtendedAccuracy() returns false.
            return SdkChecks.supportsExtendedAccuracy() && location.hasBearingAccuracy();
        }

        public final boolean isSpeedAccuracySupported(Location location) {
            Intrinsics.checkNotNullParameter(location, "location");
            // Same guard order as for bearing accuracy: the SDK check first, then
            // hasSpeedAccuracy.
            return SdkChecks.supportsExtendedAccuracy() && location.hasSpeedAccuracy();
        }

        public final boolean isVerticalAccuracySupported(Location location) {
            Intrinsics.checkNotNullParameter(location, "location");
            // Same guard order again: the SDK check first, then hasVerticalAccuracy.
            return SdkChecks.supportsExtendedAccuracy() && location.hasVerticalAccuracy();
        }
    }
}
