/*
 * Hands a Factory to the implementation, which returns a T from it.
 */
package util.resolver;

import androidx.annotation.Keep;

@Keep
public interface Resolver {

    public interface Factory<T> {
        T create();
    }

    <T> T resolve(Factory<T> factory);
}
