/*
 * Declares two ways to hand a Runnable off: dispatch with a debug flag, or post.
 */
package jp.co.renvelia.card_app.android.common.conditionalbuild.core;

public interface ThreadDispatcher {
    void dispatch(boolean debug, Runnable runnable);

    void post(Runnable runnable);
}
