/*
 * Append-only list stored as a chain of arrays of chunkSize+1 slots, where the extra last slot
 * links to the next chunk. add writes only into the tail chunk, and forEachWhile walks from head
 * through the links.
 */
package reactive.support;

import app.functional.Condition;

/**
 * A list made of linked fixed-size array chunks that only supports appending and iteration.
 *
 */
public class ChunkedList {


    public interface ItemPredicate extends Condition {

        @Override
        boolean test(Object item);
    }

    /**
     * Counts the items in the tail chunk only, and resets when a new chunk starts.
     */
    int size;

    final int chunkSize;

    final Object[] head;

    Object[] tail;

    public ChunkedList(int chunkSize) {
        this.chunkSize = chunkSize;
        this.head = new Object[chunkSize + 1];
        this.tail = head;
    }

    public void add(Object item) {
        Object[] curr = tail;
        int i = size;
        int c = chunkSize;

        // With chunkSize 2, after a and b the head is full and size is 2. Adding c links a new
        // chunk at head[2], stores c at its index 0 and sets size to 1.
        if (i == c) {
            // the last slot of a full chunk links to the next chunk
            Object[] next = new Object[c + 1];
            curr[c] = next;
            curr = next;
            i = 0;
            tail = next;
        }

        curr[i++] = item;

        size = i;
    }

    @SuppressWarnings("unchecked")
    public void forEachWhile(ItemPredicate p) {
        Object[] curr = head;
        int c = chunkSize;

        while (curr != null) {

            for (int i = 0; i < c; i++) {
                Object o = curr[i];
                // The first null marks the unfilled part of the tail chunk. The walk then follows
                // that chunk's link slot, which is null, and stops.
                if (o == null) {
                    break;
                }

                // A true result from the predicate ends the whole walk, not only this chunk.
                if (p.test(o)) {
                    return;
                }
            }

            curr = (Object[]) curr[c];
        }
    }
}
