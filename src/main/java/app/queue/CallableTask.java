/*
 * A Callable whose call() declares no checked exception and returns Object.
 */
package app.queue;

import java.util.concurrent.Callable;

public interface CallableTask extends Callable {
    @Override
    Object call();
}
