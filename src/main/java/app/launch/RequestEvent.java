/*
 * Lists request events, each holding an optional ErrorMessage payload.
 */
package app.launch;

import kotlin.jvm.internal.DefaultConstructorMarker;
import errors.ErrorMessage;

public enum RequestEvent {
    /**
     * Each constant passes mask 1, which sets bit 0, so every payload ends up null whatever the
     * first argument is.
     */
    REQUEST_LOGIN_START(null, 1, null),
    REQUEST_LOGIN_DONE(null, 1, null),
    REQUEST_LOGOUT_CONFIRM_DIALOG_START(null, 1, null);
    
    private final ErrorMessage payload;

    RequestEvent(ErrorMessage errorMessage) {
        this.payload = errorMessage;
    }

    // Default-argument constructor: bit 0 of the mask replaces the payload with null
    RequestEvent(ErrorMessage errorMessage, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : errorMessage);
    }
}
