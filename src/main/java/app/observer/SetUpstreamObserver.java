package app.observer;

import app.callback.SingleObserver;

import disposables.Disposable;

import disposal.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A {@link SingleObserver} that forwards success and error signals to the downstream and
 * replaces the shared upstream {@link Disposable} on subscription.
 *
 * @param <T> the element type of the established sequence
 */
public final class SetUpstreamObserver<T> implements SingleObserver<T> {

  /**
   * Shared with the creator, which can dispose whatever subscription is current.
   */
  final AtomicReference<Disposable> upstream;
  final SingleObserver<? super T> downstream;

  /**
   * Constructs a SetUpstreamObserver wrapping the downstream {@code SingleObserver}.
   *
   * @param downstream the downstream {@code SingleObserver} instance to forward events to
   */
  public SetUpstreamObserver(AtomicReference<Disposable> upstream, SingleObserver<? super T> downstream) {
    this.upstream = upstream;
    this.downstream = downstream;
  }

  @Override
  public void onSuccess(T t) {
    // Signals pass straight through; this class tracks no terminal state.
    downstream.onSuccess(t);
  }

  @Override
  public void onError(Throwable e) {
    downstream.onError(e);
  }

  @Override
  public void onSubscribe(Disposable d) {
    // onSubscribe is not forwarded downstream; the new Disposable only replaces the one in the
    // shared reference.
    DisposableHelper.replace(upstream, d);
  }
}
