/*
 * Joins the indexed queue contract with Combinable in one type.
 */
package app.queue;

import combine.Combinable;

public interface CombinedQueue extends IndexedQueue, Combinable {
}
