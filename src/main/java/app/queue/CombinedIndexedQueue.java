/*
 * Joins the indexed queue contract with Disposable in one type.
 */
package app.queue;

import disposables.Disposable;

public interface CombinedIndexedQueue extends IndexedQueue, Disposable {
}
