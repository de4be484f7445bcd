/*
 * Adds requestMode, taking and returning an int mode, to the message queue contract.
 */
package app.queue;

public interface IndexedQueue extends MessageQueue {
    int requestMode(int mode);
}
