/*
 * Defines a generic single-method interface whose get call yields a T, so a lambda can implement
 * it.
 */
package app.di;

public interface Provider<T> {
    T get();
}
