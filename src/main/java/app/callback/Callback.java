/*
 * Single-method interface: onComplete takes no arguments and returns nothing.
 */
package app.callback;

public interface Callback {
    void onComplete();
}
