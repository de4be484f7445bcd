/*
 * Abstract MeasurementService that adds typed single-value getters and an all-user-properties
 * getter, each left for subclasses to implement.
 */
package com.google.android.gms.measurement;

import com.google.android.gms.measurement.internal.MeasurementService;

import java.util.Map;

abstract class MeasurementBase implements MeasurementService {
    MeasurementBase(ConstructorMarker marker) {
    }

    abstract Boolean getBooleanValue();

    abstract Double getDoubleValue();

    abstract Integer getIntegerValue();

    abstract Long getLongValue();

    abstract String getStringValue();

    abstract Map<String, Object> getAllUserProperties(boolean z);
}
