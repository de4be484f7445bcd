/*
 * Maps one element of type A to a result of type R.
 */
package jp.co.renvelia.card_app.android.common.utils;

public interface Transformer<A, R> {
    R transform(A element);
}
