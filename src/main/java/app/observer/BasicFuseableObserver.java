package app.observer;

import app.callback.Observer;

import app.queue.QueueDisposable;

import app.queue.QueueFuseable;

import disposables.Disposable;

import disposal.DisposableHelper;

import exceptions.Exceptions;

import plugins.RxJavaPlugins;

/**
 * Abstract base class for {@link Observer}s that treats none of the onXXX methods as safe and does not
 * expect signals after a terminal event has been received.
 *
 * @param <T> the upstream value type
 * @param <R> the downstream value type
 */
public abstract class BasicFuseableObserver<T, R> implements Observer<T>, QueueDisposable<R> {

  /** The downstream consumer of the {@link BasicFuseableObserver}. */
  protected final Observer<? super R> downstream;

  /**
   * The current {@link Disposable} that let's us transmit signals to downstream
   * or be disposed on cancellation by the user.
   */
  protected Disposable upstream;

  /**
   * The {@link QueueDisposable} holding enqueued values if not {@code null} by now.
   *
   * <p>When {@code queue} is {@code null}, the fusion operations simply do nothing.
   */
  protected QueueDisposable<R> queue;

  /**
   * Is {@code true} if an onComplete or onError signal has been sent by this
   * {@link BasicFuseableObserver} already.
   */
  protected boolean done;
  /**
   * Fusion mode granted by the upstream queue; left unchanged when requestFusion gets NONE.
   */
  protected int sourceMode;

  /**
   * Constructs the downstream-wrapper which will receive and transform
   * signals of type {@code T} for the {@code downstream} of type {@code R}.
   *
   * @param downstream the downstream consumer
   */
  public BasicFuseableObserver(Observer<? super R> downstream) {
    this.downstream = downstream;
  }

  @Override
  public void onComplete() {
    // A repeated completion after a terminal signal is dropped.
    if (done) {
      return;
    }
    done = true;

    downstream.onComplete();
  }

  @Override
  public void onError(Throwable t) {
    // A late error cannot reach downstream after termination, so it goes to the global handler
    // instead of being lost.
    if (done) {
      RxJavaPlugins.onError(t);
      return;
    }

    done = true;
    downstream.onError(t);
  }

  @Override
  public final void onSubscribe(Disposable s) {
    // Only an accepted Disposable is stored; a repeat subscription is left to
    // DisposableHelper.validate.
    if (DisposableHelper.validate(this.upstream, s)) {
      this.upstream = s;

      // Only a fuseable upstream is kept as the queue; otherwise queue stays null and
      // requestFusion returns NONE.
      if (s instanceof QueueDisposable) {
        //noinspection unchecked
        this.queue = (QueueDisposable<R>) s;
      }
      // Downstream receives this wrapper rather than the upstream, so its dispose and poll calls
      // pass through here. afterDownstream runs only after that hand-off.
      if (shouldFuse()) {
        downstream.onSubscribe(this);

        afterDownstream();
      }
    }
  }

  /**
   * Called after the downstream has received this instance via
   * {@link #onSubscribe(Disposable)}.
   */
  protected void afterDownstream() {
  }

  /**
   * Indicates if this {@link BasicFuseableObserver} is able to fuse ({@code true}) or not (({@code
   * false}).
   */
  @SuppressWarnings("SameReturnValue")
  protected boolean shouldFuse() {
    return true;
  }

  /**
   * Calls {@link Disposable#dispose()} on the {@link #upstream}.
   */
  @Override
  public void dispose() {
    // Requires onSubscribe to have stored an upstream first.
    upstream.dispose();
  }

  /**
   * Rethrows fatal errors, disposes the upstream and signals the error downstream.
   *
   * @param t the error
   */
  protected final void fail(Throwable t) {
    // Fatal errors are rethrown before anything else so they are never turned into onError.
    Exceptions.throwIfFatal(t);
    // Upstream is disposed before onError so it stops emitting while downstream handles the error.
    upstream.dispose();
    onError(t);
  }

  /**
   * Tries to request fusion mode with the given {@code mode} from the upstream queue.
   *
   * @param mode the requested modes
   * @return the mode granted by the upstream queue, or {@link QueueFuseable#NONE} if fusion is
   * not supported
   */
  public final int requestFusion(int mode) {
    QueueDisposable<R> queue = this.queue;
    // A request with the BOUNDARY bit is refused with NONE without asking upstream.
    if (queue != null && (mode & QueueFuseable.BOUNDARY) == 0) {
      int m = queue.requestFusion(mode);
      if (m != QueueFuseable.NONE) {
        sourceMode = m;
      }
      return m;
    }
    return QueueFuseable.NONE;
  }

  @Override
  public final boolean offer(R value) {
    // Values arrive only from upstream; downstream may poll but never offer.
    throw new UnsupportedOperationException("Should not be called!");
  }

  @Override
  public boolean isEmpty() {
    // Requires a non-null queue, that is, an upstream that is a QueueDisposable.
    return queue.isEmpty();
  }

  @Override
  public void clear() {
    queue.clear();
  }

  @Override
  public boolean isDisposed() {
    return upstream.isDisposed();
  }
}
