/*
 * Tracks a group of Disposable objects and disposes them together. a adds an item, b removes one
 * without disposing it, c removes and disposes it, and dispose marks the group finished and
 * disposes everything held. The volatile disposed flag is read once without the lock as a fast
 * path and again inside synchronized(this). A call racing with dispose therefore either lands in
 * the j_2 container before it is detached or sees disposed as true. After dispose the group stays
 * disposed, and items added later are disposed as soon as they arrive.
 */
package disposables;

import reactive.support.ExceptionsUtil;
import reactive.support.j_2;

import java.util.ArrayList;
import java.util.List;

public final class CompositeDisposable implements Disposable, qa.a_2 {
    j_2 disposables;

    /**
     * Once true it never returns to false; volatile lets the unlocked checks see the update made
     * inside the lock.
     */
    volatile boolean disposed;

    @Override
    public boolean a(Disposable d) {
        ra.b_2.d(d, "d is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    j_2 ds = disposables;
                    // The container is created on the first successful add, so a group that never
                    // received an item holds null and disposeAll returns early.
                    if (ds == null) {
                        ds = new j_2();
                        disposables = ds;
                    }

                    ds.a(d);

                    return true;
                }
            }
        }

        // Reached only when the group is already disposed, so the item is disposed immediately
        // instead of being dropped, and false tells the caller it was not kept.
        d.dispose();
        return false;
    }

    @Override
    public boolean b(Disposable d) {
        ra.b_2.d(d, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            j_2 ds = disposables;
            if (ds != null && ds.e(d)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean c(Disposable d) {
        // Disposes only when b reports the item as removed, so an item outside the group, or any
        // item after the group is disposed, is left untouched.
        if (b(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    void disposeAll(j_2 set) {
        if (set == null) {
            return;
        }
        List<Throwable> exceptions = null;
        // Every element is tried even when an earlier dispose throws; failures are collected and
        // rethrown only after the loop finishes.
        Object[] array = set.b();
        for (Object o : array) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    na.b_2.b(ex);
                    if (exceptions == null) {
                        exceptions = new ArrayList<Throwable>();
                    }
                    exceptions.add(ex);
                }
            }
        }
        // A single failure is rethrown through ExceptionsUtil.toRuntimeException, and several failures are thrown together as
        // one na.a_2.
        if (exceptions != null) {
            if (exceptions.size() == 1) {
                throw ExceptionsUtil.toRuntimeException(exceptions.get(0));
            }
            throw new na.a_2(exceptions);
        }
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        j_2 set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            // The container is detached inside the lock but disposed after the lock is released,
            // so item dispose callbacks do not run while this monitor is held, and concurrent a or
            // b calls see disposed as true.
            set = disposables;
            disposables = null;
        }

        disposeAll(set);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
