/*
 * Serializes onNext and terminal signals to one Subscriber through a shared wip counter. Only the
 * caller that moves the counter off zero delivers, and a terminal signal that arrives while onNext
 * runs is delivered by the onNext caller.
 */
package reactive.support;

import plugins.LazyProviders;

import streams.Subscriber;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class DrainHelper {
    public static void drainTerminal(Subscriber s, AtomicInteger wip, DrainQueue queue) {
        if (wip.getAndIncrement() == 0) {
            Throwable ex = queue.pollError();
            if (ex != null) {
                s.onError(ex);
            } else {
                s.onComplete();
            }
        }
    }

    public static void addErrorAndDrain(Subscriber s, Throwable ex, AtomicInteger wip, DrainQueue queue) {
        if (queue.addError(ex)) {
            if (wip.getAndIncrement() == 0) {
                s.onError(queue.pollError());
            }
        } else {
            // When addError returns false the error is not queued, so it goes to
            // LazyProviders.reportError rather than to the subscriber.
            LazyProviders.reportError(ex);
        }
    }

    public static void emitAndDrain(Subscriber s, Object o, AtomicInteger wip, DrainQueue queue) {
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            s.onNext(o);
            // A nonzero count means a terminal call arrived during onNext and left its delivery to
            // this thread.
            if (wip.decrementAndGet() != 0) {

                Throwable ex = queue.pollError();

                if (ex != null) {
                    s.onError(ex);
                } else {
                    s.onComplete();
                }

            }
        }
    }
}
