/*
 * Gives access to a Queue through getQueue.
 */
package app.queue;

import app.callback.Queue;

public interface QueueProvider {
    Queue getQueue();
}
