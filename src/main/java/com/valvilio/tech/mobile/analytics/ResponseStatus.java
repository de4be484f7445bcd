package com.valvilio.tech.mobile.analytics;

/**
 * tracker status which determines the event delivery state
 */
public abstract class ResponseStatus {

    /**
     * error code which determines the event delivery handling.
     *
     * @return an integer
     */
    public abstract int getCode();
}
