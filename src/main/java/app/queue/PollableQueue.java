/*
 * Narrows poll so that it declares no checked exception.
 */
package app.queue;

public interface PollableQueue extends MessageQueue {
    @Override
    Object poll();
}
