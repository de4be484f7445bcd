package app.queue;

/**
 * Basic queue contract: clear, an emptiness check, offer returning a boolean, and poll, which may
 * throw any Throwable.
 */
public interface MessageQueue {
    void clear();

    boolean isEmpty();

    boolean offer(Object value);

    Object poll() throws Throwable;
}
