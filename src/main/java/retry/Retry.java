/*
 * Calls a function repeatedly, with an updater deriving each next input from the last result; a
 * null input or spent attempts stop it, returning the last result.
 */
package retry;

public final class Retry {
    private Retry() { }

    public static <TInput, TResult, TException extends Throwable>
    TResult retry(int numberOfAttempts,
                  TInput initialInput,
                  ThrowingFunction<TInput, TResult, TException> function,
                  Updater<TInput, TResult> updater) throws TException {

        // With fewer than one attempt, the function runs once and the updater never runs.
        if (numberOfAttempts < 1) {
            return function.apply(initialInput);
        }

        TInput input = initialInput;
        TResult result;
        do {
            result = function.apply(input);
            input = updater.update(input, result);
        } while (input != null && --numberOfAttempts >= 1);
        return result;
    }
}
