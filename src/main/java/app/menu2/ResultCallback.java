/*
 * Callback that receives a single untyped result object.
 */
package app.menu2;

public interface ResultCallback {
    void onResult(Object obj);
}
