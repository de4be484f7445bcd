/*
 * Collects every element delivered to its subscriber into a collection and, on completion, passes
 * that whole collection to the downstream in one call. Each call to k asks the supplier for a
 * fresh collection, so separate subscribers never share one. If the supplier throws, or the check
 * on its result fails, the error goes to qa.c_2.n with the observer and the source is never
 * subscribed. CollectSubscriber sets upstream to the CANCELLED marker on completion, error or g,
 * and j compares against that marker.
 */
package rx.operators;

import java.util.Collection;
import java.util.concurrent.Callable;

/**
 * 上流の全要素をコレクションに集め、完了時にそのコレクションを1件として通知する
 */
public final class FlowableCollectWithSupplier extends ja.s_2 implements sa.b_2 {
    final ja.f_2 source;

    final Callable collectionSupplier;

    public FlowableCollectWithSupplier(ja.f_2 source) {
        this(source, db.b_2.g());
    }

    public FlowableCollectWithSupplier(ja.f_2 source, Callable collectionSupplier) {
        this.source = source;
        this.collectionSupplier = collectionSupplier;
    }

    @Override
    protected void k(ja.t_2 observer) {
        Collection collection;

        try {
            // The cast requires the supplier to return a Collection; a ClassCastException is
            // caught below like any other supplier failure.
            collection = (Collection) ra.b_2.d(collectionSupplier.call(), "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable e) {
            na.b_2.b(e);
            qa.c_2.n(e, observer);
            return;
        }

        // Subscribing only after the collection exists means no element can arrive before there is
        // somewhere to add it.
        source.I(new CollectSubscriber(observer, collection));
    }

    @Override
    public ja.f_2 d() {
        return eb.a_2.k(new CollectPublisher(source, collectionSupplier));
    }

    static final class CollectSubscriber
    implements ja.i_2, disposables.Disposable {

        final ja.t_2 downstream;

        fj.c_2 upstream;

        /**
         * Not final because b sets it to null after an error, so the partly filled collection is
         * no longer held.
         */
        Collection collection;

        CollectSubscriber(ja.t_2 actual, Collection collection) {
            this.downstream = actual;
            this.collection = collection;
        }

        @Override
        public void f(fj.c_2 subscription) {
            // The setup steps run only when cb.g_2.m returns true for the current upstream and the
            // new subscription.
            if (cb.g_2.m(this.upstream, subscription)) {
                this.upstream = subscription;

                downstream.d(this);

                subscription.h(Long.MAX_VALUE);
            }
        }

        @Override
        public void e(Object t) {
            // Whether duplicates survive depends on the supplied collection: a List keeps both
            // copies of an element, a Set keeps one.
            collection.add(t);
        }

        @Override
        public void b(Throwable error) {
            collection = null;
            upstream = cb.g_2.CANCELLED;
            downstream.b(error);
        }

        @Override
        public void a() {
            upstream = cb.g_2.CANCELLED;
            // upstream is marked before the result is passed on, so j already returns true while
            // the downstream handles it.
            downstream.c(collection);
        }

        @Override
        public void g() {
            upstream.cancel();
            upstream = cb.g_2.CANCELLED;
        }

        @Override
        public boolean j() {
            return upstream == cb.g_2.CANCELLED;
        }
    }
}
