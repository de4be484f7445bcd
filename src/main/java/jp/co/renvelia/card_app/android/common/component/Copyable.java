/*
 * Gives Cloneable a public clone that returns T, so callers need no cast.
 */
package jp.co.renvelia.card_app.android.common.component;

public interface Copyable<T> extends Cloneable {
    T clone();
}
