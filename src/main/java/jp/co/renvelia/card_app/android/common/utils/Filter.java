/*
 * Single-method predicate deciding whether a value of type T is accepted.
 */
package jp.co.renvelia.card_app.android.common.utils;

public interface Filter<T> {
  boolean accepts(T t);
}
