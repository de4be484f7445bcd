package com.valvilio.tech.mobile.analytics;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Event handler.
 */
public interface EventHandler {
    /**
     * {@link Event} handler.
     * @param event {@link Event}
     * @return {@link Boolean}
     */
    boolean handle(@NonNull Event event, @NonNull EventParams eventParams);

    /**
     * Factory for new {@link EventHandler} instances.
     */
    interface Factory {
        /**
         * @param context {@link Context}
         * @return a new {@link EventHandler} instance
         */
        EventHandler create(Context context);
    }
}
