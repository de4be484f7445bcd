package com.valvilio.tech.mobile.analytics;

import annotations2.MethodAnnotation;

/**
 * UserIdentifier identifies unique account holders.
 */
public abstract class UserIdentifier {

    /**
     * @return the user identifier
     */
    @MethodAnnotation
    public abstract String getIdentifier();
}
