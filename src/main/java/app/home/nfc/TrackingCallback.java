/*
 * Declares one hook that receives a SecurityOptionsFragment to attach to.
 */
package app.home.nfc;

public interface TrackingCallback {
    void attachTo(SecurityOptionsFragment fragment);
}
