package jp.co.renvelia.card_app.android.common.utils;

import android.util.Pair;

import androidx.collection.SparseArrayCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.renvelia.card_app.android.common.component.Copyable;

/**
 * sizeOf, the isEmpty variants, containsItem and indexOfElement treat a null container as empty.
 * transformAll, toPairMap, filterAll and indexOfMatch need a non-null source.
 */
public class CollectionUtils {

    // Disable the default constructor.
    private CollectionUtils() {
        // Empty.
    }

    /**
     * Create a map from couples of keys and values, which are given by the variable argument.
     * <strong>Note:</strong> No verification is made on equality of key and value classes.
     * @param keysAndValues List of key/value couple.
     * @param <K>           Key class.
     * @param <V>           Value class.
     * @return              The created map.
     */
    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> mapOf(Object... keysAndValues) {
        // The capacity hint is the pair count. A trailing unpaired key is ignored, e.g. mapOf("a",
        // 1, "b") gives {a=1}. With duplicate keys the later value wins. The casts are unchecked,
        // so a wrong type shows up only when an entry is read.
        HashMap<K, V> map = new HashMap<>(keysAndValues.length / 2);
        for (int i = 0, n = keysAndValues.length / 2; i < n; i++) {
            map.put((K) keysAndValues[i * 2], (V) keysAndValues[1 + (2 * i)]);
        }
        return map;
    }

    /**
     * Clone a list of copyable elements.
     * @param list  List of elements to cloned.
     * @param <T>   Element class (must implement {@link Copyable}).
     * @return      A new list containing a clone of the elements of the source list.
     */
    public static <T extends Copyable<T>> List<T>
    cloneList(List<T> list) {
        if (list == null) {
            return null;
        }
        List<T> newList = new ArrayList<>(list.size());
        for (T v : list) {
            // Null elements stay null. Each other element is replaced by its own clone, and order
            // and size are kept.
            newList.add((v == null) ? null : (T) v.clone());
        }
        return newList;
    }

    /**
     * Check whether an item is contained in a given list.
     * @param list  List to iterate on.
     * @param item  Item to look for.
     * @param <E>   Item class.
     * @return      Whether an equal object to the one given by {@param item} is in {@param list}.
     */
    public static <E> boolean containsItem(Collection<E> list,
                                           E item) {
        // Unlike "Collection.contains", it does not throw an exception if "null == list".
        return ((list != null) && list.contains(item));
    }

    /**
     * Check whether an element is contained in a given array.
     * @param arr   The array to iterate on.
     * @param elt   The item to look for.
     * @param <E>   Array element class.
     * @return      Whether an equal object to the one given by {@param elt} is in {@param arr}.
     */
    public static <E> boolean containsElement(E[] arr,
                                              E elt) {
        // Uses equals and accepts a null array or a null element.
        return indexOfElement(arr, elt) != -1;
    }

    /**
     * Transform a list of elements of a given class into another list of another class.
     * @param sourceList    The source list of elements.
     * @param transformer   The transformer to apply to each element of {@param sourceList}.
     * @param <T>           The source element class.
     * @param <U>           The destination element class.
     * @return              A new list of elements of class {@code U} resulting from the
     *                      transformation applied to the source list elements by
     *                      {@param transformer}.
     */
    public static <T, U> List<U>
    transformAll(Iterable<T> sourceList, Transformer<T, U> transformer) {
        // The result keeps the source order and has one entry per element, nulls included.
        List<U> target = new ArrayList<>();
        for (T element : sourceList) {
            target.add(transformer.transform(element));
        }
        return target;
    }

    /**
     * Transform a list of elements into a map of pairs of elements, using a given transformation.
     * @param sourceList    The source list of elements to transform.
     * @param transformer   The transformation to apply to the source list elements. The
     *                      keys of the returned map comes from the first element of the resulting
     *                      pair, while the values come from the second.
     * @param <T>           The source list element class.
     * @param <K>           The key class (corresponds to the first element of the resulting pairs).
     * @param <V>           The value class (corresponds to the second element of the resulting
     *                      pairs).
     * @return              A map containing couples of elements transformed from
     *                      {@param sourceList} with {@param transformer}.
     */
    public static <T, K, V> Map<K, V>
    toPairMap(Iterable<T> sourceList, Transformer<T, Pair<K, V>> transformer) {
        Map<K, V> map = new HashMap<>();
        for (T element : sourceList) {
            Pair<K, V> pair = transformer.transform(element);
            // A later pair with an equal key overwrites an earlier one. The transformer must not
            // return a null pair.
            map.put(pair.first, pair.second);
        }
        return map;
    }

    /**
     * Filter a list of elements of class {@code E} with a filter that accepts them or not.
     * @param sourceList    The source list of elements.
     * @param filter        The filter that elements have to pass to be kept.
     * @param <E>           The class of the elements.
     * @return              The list of elements accepted by {@code filter}.
     */
    public static <E> List<E>
    filterAll(Iterable<E> sourceList, Filter<E> filter) {
        // Accepted elements keep their source order.
        List<E> target = new ArrayList<>();
        for (E element : sourceList) {
            if (filter.accepts(element)) {
                target.add(element);
            }
        }
        return target;
    }

    /**
     * Returns the size of the given sparse array.
     * @param list  The array containing elements to be counted.
     * @param <E>   The type of elements in the array.
     * @return      The size of the given sparse array, or 0 in case of {@code null}.
     */
    public static <E> int sizeOf(SparseArrayCompat<E> list) {
        return (list == null ? 0 : list.size());
    }

    /**
     * Returns the size of the given collection.
     * @param list  The collection containing elements to be counted.
     * @param <E>   The type of elements in the collection.
     * @return      The size of the given collection, or 0 in case of {@code null}.
     */
    public static <E> int sizeOf(Collection<E> list) {
        return (list == null ? 0 : list.size());
    }

    /**
     * Returns the size of the given map.
     * @param map   The map containing elements to be counted.
     * @param <K>   The class of the keys in the map.
     * @param <V>   The class of the values in the map.
     * @return      The size of the given map, or 0 in case of {@code null}.
     */
    public static <K, V> int sizeOf(Map<K, V> map) {
        return (map == null ? 0 : map.size());
    }

    /**
     * Returns the size of the given array.
     * @param array The array containing elements to be counted.
     * @param <E>   The type of elements in the array.
     * @return      The size of the given array, or 0 in case of {@code null}.
     */
    public static <E> int sizeOf(E[] array) {
        return (array == null ? 0 : array.length);
    }

    /**
     * Returns the index of the first element in a given list that matches the given filter.
     * @param list      The list of element to iterate on.
     * @param filter    The filter applied to elements of {@code list} in order to know whether
     *                  they qualify for the result.
     * @param <E>       The class of the elements to iterate on.
     * @return          The index of the first element to qualify, or {@code -1} if there is none.
     */
    public static <E> int indexOfMatch(Iterable<E> list, Filter<E> filter) {
        // Counts in iteration order and stops at the first accepted element. A null list throws,
        // unlike indexOfElement.
        int ind = 0;
        Iterator<E> itr = list.iterator();
        while (itr.hasNext()) {
            if (filter.accepts(itr.next())) {
                return ind;
            }
            ++ind;
        }
        return -1;
    }

    /**
     * Returns the index of an element in a given array of elements.
     * @param arr   The array of elements to iterate on.
     * @param elt   The element to look for.
     * @param <E>   The class of the elements to iterate on.
     * @return      The index of {@param elt} if it belongs to {@param arr}, {@code -1} if there is
     *              none.
     */
    public static <E> int indexOfElement(E[] arr, E elt) {
        if (arr == null) {
            return -1;
        }
        for (int i = 0, n = arr.length; i < n; ++i) {
            // "Object.equals(null)" returns false. So, catching "null" elements is done here.
            if (arr[i] == elt || (arr[i] != null && arr[i].equals(elt))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Indicates if {@code list} is empty.
     * @param list  The list to check.
     * @param <E>   The list elements class.
     * @return      True if {@code list == null}, otherwise whether its size is 0.
     */
    public static <E> boolean isEmptySparse(SparseArrayCompat<E> list) {
        return list == null || list.size() == 0;
    }

    /**
     * Indicates if {@code list} is empty.
     * @param list  The list to check.
     * @param <E>   The list elements class.
     * @return      True if {@code list == null}, otherwise it just returns
     *              {@code list.isEmpty()}.
     */
    public static <E> boolean isEmpty(Collection<E> list) {
        return (list == null || list.isEmpty());
    }

    /**
     * Indicates if {@code map} is empty.
     * @param map   The map to check.
     * @param <K>   The keys of {@code map}.
     * @param <V>   The values of {@code map}.
     * @return      True if {@code map == null}, otherwise it just returns
     *              {@code map.isEmpty()}.
     */
    public static <K, V> boolean isEmptyMap(Map<K, V> map) {
        return (map == null || map.isEmpty());
    }

    /**
     * Indicates if {@code arr} is empty.
     * @param arr   The array to check.
     * @param <E>   Array elements class.
     * @return      True if and only if {@code arr == null} or {@code arr.length == 0}.
     */
    public static <E> boolean isEmptyArray(E[] arr) {
        return (arr == null || (arr.length == 0));
    }

    /**
     * Remove all elements from a given sparse array that equal to a given element.
     * @param elt   The element to look for.
     * @param list  The list in which to remove all elements equal to {@code elt}.
     * @param <E>   The class of the elements to iterate on.
     */
    public static <E> void
    removeAllMatching(E elt, SparseArrayCompat<E> list) {
        if (list == null) {
            return;
        }
        int i;
        // A null elt is matched by ==, since elt.equals cannot be called on null. Both loops walk
        // from the last index down to 0.
        if (elt == null) {
            for (i = list.size() - 1; 0 <= i; --i) {
                if (list.valueAt(i) == null) {
                    list.removeAt(i);
                }
            }
        }
        else {
            for (i = list.size() - 1; 0 <= i; --i) {
                if (elt.equals(list.valueAt(i))) {
                    list.removeAt(i);
                }
            }
        }
    }

    /**
     * Transform a list of elements into an array.
     * <p>Actually a trick for shortness of code.
     * @param args  The collection of arguments to transform to an array.
     * @param <E>   The type of the arguments.
     * @return      The array created from the list of arguments.
     */
    @SafeVarargs
    public static <E> E[] arrayOf(E... args) {
        // Returns the varargs array itself, so passing an existing array returns that same array,
        // not a copy.
        return args;
    }
}
