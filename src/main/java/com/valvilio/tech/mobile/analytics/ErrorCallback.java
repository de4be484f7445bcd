package com.valvilio.tech.mobile.analytics;

/**
 * Callback to be invoked when an error occurs.
 */
public interface ErrorCallback {
    /**
     * Receives the exception that describes why the operation failed.
     */
    void onError(Exception e);
}
