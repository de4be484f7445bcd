/*
 * Implements ThreadDispatcher so that every command it receives is dropped without being run or
 * queued.
 */
package app.buildconfig;

import jp.co.renvelia.card_app.android.common.conditionalbuild.core.ThreadDispatcher;

public class DefaultTaskScheduler implements ThreadDispatcher {
    @Override
    public void dispatch(boolean overlay, Runnable command) {
    }

    @Override
    public void post(Runnable command) {
    }
}
