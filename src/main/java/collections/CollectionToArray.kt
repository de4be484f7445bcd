/*
 * Copies a collection into an array, using its reported size only as a first guess: the array
 * grows if the iterator yields more and is trimmed if it yields fewer. toArray always returns an
 * Object-typed array, while toTypedArray fills the caller's array when it is big enough and
 * otherwise makes one with the same component type.
 */
package collections

/**
 * Returned for every empty result, so callers share one zero-length instance.
 */
private val EMPTY = arrayOfNulls<Any>(0)

fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return EMPTY
    val it: Iterator<*> = collection.iterator()
    // A non-zero size with an iterator that yields nothing is treated as empty.
    if (!it.hasNext()) return EMPTY
    var answer = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        answer[i++] = it.next()
        if (i >= answer.size) {
            if (!it.hasNext()) return answer
            // the collection holds more elements than reported: grow by about half
            var newSize = i * 3 + 1 ushr 1
            // ushr reads the sum as unsigned 32 bits, so for i = 4 the new size is 13 ushr 1 = 6;
            // once the sum wraps past 32 bits the result is no larger than i, and the size is
            // capped at Int.MAX_VALUE - 2, or OutOfMemoryError is thrown if already there.
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            answer = answer.copyOf(newSize)
        } else if (!it.hasNext()) {
            // Fewer elements than reported: trim to the count actually read.
            return answer.copyOf(i)
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> toTypedArray(collection: Collection<T>, array: Array<T>): Array<T> {
    val size = collection.size
    if (size == 0) {
        // A null at index 0 marks that no elements were written.
        if (array.isNotEmpty()) array[0] = null as T
        return array
    }
    val it: Iterator<T> = collection.iterator()
    if (!it.hasNext()) {
        if (array.isNotEmpty()) array[0] = null as T
        return array
    }
    var typedArray: Array<T> = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T>
    var i = 0
    while (true) {
        typedArray[i++] = it.next()
        if (i < typedArray.size) {
            if (!it.hasNext()) {
                // A newly made array is trimmed to the count read; the caller's array keeps its
                // length instead.
                if (typedArray !== array) return typedArray.copyOf(i) as Array<T>
                // mark the end of the elements in the caller's array
                array[i] = null as T
                return array
            }
        } else {
            if (!it.hasNext()) return typedArray
            // the collection holds more elements than reported: grow by about half
            var newSize = i * 3 + 1 ushr 1
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            typedArray = typedArray.copyOf(newSize) as Array<T>
        }
    }
}
