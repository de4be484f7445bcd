package app.observer;

import app.callback.Observer;

import app.queue.QueueFuseable;

import plugins.RxJavaPlugins;

/**
 * Represents a fuseable, disposable queue holding a single value.
 *
 * <h3>Fusion</h3>
 *
 * <p>The {@link ObserverQueueState} supports fusion in ASYNC mode and assumes it is drained
 * after it receives the value signal, making it empty afterward.
 *
 * @param <T> the upstream value type
 */
public abstract class ObserverQueueState<T> extends BasicIntQueueDisposable {

  /** The downstream consumer of this subscription. */
  protected final Observer<? super T> downstream;

  /** The value held while in ASYNC fusion mode. */
  protected T value;

  /**
   * Constructs a ObserverQueueState with the given downstream consumer.
   *
   * @param downstream the downstream consumer, not {@code null}
   */
  public ObserverQueueState(Observer<? super T> downstream) {
    this.downstream = downstream;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final T poll() {
    // Only state 16 holds a value. Poll hands it out once and moves to 32, so a second poll
    // returns null.
    if (get() == 16) {
      Object v = value;
      this.value = null;
      lazySet(32);
      return (T) v;
    }
    return null;
  }

  @Override
  public final boolean isEmpty() {
    // Empty in every state except 16.
    return get() != 16;
  }

  @Override
  public final void clear() {
    // Moving to 32 makes a later emit or error ignore its input.
    lazySet(32);
    value = null;
  }

  @Override
  public void dispose() {
    set(4); // disposed
    value = null;
  }

  /**
   * Returns {@code true} if this {@link ObserverQueueState} has been disposed.
   *
   * @return {@code true} if this {@link ObserverQueueState} has been disposed.
   */
  @Override
  public final boolean isDisposed() {
    // Only exactly 4 counts as disposed; dispose overwrites any other state rather than adding a
    // bit.
    return get() == 4;
  }

  /**
   * Completes this {@link ObserverQueueState} without a value.
   */
  public final void complete() {
    int state = get();
    // Terminated, disposed, holding or cleared states all turn a late complete into a no-op.
    if ((state & (2 | 4 | 16 | 32)) != 0) {
      return;
    }
    lazySet(2); // go into terminal state
    downstream.onComplete();
  }

  /**
   * Completes this {@link ObserverQueueState} by indicating that the single value is ready to be
   * polled.
   *
   * @param v the single value
   */
  public final void emit(T v) {
    int state = get();
    // if terminated (2), disposed (4), holding a fused value (16) or already cleared (32)
    if ((state & (2 | 4 | 16 | 32)) != 0) {
      return;
    }

    Observer<? super T> observer = downstream;
    // State 8 means downstream fused in ASYNC mode. The value is stored for poll and onNext
    // carries null as a ready signal.
    if (state == 8) { // asynchronous mode, has a value
      value = v;
      lazySet(16); // make sure onComplete follows the value
      v = null;
    } else {
      lazySet(2); // disable request/poll but don't go to terminal state
    }
    observer.onNext(v);

    // onComplete is skipped if downstream disposed during onNext.
    if (get() != 4) { // the downstream has not disposed the subscription
      observer.onComplete();
    }
  }

  /**
   * Completes this {@link ObserverQueueState} by indicating that an exception had happened during
   * the production of the value. Further values will be ignored but the error can be now delivered
   * via this {@code downstream}.
   *
   * @param e the error that occurred during the evaluation of the single value
   */
  public final void error(Throwable e) {
    int state = get();
    // if terminated (2), disposed (4), holding a fused value (16) or already cleared (32)
    if ((state & (2 | 4 | 16 | 32)) != 0) {
      // A late error cannot go downstream, so it goes to the global handler.
      RxJavaPlugins.onError(e);
      return;
    }
    lazySet(2); // go into terminal state
    downstream.onError(e);
  }

  @Override
  public final int requestFusion(int mode) {
    // only ASYNC mode is supported
    if ((mode & QueueFuseable.ASYNC) != 0) {
      // Any request containing the ASYNC bit gets ASYNC; requests without it get NONE.
      lazySet(8); // indicate we request fusion
      return QueueFuseable.ASYNC;
    }
    return QueueFuseable.NONE;
  }
}
