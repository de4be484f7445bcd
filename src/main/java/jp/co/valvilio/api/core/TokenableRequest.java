package jp.co.valvilio.api.core;

/**
 * A request that carries the caller's access token. Each request decides how the token is sent,
 * usually as an Authorization header.
 */
public interface TokenableRequest {

    /**
     * Sets the access token, replacing any earlier one.
     *
     * @param token The access token
     */
    void setToken(Object token);
}
