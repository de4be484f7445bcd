/*
 * A one-argument function that may throw a checked exception of type TException.
 */
package retry;

public interface ThrowingFunction<TInput, TResult, TException extends Throwable> {
    TResult apply(TInput input) throws TException;
}
