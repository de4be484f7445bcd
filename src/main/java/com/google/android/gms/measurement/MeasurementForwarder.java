/*
 * Wraps another MeasurementService and passes each interface call straight to it, returning the
 * delegate's result unchanged. The typed getters from MeasurementBase each read one fixed index of
 * the delegate's getValueAt and cast the result. getAllUserProperties is built on the delegate's
 * getUserProperties with both String filters set to null. The class holds no state besides the
 * delegate.
 */
package com.google.android.gms.measurement;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.EventInterceptor;
import com.google.android.gms.measurement.internal.EventListener;
import com.google.android.gms.measurement.internal.MeasurementService;

import java.util.List;
import java.util.Map;

final class MeasurementForwarder extends MeasurementBase {
    /**
     * Set once in the constructor after a non-null check; every method forwards to it.
     */
    private final MeasurementService delegate;

    public MeasurementForwarder(MeasurementService measurementService) {
        // The base constructor ignores its marker argument, so null is enough here.
        super(null);
        // Fails at construction on a null delegate rather than at the first forwarded call.
        Preconditions.checkNotNull(measurementService);
        this.delegate = measurementService;
    }

    @Override
    public final Object getValueAt(int i) {
        return this.delegate.getValueAt(i);
    }

    @Override
    public final int getIntByName(String str) {
        return this.delegate.getIntByName(str);
    }

    @Override
    public final long getCurrentTime() {
        return this.delegate.getCurrentTime();
    }

    @Override
    public final void registerListener(EventListener eventListener) {
        this.delegate.registerListener(eventListener);
    }

    @Override
    public final List<Bundle> getConditionalUserProperties(String str, String str2) {
        return this.delegate.getConditionalUserProperties(str, str2);
    }

    @Override
    public final Map<String, Object> getUserProperties(String str, String str2, boolean z) {
        return this.delegate.getUserProperties(str, str2, z);
    }

    @Override
    public final String getAppInstanceId() {
        return this.delegate.getAppInstanceId();
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle, long j) {
        this.delegate.logEvent(str, str2, bundle, j);
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        this.delegate.setConditionalUserProperty(bundle);
    }

    @Override
    public final String getGmpAppId() {
        return this.delegate.getGmpAppId();
    }

    @Override
    public final void logEventSimple(String str, String str2, Bundle bundle) {
        this.delegate.logEventSimple(str, str2, bundle);
    }

    @Override
    public final String getCurrentScreenName() {
        return this.delegate.getCurrentScreenName();
    }

    @Override
    public final void registerInterceptor(EventInterceptor eventInterceptor) {
        this.delegate.registerInterceptor(eventInterceptor);
    }

    @Override
    public final String getCurrentScreenClass() {
        return this.delegate.getCurrentScreenClass();
    }

    @Override
    public final void setUserId(String str) {
        this.delegate.setUserId(str);
    }

    @Override
    public final void logEventWithParams(String str, String str2, Bundle bundle) {
        this.delegate.logEventWithParams(str, str2, bundle);
    }

    @Override
    public final void unregisterListener(EventListener eventListener) {
        this.delegate.unregisterListener(eventListener);
    }

    @Override
    public final void setMinimumSessionDuration(String str) {
        this.delegate.setMinimumSessionDuration(str);
    }

    @Override
    public final Boolean getBooleanValue() {
        // Index mapping used by the typed getters: 0 String, 1 Long, 2 Double, 3 Integer, 4
        // Boolean. Each cast throws ClassCastException if the delegate returns another type at
        // that index; a null result is returned as null.
        return (Boolean) this.delegate.getValueAt(4);
    }

    @Override
    public final Double getDoubleValue() {
        return (Double) this.delegate.getValueAt(2);
    }

    @Override
    public final Integer getIntegerValue() {
        return (Integer) this.delegate.getValueAt(3);
    }

    @Override
    public final Long getLongValue() {
        return (Long) this.delegate.getValueAt(1);
    }

    @Override
    public final String getStringValue() {
        // For example, getStringValue() is getValueAt(0) cast to String, and getLongValue() is
        // getValueAt(1) cast to Long.
        return (String) this.delegate.getValueAt(0);
    }

    @Override
    public final Map<String, Object> getAllUserProperties(boolean z) {
        // Passes null for both String arguments and forwards z unchanged; what null filters mean
        // is left to the delegate.
        return this.delegate.getUserProperties(null, null, z);
    }
}
