package app.screen2;

/**
 * Base of the card API's response bodies. Each body parses its own resultCode and returns it from
 * getResultCode; a body without one answers null.
 */
public abstract class BaseResponse {

    public String getResultCode() {
        return null;
    }
}
