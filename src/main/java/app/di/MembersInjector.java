/*
 * Defines a single-method generic interface that takes an existing instance of T and returns
 * nothing.
 */
package app.di;

public interface MembersInjector<T> {

    void injectMembers(T instance);
}
