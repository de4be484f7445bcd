/*
 * Orders values that may be null, placing null before any non-null value, using either natural
 * compareTo or a supplied comparator.
 */
package app.comparisons

public fun <T : Comparable<T>> compareNullable(a: T?, b: T?): Int {
    // The identity check makes two nulls, or the same instance, equal without calling compareTo.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    return a.compareTo(b)
}

public fun <T : Comparable<T>> naturalOrder(): Comparator<T> = Comparator { a, b -> a.compareTo(b) }

public fun <T> nullsFirst(comparator: Comparator<in T>): Comparator<T?> = Comparator { a, b -> nullsFirstCompare(comparator, a, b) }

private fun <T> nullsFirstCompare(comparator: Comparator<in T>, a: T?, b: T?): Int = when {
            a === b -> 0
            // A null first argument returns -1, so nulls sort before non-null values.
            a == null -> -1
            b == null -> 1
            else -> comparator.compare(a, b)
}
