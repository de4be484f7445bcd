package app.rx;

import app.callback.LifecycleObserver;
import app.callback.ObservableSource;
import disposables.Disposable;
import disposables.internal.SequentialDisposable;

/**
 * A {@link Source} which mirrors the upstream source and, if the upstream completes without emitting
 * any item, subscribes to another {@link ObservableSource} and mirrors that one instead.
 *
 * @param <T>      the value type
 * @param <U>      the value type of the other source
 */
public final class DelayedSource<T, U> extends Source<T, T> {

    final ObservableSource<U> delayer;

    /**
     * Constructs a DelayedSource.
     * @param source   the upstream source
     * @param delayer  the source subscribed to when the upstream completes without items
     */
    public DelayedSource(ObservableSource<T> source, ObservableSource<U> delayer) {
        super(source);
        this.delayer = delayer;
    }

    @SuppressWarnings("unchecked")
	@Override
    public void subscribeActual(LifecycleObserver<? super T> t) {
        DelayedObserver<T> parent = new DelayedObserver<T>(t, delayer);
        // Downstream gets the shared container before upstream is subscribed. Disposing it
        // therefore reaches the upstream and any delayer subscription that is later added through
        // onSubscribe.
        t.onSubscribe(parent.disposables);
        source.subscribe((LifecycleObserver<T>)parent);
    }

    /**
     * Delayed observer
     *
     * @param <T> the value type
     */
    static final class DelayedObserver<T>
    implements LifecycleObserver<T>  {
        final LifecycleObserver<? super T> downstream;
        final ObservableSource<?> delayer;

        final SequentialDisposable disposables;

        // true until the first item arrives
        boolean done;

        /**
         * Constructor.
         * @param downstream  the downstream subscriber
         * @param delayer     the source subscribed to when the upstream completes without items
         */
        DelayedObserver(LifecycleObserver<? super T> downstream, ObservableSource<?> delayer) {
            this.downstream = downstream;
            this.delayer = delayer;
            this.done = true;
            this.disposables = new SequentialDisposable();
        }

        @Override
        public void onSubscribe(Disposable d) {
            disposables.add(d);
        }

        @SuppressWarnings("unchecked")
		@Override
        public void onNext(Object t) {
            // An item from either source clears the flag, so a later completion is forwarded
            // rather than starting the delayer.
            if (done) {
                done = false;
            }
            downstream.onNext((T)t);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public void onComplete() {
            // Reached with done still true only when upstream completed without items. Clearing it
            // first sends the delayer's own completion, even an empty one, to the else branch.
            if (done) {
                done = false;
                delayer.subscribe((LifecycleObserver) this);
            } else {
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable t) {
            // An error from either source ends the stream directly; no fallback is tried.
            downstream.onError(t);
        }

    }
}
