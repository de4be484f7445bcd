package app.observer;

import app.queue.QueueDisposable;

/**
 * Base class for a fuseable queue disposable that does not support offering values.
 */
public abstract class BasicQueueDisposable implements QueueDisposable {

  /**
   * This queue is only drained by its consumer; offer always throws.
   */
  @Override
  public final boolean offer(Object value) {
    throw new UnsupportedOperationException("Should not be called");
  }
}
