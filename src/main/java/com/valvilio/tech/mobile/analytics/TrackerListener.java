package com.valvilio.tech.mobile.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * TrackerListener.
 */
public interface TrackerListener {
    /**
     * Queues one event payload for delivery.
     */
    void deliver(@Nullable String payload);

    /**
     * Flushes and upload all events from event queue.
     */
    void flush();


    /**
     * Callback for when event upload is success.
     *
     * @param status {@link ResponseStatus}
     */
    void onSuccess(@NonNull ResponseStatus status);


    /**
     * Callback for when event upload fails.
     *
     * @param status {@link ResponseStatus}
     */
    void onFailure(@NonNull ResponseStatus status);
}
