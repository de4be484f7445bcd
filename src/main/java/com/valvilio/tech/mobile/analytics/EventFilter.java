package com.valvilio.tech.mobile.analytics;

/**
 * Event Filters determine if the listed event names can be scheduled for delivery.
 */
public interface EventFilter {
    /**
     * Event Filters determine if the listed event names can be scheduled for delivery.
     *
     * @param eventName {@link String}
     */
    boolean accept(String eventName);
}
