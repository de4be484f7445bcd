package com.valvilio.tech.mobile.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * TrackerListener.
 */
public interface TrackerListener {
    /**
     * Sets user Id used for rat event.
     */
    void setUserId(@Nullable String userId);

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
