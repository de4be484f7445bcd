package app.observer;

import app.callback.CompletableObserver;

import disposables.Disposable;

import disposal.DisposableHelper;

import exceptions.OnErrorNotImplementedException;

import plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A {@link CompletableObserver} that is also a {@link Disposable}; completion is ignored and
 * errors are reported wrapped in an {@link OnErrorNotImplementedException}.
 */
public final class DisposableCompletableObserver extends AtomicReference<Disposable>
    implements CompletableObserver, Disposable {

  /** Construct a non-disposed DisposableCompletableObserver. */
  public DisposableCompletableObserver() {

  }

  @Override
  public void onComplete() {
    // A finished source needs no disposal, so the reference is just marked DISPOSED and isDisposed
    // reports true.
    lazySet(DisposableHelper.DISPOSED);
  }

  @Override
  public void onError(Throwable t) {
    lazySet(DisposableHelper.DISPOSED);
    // Wrapped so the global handler sees that the error reached an observer without error
    // handling.
    RxJavaPlugins.onError(new OnErrorNotImplementedException(t));
  }

  @Override
  public void dispose() {
    DisposableHelper.dispose(this);
  }

  @Override
  public boolean isDisposed() {
    return get() == DisposableHelper.DISPOSED;
  }

  @Override
  public void onSubscribe(Disposable d) {
    // Only the first subscription is kept; later ones are handled by setOnce.
    DisposableHelper.setOnce(this, d);
  }
}
