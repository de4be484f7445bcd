/*
 * Stateless singleton that acts as both Callable and Function, returning a new empty ArrayList on
 * each call so no two callers share a list.
 */
package reactive.support;

import app.functional.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public enum EmptyListSupplier implements Callable, Function {
    INSTANCE;

    public static Callable asCallable() {
        return INSTANCE;
    }

    @Override
    public List call() {
        return new ArrayList<>();
    }

    @Override
    public List apply(Object o) {
        return new ArrayList<>();
    }
}
