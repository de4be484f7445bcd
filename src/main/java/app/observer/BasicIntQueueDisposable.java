package app.observer;

import app.queue.QueueDisposable;

import java.util.concurrent.atomic.AtomicInteger;

/** An {@link AtomicInteger}-based fuseable queue disposable that does not support offering values. */
public abstract class BasicIntQueueDisposable extends AtomicInteger implements QueueDisposable {

  /**
   * Values are produced internally and only polled, so offer always throws.
   */
  @Override
  public final boolean offer(Object value) {
    throw new UnsupportedOperationException("Should not be called");
  }
}
