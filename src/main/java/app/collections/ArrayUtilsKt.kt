/*
 * Creates an array with the same runtime element type as a reference array, and rejects an end
 * index that exceeds a size.
 */
package app.collections

@Suppress("UNCHECKED_CAST")
public inline fun <T> newTypedArray(reference: Array<out T>, size: Int): Array<T> {
    return java.lang.reflect.Array.newInstance(reference.javaClass.componentType, size) as Array<T>
}

public inline fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}
