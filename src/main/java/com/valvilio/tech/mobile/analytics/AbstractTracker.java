package com.valvilio.tech.mobile.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ExecutorService;

/**
 * AbstractTracker is an interface for managing event delivery.
 */
public abstract class AbstractTracker implements TrackerListener {

    /**
     * Creates an instance of AbstractTracker.
     *
     * @param queue {@link EventQueue}
     * @param executorService {@link ExecutorService}
     * @param http {@link HttpRequest}
     * @return {@link AbstractTracker}
     */
    public static AbstractTracker create(@NonNull EventQueue<String> queue,
                                         @NonNull ExecutorService executorService,
                                         @NonNull HttpRequest http,
                                         @Nullable ResponseStatus status) {
        // Always an EventDeliveryScheduler; status may be null, while queue, executor and http are
        // marked NonNull.
        return new EventDeliveryScheduler(queue, executorService, http, status);
    }

    public abstract ResponseStatus getStatus();
}
