package com.valvilio.tech.mobile.analytics

import androidx.annotation.RestrictTo

/**
 * An event queue supports attaching events all together as a batch.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface EventQueue<T> {
    /**
     * The size of queue.
     */
    fun size(): Int

    /**
     * Checks if this capacity is at least equal to [max] param.
     * @return [true] if the capacity of this greater than or equal to [max]
     */
    fun hasAtLeast(max: Int): Boolean

    /**
     * Puts the [data] into this queue.
     */
    fun add(data: T)

    /**
     * Takes and removes an [Iterable] collection of [T] and returns it.
     */
    fun pollAll(): Collection<T>

    /**
     * Close and deallocate resources of this queue.
     */
    fun close()

    /**
     * Takes and removes up to [max] [T] objects from this queue.
     * @return [max] items or fewer if this queue has fewer number of items than [max]
     */
    fun pollBatch(max: Int): Collection<T>
}
