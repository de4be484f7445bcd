/*
 * Extends Callback with tryAccept, a boolean check on a single value.
 */
package app.queue;

import app.callback.Callback;

public interface FilterableQueue extends Callback {
    boolean tryAccept(Object value);
}
